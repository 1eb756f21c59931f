/*
 * Holds one lawyer's detail response: code, message and a data object with profile fields and a
 * list of specialty labels. Compared with MoreLawyerBean's list records, it adds introduce and
 * caseDesc and has no lawyerId.
 */
package com.example.emptyapp.ui.home.uselaw.bean;

import java.util.List;

/**
 * 律师详情
 */
public class LawyerDetailBean {

    /**
     * Response status, 0 when absent.
     */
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
        private String userName;
        /**
         * Primitive ints, so absent values read as 0 rather than null.
         */
        private int count;
        private int workYear;
        /**
         * The three region parts are kept separate; joining them is left to the caller.
         */
        private String province;
        private String city;
        private String county;
        private String lawFirm;
        private String headImg;
        /**
         * Long text fields for the profile and case description.
         */
        private String introduce;
        private String caseDesc;
        /**
         * Null unless set; callers should check before iterating.
         */
        private List<FieldsBean> fields;

        public String getUserName() {
            return userName;
        }

        public int getCount() {
            return count;
        }

        public int getWorkYear() {
            return workYear;
        }

        public String getProvince() {
            return province;
        }

        public String getCity() {
            return city;
        }

        public String getCounty() {
            return county;
        }

        public String getLawFirm() {
            return lawFirm;
        }

        public String getHeadImg() {
            return headImg;
        }

        public String getIntroduce() {
            return introduce;
        }

        public String getCaseDesc() {
            return caseDesc;
        }

        public List<FieldsBean> getFields() {
            return fields;
        }

        /**
         * 擅长领域
         */
        public static class FieldsBean {
            /**
             * Display text for one specialty.
             */
            private String dictLabel;

            public String getDictLabel() {
                return dictLabel;
            }
        }
    }
}
