/*
 * Holds an int status and one nested data object whose user record stores day and month order
 * counts and sums, plus old_ and b_e_ variants, all as Strings. Nothing is computed or checked:
 * each getter returns the stored value and each setter overwrites it. Callers reach a figure
 * through getData().getUser() and must parse the String themselves.
 */
package com.fenbenor.yihoufuwu.bean;

public class DuizhangBean {
    /**
     * Null until setData is called, so chaining getData().getUser() on a fresh bean throws
     * NullPointerException.
     */
    private DataBean data;
    /**
     * Reads 0 when never set, since int fields default to zero.
     */
    private int status;

    public DataBean getData() {
        return data;
    }

    public void setData(DataBean data) {
        this.data = data;
    }

    public int getStatus() {
        return status;
    }

    public void setStatus(int status) {
        this.status = status;
    }

    public static class DataBean {
        private UserBean user;

        public UserBean getUser() {
            return user;
        }

        public void setUser(UserBean user) {
            this.user = user;
        }

        /**
         * Every figure here is a String, so a caller needing arithmetic must parse it, and null or
         * non-numeric text makes the parse throw.
         */
        public static class UserBean {
            private String old_day_order;//交易笔数  日
            private String old_day_order_sum;//结算金额    日
            private String old_month_order;//交易笔数   月
            private String old_month_order_sum;//结算金额   月
            private String day_order;//交易笔数   日
            private String day_order_sum; //结算金额   日
            private String month_order;
            /**
             * The field and its accessors use the plural spelling orders, as in
             * getMonth_orders_sum, so any rename must change all three together.
             */
            private String month_orders_sum;

            /**
             * Declared apart from the other figures but handled the same way: a nullable String
             * with a plain getter and setter.
             */
            private String b_e_order;
            private String b_e_order_sum;

            public String getB_e_order() {
                return b_e_order;
            }

            public void setB_e_order(String b_e_order) {
                this.b_e_order = b_e_order;
            }

            public String getB_e_order_sum() {
                return b_e_order_sum;
            }

            public void setB_e_order_sum(String b_e_order_sum) {
                this.b_e_order_sum = b_e_order_sum;
            }

            public String getDay_order() {
                return day_order;
            }

            public void setDay_order(String day_order) {
                this.day_order = day_order;
            }

            public String getDay_order_sum() {
                return day_order_sum;
            }

            public void setDay_order_sum(String day_order_sum) {
                this.day_order_sum = day_order_sum;
            }

            public String getMonth_order() {
                return month_order;
            }

            public void setMonth_order(String month_order) {
                this.month_order = month_order;
            }

            public String getMonth_orders_sum() {
                return month_orders_sum;
            }

            public void setMonth_orders_sum(String month_orders_sum) {
                this.month_orders_sum = month_orders_sum;
            }

            public String getOld_day_order() {
                return old_day_order;
            }

            public void setOld_day_order(String old_day_order) {
                this.old_day_order = old_day_order;
            }

            public String getOld_day_order_sum() {
                return old_day_order_sum;
            }

            public void setOld_day_order_sum(String old_day_order_sum) {
                this.old_day_order_sum = old_day_order_sum;
            }

            public String getOld_month_order() {
                return old_month_order;
            }

            public void setOld_month_order(String old_month_order) {
                this.old_month_order = old_month_order;
            }

            public String getOld_month_order_sum() {
                return old_month_order_sum;
            }

            public void setOld_month_order_sum(String old_month_order_sum) {
                this.old_month_order_sum = old_month_order_sum;
            }
        }
    }
}
