/*
 * Binds MsgActivity's refresh layout, message list and title view to its fields. It hooks the back
 * view, which is not stored, to closeActivity through a debouncing click listener. A missing or
 * wrongly typed view fails the bind with the description string naming the field or method.
 */
package com.dorsavel.parkmore;

import android.view.View;

import butterknife.ButterKnife;

public class MsgActivity$$ViewBinder<T extends com.dorsavel.parkmore.MsgActivity> implements ButterKnife.ViewBinder<T> {
  @Override public void bind(final ButterKnife.Finder finder, final T target, Object source) {
    View view;
    view = finder.findRequiredView(source, R.id.swp_msg_content, "field 'swp_msg_content'");
    target.swp_msg_content =  finder.castView(view, R.id.swp_msg_content, "field 'swp_msg_content'");
    view = finder.findRequiredView(source, R.id.list_msg_content, "field 'list_msg_content'");
    target.list_msg_content =  finder.castView(view, R.id.list_msg_content, "field 'list_msg_content'");
    view = finder.findRequiredView(source, R.id.tv_v_title, "field 'tvVTitle'");
    target.tvVTitle =  finder.castView(view, R.id.tv_v_title, "field 'tvVTitle'");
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
   * Only the three fields are nulled, and the back view keeps its click listener.
   */
  @Override public void unbind(T target) {
    target.swp_msg_content = null;
    target.list_msg_content = null;
    target.tvVTitle = null;
  }
}
