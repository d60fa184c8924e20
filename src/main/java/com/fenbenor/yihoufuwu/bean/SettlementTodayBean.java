/*
 * Holds the settlement reply as data.user, a list of withdrawals with amount, target account,
 * holder name, status code and its text, time and trade number.
 */
package com.fenbenor.yihoufuwu.bean;

import java.io.Serializable;
import java.util.List;

/**
 * The reply of WithdrawalsOrder: settlements (withdrawals) to the Alipay account, with their
 * status (1 done, 2 in progress).
 */
public class SettlementTodayBean {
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

        public static class UserBean implements Serializable {
            private String amount;
            private String account;
            private String name;
            /**
             * status is the int code to branch on; status_desc beside it is the text to show, so
             * the two are read for different purposes.
             */
            private int status;
            private String status_desc;
            private String created_at;
            private String out_trade_no;

            public String getAmount() {
                return amount;
            }

            public String getAccount() {
                return account;
            }

            public String getName() {
                return name;
            }

            public int getStatus() {
                return status;
            }

            public String getStatus_desc() {
                return status_desc;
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
