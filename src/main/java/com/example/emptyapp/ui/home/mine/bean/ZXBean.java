/*
 * Holds a paged response whose data keeps a records list, with each record giving an int id,
 * content and addTime.
 */
package com.example.emptyapp.ui.home.mine.bean;

import java.util.List;

/**
 * 我的咨询（分页）
 */
public class ZXBean {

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
            /**
             * Of the records classes in this package, only this one has an id field; it is an int
             * and reads 0 when unset.
             */
            private int id;
            private String content;
            private String addTime;

            public int getId() {
                return id;
            }

            public String getContent() {
                return content;
            }

            public String getAddTime() {
                return addTime;
            }
        }
    }
}
