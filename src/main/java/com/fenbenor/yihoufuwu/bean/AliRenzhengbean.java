/*
 * Holds the binding reply as two nested objects, one for the Alipay account and one for the pay
 * password. Each carries its own int status, separate from the top-level status string.
 */
package com.fenbenor.yihoufuwu.bean;

/**
 * The reply of user_auth: whether an Alipay account is bound (1 bound, 2 not) and whether a pay
 * password is set (1 set, 2 not).
 */
public class AliRenzhengbean {
    private String status;
    private DataBean data;

    public DataBean getData() {
        return data;
    }

    public static class DataBean {
        private AlipayAccountBean alipay_account;
        private PayPasswordBean pay_password;

        public AlipayAccountBean getAlipay_account() {
            return alipay_account;
        }

        public PayPasswordBean getPay_password() {
            return pay_password;
        }

        /**
         * status, data and name arrive together here, and only status tells bound from not bound,
         * so read status before relying on data or name.
         */
        public static class AlipayAccountBean {
            private int status;
            private String data;
            private String name;

            public int getStatus() {
                return status;
            }

            public String getData() {
                return data;
            }

            public String getName() {
                return name;
            }
        }

        public static class PayPasswordBean {
            private int status;

            public int getStatus() {
                return status;
            }
        }
    }
}
