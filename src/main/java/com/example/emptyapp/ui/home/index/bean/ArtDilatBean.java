/*
 * Models the article detail response: a status code and one data object holding title, open count,
 * add time, image and content. It has no setters, so its fields are filled only by reflection, as
 * a JSON parser does.
 */
package com.example.emptyapp.ui.home.index.bean;

/**
 * 文章详情
 */
public class ArtDilatBean {

    private int code;
    private DataBean data;

    public int getCode() {
        return code;
    }

    public DataBean getData() {
        return data;
    }

    public static class DataBean {
        private String cmsTitle;
        private int openNum;
        private String addTime;
        private String cmsImg;
        private String cmsContent;

        public String getCmsTitle() {
            return cmsTitle;
        }

        public int getOpenNum() {
            return openNum;
        }

        public String getAddTime() {
            return addTime;
        }

        public String getCmsImg() {
            return cmsImg;
        }

        public String getCmsContent() {
            return cmsContent;
        }
    }
}
