/*
 * When playback ends, rewinds and stops the video and shows the play button and thumbnail again,
 * so the play button's handler in VideoDetailActivity can restart from the beginning.
 */
package com.dalbevo.app.ui.video;

import android.media.MediaPlayer;
import android.view.View;

class VideoDetailCompletionListener implements MediaPlayer.OnCompletionListener {
	final VideoDetailActivity activity;
	
	VideoDetailCompletionListener(VideoDetailActivity activity) {
		this.activity = activity;
	}
	
    @Override
    public void onCompletion(MediaPlayer mp) {
        if (activity.videoView != null) {
            activity.videoView.seekTo(0);
            activity.videoView.stopPlayback();
            activity.playButton.setVisibility(View.VISIBLE);
            activity.thumbImage.setVisibility(View.VISIBLE);
        }
    }
}
