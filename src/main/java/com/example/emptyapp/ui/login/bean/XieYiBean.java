/*
 * Carries the user- or privacy-agreement response: a code and message plus the agreement body.
 */
package com.example.emptyapp.ui.login.bean;

/**
 * 用户协议 / 隐私协议（treatyContent 为 HTML）
 */
public class XieYiBean {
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
         * HTML markup, so it needs HTML rendering rather than plain text display.
         */
        private String treatyContent;

        public String getTreatyContent() {
            return treatyContent;
        }
    }
}
