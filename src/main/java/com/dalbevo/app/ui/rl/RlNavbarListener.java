/*
 * Opens the fragment's date picker when the navbar's right-hand item is tapped. The pick returns
 * through RlMainFragment.onDateSelected.
 */
package com.dalbevo.app.ui.rl;

import android.view.View;

import com.dalbevo.app.ui.navbar.AppNavbarView;

class RlNavbarListener implements AppNavbarView.NavbarClickListener {
   final RlMainFragment fragment;

   RlNavbarListener(RlMainFragment fragment) {
      this.fragment = fragment;
   }

   @Override
   public void onClick(View view) {
      this.fragment.datePicker.show();
   }
}
