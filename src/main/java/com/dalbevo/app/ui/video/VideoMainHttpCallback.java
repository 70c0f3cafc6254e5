/*
 * Receives the video home response: a success is cast to VideoMainObject and passed to
 * updateVideoLists, and a failure shows the server's message as a toast on the fragment's
 * activity.
 */
package com.dalbevo.app.ui.video;

import com.dalbevo.app.api.JsonResponseHandler;
import com.dalbevo.app.model.object.VideoMainObject;
import com.dalbevo.app.ui.utils.ToastUtil;

import java.lang.reflect.Type;

/**
 * Fills the fragment's hot and newest lists from one response and refreshes both adapters.
 */
class VideoMainHttpCallback extends JsonResponseHandler {
    final VideoMainFragment fragment;

    VideoMainHttpCallback(VideoMainFragment fragment) {
        this.fragment = fragment;
    }

    @Override
    public void onHttpSuccess(Object obj) {
        updateVideoLists((VideoMainObject) obj);
    }

    @Override
    public Type getDataType() {
        // The captured type must stay VideoMainObject, because onHttpSuccess casts the parsed
        // object to it.
        return new VideoMainTypeToken(this).getType();
    }


    public void updateVideoLists(VideoMainObject dataObject) {
        // A nonzero error code or missing data leaves both lists and both adapters as they were.
        if (dataObject.error != 0L || dataObject.getData() == null) {
            return;
        } else {
            // The fragment field is set along with the adapter because the item click listeners
            // index fragment.hotVideos and fragment.newVideos by row position.
            fragment.hotVideos = dataObject.getData().getHot();
            fragment.hotAdapter.setVideos(fragment.hotVideos);
            fragment.hotAdapter.notifyDataSetChanged();
            fragment.newVideos = dataObject.getData().getNews();
            fragment.newAdapter.setVideos(fragment.newVideos);
            fragment.newAdapter.notifyDataSetChanged();
            return;
        }
    }

    @Override
    public void onHttpFailure(int statusCode, String error_msg) {
        ToastUtil.showToast(fragment.getActivity(), error_msg);
    }
}
