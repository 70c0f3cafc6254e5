/*
 * Opens NewsDetailActivity for a tapped article, passing its aid and a "hot" value of "2".
 */
package com.dalbevo.app.ui.news;

import android.os.Bundle;
import android.view.View;
import android.widget.AdapterView;

import com.dalbevo.app.ui.utils.IntentUtils;

class ThemeItemClickListener implements AdapterView.OnItemClickListener {

  final ThemeActivity activity;

  ThemeItemClickListener(ThemeActivity activity) {
    this.activity = activity;
  }

  @Override
  public void onItemClick(AdapterView<?> parent, View view,
      int position, long id) {
    Bundle detail = new Bundle();
    // The click position is used directly as the index into themeList.
    detail.putString("aid", activity.themeList.get(position).getAid());
    detail.putString("hot", "2");
    IntentUtils.startActivity(activity, NewsDetailActivity.class,
        detail);
  }

}
