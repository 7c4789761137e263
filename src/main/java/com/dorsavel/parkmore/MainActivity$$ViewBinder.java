/*
 * Fills MainActivity's eight view fields from its layout. Each id is looked up in source, cast to
 * the field's type and assigned to target, and no click listeners are involved. unbind nulls the
 * same eight fields, so bind must have run before they are used.
 */
package com.dorsavel.parkmore;

import android.view.View;

import butterknife.ButterKnife;

public class MainActivity$$ViewBinder<T extends MainActivity> implements ButterKnife.ViewBinder<T> {
  @Override public void bind(final ButterKnife.Finder finder, final T target, Object source) {
    View view;
    // A missing id makes findRequiredView fail, with the quoted field description in the failure
    // message.
    view = finder.findRequiredView(source, R.id.tv_show_add, "field 'tvShowAdd'");
    target.tvShowAdd = finder.castView(view, R.id.tv_show_add, "field 'tvShowAdd'");
    view = finder.findRequiredView(source, R.id.btrn_main_ads, "field 'btrnMainAds'");
    target.btrnMainAds = finder.castView(view, R.id.btrn_main_ads, "field 'btrnMainAds'");
    view = finder.findRequiredView(source, R.id.tv_main_title, "field 'tvMainTitle'");
    target.tvMainTitle = finder.castView(view, R.id.tv_main_title, "field 'tvMainTitle'");
    view = finder.findRequiredView(source, R.id.tv_main_person, "field 'tvMainPerson'");
    target.tvMainPerson = finder.castView(view, R.id.tv_main_person, "field 'tvMainPerson'");
    view = finder.findRequiredView(source, R.id.tab_home_fras, "field 'tabHomeFras'");
    target.tabHomeFras = finder.castView(view, R.id.tab_home_fras, "field 'tabHomeFras'");
    view = finder.findRequiredView(source, R.id.app_home_view, "field 'appHomeView'");
    target.appHomeView = finder.castView(view, R.id.app_home_view, "field 'appHomeView'");
    view = finder.findRequiredView(source, R.id.vp_main_home, "field 'vpMainHome'");
    target.vpMainHome = finder.castView(view, R.id.vp_main_home, "field 'vpMainHome'");
    // coordView and appHomeView are both needed together by the app bar fling that MainActivity
    // runs on page changes.
    view = finder.findRequiredView(source, R.id.coord_view, "field 'coordView'");
    target.coordView = finder.castView(view, R.id.coord_view, "field 'coordView'");
  }

  @Override public void unbind(T target) {
    target.tvShowAdd = null;
    target.btrnMainAds = null;
    target.tvMainTitle = null;
    target.tvMainPerson = null;
    target.tabHomeFras = null;
    target.appHomeView = null;
    target.vpMainHome = null;
    target.coordView = null;
  }
}
