/*
 * Receives a morning report's details, stores them on MorningDetailActivity and triggers the steps
 * that depend on them: rendering, the comment load and the collect icon state. An error response
 * or missing data skips all of these steps. A failure only shows a toast.
 */
package com.dalbevo.app.ui.news;

import com.dalbevo.app.api.JsonResponseHandler;
import com.dalbevo.app.model.object.NewsDetailObject;
import com.dalbevo.app.ui.collect.CollectHelper;
import com.dalbevo.app.ui.utils.ToastUtil;

import java.lang.reflect.Type;

class MorningDetailHandler extends JsonResponseHandler {
    final MorningDetailActivity activity;

    MorningDetailHandler(MorningDetailActivity activity) {
        this.activity = activity;
    }

    @Override
    public void onHttpSuccess(Object jsonData) {
        handleNewsDetail((NewsDetailObject) jsonData);
    }

    @Override
    public Type getDataType() {
        return new MorningDetailTypeToken(this).getType();
    }

    public void handleNewsDetail(NewsDetailObject newsObject) {
        if ((newsObject.error == 0) && (newsObject.getData() != null)) {
            // theme must be set before showReport runs. MorningShareListener ignores taps while
            // theme is null.
            activity.theme = newsObject.getData();

            activity.showReport();

            // articleId is taken from the loaded theme. The collect check below and the comment
            // and favorite listeners use it.
            activity.articleId = activity.theme.getAid();
            activity.requestComments();

            // Marks the collect icon when the loaded report is already collected.
            CollectHelper.showCollectStatus(activity.context, activity.bottomView.collectView, activity.type, activity.articleId);
        }
    }

    @Override
    public void onHttpFailure(int errorNo, String strMsg) {
        ToastUtil.showToast(activity.context, strMsg);
    }
}
