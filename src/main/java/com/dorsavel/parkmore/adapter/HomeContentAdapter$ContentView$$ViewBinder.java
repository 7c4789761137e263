/*
 * Fills the six view fields of a HomeContentAdapter.ContentView: the image frame, the image and
 * four text views. Each is found by resource id in the row view and cast to the field's type;
 * unbind sets all six back to null.
 */
package com.dorsavel.parkmore.adapter;

import android.view.View;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.ButterKnife;

import com.dorsavel.parkmore.R;

public class HomeContentAdapter$ContentView$$ViewBinder<T extends HomeContentAdapter.ContentView> implements ButterKnife.ViewBinder<T> {
  /**
   * Each id is looked up on its own in source, and a missing one stops the bind at that lookup,
   * leaving later fields unset.
   */
  @Override public void bind(final ButterKnife.Finder finder, final T target, Object source) {
    View view;
    view = finder.findRequiredView(source, R.id.fra_home_img, "field 'fraHomeImg'");
    target.fraHomeImg = finder.castView(view, R.id.fra_home_img, "field 'fraHomeImg'");
    view = finder.findRequiredView(source, R.id.img_home_view, "field 'imgHomeView'");
    target.imgHomeView = finder.castView(view, R.id.img_home_view, "field 'imgHomeView'");
    view = finder.findRequiredView(source, R.id.tv_home_title, "field 'tvHomeTitle'");
    target.tvHomeTitle = finder.castView(view, R.id.tv_home_title, "field 'tvHomeTitle'");
    view = finder.findRequiredView(source, R.id.tv_home_name, "field 'tvHomeName'");
    target.tvHomeName = finder.castView(view, R.id.tv_home_name, "field 'tvHomeName'");
    view = finder.findRequiredView(source, R.id.tv_home_price, "field 'tvHomePrice'");
    target.tvHomePrice = finder.castView(view, R.id.tv_home_price, "field 'tvHomePrice'");
    view = finder.findRequiredView(source, R.id.tv_home_count, "field 'tvHomeCount'");
    target.tvHomeCount = finder.castView(view, R.id.tv_home_count, "field 'tvHomeCount'");
  }

  /**
   * Clears every field that bind assigned.
   */
  @Override public void unbind(T target) {
    target.fraHomeImg = null;
    target.imgHomeView = null;
    target.tvHomeTitle = null;
    target.tvHomeName = null;
    target.tvHomePrice = null;
    target.tvHomeCount = null;
  }
}
