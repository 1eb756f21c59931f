/*
 * Plain holder with the same four properties as ListItemBean (position, name, number, selected
 * flag); here isSelect and setSelect read and write a field also named isSelect.
 */
package com.example.emptyapp.ui.home.uselaw.bean;

public class NewCreateService{

	private int  Position;
	private String Name;
	private int Num;
	private boolean isSelect;

	public int getPosition() {
		return Position;
	}

	public void setPosition(int position) {
		Position = position;
	}

	public String getName() {
		return Name;
	}

	public void setName(String name) {
		Name = name;
	}

	public int getNum() {
		return Num;
	}

	public void setNum(int num) {
		Num = num;
	}

	public boolean isSelect() {
		return isSelect;
	}

	public void setSelect(boolean select) {
		isSelect = select;
	}

}
