/*
 * Captures VideoMainObject as a Gson type so that VideoListCallback.getDataType can return its
 * Type.
 */
package com.dalbevo.app.ui.video;

import com.google.gson.reflect.TypeToken;
import com.dalbevo.app.model.object.VideoMainObject;

class VideoListTypeToken extends TypeToken<VideoMainObject> {
	final VideoListCallback callback;
	
	VideoListTypeToken(VideoListCallback callback) {
		this.callback = callback;
	}
}
