/*
 * Holds a paged response whose data keeps a records list, with each record giving a file name and
 * its addTime.
 */
package com.example.emptyapp.ui.home.mine.bean;

import java.util.List;

/**
 * 我的合同审核（分页）
 */
public class ShenHBean {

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
             * These records carry fileName instead of the content field that the other paged beans
             * in this package use.
             */
            private String fileName;
            private String addTime;

            public String getFileName() {
                return fileName;
            }

            public String getAddTime() {
                return addTime;
            }
        }
    }
}
