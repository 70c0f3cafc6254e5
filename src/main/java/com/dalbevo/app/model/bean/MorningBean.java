package com.dalbevo.app.model.bean;

import java.text.ParseException;
import java.text.SimpleDateFormat;
import java.util.Locale;

/**
 * One flash news item; ctime is "yyyy-MM-dd HH:mm" and level "1" to "3" sets the title's weight.
 */
public class MorningBean {
    private String nid;
    private String title;
    private String ctime;
    /**
     * Counts and flags are kept as strings; nothing in this class parses them except ctime.
     */
    private String commentnum;
    private String readnum;
    private String iscomment;
    /**
     * Kept as a string, so compare with "1", "2" or "3", not with numbers.
     */
    private String level;
    private String share_url;

    /**
     * Set by the list once the item has been expanded or opened; not part of the reply.
     */
    public boolean isRead;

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

    public String getCtime() {
        return ctime;
    }

    public void setCtime(String ctime) {
        this.ctime = ctime;
    }

    public String getCommentnum() {
        return commentnum;
    }

    public void setCommentnum(String commentnum) {
        this.commentnum = commentnum;
    }

    public String getReadnum() {
        return readnum;
    }

    public void setReadnum(String readnum) {
        this.readnum = readnum;
    }

    public String getIscomment() {
        return iscomment;
    }

    public void setIscomment(String iscomment) {
        this.iscomment = iscomment;
    }

    public String getLevel() {
        return level;
    }

    public void setLevel(String level) {
        this.level = level;
    }

    public String getShare_url() {
        return share_url;
    }

    public void setShare_url(String share_url) {
        this.share_url = share_url;
    }

    /**
     * ctime in milliseconds, read in the default time zone; 0 when it does not parse.
     */
    public long getTimeInMillis() {
        try {
            // A new formatter on each call because SimpleDateFormat is not thread-safe. parse
            // reads only the leading match, so trailing text after the minutes is ignored. A null
            // ctime throws NullPointerException, which is not caught here.
            return new SimpleDateFormat("yyyy-MM-dd HH:mm", Locale.getDefault()).parse(ctime).getTime();
        } catch (ParseException e) {
            // 0 is the epoch, so an unparsable item sorts as the oldest when compared by this
            // value.
            return 0;
        }
    }
}
