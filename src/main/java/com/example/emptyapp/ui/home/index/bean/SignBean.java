/*
 * Models the sign-in response: code, msg and data holding the list of signed days, the consecutive
 * day count maxDays, the integral total and the isQd flag for today.
 */
package com.example.emptyapp.ui.home.index.bean;

import java.util.List;

/**
 * 签到记录：已签日期、连续天数、积分、今日是否已签
 */
public class SignBean {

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
         * One entry per signed day; each entry carries only its date string.
         */
        private List<VosBean> vos;
        private int maxDays;
        private int integral;
        /**
         * 1 = 今日已签到
         */
        private int isQd;

        public List<VosBean> getVos() {
            return vos;
        }

        public int getMaxDays() {
            return maxDays;
        }

        public int getIntegral() {
            return integral;
        }

        public int getIsQd() {
            return isQd;
        }

        public static class VosBean {
            /**
             * yyyy-MM-dd
             */
            private String signDate;

            public String getSignDate() {
                return signDate;
            }
        }
    }
}
