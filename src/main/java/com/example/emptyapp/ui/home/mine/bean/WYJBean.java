/*
 * Holds a response of code, message and a data object with a long count and a string wyj.
 */
package com.example.emptyapp.ui.home.mine.bean;

/**
 * 违约金计算结果：天数和金额
 */
public class WYJBean {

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
         * count is a long, so it can hold values beyond the int range.
         */
        private long count;
        private String wyj;

        public long getCount() {
            return count;
        }

        public String getWyj() {
            return wyj;
        }
    }
}
