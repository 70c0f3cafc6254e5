/*
 * Gson type token subclass that captures BaseObject so getType returns it for CommentCallback.
 */
package com.dalbevo.app.ui.comment;

import com.google.gson.reflect.TypeToken;
import com.dalbevo.app.model.object.BaseObject;

class CommentResponseType extends TypeToken<BaseObject> {

	final CommentCallback owner;

	CommentResponseType(CommentCallback callback) {
		owner=callback;
	}
}
