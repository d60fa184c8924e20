/*
 * Holds the system-message reply as data.user, a list of messages, each with a title, time, body
 * and a further text field.
 */
package com.fenbenor.yihoufuwu.bean;

import java.io.Serializable;
import java.util.List;

/**
 * The reply of message for the system messages; a row goes to the detail screen as a
 * Serializable extra.
 */
public class XitongNewsBean {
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
            private String message_title;
            private String created_at;
            private String message_body;
            /**
             * message_desc_a sits beside the body as a separate String; the code here keeps both
             * and does not relate them.
             */
            private String message_desc_a;

            public String getMessage_title() {
                return message_title;
            }

            public String getCreated_at() {
                return created_at;
            }

            public String getMessage_body() {
                return message_body;
            }

            public String getMessage_desc_a() {
                return message_desc_a;
            }
        }
    }
}
