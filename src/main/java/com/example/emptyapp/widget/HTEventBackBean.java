/*
 * EventBus event for a contract-type choice, carrying the row index and, when built with two
 * arguments, the chosen text.
 */
package com.example.emptyapp.widget;

/**
 * EventBus 事件：合同类型选中的行号（列表弹窗还带上选中的文字）
 */
public class HTEventBackBean {
    private int code;
    private String name;

    /**
     * Leaves name null, so receivers must not rely on getName for this form.
     */
    public HTEventBackBean(int code) {
        this.code = code;
    }

    public HTEventBackBean(int code, String name) {
        this.code = code;
        this.name = name;
    }

    public int getCode() {
        return code;
    }

    public String getName() {
        return name;
    }
}
