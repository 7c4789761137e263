/*
 * Binds HomeFragment's list, pull-to-refresh and loading views from the inflated fragment view,
 * and unbind sets all three back to null.
 */
package com.dorsavel.parkmore.fragment;

import android.view.View;

import butterknife.ButterKnife.Finder;
import butterknife.ButterKnife.ViewBinder;

import com.dorsavel.parkmore.R;

public class HomeFragment$$ViewBinder<T extends com.dorsavel.parkmore.fragment.HomeFragment> implements ViewBinder<T> {
  @Override public void bind(final Finder finder, final T target, Object source) {
    View view;
    view = finder.findRequiredView(source, R.id.list_home_content, "field 'listHomeContent'");
    target.listHomeContent = finder.castView(view, R.id.list_home_content, "field 'listHomeContent'");
    view = finder.findRequiredView(source, R.id.refresh_show, "field 'refreshShow'");
    target.refreshShow = finder.castView(view, R.id.refresh_show, "field 'refreshShow'");
    // Each id must exist in the fragment layout, or binding fails with the quoted field name.
    view = finder.findRequiredView(source, R.id.load_view, "field 'loadView'");
    target.loadView = finder.castView(view, R.id.load_view, "field 'loadView'");
  }

  /**
   * HomeFragment's network callbacks test refreshShow for null, and that test relies on this
   * reset.
   */
  @Override public void unbind(T target) {
    target.listHomeContent = null;
    target.refreshShow = null;
    target.loadView = null;
  }
}
