/*
 * Plain holder of nine strings, each with a getter and setter and no validation, so one class can
 * carry any of the article kinds and any field never set reads null.
 */
package com.dalbevo.app.model.bean;

/**
 * An article (hot, theme, view or morning report); ctime is in seconds.
 */
public class ThemeBean {
    private String aid;
    private String title;
    /**
     * summary and content are separate fields; a holder can have one set without the other.
     */
    private String summary;
    private String content;
    /**
     * Seconds as text: "1700000000" parses to 1700000000L, and times 1000 gives the milliseconds
     * that Java time APIs take.
     */
    private String ctime;
    private String thumb;
    private String readnum;
    private String type;
    /**
     * The underscored name is kept as is; getShare_url and setShare_url follow it exactly.
     */
    private String share_url;

    public String getAid() {
        return aid;
    }

    public void setAid(String aid) {
        this.aid = aid;
    }

    public String getTitle() {
        return title;
    }

    public void setTitle(String title) {
        this.title = title;
    }

    public String getSummary() {
        return summary;
    }

    public void setSummary(String summary) {
        this.summary = summary;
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

    public String getThumb() {
        return thumb;
    }

    public void setThumb(String thumb) {
        this.thumb = thumb;
    }

    public String getReadnum() {
        return readnum;
    }

    public void setReadnum(String readnum) {
        this.readnum = readnum;
    }

    public String getType() {
        return type;
    }

    public void setType(String type) {
        this.type = type;
    }

    public String getShare_url() {
        return share_url;
    }

    public void setShare_url(String share_url) {
        this.share_url = share_url;
    }
}
