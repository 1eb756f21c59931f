/*
 * Holds one int pic, and unlike the other beans here it has a setter as well as a getter.
 */
package com.example.emptyapp.ui.home.mine.bean;

/**
 * 会员卡片背景
 */
public class VipTypeBGBean {

    private int pic;

    public int getPic() {
        return pic;
    }

    public void setPic(int pic) {
        this.pic = pic;
    }
}
