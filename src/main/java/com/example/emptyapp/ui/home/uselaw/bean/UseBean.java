/*
 * An immutable pair of a label and an int image value, both fixed by the constructor and only read
 * afterwards.
 */
package com.example.emptyapp.ui.home.uselaw.bean;

/**
 * 用法律页面的一个入口：名称和图标
 */
public class UseBean {

    private String name;
    private int img;

    public UseBean(String name, int img) {
        this.name = name;
        this.img = img;
    }

    public String getName() {
        return name;
    }

    public int getImg() {
        return img;
    }
}
