/*
 * Holds a response of code, message and a data object with company and number strings.
 */
package com.example.emptyapp.ui.home.mine.bean;

/**
 * 开票信息；也是取消咨询的应答
 */
public class KaiPiaoBean {

    private int code;
    private String msg;
    /**
     * Stays null when a response fills only code and message, and getData then returns null.
     */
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
        private String company;
        private String number;

        public String getCompany() {
            return company;
        }

        public String getNumber() {
            return number;
        }
    }
}
