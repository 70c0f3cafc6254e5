/*
 * Plain holder of six profile strings, each with a getter and setter and no checks; unset fields
 * read null.
 */
package com.dalbevo.app.model.bean;

/**
 * The user's profile as the me tab and the profile form show it.
 */
public class UserInfoBean {
    /**
     * Holds whatever avatar reference is set, with no check that it is a URL.
     */
    private String avatar;
    private String nickname;
    private String introduce;
    /**
     * style, status and sex are free text here; this class fixes no allowed values and checks
     * none.
     */
    private String style;
    private String status;
    private String sex;

    public String getAvatar() {
        return avatar;
    }

    public void setAvatar(String avatar) {
        this.avatar = avatar;
    }

    public String getNickname() {
        return nickname;
    }

    public void setNickname(String nickname) {
        this.nickname = nickname;
    }

    public String getIntroduce() {
        return introduce;
    }

    public void setIntroduce(String introduce) {
        this.introduce = introduce;
    }

    public String getStyle() {
        return style;
    }

    public void setStyle(String style) {
        this.style = style;
    }

    public String getStatus() {
        return status;
    }

    public void setStatus(String status) {
        this.status = status;
    }

    public String getSex() {
        return sex;
    }

    public void setSex(String sex) {
        this.sex = sex;
    }
}
