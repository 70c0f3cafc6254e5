/*
 * Captures CommentObject as a Gson type so that CommentListCallback.getDataType can return its
 * Type.
 */
package com.dalbevo.app.ui.video;

import com.google.gson.reflect.TypeToken;
import com.dalbevo.app.model.object.CommentObject;

class CommentListTypeToken extends TypeToken<CommentObject> {
	final CommentListCallback callback;
	
	CommentListTypeToken(CommentListCallback callback) {
		this.callback = callback;
	}
}
