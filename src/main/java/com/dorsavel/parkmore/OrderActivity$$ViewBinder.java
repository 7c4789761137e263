/*
 * Binds OrderActivity's back button, title, order list and swipe-refresh container by id, and
 * nulls them on unbind. A required view that cannot be found makes bind fail with a message naming
 * the field, and each found view is cast to the field's declared type.
 */
package com.dorsavel.parkmore;

import android.view.View;

import butterknife.ButterKnife;

public class OrderActivity$$ViewBinder<T extends OrderActivity> implements ButterKnife.ViewBinder<T> {
  @Override public void bind(final ButterKnife.Finder finder, final T target, Object source) {
    View view;
    view = finder.findRequiredView(source, R.id.black, "field 'black'");
    target.black = finder.castView(view, R.id.black, "field 'black'");
    view = finder.findRequiredView(source, R.id.tv_v_title, "field 'tvVTitle'");
    target.tvVTitle = finder.castView(view, R.id.tv_v_title, "field 'tvVTitle'");
    view = finder.findRequiredView(source, R.id.list_order_content, "field 'listOrderContent'");
    target.listOrderContent = finder.castView(view, R.id.list_order_content, "field 'listOrderContent'");
    view = finder.findRequiredView(source, R.id.swp_order_content, "field 'swpOrderContent'");
    target.swpOrderContent = finder.castView(view, R.id.swp_order_content, "field 'swpOrderContent'");
  }

  /**
   * Clears all four fields that bind assigned, releasing the target's references to the views.
   */
  @Override public void unbind(T target) {
    target.black = null;
    target.tvVTitle = null;
    target.listOrderContent = null;
    target.swpOrderContent = null;
  }
}
