/*
 * Plain holder of three strings with a getter and setter each; nothing is validated, so unset
 * fields read null.
 */
package com.dalbevo.app.model.bean;

/**
 * One calendar event; ctime is in seconds.
 */
public class RlBean {
    private String title;
    private String content;
    /**
     * Kept as text; parse it as a long before scaling seconds to milliseconds.
     */
    private String ctime;

    public String getTitle() {
        return title;
    }

    public void setTitle(String title) {
        this.title = title;
    }

    public String getContent() {
        return content;
    }

    public void setContent(String content) {
        this.content = content;
    }

    public String getCtime() {
        return ctime;
    }

    public void setCtime(String ctime) {
        this.ctime = ctime;
    }
}
