package com.fenbenor.yihoufuwu.bean;

/**
 * The reply of DayOrder: today's total of the account's paid orders.
 */
public class TodayFlowBean {
    private String status;
    private DataBean data;

    public DataBean getData() {
        return data;
    }

    public static class DataBean {
        private String price;

        public String getPrice() {
            return price;
        }
    }
}
