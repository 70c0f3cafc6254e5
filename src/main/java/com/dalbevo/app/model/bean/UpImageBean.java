package com.dalbevo.app.model.bean;

/**
 * An uploaded image, served back at url.
 */
public class UpImageBean {
    /**
     * The only field read from the upload reply; null when the reply has no url.
     */
    private String url;

    public String getUrl() {
        return url;
    }

    public void setUrl(String url) {
        this.url = url;
    }
}
