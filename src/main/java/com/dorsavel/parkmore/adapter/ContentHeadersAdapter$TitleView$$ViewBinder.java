/*
 * Connects the eleven fields of a TitleView holder, the top row of the park page, to views found
 * in the row passed as source, and clears them in unbind. The binding covers an image pager, seven
 * text views and three linear layouts. ContentHeadersAdapter fills the layouts with tag views it
 * creates itself, and uses tvTitleCount as the pager's page counter.
 */
package com.dorsavel.parkmore.adapter;

import android.view.View;

import butterknife.ButterKnife;

import com.dorsavel.parkmore.R;

public class ContentHeadersAdapter$TitleView$$ViewBinder<T extends com.dorsavel.parkmore.adapter.ContentHeadersAdapter.TitleView> implements ButterKnife.ViewBinder<T> {
  /**
   * Each findRequiredView fails with the quoted field name if the row layout lacks the id, so a
   * layout missing any of these views cannot yield a TitleView. castView converts each result to
   * ViewPager, TextView or LinearLayout as the field requires.
   */
  @Override public void bind(final ButterKnife.Finder finder, final T target, Object source) {
    View view;
    view = finder.findRequiredView(source, R.id.vp_title_img, "field 'vpTitleImg'");
    target.vpTitleImg = finder.castView(view, R.id.vp_title_img, "field 'vpTitleImg'");
    view = finder.findRequiredView(source, R.id.tv_title_name, "field 'tvTitleName'");
    target.tvTitleName = finder.castView(view, R.id.tv_title_name, "field 'tvTitleName'");
    view = finder.findRequiredView(source, R.id.tv_title_count, "field 'tvTitleCount'");
    target.tvTitleCount = finder.castView(view, R.id.tv_title_count, "field 'tvTitleCount'");
    view = finder.findRequiredView(source, R.id.tv_title_tag, "field 'tvTitleTag'");
    target.tvTitleTag = finder.castView(view, R.id.tv_title_tag, "field 'tvTitleTag'");
    view = finder.findRequiredView(source, R.id.tv_title_zu, "field 'tvTitleZu'");
    target.tvTitleZu = finder.castView(view, R.id.tv_title_zu, "field 'tvTitleZu'");
    view = finder.findRequiredView(source, R.id.tv_title_bug, "field 'tvTitleBug'");
    target.tvTitleBug = finder.castView(view, R.id.tv_title_bug, "field 'tvTitleBug'");
    view = finder.findRequiredView(source, R.id.tv_title_dis, "field 'tvTitleDis'");
    target.tvTitleDis = finder.castView(view, R.id.tv_title_dis, "field 'tvTitleDis'");
    view = finder.findRequiredView(source, R.id.tv_title_time, "field 'tvTitleTime'");
    target.tvTitleTime = finder.castView(view, R.id.tv_title_time, "field 'tvTitleTime'");
    // The three tag rows are bound like the other views; whether each one shows is decided later
    // from the park's tag count.
    view = finder.findRequiredView(source, R.id.lin_title_01, "field 'linTitle01'");
    target.linTitle01 = finder.castView(view, R.id.lin_title_01, "field 'linTitle01'");
    view = finder.findRequiredView(source, R.id.lin_title_02, "field 'linTitle02'");
    target.linTitle02 = finder.castView(view, R.id.lin_title_02, "field 'linTitle02'");
    view = finder.findRequiredView(source, R.id.lin_title_03, "field 'linTitle03'");
    target.linTitle03 = finder.castView(view, R.id.lin_title_03, "field 'linTitle03'");
  }

  /**
   * Clears all eleven references so the holder keeps no views.
   */
  @Override public void unbind(T target) {
    target.vpTitleImg = null;
    target.tvTitleName = null;
    target.tvTitleCount = null;
    target.tvTitleTag = null;
    target.tvTitleZu = null;
    target.tvTitleBug = null;
    target.tvTitleDis = null;
    target.tvTitleTime = null;
    target.linTitle01 = null;
    target.linTitle02 = null;
    target.linTitle03 = null;
  }
}
