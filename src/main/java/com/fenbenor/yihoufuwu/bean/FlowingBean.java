/*
 * Holds the order-query reply as a status plus data.user, a list of orders with trade number,
 * store, pay source, pay status, total and creation time. The total and the time stay as the text
 * received.
 */
package com.fenbenor.yihoufuwu.bean;

import java.io.Serializable;
import java.util.List;

/**
 * The reply of order_query: orders, newest first. pay_status: 1 paid, 2 unpaid, 3 refunded,
 * 4 closed; type_source: alipay, weixin, unionpay, jd or bestpay.
 */
public class FlowingBean {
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

        public static class UserBean implements Serializable {
            private String out_trade_no;
            private String store_name;
            private String type_source;
            /**
             * pay_status is an int code and type_source is text, so one is matched by number and
             * the other by string equality.
             */
            private int pay_status;
            private String total_amount;
            private String created_at;

            public String getOut_trade_no() {
                return out_trade_no;
            }

            public String getStore_name() {
                return store_name;
            }

            public String getType_source() {
                return type_source;
            }

            public int getPay_status() {
                return pay_status;
            }

            public String getTotal_amount() {
                return total_amount;
            }

            public String getCreated_at() {
                return created_at;
            }
        }
    }
}
