/*
 * Holds the notice reply as data.user, a list in which each entry carries only its title.
 */
package com.fenbenor.yihoufuwu.bean;

import java.util.List;

/**
 * The reply of message for message_type 10: the notices.
 */
public class TongzhiNewsBean {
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

        public static class UserBean {
            private String message_title;

            public String getMessage_title() {
                return message_title;
            }
        }
    }
}
