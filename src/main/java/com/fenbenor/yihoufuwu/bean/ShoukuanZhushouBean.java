/*
 * Holds the latest-payment reply as data.user: a single payment with its time, amount and pay type
 * text.
 */
package com.fenbenor.yihoufuwu.bean;

/**
 * The reply of payca: the account's latest payment (one object, not a list).
 */
public class ShoukuanZhushouBean {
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
         * Since user is one object, not a list, a reply without a payment leaves it null rather
         * than empty.
         */
        public static class UserBean {
            private String created_at;
            private String total_amount;
            private String type_desc;

            public String getCreated_at() {
                return created_at;
            }

            public String getTotal_amount() {
                return total_amount;
            }

            public String getType_desc() {
                return type_desc;
            }
        }
    }
}
