/*
 * Carries the download-coupon query response: a code and message plus a data object holding the
 * single sf_point value.
 */
package com.example.emptyapp.ui.home.uselaw.bean;

/**
 * 下载券查询：sf_point 为 1 表示有可用的下载券
 */
public class GetPointNumBean {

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
         * An int, so a missing value reads as 0.
         */
        private int sf_point;

        public int getSf_point() {
            return sf_point;
        }
    }
}
