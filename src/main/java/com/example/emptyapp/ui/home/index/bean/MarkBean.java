package com.example.emptyapp.ui.home.index.bean;

/**
 * 标签
 */
public class MarkBean {
}
