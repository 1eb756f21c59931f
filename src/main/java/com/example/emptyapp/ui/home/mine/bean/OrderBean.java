/*
 * Holds a response whose data is directly a list of orders, each with an id, service name,
 * creation time, fee and two int codes.
 */
package com.example.emptyapp.ui.home.mine.bean;

import java.util.List;

/**
 * 我的订单
 */
public class OrderBean {

    private int code;
    private List<DataBean> data;

    public int getCode() {
        return code;
    }

    public List<DataBean> getData() {
        return data;
    }

    public static class DataBean {
        private String orderId;
        private String serviceName;
        private String createTime;
        /**
         * totalFee is kept as a string, so any arithmetic on it needs parsing first.
         */
        private String totalFee;
        /**
         * status and payType are bare ints that read 0 when unset, and this class defines no
         * meaning for their values.
         */
        private int status;
        private int payType;

        public String getOrderId() {
            return orderId;
        }

        public String getServiceName() {
            return serviceName;
        }

        public String getCreateTime() {
            return createTime;
        }

        public String getTotalFee() {
            return totalFee;
        }

        public int getStatus() {
            return status;
        }

        public int getPayType() {
            return payType;
        }
    }
}
