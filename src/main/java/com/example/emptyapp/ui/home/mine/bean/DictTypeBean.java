/*
 * Holds a response whose data is a list of types, each made of an int id and a type string.
 */
package com.example.emptyapp.ui.home.mine.bean;

import java.util.List;

/**
 * /api/dict/getDictTypes 的返回：字典类型列表
 */
public class DictTypeBean {

    private int code;
    private String msg;
    private List<DataBean> data;

    public int getCode() {
        return code;
    }

    public String getMsg() {
        return msg;
    }

    public List<DataBean> getData() {
        return data;
    }

    public static class DataBean {
        /**
         * This is an int, so a missing id reads as 0 rather than null.
         */
        private int dictId;
        private String dictType;

        public int getDictId() {
            return dictId;
        }

        public String getDictType() {
            return dictType;
        }
    }
}
