/*
 * Immutable holder for one int code, fixed in the constructor and read back through getCode.
 */
package com.example.emptyapp.widget;

/**
 * EventBus 事件：底部弹窗选中的行号
 */
public class YHEventBackBean {
    private int code;

    public YHEventBackBean(int code) {
        this.code = code;
    }

    public int getCode() {
        return code;
    }
}
