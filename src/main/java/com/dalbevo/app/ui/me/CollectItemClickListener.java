/*
 * Routes a tap on a saved-items row to the matching detail screen. The screen is picked from the
 * row's type and, for articles, from its type1 subtype. The row's identifiers are passed in a
 * Bundle.
 */
package com.dalbevo.app.ui.me;

import android.os.Bundle;
import android.view.View;
import android.widget.AdapterView;

import com.dalbevo.app.ui.news.FlashNewsDetailActivity;
import com.dalbevo.app.ui.news.MorningDetailActivity;
import com.dalbevo.app.ui.news.NewsDetailActivity;
import com.dalbevo.app.ui.utils.IntentUtils;
import com.dalbevo.app.ui.video.VideoDetailActivity;

class CollectItemClickListener implements AdapterView.OnItemClickListener {
	final CollectListActivity activity;

	CollectItemClickListener(CollectListActivity act) {
		activity = act;
	}

	@Override
	public void onItemClick(AdapterView<?> parent, View view, int pos, long id) {
		Bundle bundle = new Bundle();
		// An article whose type1 is "1", "2" or "3" opens the news detail screen. Any other type1,
		// including null, opens the morning detail screen with only its aid.
		if ("article".equals(activity.collects.get(pos).getType())) {
			if ("1".equals(activity.collects.get(pos).getType1())
					|| "2".equals(activity.collects.get(pos).getType1())
					|| "3".equals(activity.collects.get(pos).getType1())) {
				bundle.putString("aid", activity.collects.get(pos).getAid());
				bundle.putInt("type", 1);
				// The hot extra carries the row's type, which in this branch is always "article".
				bundle.putString("hot", activity.collects.get(pos).getType());
				IntentUtils.startActivity(activity, NewsDetailActivity.class, bundle);
			} else {
				bundle.putString("aid", activity.collects.get(pos).getAid());
				IntentUtils.startActivity(activity, MorningDetailActivity.class, bundle);
			}
		} else if ("video".equals(activity.collects.get(pos).getType())) {
			// A video passes its vid with an int type of 1, plus its title, source, URL, read
			// count and thumbnail.
			bundle.putString("vid", activity.collects.get(pos).getVid());
			bundle.putInt("type", 1);
			bundle.putString("video_title", activity.collects.get(pos)
					.getTitle());
			bundle.putString("video_from", activity.collects.get(pos).getFrom());
			bundle.putString("video_url", activity.collects.get(pos).getUrl());
			bundle.putString("video_read", activity.collects.get(pos)
					.getReadnum());
			bundle.putString("video_icon", activity.collects.get(pos)
					.getThumb());
			IntentUtils.startActivity(activity, VideoDetailActivity.class, bundle);
		} else if ("newsflash".equals(activity.collects.get(pos).getType())) {
			// Flash news sends its nid under the aid key and a string type of "-1", unlike the int
			// type used above. Rows of any other type match no branch and open nothing.
			bundle.putString("type", "-1");
			bundle.putString("aid", activity.collects.get(pos).getNid());
			IntentUtils.startActivity(activity, FlashNewsDetailActivity.class, bundle);
		}

	}
}
