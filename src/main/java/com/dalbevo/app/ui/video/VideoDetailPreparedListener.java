/*
 * Starts the video as soon as the player is prepared and hides the play button and thumbnail, as
 * pressing play does.
 */
package com.dalbevo.app.ui.video;

import android.media.MediaPlayer;
import android.view.View;

class VideoDetailPreparedListener implements MediaPlayer.OnPreparedListener {
	final VideoDetailActivity activity;
	
	VideoDetailPreparedListener(VideoDetailActivity activity) {
		this.activity = activity;
	}
	
    @Override
    public void onPrepared(MediaPlayer mp) {
        activity.videoView.start();
        activity.playButton.setVisibility(View.INVISIBLE);
        activity.thumbImage.setVisibility(View.GONE);
    }
}
