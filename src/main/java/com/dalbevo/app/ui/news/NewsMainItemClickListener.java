/*
 * Receives row taps from the home news list; onItemClick has an empty body, so a tap does nothing.
 */
package com.dalbevo.app.ui.news;

import android.view.View;
import android.widget.AdapterView;

class NewsMainItemClickListener implements AdapterView.OnItemClickListener {
  
  final NewsMainFragment fragment;

  NewsMainItemClickListener(NewsMainFragment fragment) {
    this.fragment = fragment;
  }

  @Override
  public void onItemClick(AdapterView<?> parent, View view, int position,
      long id) {
  }

}
