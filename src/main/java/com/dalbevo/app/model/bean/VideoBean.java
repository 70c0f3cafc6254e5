/*
 * Plain holder of seven strings, each with a getter and setter and no validation, so any field not
 * set reads null.
 */
package com.dalbevo.app.model.bean;

/**
 * One video: source, play url and thumbnail.
 */
public class VideoBean {
    private String vid;
    private String title;
    private String from;
    /**
     * url is the play address and share_url a separate link; neither is derived from the other, so
     * each must be set on its own.
     */
    private String url;
    /**
     * A count as text; parse it before comparing, since as strings "9" sorts after "10".
     */
    private String readnum;
    private String thumb;
    private String share_url;

    public String getVid() {
        return vid;
    }

    public void setVid(String vid) {
        this.vid = vid;
    }

    public String getTitle() {
        return title;
    }

    public void setTitle(String title) {
        this.title = title;
    }

    public String getFrom() {
        return from;
    }

    public void setFrom(String from) {
        this.from = from;
    }

    public String getUrl() {
        return url;
    }

    public void setUrl(String url) {
        this.url = url;
    }

    public String getReadnum() {
        return readnum;
    }

    public void setReadnum(String readnum) {
        this.readnum = readnum;
    }

    public String getThumb() {
        return thumb;
    }

    public void setThumb(String thumb) {
        this.thumb = thumb;
    }

    public String getShare_url() {
        return share_url;
    }

    public void setShare_url(String share_url) {
        this.share_url = share_url;
    }
}
