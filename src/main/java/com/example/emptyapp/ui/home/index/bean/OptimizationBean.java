/*
 * Mutable holder for a locally built list entry: a title, a time string and an int picture, each
 * with a plain getter and setter and no validation.
 */
package com.example.emptyapp.ui.home.index.bean;

/**
 * 本地列表数据：标题、时间（或价格/说明）、图片资源
 */
public class OptimizationBean {

    private String title;
    private String time;
    private int pic;

    public String getTitle() {
        return title;
    }

    public void setTitle(String title) {
        this.title = title;
    }

    public String getTime() {
        return time;
    }

    public void setTime(String time) {
        this.time = time;
    }

    public int getPic() {
        return pic;
    }

    public void setPic(int pic) {
        this.pic = pic;
    }
}
