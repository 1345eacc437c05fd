/*
 * Holds the title, content and url of the local notification in one static slot, shared between
 * NotifyHelper's loading and sending.
 */
package com.vr9.cv62.tvl.bean;

/**
 * Content of the local notification, filled by Gson from the title, content and url keys. The
 * shared instance stays null until NotifyHelper.loadLocal sets it.
 */
public class NotifyContentDataBean {
    private static NotifyContentDataBean instance;

    /**
     * Gson fills these by key name; a key absent from the JSON leaves its field null.
     */
    public String title;
    public String content;
    public String url;

    public static NotifyContentDataBean getInstance() {
        return instance;
    }

    public static void setInstance(NotifyContentDataBean bean) {
        instance = bean;
    }

    public String getTitle() {
        return title;
    }

    public String getContent() {
        return content;
    }

    public String getUrl() {
        return url;
    }
}
