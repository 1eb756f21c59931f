/*
 * Models the home banner response: a status code plus a list of entries that each carry only an
 * image string.
 */
package com.example.emptyapp.ui.home.index.bean;

import java.util.List;

/**
 * 首页轮播图
 */
public class BannerBean {

    private int code;
    private List<DataBean> data;

    public int getCode() {
        return code;
    }

    public List<DataBean> getData() {
        return data;
    }

    public static class DataBean {
        private String img;

        public String getImg() {
            return img;
        }
    }
}
