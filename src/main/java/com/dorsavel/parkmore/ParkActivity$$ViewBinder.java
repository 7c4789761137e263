/*
 * Binds ParkActivity's six annotated views by id and nulls them on unbind: the loading overlay,
 * back button, title, toolbar, list and pull-to-refresh view. bind looks up each required view
 * through the finder, which fails with a message naming the field when the id is absent. It then
 * casts the view to the field's declared type.
 */
package com.dorsavel.parkmore;

import android.view.View;

import butterknife.ButterKnife;

public class ParkActivity$$ViewBinder<T extends ParkActivity> implements ButterKnife.ViewBinder<T> {
  @Override public void bind(final ButterKnife.Finder finder, final T target, Object source) {
    View view;
    view = finder.findRequiredView(source, R.id.black, "field 'black'");
    target.black = finder.castView(view, R.id.black, "field 'black'");
    view = finder.findRequiredView(source, R.id.tv_v_title, "field 'tvVTitle'");
    target.tvVTitle = finder.castView(view, R.id.tv_v_title, "field 'tvVTitle'");
    view = finder.findRequiredView(source, R.id.actionbar_home, "field 'actionbarHome'");
    target.actionbarHome = finder.castView(view, R.id.actionbar_home, "field 'actionbarHome'");
    view = finder.findRequiredView(source, R.id.list_home_content, "field 'listHomeContent'");
    target.listHomeContent = finder.castView(view, R.id.list_home_content, "field 'listHomeContent'");
    view = finder.findRequiredView(source, R.id.refresh_show, "field 'refreshShow'");
    target.refreshShow = finder.castView(view, R.id.refresh_show, "field 'refreshShow'");
    view = finder.findRequiredView(source, R.id.load_view, "field 'loadView'");
    target.loadView = finder.castView(view, R.id.load_view, "field 'loadView'");
  }

  /**
   * Resets every field that bind assigned, so the activity keeps no references to the views after
   * unbinding.
   */
  @Override public void unbind(T target) {
    target.black = null;
    target.tvVTitle = null;
    target.actionbarHome = null;
    target.listHomeContent = null;
    target.refreshShow = null;
    target.loadView = null;
  }
}
