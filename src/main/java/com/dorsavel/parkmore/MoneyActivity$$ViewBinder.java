/*
 * Connects MoneyActivity's seven views to its fields by looking up each id in the source and
 * casting it to the field's type. It adds no click handlers, because the activity sets its own in
 * initListener. When a required id is missing from the layout, the lookup fails with an error
 * naming the field given in the description string. Unbinding nulls all seven fields.
 */
package com.dorsavel.parkmore;

import android.view.View;

import butterknife.ButterKnife;

public class MoneyActivity$$ViewBinder<T extends com.dorsavel.parkmore.MoneyActivity> implements ButterKnife.ViewBinder<T> {
  @Override public void bind(final ButterKnife.Finder finder, final T target, Object source) {
    View view;
    view = finder.findRequiredView(source, R.id.black, "field 'black'");
    // castView assigns the view to the field's declared type. black is a FrameLayout, so a
    // different view type under this id fails at bind time.
    target.black =  finder.castView(view, R.id.black, "field 'black'");
    view = finder.findRequiredView(source, R.id.tv_v_title, "field 'tvVTitle'");
    target.tvVTitle =  finder.castView(view, R.id.tv_v_title, "field 'tvVTitle'");
    view = finder.findRequiredView(source, R.id.tv_v_commit, "field 'tvVCommit'");
    target.tvVCommit =  finder.castView(view, R.id.tv_v_commit, "field 'tvVCommit'");
    view = finder.findRequiredView(source, R.id.tv_money_account, "field 'tvMoneyAccount'");
    target.tvMoneyAccount =  finder.castView(view, R.id.tv_money_account, "field 'tvMoneyAccount'");
    view = finder.findRequiredView(source, R.id.tv_money_accumulated, "field 'tvMoneyAccumulated'");
    target.tvMoneyAccumulated =  finder.castView(view, R.id.tv_money_accumulated, "field 'tvMoneyAccumulated'");
    view = finder.findRequiredView(source, R.id.tv_money_widthdraw, "field 'tvMoneyWidthdraw'");
    target.tvMoneyWidthdraw =  finder.castView(view, R.id.tv_money_widthdraw, "field 'tvMoneyWidthdraw'");
    view = finder.findRequiredView(source, R.id.list_money_content, "field 'listMoneyContent'");
    target.listMoneyContent =  finder.castView(view, R.id.list_money_content, "field 'listMoneyContent'");
  }

  @Override public void unbind(T target) {
    target.black = null;
    target.tvVTitle = null;
    target.tvVCommit = null;
    target.tvMoneyAccount = null;
    target.tvMoneyAccumulated = null;
    target.tvMoneyWidthdraw = null;
    target.listMoneyContent = null;
  }
}
