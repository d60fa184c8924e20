package com.fenbenor.yihoufuwu.bean;

/**
 * The reply of myQrCode: the account's name, activation code and the URL its QR code encodes.
 */
public class MyCodeBean {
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

        public static class UserBean {
            private String user_name;
            private String code_number;
            private String code_url;

            public String getUser_name() {
                return user_name;
            }

            public String getCode_number() {
                return code_number;
            }

            public String getCode_url() {
                return code_url;
            }
        }
    }
}
