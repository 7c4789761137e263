/*
 * Fills DetailActivity's view fields from a source. bind looks up each required view by its id,
 * casts it to the field's type and assigns it directly. unbind sets the same eleven fields back to
 * null. The quoted string passed with each lookup names the field in the error raised when a view
 * is absent or of the wrong type.
 */
package com.dorsavel.parkmore;

import android.support.design.widget.AppBarLayout;
import android.support.design.widget.CollapsingToolbarLayout;
import android.support.v4.view.ViewPager;
import android.support.v7.widget.RecyclerView;
import android.support.v7.widget.Toolbar;
import android.view.View;
import android.widget.FrameLayout;
import android.widget.TextView;

import butterknife.ButterKnife;

/**
 * It writes target.field directly, so each bound field in DetailActivity must stay visible to this
 * package and must not become private.
 */
public class DetailActivity$$ViewBinder<T extends com.dorsavel.parkmore.DetailActivity> implements ButterKnife.ViewBinder<T> {
  @Override
  public void bind(final ButterKnife.Finder finder, final T target, Object source) {
    View view;
    // The one view variable is reused for every lookup. Each findRequiredView is followed at once
    // by castView for the same id, so the pairs must stay together.
    view = finder.findRequiredView(source, R.id.vp_detail_imgs, "field 'vpDetailImgs'");
    target.vpDetailImgs = finder.castView(view, R.id.vp_detail_imgs, "field 'vpDetailImgs'");
    view = finder.findRequiredView(source, R.id.tv_detail_tag1, "field 'tvDetailTag1'");
    target.tvDetailTag1 = finder.castView(view, R.id.tv_detail_tag1, "field 'tvDetailTag1'");
    view = finder.findRequiredView(source, R.id.tv_detail_tag2, "field 'tvDetailTag2'");
    target.tvDetailTag2 = finder.castView(view, R.id.tv_detail_tag2, "field 'tvDetailTag2'");
    view = finder.findRequiredView(source, R.id.tv_detail_tag3, "field 'tvDetailTag3'");
    target.tvDetailTag3 = finder.castView(view, R.id.tv_detail_tag3, "field 'tvDetailTag3'");
    // The layout id tv_detail_count feeds the field tvTitleCount. The names differ, so renaming
    // either side means updating both this pair and the @Bind annotation.
    view = finder.findRequiredView(source, R.id.tv_detail_count, "field 'tvTitleCount'");
    target.tvTitleCount = finder.castView(view, R.id.tv_detail_count, "field 'tvTitleCount'");
    view = finder.findRequiredView(source, R.id.black, "field 'black'");
    target.black = finder.castView(view, R.id.black, "field 'black'");
    view = finder.findRequiredView(source, R.id.tv_detail_title, "field 'tvDetailTitle'");
    target.tvDetailTitle = finder.castView(view, R.id.tv_detail_title, "field 'tvDetailTitle'");
    view = finder.findRequiredView(source, R.id.list_content_view, "field 'listContentView'");
    target.listContentView = finder.castView(view, R.id.list_content_view, "field 'listContentView'");
    view = finder.findRequiredView(source, R.id.actionbar_home, "field 'actionbarHome'");
    target.actionbarHome = finder.castView(view, R.id.actionbar_home, "field 'actionbarHome'");
    view = finder.findRequiredView(source, R.id.collapsing_detail_toolbar, "field 'collapsingDetailToolbar'");
    target.collapsingDetailToolbar = finder.castView(view, R.id.collapsing_detail_toolbar, "field 'collapsingDetailToolbar'");
    view = finder.findRequiredView(source, R.id.appbar_detail, "field 'appbarDetail'");
    target.appbarDetail = finder.castView(view, R.id.appbar_detail, "field 'appbarDetail'");
  }

  @Override
  public void unbind(T target) {
    // Every field assigned in bind is cleared here. A field added to bind must also be nulled
    // here, or the activity keeps holding that view after unbinding.
    target.vpDetailImgs = null;
    target.tvDetailTag1 = null;
    target.tvDetailTag2 = null;
    target.tvDetailTag3 = null;
    target.tvTitleCount = null;
    target.black = null;
    target.tvDetailTitle = null;
    target.listContentView = null;
    target.actionbarHome = null;
    target.collapsingDetailToolbar = null;
    target.appbarDetail = null;
  }
}
