/*
 * Holds a response of code, message and one order's details: service name, fee, order number,
 * creation time, status and pay type.
 */
package com.example.emptyapp.ui.home.mine.bean;

public class OrderDetailBean {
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
        private String serviceName;
        private String totalFee;
        private String orderNo;
        private String createTime;
        /**
         * status is a boxed Integer, so it can be null, and unboxing it into an int without a
         * check throws NullPointerException; payType instead defaults to 0.
         */
        private Integer status;
        private int payType;

        public String getServiceName() {
            return serviceName;
        }

        public String getTotalFee() {
            return totalFee;
        }

        public String getOrderNo() {
            return orderNo;
        }

        public String getCreateTime() {
            return createTime;
        }

        public Integer getStatus() {
            return status;
        }

        public int getPayType() {
            return payType;
        }
    }
}
