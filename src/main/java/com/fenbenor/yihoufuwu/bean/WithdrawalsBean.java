/*
 * Holds the withdrawal reply as data.user: the single withdrawal's amount, time and trade number.
 */
package com.fenbenor.yihoufuwu.bean;

import java.io.Serializable;

/**
 * The reply of Withdrawalsing: the withdrawal just made.
 */
public class WithdrawalsBean {
    private String status;
    private DataBean data;

    public DataBean getData() {
        return data;
    }

    public static class DataBean {
        private UserBean user;

        public UserBean getUser() {
            return user;
        }

        /**
         * The withdrawal is Serializable, so it can be handed to another screen by itself.
         */
        public static class UserBean implements Serializable {
            private String amount;
            private String created_at;
            private String out_trade_no;

            public String getAmount() {
                return amount;
            }

            public String getCreated_at() {
                return created_at;
            }

            public String getOut_trade_no() {
                return out_trade_no;
            }
        }
    }
}
