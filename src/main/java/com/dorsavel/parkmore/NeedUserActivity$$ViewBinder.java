/*
 * Connects NeedUserActivity's eight annotated view fields to views found in a layout source, and
 * clears them again. bind looks up each id through the ButterKnife finder, which fails when a
 * required view is absent, and casts the result to the field's declared type. unbind sets the same
 * fields back to null so the target no longer holds the views.
 */
package com.dorsavel.parkmore;

import android.view.View;

import butterknife.ButterKnife;

public class NeedUserActivity$$ViewBinder<T extends NeedUserActivity> implements ButterKnife.ViewBinder<T> {
  /**
   * Each lookup and cast pair uses the same id and a description naming the field, so an error
   * message points to the field that could not be bound.
   */
  @Override public void bind(final ButterKnife.Finder finder, final T target, Object source) {
    View view;
    view = finder.findRequiredView(source, R.id.black, "field 'black'");
    target.black = finder.castView(view, R.id.black, "field 'black'");
    view = finder.findRequiredView(source, R.id.tv_v_title, "field 'tvVTitle'");
    target.tvVTitle = finder.castView(view, R.id.tv_v_title, "field 'tvVTitle'");
    view = finder.findRequiredView(source, R.id.tv_need_number, "field 'tvNeedNumber'");
    target.tvNeedNumber = finder.castView(view, R.id.tv_need_number, "field 'tvNeedNumber'");
    view = finder.findRequiredView(source, R.id.tv_need_flag, "field 'tvNeedFlag'");
    target.tvNeedFlag = finder.castView(view, R.id.tv_need_flag, "field 'tvNeedFlag'");
    view = finder.findRequiredView(source, R.id.tv_need_title, "field 'tvNeedTitle'");
    target.tvNeedTitle = finder.castView(view, R.id.tv_need_title, "field 'tvNeedTitle'");
    view = finder.findRequiredView(source, R.id.tv_need_name, "field 'tvNeedName'");
    target.tvNeedName = finder.castView(view, R.id.tv_need_name, "field 'tvNeedName'");
    view = finder.findRequiredView(source, R.id.tv_need_phone, "field 'tvNeedPhone'");
    target.tvNeedPhone = finder.castView(view, R.id.tv_need_phone, "field 'tvNeedPhone'");
    view = finder.findRequiredView(source, R.id.tv_need_time, "field 'tvNeedTime'");
    target.tvNeedTime = finder.castView(view, R.id.tv_need_time, "field 'tvNeedTime'");
  }

  /**
   * Must cover every field that bind assigns, here all eight, or a view would stay referenced
   * after unbinding.
   */
  @Override public void unbind(T target) {
    target.black = null;
    target.tvVTitle = null;
    target.tvNeedNumber = null;
    target.tvNeedFlag = null;
    target.tvNeedTitle = null;
    target.tvNeedName = null;
    target.tvNeedPhone = null;
    target.tvNeedTime = null;
  }
}
