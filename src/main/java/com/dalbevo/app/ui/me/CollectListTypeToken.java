package com.dalbevo.app.ui.me;

import com.google.gson.reflect.TypeToken;
import com.dalbevo.app.model.object.CollectObject;

/**
 * Gson type token for parsing a favourites page into CollectObject.
 */
class CollectListTypeToken extends TypeToken<CollectObject> {
	/**
	 * Not part of the parsed type; getType depends only on CollectObject.
	 */
	final CollectListCallback callback;

	CollectListTypeToken(CollectListCallback act) {
		callback = act;
	}
}
