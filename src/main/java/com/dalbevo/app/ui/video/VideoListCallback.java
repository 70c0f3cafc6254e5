/*
 * Handles the reply to VideoActivity.loadVideos. It picks the hot, news or daka list from the
 * response according to the activity's type, replaces videoList on page 1 or appends otherwise,
 * refreshes the adapter, and ends the grid's refresh state.
 */
package com.dalbevo.app.ui.video;

import com.dalbevo.app.api.JsonResponseHandler;
import com.dalbevo.app.model.object.VideoMainObject;
import com.dalbevo.app.ui.utils.ToastUtil;

import java.lang.reflect.Type;

class VideoListCallback extends JsonResponseHandler {
	final VideoActivity activity;
	
	VideoListCallback(VideoActivity activity) {
		this.activity = activity;
	}
	
    @Override
    public void onHttpSuccess(Object obj) {
        handleVideoList((VideoMainObject) obj);
    }

    @Override
    public Type getDataType() {
        return new VideoListTypeToken(this).getType();
    }

    public void handleVideoList(VideoMainObject obj) {

        if (obj.error == 0) {
            if (obj.getData() != null) {

                // For type 2 on page 2, the existing videos stay and that page's news list is
                // added after them.
                if (activity.page == 1) {
                    activity.videoList.clear();
                }
                if (activity.type == 1) {
                    activity.videoList.addAll(obj.getData().getHot());
                }
                activity.adapter.setVideos(activity.videoList);
                if (activity.type == 2) {
                    activity.videoList.addAll(obj.getData().getNews());
                    activity.adapter.setVideos(activity.videoList);
                }
                if (activity.type == 3) {
                    activity.videoList.addAll(obj.getData().getDaka());
                    activity.adapter.setVideos(activity.videoList);
                }

                activity.adapter.notifyDataSetChanged();
            }
        }
        // Reached whatever the error code, so the pull indicator is released even when nothing is
        // added.
        activity.refreshGrid.onRefreshComplete();
    }

    @Override
    public void onHttpFailure(int errorNo, String strMsg) {
        // A failure leaves videoList as it was.
        ToastUtil.showToast(activity.context, strMsg);
        activity.refreshGrid.onRefreshComplete();
    }
}
