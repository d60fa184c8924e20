/*
 * Holds the subordinate-account reply as data.user, a list of accounts with id, name, phone,
 * Alipay account and two rates.
 */
package com.fenbenor.yihoufuwu.bean;

import java.io.Serializable;
import java.util.List;

/**
 * The reply of getSelectUsers: subordinate accounts (agents or salesmen).
 */
public class WholeYewuyuanBean {
    private String status;
    private DataBean data;

    public DataBean getData() {
        return data;
    }

    public static class DataBean {
        private List<UserBean> user;

        public List<UserBean> getUser() {
            return user;
        }

        /**
         * Each account is Serializable, so one row can go to another screen on its own.
         */
        public static class UserBean implements Serializable {
            private int user_id;
            private String user_name;
            private String phone;
            private String alipay_account;
            /**
             * Both rates are kept as the text received; any arithmetic on them needs parsing
             * first.
             */
            private String ta_rate;
            private String tb_rate;

            public int getUser_id() {
                return user_id;
            }

            public String getUser_name() {
                return user_name;
            }

            public String getPhone() {
                return phone;
            }

            public String getAlipay_account() {
                return alipay_account;
            }

            public String getTa_rate() {
                return ta_rate;
            }

            public String getTb_rate() {
                return tb_rate;
            }
        }
    }
}
