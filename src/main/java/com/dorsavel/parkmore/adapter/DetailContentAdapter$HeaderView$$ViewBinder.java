/*
 * Fills the three text fields of a DetailContentAdapter.HeaderView with views found by resource id
 * in the header item view and cast to TextView; unbind sets them back to null.
 */
package com.dorsavel.parkmore.adapter;

import android.view.View;
import android.widget.TextView;

import butterknife.ButterKnife;

import com.dorsavel.parkmore.R;

public class DetailContentAdapter$HeaderView$$ViewBinder<T extends DetailContentAdapter.HeaderView> implements ButterKnife.ViewBinder<T> {
  /**
   * A view missing from the layout makes findRequiredView fail here, when the holder is built,
   * rather than later at setText.
   */
  @Override public void bind(final ButterKnife.Finder finder, final T target, Object source) {
    View view;
    view = finder.findRequiredView(source, R.id.tv_detail_area, "field 'tvDetailArea'");
    target.tvDetailArea = finder.castView(view, R.id.tv_detail_area, "field 'tvDetailArea'");
    view = finder.findRequiredView(source, R.id.tv_detail_aread, "field 'tvDetailAread'");
    target.tvDetailAread = finder.castView(view, R.id.tv_detail_aread, "field 'tvDetailAread'");
    view = finder.findRequiredView(source, R.id.tv_detail_more, "field 'tvDetailMore'");
    target.tvDetailMore = finder.castView(view, R.id.tv_detail_more, "field 'tvDetailMore'");
  }

  @Override public void unbind(T target) {
    target.tvDetailArea = null;
    target.tvDetailAread = null;
    target.tvDetailMore = null;
  }
}
