/*
 * Wires ContentActivity's six annotated fields when ButterKnife.bind runs on it. Each id must be
 * found in the layout and is cast to its field's type, and unbind sets all six back to null. The
 * back view's listener is a DebouncingOnClickListener, which drops a click that arrives too soon
 * after the previous one.
 */
package com.dorsavel.parkmore;

import android.support.design.widget.FloatingActionButton;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.widget.FrameLayout;
import android.widget.ImageView;

import butterknife.ButterKnife;
import butterknife.internal.DebouncingOnClickListener;

/**
 * Binds the six views and routes the back view's click to closeActivity.
 */
public class ContentActivity$$ViewBinder<T extends ContentActivity> implements ButterKnife.ViewBinder<T> {
  @Override public void bind(final ButterKnife.Finder finder, final T target, Object source) {
    View view;
    view = finder.findRequiredView(source, R.id.black, "field 'black' and method 'closeActivity'");
    target.black = finder.castView(view, R.id.black, "field 'black'");
    // Attached while view still holds the back view. view is reused for the next lookup, so moving
    // this line further down would put the listener on a different view.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override public void doClick(View p0) {
        target.closeActivity();
      }
    });
    view = finder.findRequiredView(source, R.id.list_content_view, "field 'listContentView'");
    target.listContentView = finder.castView(view, R.id.list_content_view, "field 'listContentView'");
    view = finder.findRequiredView(source, R.id.float_content_call, "field 'floatContentCall'");
    target.floatContentCall = finder.castView(view, R.id.float_content_call, "field 'floatContentCall'");
    view = finder.findRequiredView(source, R.id.collect, "field 'collect'");
    target.collect = finder.castView(view, R.id.collect, "field 'collect'");
    view = finder.findRequiredView(source, R.id.shape, "field 'shape'");
    target.shape = finder.castView(view, R.id.shape, "field 'shape'");
    view = finder.findRequiredView(source, R.id.fra_collect, "field 'fraCollect'");
    target.fraCollect = finder.castView(view, R.id.fra_collect, "field 'fraCollect'");
  }

  /**
   * The click listener set in bind stays on the back view; only the fields are cleared.
   */
  @Override public void unbind(T target) {
    target.black = null;
    target.listContentView = null;
    target.floatContentCall = null;
    target.collect = null;
    target.shape = null;
    target.fraCollect = null;
  }
}
