/*
 * Holds one page of income entries as data.user: an amount, a description and a time for each
 * entry, all kept as text.
 */
package com.fenbenor.yihoufuwu.bean;

import java.io.Serializable;
import java.util.List;

/**
 * The reply of UserWallets: one page of the account's income entries.
 */
public class IncomeDetailedBean {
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
         * Each entry is Serializable, so a single row can be passed to another screen by itself.
         */
        public static class UserBean implements Serializable {
            private String money;
            private String desc;
            private String created_at;

            public String getMoney() {
                return money;
            }

            public String getDesc() {
                return desc;
            }

            public String getCreated_at() {
                return created_at;
            }
        }
    }
}
