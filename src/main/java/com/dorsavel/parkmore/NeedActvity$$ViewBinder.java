/*
 * Binds NeedActvity's back view, title, list and refresh layout to its fields, casting each one to
 * the field's type. A missing id or wrong view type fails the bind with a message naming the
 * field. It sets no click handlers, because the activity attaches them itself in initListener.
 */
package com.dorsavel.parkmore;

import android.view.View;

import butterknife.ButterKnife;

public class NeedActvity$$ViewBinder<T extends com.dorsavel.parkmore.NeedActvity> implements ButterKnife.ViewBinder<T> {
  @Override public void bind(final ButterKnife.Finder finder, final T target, Object source) {
    View view;
    view = finder.findRequiredView(source, R.id.black, "field 'black'");
    target.black =  finder.castView(view, R.id.black, "field 'black'");
    view = finder.findRequiredView(source, R.id.tv_v_title, "field 'tvVTitle'");
    target.tvVTitle =  finder.castView(view, R.id.tv_v_title, "field 'tvVTitle'");
    view = finder.findRequiredView(source, R.id.list_need_content, "field 'listNeedContent'");
    target.listNeedContent =  finder.castView(view, R.id.list_need_content, "field 'listNeedContent'");
    view = finder.findRequiredView(source, R.id.swp_need_content, "field 'swpNeedContent'");
    target.swpNeedContent =  finder.castView(view, R.id.swp_need_content, "field 'swpNeedContent'");
  }

  /**
   * All four fields are nulled, and listeners set by the activity stay on their views.
   */
  @Override public void unbind(T target) {
    target.black = null;
    target.tvVTitle = null;
    target.listNeedContent = null;
    target.swpNeedContent = null;
  }
}
