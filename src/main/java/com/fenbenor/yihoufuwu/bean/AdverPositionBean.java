package com.fenbenor.yihoufuwu.bean;

import java.util.List;

/**
 * The reply of ad/position: the places an ad can show, "全部" first. chick_xuanzhong is the
 * chooser's tick, not sent by the server.
 */
public class AdverPositionBean {
    private String status;
    private List<DataBean> data;

    public List<DataBean> getData() {
        return data;
    }

    public static class DataBean {
        private String position_id;
        private String position_name;
        private boolean chick_xuanzhong;

        public String getPosition_id() {
            return position_id;
        }

        public String getPosition_name() {
            return position_name;
        }

        public boolean getChick_xuanzhong() {
            return chick_xuanzhong;
        }

        public void setChick_xuanzhong(boolean chick_xuanzhong) {
            this.chick_xuanzhong = chick_xuanzhong;
        }
    }
}
