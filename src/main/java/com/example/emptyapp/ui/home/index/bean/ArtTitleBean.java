/*
 * Models the article category response: a status code and a list of dictionary entries, each
 * holding a dictLabel and a dictValue string.
 */
package com.example.emptyapp.ui.home.index.bean;

import java.util.List;

/**
 * 文章分类（字典 news_type）
 */
public class ArtTitleBean {

    private int code;
    private List<DataBean> data;

    public int getCode() {
        return code;
    }

    public List<DataBean> getData() {
        return data;
    }

    public static class DataBean {
        private String dictLabel;
        private String dictValue;

        public String getDictLabel() {
            return dictLabel;
        }

        public String getDictValue() {
            return dictValue;
        }
    }
}
