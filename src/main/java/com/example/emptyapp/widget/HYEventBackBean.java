/*
 * EventBus event for an industry choice, carrying both the row index and the chosen text.
 */
package com.example.emptyapp.widget;

/**
 * EventBus 事件：行业选中的行号和文字
 */
public class HYEventBackBean {
    private int code;
    /**
     * Display text of the chosen row, as passed in.
     */
    private String name;

    public HYEventBackBean(int code, String name) {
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
