/*
 * Captures VideoObject as a Gson type so that VideoDetailCallback.getDataType can return its Type.
 */
package com.dalbevo.app.ui.video;

import com.google.gson.reflect.TypeToken;
import com.dalbevo.app.model.object.VideoObject;

class VideoDetailTypeToken extends TypeToken<VideoObject> {
	final VideoDetailCallback callback;
	
	VideoDetailTypeToken(VideoDetailCallback callback) {
		this.callback = callback;
	}
}
