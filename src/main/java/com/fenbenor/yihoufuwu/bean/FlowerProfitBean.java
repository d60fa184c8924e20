package com.fenbenor.yihoufuwu.bean;

import java.io.Serializable;
import java.util.List;

/**
 * The reply of hbfq_user_query_list: an account's profit records, newest first, with its profit
 * over the range asked (userMonery_time_all), today, yesterday and in all, and its name.
 */
public class FlowerProfitBean {
    private String status;
    private double userMonery_time_all;
    private double userMonery_today;
    private double userMonery_yesterday;
    private double userMonery_all;
    private String userName;
    private List<DataBean> data;

    public double getUserMonery_time_all() {
        return userMonery_time_all;
    }

    public double getUserMonery_today() {
        return userMonery_today;
    }

    public double getUserMonery_yesterday() {
        return userMonery_yesterday;
    }

    public double getUserMonery_all() {
        return userMonery_all;
    }

    public String getUserName() {
        return userName;
    }

    public List<DataBean> getData() {
        return data;
    }

    /** One record: the profit (monery) on an installment order of goods shop_name paid total_amount. */
    public static class DataBean implements Serializable {
        private String monery;
        private String shop_name;
        private String total_amount;
        private String store_name;
        private String created_at;

        public String getMonery() {
            return monery;
        }

        public String getShop_name() {
            return shop_name;
        }

        public String getTotal_amount() {
            return total_amount;
        }

        public String getStore_name() {
            return store_name;
        }

        public String getCreated_at() {
            return created_at;
        }
    }
}
