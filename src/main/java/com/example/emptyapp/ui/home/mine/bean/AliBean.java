/*
 * Holds a response of code, message and a data object whose only field is the body string, which
 * is read through getters only.
 */
package com.example.emptyapp.ui.home.mine.bean;

public class AliBean {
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
        private String body;

        public String getBody() {
            return body;
        }
    }
}
