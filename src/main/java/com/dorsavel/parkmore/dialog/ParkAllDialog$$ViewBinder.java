/*
 * Connects ParkAllDialog's three view fields to views in its content. bind looks up each id as a
 * required view, casts it to the field's type and assigns it, and unbind sets the same fields back
 * to null.
 */
package com.dorsavel.parkmore.dialog;

import android.view.View;

import butterknife.ButterKnife.Finder;
import butterknife.ButterKnife.ViewBinder;

import com.dorsavel.parkmore.R;

public class ParkAllDialog$$ViewBinder<T extends com.dorsavel.parkmore.dialog.ParkAllDialog> implements ViewBinder<T> {
  @Override public void bind(final Finder finder, final T target, Object source) {
    View view;
    // If the layout lacks this id, binding fails here with the quoted field name in the message,
    // so the dialog's layout must contain all three views.
    view = finder.findRequiredView(source, R.id.list_parkall, "field 'listParkall'");
    target.listParkall = finder.castView(view, R.id.list_parkall, "field 'listParkall'");
    view = finder.findRequiredView(source, R.id.tv_parkall_cancel, "field 'tvParkallCancel'");
    target.tvParkallCancel = finder.castView(view, R.id.tv_parkall_cancel, "field 'tvParkallCancel'");
    view = finder.findRequiredView(source, R.id.tv_parkall_commit, "field 'tvParkallCommit'");
    target.tvParkallCommit = finder.castView(view, R.id.tv_parkall_commit, "field 'tvParkallCommit'");
  }

  @Override public void unbind(T target) {
    target.listParkall = null;
    target.tvParkallCancel = null;
    target.tvParkallCommit = null;
  }
}
