/*
 * Holds a response whose data is a list of entries, each pairing a type string with a desc string.
 */
package com.example.emptyapp.ui.home.mine.bean;

import java.util.List;

/**
 * 意见建议的类型
 */
public class YJJYBean {

    private int code;
    /**
     * This class keeps no msg field, only the code and the list.
     */
    private List<DataBean> data;

    public int getCode() {
        return code;
    }

    public List<DataBean> getData() {
        return data;
    }

    public static class DataBean {
        private String type;
        private String desc;

        public String getType() {
            return type;
        }

        public String getDesc() {
            return desc;
        }
    }
}
