/*
 * Models a paged article list response: code and msg at the top, then data.records, where each
 * record carries id, title, open count, add time, content and head image. Its record fields match
 * those of NewsDailyBean's records, but the two types are separate and cannot be used in place of
 * each other.
 */
package com.example.emptyapp.ui.home.index.bean;

import java.util.List;

/**
 * 分类文章列表
 */
public class ArtMoreBean {

    private int code;
    private String msg;
    private DataBean data;

    public int getCode() {
        return code;
    }

    public String getMsg() {
        return msg;
    }

    public DataBean getData() {
        return data;
    }

    public static class DataBean {
        /**
         * Stays null when the response has no records field, since nothing here sets a default
         * list.
         */
        private List<RecordsBean> records;

        public List<RecordsBean> getRecords() {
            return records;
        }

        public static class RecordsBean {
            private String cmsId;
            private String cmsTitle;
            private int openNum;
            private String addTime;
            private String cmsContent;
            private String cmsHeadImg;

            public String getCmsId() {
                return cmsId;
            }

            public String getCmsTitle() {
                return cmsTitle;
            }

            public int getOpenNum() {
                return openNum;
            }

            public String getAddTime() {
                return addTime;
            }

            public String getCmsContent() {
                return cmsContent;
            }

            public String getCmsHeadImg() {
                return cmsHeadImg;
            }
        }
    }
}
