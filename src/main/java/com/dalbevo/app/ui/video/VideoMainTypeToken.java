package com.dalbevo.app.ui.video;

import com.google.gson.reflect.TypeToken;
import com.dalbevo.app.model.object.VideoMainObejct;

/**
 * Subclassing captures VideoMainObejct as the parse type; owner is kept but never read here.
 */
class VideoMainTypeToken extends TypeToken<VideoMainObejct>{

    final VideoMainHttpCallback owner;

    VideoMainTypeToken(VideoMainHttpCallback mainHttpCallback) {
        owner = mainHttpCallback;
    }
}
