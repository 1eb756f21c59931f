/*
 * Holds a response whose data object combines profile strings (headImg, consName, consType, level,
 * expirationTime), three int counters and a list of legal counsel entries, each made of a name
 * string and an image string.
 */
package com.example.emptyapp.ui.home.mine.bean;

import java.util.List;

/**
 * 我的：个人概况与我的法律顾问
 */
public class MineIndexBean {

    private int code;
    private DataBean data;

    public int getCode() {
        return code;
    }

    public DataBean getData() {
        return data;
    }

    public static class DataBean {
        private String headImg;
        private String consName;
        /**
         * integral, orderCount and noticeCount are primitive ints, so values that are never set
         * read as 0 rather than null.
         */
        private int integral;
        private int orderCount;
        private int noticeCount;
        private String consType;
        /**
         * level and expirationTime are kept as raw strings, and this class does no parsing or date
         * handling on them.
         */
        private String level;
        private String expirationTime;
        /**
         * Null when unset, so code that shows the counsels should check for null before iterating.
         */
        private List<LegalCounselVosBean> legalCounselVos;

        public String getHeadImg() {
            return headImg;
        }

        public String getConsName() {
            return consName;
        }

        public int getIntegral() {
            return integral;
        }

        public int getOrderCount() {
            return orderCount;
        }

        public int getNoticeCount() {
            return noticeCount;
        }

        public String getConsType() {
            return consType;
        }

        public String getLevel() {
            return level;
        }

        public String getExpirationTime() {
            return expirationTime;
        }

        public List<LegalCounselVosBean> getLegalCounselVos() {
            return legalCounselVos;
        }

        public static class LegalCounselVosBean {
            private String myName;
            private String passImg;

            public String getMyName() {
                return myName;
            }

            public String getPassImg() {
                return passImg;
            }
        }
    }
}
