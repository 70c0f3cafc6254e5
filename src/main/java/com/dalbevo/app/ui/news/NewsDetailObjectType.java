/*
 * Gson TypeToken subclass carrying the NewsDetailObject type for
 * NewsDetailHttpCallback.getDataType.
 */
package com.dalbevo.app.ui.news;

import com.google.gson.reflect.TypeToken;
import com.dalbevo.app.model.object.NewsDetailObject;

class NewsDetailObjectType extends TypeToken<NewsDetailObject> {
	final NewsDetailHttpCallback callback;
	NewsDetailObjectType(NewsDetailHttpCallback callback) {
		this.callback = callback;
	}
}
