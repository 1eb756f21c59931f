/*
 * Holds a response of code, message and a profile data object of seven strings: image, name, sex,
 * phone, type name, email and invoiced company.
 */
package com.example.emptyapp.ui.home.mine.bean;

public class MyInfoBean {
    private int code;
    private String msg;
    private DataBean data;

    public int getCode() {
        return code;
    }

    public String getMsg() {
        return msg;
    }

    public DataBean getData() {
        return data;
    }

    public static class DataBean {
        /**
         * Named headimg in all lower case, while MineIndexBean and VipPriceBean use headImg, so
         * these are different field names.
         */
        private String headimg;
        private String consName;
        /**
         * sex is a free string, and this class checks none of its values.
         */
        private String sex;
        private String phone;
        private String consTypeName;
        private String email;
        private String invoicedCompany;

        public String getHeadimg() {
            return headimg;
        }

        public String getConsName() {
            return consName;
        }

        public String getSex() {
            return sex;
        }

        public String getPhone() {
            return phone;
        }

        public String getConsTypeName() {
            return consTypeName;
        }

        public String getEmail() {
            return email;
        }

        public String getInvoicedCompany() {
            return invoicedCompany;
        }
    }
}
