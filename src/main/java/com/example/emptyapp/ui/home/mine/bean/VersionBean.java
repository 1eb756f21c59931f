/*
 * Holds a response of code, message and a records list, where each record describes a version by
 * its int code, name, content text and url.
 */
package com.example.emptyapp.ui.home.mine.bean;

import java.util.List;

public class VersionBean {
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
        private List<RecordsBean> records;

        public List<RecordsBean> getRecords() {
            return records;
        }

        public static class RecordsBean {
            /**
             * versionCode is an int and can be compared numerically, while versionName is a string
             * kept exactly as given.
             */
            private int versionCode;
            private String versionName;
            private String content;
            /**
             * url is stored as a plain string with no validation.
             */
            private String url;

            public int getVersionCode() {
                return versionCode;
            }

            public String getVersionName() {
                return versionName;
            }

            public String getContent() {
                return content;
            }

            public String getUrl() {
                return url;
            }
        }
    }
}
