package com.fenbenor.yihoufuwu.bean;

import java.util.List;

/**
 * The reply of wd: the common questions, each with its answer.
 */
public class CommonProblemBean {
    private String status;
    private List<DataBean> data;

    public List<DataBean> getData() {
        return data;
    }

    public static class DataBean {
        private String title;
        private String content;

        public String getTitle() {
            return title;
        }

        public String getContent() {
            return content;
        }
    }
}
