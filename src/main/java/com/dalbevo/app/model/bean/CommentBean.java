/*
 * Plain holder of five strings, each read and replaced through its own getter and setter with no
 * checks, so an unset field reads null.
 */
package com.dalbevo.app.model.bean;

/**
 * One comment of an item; ctime is in seconds.
 */
public class CommentBean {
    private String label;
    private String nickname;
    private String content;
    /**
     * Seconds as text, so parse it as a long and multiply by 1000 before using it as milliseconds:
     * "1700000000" becomes 1700000000000.
     */
    private String ctime;
    private String avatar;

    public String getLabel() {
        return label;
    }

    public void setLabel(String label) {
        this.label = label;
    }

    public String getNickname() {
        return nickname;
    }

    public void setNickname(String nickname) {
        this.nickname = nickname;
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

    public String getAvatar() {
        return avatar;
    }

    public void setAvatar(String avatar) {
        this.avatar = avatar;
    }
}
