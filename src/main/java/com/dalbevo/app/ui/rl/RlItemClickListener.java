/*
 * Opens RlDetailActivity for a tapped calendar row. It passes the row position, the stored
 * response text and the selected date.
 */
package com.dalbevo.app.ui.rl;

import android.os.Bundle;
import android.view.View;
import android.widget.AdapterView;

import com.dalbevo.app.ui.utils.IntentUtils;

class RlItemClickListener implements AdapterView.OnItemClickListener {
   final RlMainFragment fragment;

   RlItemClickListener(RlMainFragment fragment) {
      this.fragment = fragment;
   }

   @Override
   public void onItemClick(AdapterView<?> parent, View view, int position, long id) {
      Bundle bundle = new Bundle();
      // The keys select, rljson and selectdate must match the keys that RlDetailActivity.onCreate
      // reads.
      bundle.putInt("select", position);
      bundle.putString("rljson", this.fragment.rlJson);
      bundle.putString("selectdate", this.fragment.selectedDate);
      IntentUtils.startActivity(this.fragment.getActivity(), RlDetailActivity.class, bundle);
   }
}
