/*
 * Holds the installment-order reply as a status plus data.user, a list of orders. Each order
 * carries its trade number, goods name, description and price, the total paid, the term count, the
 * fee, the merchant's share of that fee, the buyer's phone, the store and the creation time. Money
 * values stay Strings, so any sum or comparison needs parsing first.
 */
package com.fenbenor.yihoufuwu.bean;

import java.io.Serializable;
import java.util.List;

/**
 * The reply of hbfq_query: Huabei installment orders, newest first. hb_fq_seller_percent is the
 * merchant's share of the installment fee: 0 the customer pays it, 100 the merchant does.
 */
public class FlowWaterBean {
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

        /**
         * Each order is Serializable, so one row can go to a detail screen by itself, without the
         * rest of the reply.
         */
        public static class UserBean implements Serializable {
            private String out_trade_no;
            private String shop_name;
            private String shop_desc;
            private String shop_price;
            private String total_amount;
            /**
             * The term count and the merchant share are ints and compare directly, while the fee
             * beside them is text.
             */
            private int hb_fq_num;
            private String hb_fq_sxf;
            private int hb_fq_seller_percent;
            private String buyer_phone;
            private String store_name;
            private String created_at;

            public String getOut_trade_no() {
                return out_trade_no;
            }

            public String getShop_name() {
                return shop_name;
            }

            public String getShop_desc() {
                return shop_desc;
            }

            public String getShop_price() {
                return shop_price;
            }

            public String getTotal_amount() {
                return total_amount;
            }

            public int getHb_fq_num() {
                return hb_fq_num;
            }

            public String getHb_fq_sxf() {
                return hb_fq_sxf;
            }

            public int getHb_fq_seller_percent() {
                return hb_fq_seller_percent;
            }

            public String getBuyer_phone() {
                return buyer_phone;
            }

            public String getStore_name() {
                return store_name;
            }

            public String getCreated_at() {
                return created_at;
            }
        }
    }
}
