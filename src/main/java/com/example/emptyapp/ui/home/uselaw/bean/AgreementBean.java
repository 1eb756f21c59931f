/*
 * Holds a contract-document list response: a status code and message plus a data object whose
 * records list carries one entry per document. Only getters are declared, so the values come from
 * whatever builds or deserialises the object. Records are Serializable so one can be placed in an
 * Intent as a whole.
 */
package com.example.emptyapp.ui.home.uselaw.bean;

import java.io.Serializable;
import java.util.List;

/**
 * 合同文书列表
 */
public class AgreementBean {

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
        /**
         * Stays null unless set, so callers need to check it before iterating.
         */
        private List<RecordsBean> records;

        public List<RecordsBean> getRecords() {
            return records;
        }

        /**
         * 通过 Intent 传给详情页，所以要能序列化
         */
        public static class RecordsBean implements Serializable {
            /**
             * Identifier kept as text.
             */
            private String contractId;
            private String contractTitle;
            private String contractSynopsis;
            private String contractType;
            /**
             * Industry kept as plain text.
             */
            private String contractIndustry;
            /**
             * Kept as an unparsed string; formatting is left to the caller.
             */
            private String updateTime;
            /**
             * The download count is a String, so any arithmetic needs parsing first.
             */
            private String downNum;
            /**
             * Cover image address passed on as text.
             */
            private String contractImg;
            /**
             * Document address passed on as text.
             */
            private String contractUrl;

            public String getContractId() {
                return contractId;
            }

            public String getContractTitle() {
                return contractTitle;
            }

            public String getContractSynopsis() {
                return contractSynopsis;
            }

            public String getContractType() {
                return contractType;
            }

            public String getContractIndustry() {
                return contractIndustry;
            }

            public String getUpdateTime() {
                return updateTime;
            }

            public String getDownNum() {
                return downNum;
            }

            public String getContractImg() {
                return contractImg;
            }

            public String getContractUrl() {
                return contractUrl;
            }
        }
    }
}
