package com.dalbevo.app.ui.video;

import com.google.gson.reflect.TypeToken;
import com.dalbevo.app.model.object.VideoMainObject;

/**
 * Subclassing captures VideoMainObject as the parse type; owner is kept but never read here.
 */
class VideoMainTypeToken extends TypeToken<VideoMainObject>{

    final VideoMainHttpCallback owner;

    VideoMainTypeToken(VideoMainHttpCallback mainHttpCallback) {
        owner = mainHttpCallback;
    }
}
