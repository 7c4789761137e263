/*
 * Assigns BusinessActivity's view fields from the inflated layout and clears them again. bind
 * looks up each of the fifteen widgets by its resource id in source, casts it to the field's
 * declared type and stores it on target. unbind sets the same fifteen fields back to null. The
 * target fields are package-visible and this class is in the same package, which is what lets it
 * write them directly. bind must run after the layout is set so that the lookups find the views.
 */
package com.dorsavel.parkmore;

import android.support.v7.widget.Toolbar;
import android.view.View;
import android.widget.Button;
import android.widget.EditText;
import android.widget.FrameLayout;
import android.widget.TextView;

import butterknife.ButterKnife;

import org.angmarch.views.NiceSpinner;

/**
 * Bound to T extends BusinessActivity, so any subclass of the activity reuses the same lookups.
 */
public class BusinessActivity$$ViewBinder<T extends BusinessActivity> implements ButterKnife.ViewBinder<T> {
  /**
   * source is whatever the finder searches, here the activity passed to ButterKnife.bind. The
   * single view local is reused for each lookup before being cast and stored.
   */
  @Override public void bind(final ButterKnife.Finder finder, final T target, Object source) {
    View view;
    // findRequiredView fails with a message built from the quoted field description when the id is
    // absent from the layout, and castView does the same when the widget has the wrong type. A
    // layout change therefore surfaces at bind time rather than at first use.
    view = finder.findRequiredView(source, R.id.spinner_1, "field 'spinner1'");
    target.spinner1 = (NiceSpinner) finder.castView(view, R.id.spinner_1, "field 'spinner1'");
    view = finder.findRequiredView(source, R.id.spinner_2, "field 'spinner2'");
    target.spinner2 = (NiceSpinner) finder.castView(view, R.id.spinner_2, "field 'spinner2'");
    view = finder.findRequiredView(source, R.id.black, "field 'black'");
    target.black = (FrameLayout) finder.castView(view, R.id.black, "field 'black'");
    view = finder.findRequiredView(source, R.id.spinner_3, "field 'spinner3'");
    target.spinner3 = (NiceSpinner) finder.castView(view, R.id.spinner_3, "field 'spinner3'");
    view = finder.findRequiredView(source, R.id.spinner_4, "field 'spinner4'");
    target.spinner4 = (NiceSpinner) finder.castView(view, R.id.spinner_4, "field 'spinner4'");
    view = finder.findRequiredView(source, R.id.spinner_5, "field 'spinner5'");
    target.spinner5 = (NiceSpinner) finder.castView(view, R.id.spinner_5, "field 'spinner5'");
    view = finder.findRequiredView(source, R.id.spinner_6, "field 'spinner6'");
    target.spinner6 = (NiceSpinner) finder.castView(view, R.id.spinner_6, "field 'spinner6'");
    view = finder.findRequiredView(source, R.id.spinner_7, "field 'spinner7'");
    target.spinner7 = (NiceSpinner) finder.castView(view, R.id.spinner_7, "field 'spinner7'");
    view = finder.findRequiredView(source, R.id.spinner_8, "field 'spinner8'");
    target.spinner8 = (NiceSpinner) finder.castView(view, R.id.spinner_8, "field 'spinner8'");
    view = finder.findRequiredView(source, R.id.tv_v_title, "field 'tvVTitle'");
    target.tvVTitle = (TextView) finder.castView(view, R.id.tv_v_title, "field 'tvVTitle'");
    view = finder.findRequiredView(source, R.id.tv_business_phone, "field 'tvBusinessPhone'");
    target.tvBusinessPhone = (TextView) finder.castView(view, R.id.tv_business_phone, "field 'tvBusinessPhone'");
    view = finder.findRequiredView(source, R.id.actionbar_home, "field 'actionbarHome'");
    target.actionbarHome = (Toolbar) finder.castView(view, R.id.actionbar_home, "field 'actionbarHome'");
    view = finder.findRequiredView(source, R.id.edt_business_name, "field 'edtBusinessName'");
    target.edtBusinessName = (EditText) finder.castView(view, R.id.edt_business_name, "field 'edtBusinessName'");
    view = finder.findRequiredView(source, R.id.edt_business_phone, "field 'edtBusinessPhone'");
    target.edtBusinessPhone = (EditText) finder.castView(view, R.id.edt_business_phone, "field 'edtBusinessPhone'");
    view = finder.findRequiredView(source, R.id.btn_order_commit, "field 'btnOrderCommit'");
    target.btnOrderCommit = (Button) finder.castView(view, R.id.btn_order_commit, "field 'btnOrderCommit'");
  }

  /**
   * Drops every reference set in bind, in the same order, so the activity no longer points at its
   * views. Reading any of these fields afterwards gives null.
   */
  @Override public void unbind(T target) {
    target.spinner1 = null;
    target.spinner2 = null;
    target.black = null;
    target.spinner3 = null;
    target.spinner4 = null;
    target.spinner5 = null;
    target.spinner6 = null;
    target.spinner7 = null;
    target.spinner8 = null;
    target.tvVTitle = null;
    target.tvBusinessPhone = null;
    target.actionbarHome = null;
    target.edtBusinessName = null;
    target.edtBusinessPhone = null;
    target.btnOrderCommit = null;
  }
}
