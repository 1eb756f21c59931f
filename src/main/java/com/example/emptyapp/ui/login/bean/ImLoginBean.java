/*
 * Carries the IM login-signature response: a code, a message and the signature string in data.
 */
package com.example.emptyapp.ui.login.bean;

/**
 * IM 登录签名（data 为 userSig）
 */
public class ImLoginBean {
    private int code;
    private String msg;
    /**
     * A plain string rather than a nested object.
     */
    private String data;

    public int getCode() {
        return code;
    }

    public String getMsg() {
        return msg;
    }

    public String getData() {
        return data;
    }
}
