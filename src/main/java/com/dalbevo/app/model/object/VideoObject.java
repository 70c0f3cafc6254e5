package com.dalbevo.app.model.object;

import com.dalbevo.app.model.bean.VideoBean;

/**
 * Response carrying a single VideoBean as its data.
 */
public class VideoObject extends BaseObject {
    /**
     * Null when the reply has no data.
     */
    private VideoBean data;

    public VideoBean getData() {
        return data;
    }

    public void setData(VideoBean data) {
        this.data = data;
    }
}
