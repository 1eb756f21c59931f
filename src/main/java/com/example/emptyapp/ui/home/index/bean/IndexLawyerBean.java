/*
 * Models the featured lawyer list response: a code, then data.records, each with lawyer id, user
 * name, head image, law firm, work years, province and city. OptimizationAdapter reads these
 * records to fill each lawyer row.
 */
package com.example.emptyapp.ui.home.index.bean;

import java.util.List;

/**
 * 首页优选律所
 */
public class IndexLawyerBean {

    private int code;
    private DataBean data;

    public int getCode() {
        return code;
    }

    public DataBean getData() {
        return data;
    }

    public static class DataBean {
        private List<RecordsBean> records;

        public List<RecordsBean> getRecords() {
            return records;
        }

        public static class RecordsBean {
            private String lawyerId;
            private String userName;
            private String headImg;
            private String lawFirm;
            /**
             * Kept as a String, so it is joined into text exactly as received and would need
             * parsing before any arithmetic.
             */
            private String workYear;
            private String province;
            private String city;

            public String getLawyerId() {
                return lawyerId;
            }

            public String getUserName() {
                return userName;
            }

            public String getHeadImg() {
                return headImg;
            }

            public String getLawFirm() {
                return lawFirm;
            }

            public String getWorkYear() {
                return workYear;
            }

            public String getProvince() {
                return province;
            }

            public String getCity() {
                return city;
            }
        }
    }
}
