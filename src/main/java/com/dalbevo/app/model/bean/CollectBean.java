/*
 * Plain data holder: each of its eleven string fields has a getter that returns it and a setter
 * that replaces it, with no checks or conversion, so a field never set reads as null.
 */
package com.dalbevo.app.model.bean;

/**
 * One favourite: type is "article", "video" or "newsflash", type1 the article kind "1" to "4";
 * the id is in aid, vid or nid by type.
 */
public class CollectBean {
    private String type;
    private String type1;
    /**
     * Reading the id means choosing among aid, vid and nid by type first; the getters never fall
     * back from one to another.
     */
    private String aid;
    private String vid;
    private String nid;
    private String title;
    private String from;
    private String url;
    /**
     * A count kept as text; it must be parsed before any arithmetic, and Integer.parseInt throws
     * on null or non-digits.
     */
    private String readnum;
    private String thumb;
    /**
     * Stored as given; nothing here parses it, so its format is whatever the setter received.
     */
    private String ctime;

    public String getType() {
        return type;
    }

    public void setType(String type) {
        this.type = type;
    }

    public String getType1() {
        return type1;
    }

    public void setType1(String type1) {
        this.type1 = type1;
    }

    public String getAid() {
        return aid;
    }

    public void setAid(String aid) {
        this.aid = aid;
    }

    public String getVid() {
        return vid;
    }

    public void setVid(String vid) {
        this.vid = vid;
    }

    public String getNid() {
        return nid;
    }

    public void setNid(String nid) {
        this.nid = nid;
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

    public String getCtime() {
        return ctime;
    }

    public void setCtime(String ctime) {
        this.ctime = ctime;
    }
}
