/*
 * Holds one locally built entry with an int picture, a read count, a start time and a title, which
 * can be set but not read back.
 */
package com.example.emptyapp.ui.home.index.bean;

/**
 * 本地推荐/通知条目
 */
public class BecommendedDailyBean {

    private int pic;
    private int readnumber;
    private String startTime;
    private String title;

    public void setPic(int pic) {
        this.pic = pic;
    }

    public void setReadnumber(int readnumber) {
        this.readnumber = readnumber;
    }

    public void setStartTime(String startTime) {
        this.startTime = startTime;
    }

    public void setTitle(String title) {
        this.title = title;
    }
}
