/*
 * Plain holder for one row of a multi-select list, with a position, a name, a number and a
 * selected flag; isSelect and setSelect read and write the Selected field.
 */
package com.example.emptyapp.ui.home.uselaw.bean;

public class ListItemBean{

	private int  Position;
	private String Name;
	private int Num;
	private boolean Selected;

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
		return Selected;
	}

	public void setSelect(boolean select) {
		Selected = select;
	}



}
