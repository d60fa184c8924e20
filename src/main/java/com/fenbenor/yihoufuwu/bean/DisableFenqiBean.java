package com.fenbenor.yihoufuwu.bean;

import java.util.List;

/**
 * The reply of store_hb_fq_rate: who bears the Huabei fee (trade_pay "01" the provider, "02" the
 * merchant) and each term (hb_fq_num 3/6/12/24) with its rate and status ("01" on, "02" off).
 */
public class DisableFenqiBean {
    private String status;
    private String trade_pay;
    private DataBean data;

    public String getTrade_pay() {
        return trade_pay;
    }

    public DataBean getData() {
        return data;
    }

    public static class DataBean {
        private List<UserBean> user;

        public List<UserBean> getUser() {
            return user;
        }

        public static class UserBean {
            private int hb_fq_num;
            private String hb_fq_status;
            private String hb_fq_rate;

            public int getHb_fq_num() {
                return hb_fq_num;
            }

            public String getHb_fq_status() {
                return hb_fq_status;
            }

            public String getHb_fq_rate() {
                return hb_fq_rate;
            }
        }
    }
}
