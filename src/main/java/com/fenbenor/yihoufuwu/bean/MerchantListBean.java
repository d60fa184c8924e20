/*
 * Holds the store-list reply as data.user: each store's id, name, merchant name, logo URL and
 * review status.
 */
package com.fenbenor.yihoufuwu.bean;

import java.util.List;

/**
 * The reply of selectStore: stores with their merchant and review status (1 passed, 2 refused,
 * 3 pending).
 */
public class MerchantListBean {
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

        public static class UserBean {
            private String store_id;
            private String store_name;
            private String user_name;
            private String store_logo;
            /**
             * The review status is an int while store_id is a String; keep the two types apart
             * when comparing or passing them on.
             */
            private int status;

            public String getStore_id() {
                return store_id;
            }

            public String getStore_name() {
                return store_name;
            }

            public String getUser_name() {
                return user_name;
            }

            public String getStore_logo() {
                return store_logo;
            }

            public int getStatus() {
                return status;
            }
        }
    }
}
