/*
 * Holds a response of code, message and a data object of three string amounts: slf, zxf and bqf.
 */
package com.example.emptyapp.ui.home.mine.bean;

/**
 * 诉讼费计算结果：受理费、执行费、保全费
 */
public class SSFBean {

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
         * The amounts are strings, so callers have to format or parse them themselves.
         */
        private String slf;
        private String zxf;
        private String bqf;

        public String getSlf() {
            return slf;
        }

        public String getZxf() {
            return zxf;
        }

        public String getBqf() {
            return bqf;
        }
    }
}
