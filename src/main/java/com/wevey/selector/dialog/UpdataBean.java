/*
 * Gson target for the appUpdate reply: data.user carries version and updateUrl, read through
 * getters only, because Gson fills the private fields by reflection.
 */
package com.wevey.selector.dialog;

/**
 * The reply of appUpdate: the newest version and where to get it.
 */
public class UpdataBean {
    private String status;
    private DataBean data;

    public DataBean getData() {
        return data;
    }

    /**
     * Keys missing from the reply leave these references null.
     */
    public static class DataBean {
        private UserBean user;

        public UserBean getUser() {
            return user;
        }

        public static class UserBean {
            private String version;
            private String updateUrl;

            public String getVersion() {
                return version;
            }

            public String getUpdateUrl() {
                return updateUrl;
            }
        }
    }
}
