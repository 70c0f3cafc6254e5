package com.dalbevo.app.model.bean;

/**
 * A focus article for the news banner: its image and title, opened by aid.
 */
public class NewsFocusBean {
    /**
     * Kept as a string and passed on as is to open the article.
     */
    private String aid;
    private String title;
    private String thumb;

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

    public String getThumb() {
        return thumb;
    }

    public void setThumb(String thumb) {
        this.thumb = thumb;
    }
}
