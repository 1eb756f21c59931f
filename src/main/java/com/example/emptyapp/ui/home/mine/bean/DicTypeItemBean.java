/*
 * Holds a response whose data is a list of entries, each made of a label string and a value
 * string.
 */
package com.example.emptyapp.ui.home.mine.bean;

import java.util.List;

/**
 * /api/dict/getDictByDictType 的返回：某一字典类型下的条目
 */
public class DicTypeItemBean {

    private int code;
    private String msg;
    /**
     * Starts as null, not as an empty list, so callers that iterate getData should allow for null.
     */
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
