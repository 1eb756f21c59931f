/*
 * Carries a login response: a code and message plus a data object with token, uid, member level
 * and disabled flag.
 */
package com.example.emptyapp.ui.login.bean;

/**
 * 登录返回（密码登录 / 验证码登录）
 */
public class LoginBean {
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
         * Session token and user id returned on success; both stay null unless set.
         */
        private String token;
        private String uid;
        /** "01" = 普通用户，其它 = 会员 */
        private String level;
        /** 2 = 账号已停用 */
        private int isOff;

        public String getToken() {
            return token;
        }

        public String getUid() {
            return uid;
        }

        public String getLevel() {
            return level;
        }

        public int getIsOff() {
            return isOff;
        }
    }
}
