/*
 * Wires MofifyNameActivity to its layout by finding the name input and the title view by id and
 * storing them in the activity's fields. It also attaches click handlers that call modifyName and
 * closeActivity. The string passed with each lookup names the field or method in the error raised
 * when a required view is absent.
 */
package com.dorsavel.parkmore;

import android.view.View;

import butterknife.ButterKnife;

public class MofifyNameActivity$$ViewBinder<T extends com.dorsavel.parkmore.MofifyNameActivity> implements ButterKnife.ViewBinder<T> {
  @Override public void bind(final ButterKnife.Finder finder, final T target, Object source) {
    View view;
    view = finder.findRequiredView(source, R.id.edt_modify_name, "field 'edt_modify_name'");
    target.edt_modify_name =  finder.castView(view, R.id.edt_modify_name, "field 'edt_modify_name'");
    view = finder.findRequiredView(source, R.id.tv_v_title, "field 'tv_v_title'");
    target.tv_v_title =  finder.castView(view, R.id.tv_v_title, "field 'tv_v_title'");
    view = finder.findRequiredView(source, R.id.btn_modify_name, "method 'modifyName'");
    // The debouncing listener ignores a click that arrives right after another one, which limits
    // double submits of the rename.
    view.setOnClickListener(
      new butterknife.internal.DebouncingOnClickListener() {
        @Override public void doClick(
          android.view.View p0
        ) {
          target.modifyName();
        }
      });
    // The back view is only looked up to get a listener and is not kept in a field.
    view = finder.findRequiredView(source, R.id.black, "method 'closeActivity'");
    view.setOnClickListener(
      new butterknife.internal.DebouncingOnClickListener() {
        @Override public void doClick(
          android.view.View p0
        ) {
          target.closeActivity();
        }
      });
  }

  /**
   * Only the two fields are cleared, and the click listeners stay on their views.
   */
  @Override public void unbind(T target) {
    target.edt_modify_name = null;
    target.tv_v_title = null;
  }
}
