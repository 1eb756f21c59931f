package com.example.emptyapp.ui.home.justice.helper;

/**
 * 自定义消息的内容，以 JSON 形式作为 IM 自定义消息发送。
 */
public class CustomHelloMessage {
    /**
     * 区分自定义消息的种类
     */
    String businessID = "text_link";
    int version;
    String text;
    String link;
}
