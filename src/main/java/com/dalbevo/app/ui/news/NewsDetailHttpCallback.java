/*
 * Handles the article detail response for NewsDetailActivity; getDataType supplies the
 * NewsDetailObject type that onHttpSuccess casts to.
 */
package com.dalbevo.app.ui.news;

import com.dalbevo.app.api.JsonResponseHandler;
import com.dalbevo.app.model.object.NewsDetailObject;
import com.dalbevo.app.ui.utils.ToastUtil;

import java.lang.reflect.Type;

class NewsDetailHttpCallback extends JsonResponseHandler {
	final NewsDetailActivity activity;
	
	NewsDetailHttpCallback(NewsDetailActivity newsDetailActivity) {
		activity = newsDetailActivity;
	}

	@Override
	public void onHttpSuccess(Object obj) {
		handleDetail((NewsDetailObject) obj);
	}

	@Override
	public Type getDataType() {
		return new NewsDetailObjectType(this).getType();
	}

	public void handleDetail(NewsDetailObject newsDetailObject) {
		// theme is stored before showArticle runs, and NewsDetailShareListener shares nothing
		// until it is set. An error code or null data leaves the screen unchanged and shows no
		// message.
		if (newsDetailObject.error == 0 && newsDetailObject.getData() != null) {
            activity.theme = newsDetailObject.getData();

            // The article's own type is stored before showArticle titles the screen by it.
            activity.themeType = activity.theme.getType();
            activity.showArticle();
        }
	}

	@Override
	public void onHttpFailure(int code, String message) {
        // A failure only shows the server message.
        ToastUtil.showToast(activity.context, message);
	}

}
