/*
 * Bottom action on the morning detail page that jumps the list to a fixed position.
 */
package com.dalbevo.app.ui.news;

import android.view.View;
import android.widget.ImageView;

import com.dalbevo.app.ui.utils.DisplayUtil;
import com.dalbevo.app.ui.view.BottomCommentView;

class MorningScrollListener implements BottomCommentView.OnBottomActionListener {
   final MorningDetailActivity activity;

   MorningScrollListener(MorningDetailActivity activity) {
      this.activity = activity;
   }

   @Override
   public void onActionClick(View v, ImageView iv) {
      try {
         // Places adapter position 2 at 45 dp from the top, converted to pixels by DisplayUtil.
         // Any exception is caught and ignored, so the tap simply has no effect.
         this.activity.listView.setSelectionFromTop(2, DisplayUtil.dip2px(this.activity.context, 45));
      } catch (Exception e) {
      }

   }
}
