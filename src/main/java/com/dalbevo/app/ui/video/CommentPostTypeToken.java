/*
 * Captures BaseObject as a Gson type so that CommentPostCallback.getDataType can return its Type.
 */
package com.dalbevo.app.ui.video;

import com.google.gson.reflect.TypeToken;
import com.dalbevo.app.model.object.BaseObject;

class CommentPostTypeToken extends TypeToken<BaseObject> {
	final CommentPostCallback callback;
	
	CommentPostTypeToken(CommentPostCallback callback) {
		this.callback = callback;
	}
}
