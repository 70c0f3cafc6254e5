/*
 * Receives a page of morning report themes and merges it into the list screen. Page 1 replaces the
 * themes, later pages append, and the adapter is refreshed. Success and failure both end the
 * pull-to-refresh gesture, and a failure also shows the server message as a toast.
 */
package com.dalbevo.app.ui.news;

import com.dalbevo.app.api.JsonResponseHandler;
import com.dalbevo.app.model.object.ThemeObject;
import com.dalbevo.app.ui.utils.ToastUtil;

import java.lang.reflect.Type;

class MorningListHandler extends JsonResponseHandler {
   final MorningListActivity activity;

   MorningListHandler(MorningListActivity activity) {
      this.activity = activity;
   }

   @Override
   public void onHttpSuccess(Object jsonData) {
      this.handleThemes((ThemeObject)jsonData);
   }

   @Override
   public Type getDataType() {
      return new MorningListTypeToken(this).getType();
   }

   public void handleThemes(ThemeObject themeObject) {
      if (themeObject.error == 0 && themeObject.getData() != null) {
         // The null check guards only the clear. themes must still exist for the addAll below.
         if (this.activity.page == 1 && this.activity.themes != null) {
            this.activity.themes.clear();
         }

         this.activity.themes.addAll(themeObject.getData());
         this.activity.themeAdapter.setThemes(this.activity.themes);
         this.activity.themeAdapter.notifyDataSetChanged();
      }

      if (this.activity.refreshListView != null) {
         this.activity.refreshListView.onRefreshComplete();
      }

   }

   @Override
   public void onHttpFailure(int errorNo, String strMsg) {
      ToastUtil.showToast(this.activity.context, strMsg);
      if (this.activity.refreshListView != null) {
         this.activity.refreshListView.onRefreshComplete();
      }

   }
}
