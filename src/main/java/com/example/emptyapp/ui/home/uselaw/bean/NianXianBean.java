/*
 * Min and max stay plain strings, with no check that either parses as a number or that min ≤ max.
 */
package com.example.emptyapp.ui.home.uselaw.bean;

/**
 * 执业年限区间，空字符串表示不限
 */
public class NianXianBean {

    private String min;
    private String max;

    public String getMin() {
        return min;
    }

    public void setMin(String min) {
        this.min = min;
    }

    public String getMax() {
        return max;
    }

    public void setMax(String max) {
        this.max = max;
    }
}
