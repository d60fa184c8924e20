/*
 * Holds a two-level list: each merchant DataBean has an int user_id, a name and its own store_list
 * of store ids and names.
 */
package com.fenbenor.yihoufuwu.bean;

import java.util.List;

/**
 * The reply of selectUserStore: the account's merchants, each with its stores.
 */
public class ShanghuShaixuanBean {
    private String status;
    private List<DataBean> data;

    public List<DataBean> getData() {
        return data;
    }

    public static class DataBean {
        /**
         * The merchant id is an int, but the store ids below it are Strings, so the two ids are
         * not handled the same way.
         */
        private int user_id;
        private String user_name;
        private List<StoreListBean> store_list;

        public int getUser_id() {
            return user_id;
        }

        public String getUser_name() {
            return user_name;
        }

        public List<StoreListBean> getStore_list() {
            return store_list;
        }

        public static class StoreListBean {
            private String store_id;
            private String store_name;

            public String getStore_id() {
                return store_id;
            }

            public String getStore_name() {
                return store_name;
            }
        }
    }
}
