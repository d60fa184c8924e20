package com.fenbenor.yihoufuwu.bean;

/**
 * The reply of contact: the service phone and the account manager's phone and name.
 */
public class ContactKefuBean {
    private String status;
    private DataBean data;

    public DataBean getData() {
        return data;
    }

    public static class DataBean {
        private String sys_phone;
        private String pid_phone;
        private String pid_name;

        public String getSys_phone() {
            return sys_phone;
        }

        public String getPid_phone() {
            return pid_phone;
        }

        public String getPid_name() {
            return pid_name;
        }
    }
}
