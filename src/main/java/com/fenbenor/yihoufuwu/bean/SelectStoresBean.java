package com.fenbenor.yihoufuwu.bean;

import java.util.List;

/**
 * The reply of ad/useType: the stores an ad can run in, "全部" first. chick_xuanzhong is the
 * chooser's tick, not sent by the server.
 */
public class SelectStoresBean {
    private String status;
    private List<DataBean> data;

    public List<DataBean> getData() {
        return data;
    }

    public static class DataBean {
        private String store_user_id;
        private String name;
        private boolean chick_xuanzhong;

        public String getStore_user_id() {
            return store_user_id;
        }

        public String getName() {
            return name;
        }

        public boolean getChick_xuanzhong() {
            return chick_xuanzhong;
        }

        public void setChick_xuanzhong(boolean chick_xuanzhong) {
            this.chick_xuanzhong = chick_xuanzhong;
        }
    }
}
