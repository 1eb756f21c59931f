/*
 * Carries a registration response: a code and message plus token and uid, without the level and
 * disabled fields found in LoginBean.
 */
package com.example.emptyapp.ui.login.bean;

/**
 * 注册返回
 */
public class SignBean {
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
         * Null unless the response sets them.
         */
        private String token;
        private String uid;

        public String getToken() {
            return token;
        }

        public String getUid() {
            return uid;
        }
    }
}
