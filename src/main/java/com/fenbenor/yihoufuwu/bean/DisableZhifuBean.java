package com.fenbenor.yihoufuwu.bean;

import java.util.List;

/**
 * The reply of setStorePay: a store's pay methods (type, type_desc) and their status ("01" on,
 * "02" off).
 */
public class DisableZhifuBean {
    private String status;
    private List<DataBean> data;

    public List<DataBean> getData() {
        return data;
    }

    public static class DataBean {
        private String type;
        private String type_desc;
        private String status;

        public String getType() {
            return type;
        }

        public String getType_desc() {
            return type_desc;
        }

        public String getStatus() {
            return status;
        }
    }
}
