/*
 * Holds a paged response: a code plus a data object whose records list holds entries with content,
 * addTime and typeName strings.
 */
package com.example.emptyapp.ui.home.mine.bean;

import java.util.List;

/**
 * 我的合同定制（分页）
 */
public class DingZhiBean {

    private int code;
    private DataBean data;

    public int getCode() {
        return code;
    }

    public DataBean getData() {
        return data;
    }

    public static class DataBean {
        /**
         * Only the records list is kept from the page object; this class stores no total and no
         * page number.
         */
        private List<RecordsBean> records;

        public List<RecordsBean> getRecords() {
            return records;
        }

        public static class RecordsBean {
            private String content;
            private String addTime;
            private String typeName;

            public String getContent() {
                return content;
            }

            public String getAddTime() {
                return addTime;
            }

            public String getTypeName() {
                return typeName;
            }
        }
    }
}
