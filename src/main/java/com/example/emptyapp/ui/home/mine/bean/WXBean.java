/*
 * Holds a response of code, message and a data object of seven strings used together as a payment
 * request, named as in the response, such as appid, prepay_id, nonce_str and sign.
 */
package com.example.emptyapp.ui.home.mine.bean;

import com.google.gson.annotations.SerializedName;

public class WXBean {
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
        private String appid;
        private String mch_id;
        private String prepay_id;
        /**
         * package is a Java keyword, so the field is named packageX, and SerializedName tells Gson
         * to map it to the JSON key package.
         */
        @SerializedName("package")
        private String packageX;
        private String nonce_str;
        /**
         * timestamp is held as a string, not as a number.
         */
        private String timestamp;
        private String sign;

        public String getAppid() {
            return appid;
        }

        public String getMch_id() {
            return mch_id;
        }

        public String getPrepay_id() {
            return prepay_id;
        }

        public String getPackageX() {
            return packageX;
        }

        public String getNonce_str() {
            return nonce_str;
        }

        public String getTimestamp() {
            return timestamp;
        }

        public String getSign() {
            return sign;
        }
    }
}
