/*
 * Models the shared-lawyer page reply as nested read-only beans: a code and msg at the top, then
 * data holding the records of one page, where each record is a lawyer with location parts and a
 * list of field entries. There are no setters or constructors, so every value is filled from
 * outside the class; until then, object and list fields read null and int fields read 0.
 */
package com.example.emptyapp.ui.home.uselaw.bean;

import java.util.List;

/**
 * 共享律师列表（分页）
 */
public class MoreLawyerBean {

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
         * This has no initializer, so an absent records key gives null rather than an empty list.
         */
        private List<RecordsBean> records;

        public List<RecordsBean> getRecords() {
            return records;
        }

        public static class RecordsBean {
            private int lawyerId;
            private String userName;
            private String headImg;
            private int count;
            private int workYear;
            private String lawFirm;
            private String province;
            private String city;
            private String county;
            /**
             * Each entry carries only a dictLabel string; like records, the list itself may be
             * null.
             */
            private List<FieldsBean> fields;

            public int getLawyerId() {
                return lawyerId;
            }

            public String getUserName() {
                return userName;
            }

            public String getHeadImg() {
                return headImg;
            }

            public int getCount() {
                return count;
            }

            public int getWorkYear() {
                return workYear;
            }

            public String getLawFirm() {
                return lawFirm;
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

            public List<FieldsBean> getFields() {
                return fields;
            }

            public static class FieldsBean {
                private String dictLabel;

                public String getDictLabel() {
                    return dictLabel;
                }
            }
        }
    }
}
