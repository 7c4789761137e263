/*
 * Fills CollectActivity's three view fields by finding each required view by id and casting it to
 * the field's type. unbind sets the same three fields back to null. Each description string names
 * the field that a missing view is reported under.
 */
package com.dorsavel.parkmore;

import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.widget.FrameLayout;
import android.widget.TextView;

import butterknife.ButterKnife;

public class CollectActivity$$ViewBinder<T extends CollectActivity> implements ButterKnife.ViewBinder<T> {
  @Override public void bind(final ButterKnife.Finder finder, final T target, Object source) {
    View view;
    view = finder.findRequiredView(source, R.id.black, "field 'black'");
    target.black = finder.castView(view, R.id.black, "field 'black'");
    view = finder.findRequiredView(source, R.id.tv_v_title, "field 'tvVTitle'");
    target.tvVTitle = finder.castView(view, R.id.tv_v_title, "field 'tvVTitle'");
    view = finder.findRequiredView(source, R.id.list_collect_content, "field 'listCollectContent'");
    target.listCollectContent = finder.castView(view, R.id.list_collect_content, "field 'listCollectContent'");
  }

  /**
   * Only the fields are cleared; the views themselves are left as they are.
   */
  @Override public void unbind(T target) {
    target.black = null;
    target.tvVTitle = null;
    target.listCollectContent = null;
  }
}
