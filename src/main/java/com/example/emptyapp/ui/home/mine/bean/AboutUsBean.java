/*
 * Holds a response made of a status code and a data object with the company name, content text and
 * phone number, all read through getters.
 */
package com.example.emptyapp.ui.home.mine.bean;

/**
 * 关于我们：公司信息
 */
public class AboutUsBean {

    private int code;
    private DataBean data;

    public int getCode() {
        return code;
    }

    public DataBean getData() {
        return data;
    }

    public static class DataBean {
        private String companyName;
        private String content;
        private String phone;

        public String getCompanyName() {
            return companyName;
        }

        public String getContent() {
            return content;
        }

        public String getPhone() {
            return phone;
        }
    }
}
