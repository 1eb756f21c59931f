/*
 * Models the home notice response: a status code and a list of entries, each carrying a single
 * levelId string.
 */
package com.example.emptyapp.ui.home.index.bean;

import java.util.List;

/**
 * 首页公告
 */
public class NoticeBean {

    private int code;
    private List<DataBean> data;

    public int getCode() {
        return code;
    }

    public List<DataBean> getData() {
        return data;
    }

    public static class DataBean {
        /**
         * 公告内容
         */
        private String levelId;

        public String getLevelId() {
            return levelId;
        }
    }
}
