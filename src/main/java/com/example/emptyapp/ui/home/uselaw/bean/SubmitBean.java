/*
 * Carries only a reply's status code and message; both are read-only and filled from outside.
 */
package com.example.emptyapp.ui.home.uselaw.bean;

/**
 * 提交类接口的返回
 */
public class SubmitBean {

    private int code;
    private String msg;

    public int getCode() {
        return code;
    }

    public String getMsg() {
        return msg;
    }
}
