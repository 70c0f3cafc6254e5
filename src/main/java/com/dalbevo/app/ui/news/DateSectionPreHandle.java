/*
 * Cuts each section value to its first ten characters, so items sharing that prefix fall into one
 * section; a shorter string throws.
 */
package com.dalbevo.app.ui.news;

import com.dalbevo.app.model.SectionManager;

class DateSectionPreHandle implements SectionManager.PreHandle {

  final NewsMainFragment fragment;

  DateSectionPreHandle(NewsMainFragment fragment) {
    this.fragment = fragment;
  }

  @Override
  public String handleSectionValue(String originValue) {
    return originValue.substring(0, 10);
  }

}
