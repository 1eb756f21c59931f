package com.example.mylibrary.base;

/**
 * Plain server answer: {"code":200,"msg":"...","data":...}.
 */
public class BaseEntity2 {
    private int code;
    private String msg;
    private Object data;

    public int getCode() {
        return code;
    }

    public String getMsg() {
        return msg;
    }

    public Object getData() {
        return data;
    }
}
