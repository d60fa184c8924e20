/*
 * Holds the app-info reply: company name, icon, phone, a ym string and a nested about-us block,
 * each read through a getter and none settable here.
 */
package com.fenbenor.yihoufuwu.bean;

import java.io.Serializable;

/**
 * The reply of getAppMsg: the company and app details, and the about-us text.
 */
public class AppInfoBean {
    private String status;
    private DataBean data;

    public DataBean getData() {
        return data;
    }

    public static class DataBean {
        private String company;
        private String app_icon;
        private String app_phone;
        private String ym;
        private AboutUsBean about_us;

        public String getCompany() {
            return company;
        }

        public String getApp_icon() {
            return app_icon;
        }

        public String getApp_phone() {
            return app_phone;
        }

        public String getYm() {
            return ym;
        }

        public AboutUsBean getAbout_us() {
            return about_us;
        }

        /**
         * Only the about-us block is Serializable, so it alone can be handed to another screen
         * while the rest of DataBean stays behind.
         */
        public static class AboutUsBean implements Serializable {
            private String about_title;
            private String about_body;

            public String getAbout_title() {
                return about_title;
            }

            public String getAbout_body() {
                return about_body;
            }
        }
    }
}
