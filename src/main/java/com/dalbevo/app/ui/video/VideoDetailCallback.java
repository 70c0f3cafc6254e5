/*
 * Handles the reply to VideoDetailActivity.loadVideo. A zero error code with data stores the video
 * on the activity and redraws the header through showVideo, and a failure shows its message.
 */
package com.dalbevo.app.ui.video;

import com.dalbevo.app.api.JsonResponseHandler;
import com.dalbevo.app.model.object.VideoObject;
import com.dalbevo.app.ui.utils.ToastUtil;

import java.lang.reflect.Type;

class VideoDetailCallback extends JsonResponseHandler {
	final VideoDetailActivity activity;
	
	VideoDetailCallback(VideoDetailActivity activity) {
		this.activity = activity;
	}
	
    @Override
    public void onHttpSuccess(Object obj) {
        handleVideoDetail((VideoObject) obj);
    }

    @Override
    public Type getDataType() {
        return new VideoDetailTypeToken(this).getType();
    }

    public void handleVideoDetail(VideoObject obj) {

        // A nonzero code or missing data leaves the preview values from the extras in place, with
        // no message.
        if (obj.error == 0) {
            if (obj.getData() != null) {
                activity.video = obj.getData();
                activity.showVideo();
            }
        }
    }

    @Override
    public void onHttpFailure(int errorNo, String strMsg) {
        ToastUtil.showToast(activity.context, strMsg);
    }

}
