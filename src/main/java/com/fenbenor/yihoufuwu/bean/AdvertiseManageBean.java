/*
 * Holds the ads list reply: a status string and a list of ads, each ad a DataBean with its
 * position, store, link, three image URLs, run window, status and click count. There are no
 * setters or constructors, so each field keeps its Java default (null or 0) unless something
 * outside the class fills it; the code here only reads values through the getters.
 */
package com.fenbenor.yihoufuwu.bean;

import java.io.Serializable;
import java.util.List;

/**
 * The reply of ad/lists: the account's ads. An ad is passed between screens, hence Serializable.
 * status is 1 (valid) or 2 (disabled).
 */
public class AdvertiseManageBean {
    private String status;
    private List<DataBean> data;

    public List<DataBean> getData() {
        return data;
    }

    /**
     * Only a single ad is Serializable, not the whole reply, so one DataBean can travel on its own
     * to another screen; all its fields are Strings or ints, which serialize as they are.
     */
    public static class DataBean implements Serializable {
        private int id;
        private String ad_name;
        private String position_id;
        private String position_name;
        private String store_user_id;
        private String store_user_name;
        private String url;
        private String image_a_url;
        private String image_b_url;
        private String image_c_url;
        /**
         * The run window is kept as the text received; comparing it or showing it as a date means
         * parsing it first.
         */
        private String time_start;
        private String time_end;
        /**
         * Unlike the top-level status, which is a String, this one is an int, so check it against
         * the numbers 1 and 2, not strings.
         */
        private int status;
        private int clicks;

        public int getId() {
            return id;
        }

        public String getAd_name() {
            return ad_name;
        }

        public String getPosition_id() {
            return position_id;
        }

        public String getPosition_name() {
            return position_name;
        }

        public String getStore_user_id() {
            return store_user_id;
        }

        public String getStore_user_name() {
            return store_user_name;
        }

        public String getUrl() {
            return url;
        }

        public String getImage_a_url() {
            return image_a_url;
        }

        public String getImage_b_url() {
            return image_b_url;
        }

        public String getImage_c_url() {
            return image_c_url;
        }

        public String getTime_start() {
            return time_start;
        }

        public String getTime_end() {
            return time_end;
        }

        public int getStatus() {
            return status;
        }

        public int getClicks() {
            return clicks;
        }
    }
}
