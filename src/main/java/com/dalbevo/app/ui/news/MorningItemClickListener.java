/*
 * Opens MorningDetailActivity for the tapped report and passes the report's aid in the extras.
 */
package com.dalbevo.app.ui.news;

import android.os.Bundle;
import android.view.View;
import android.widget.AdapterView;

import com.dalbevo.app.ui.utils.IntentUtils;

class MorningItemClickListener implements AdapterView.OnItemClickListener {
   final MorningListActivity activity;

   MorningItemClickListener(MorningListActivity activity) {
      this.activity = activity;
   }

   @Override
   public void onItemClick(AdapterView<?> parent, View view, int position, long id) {
      Bundle detail = new Bundle();
      // position indexes activity.themes directly, so the list rows must line up one to one with
      // that list.
      detail.putString("aid", this.activity.themes.get(position).getAid());
      IntentUtils.startActivity(this.activity, MorningDetailActivity.class, detail);
   }
}
