package com.fenbenor.yihoufuwu.bean;

import java.util.List;

/**
 * The reply of store_pay_ways_all: a store's pay channels. status: 0 not applied, 1 opened,
 * 2 applying, 3 failed (status_desc says why); ed_s..ed_e is the amount limit.
 */
public class AppChnnelBean {
    private String status;
    private List<DataBean> data;

    public List<DataBean> getData() {
        return data;
    }

    public static class DataBean {
        private int ways_type;
        private String ways_desc;
        private String rate;
        private String ed_s;
        private String ed_e;
        private int status;
        private String status_desc;

        public int getWays_type() {
            return ways_type;
        }

        public String getWays_desc() {
            return ways_desc;
        }

        public String getRate() {
            return rate;
        }

        public String getEd_s() {
            return ed_s;
        }

        public String getEd_e() {
            return ed_e;
        }

        public int getStatus() {
            return status;
        }

        public String getStatus_desc() {
            return status_desc;
        }
    }
}
