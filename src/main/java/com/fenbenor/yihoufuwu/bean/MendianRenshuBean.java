package com.fenbenor.yihoufuwu.bean;

/**
 * The reply of storec: how many salesmen (sub_user) and stores the account has below it.
 */
public class MendianRenshuBean {
    private String status;
    private DataBean data;

    public DataBean getData() {
        return data;
    }

    public static class DataBean {
        private String sub_user;
        private String store;

        public String getSub_user() {
            return sub_user;
        }

        public String getStore() {
            return store;
        }
    }
}
