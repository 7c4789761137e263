/*
 * Copies the three TextViews of a money-detail row onto a MoneyContentAdapter.Money holder, and
 * clears them again in unbind; ButterKnife.bind in the holder's constructor reaches this bind
 * through the class name. Each findRequiredView fails, quoting the field description, if the
 * inflated row lacks that id.
 */
package com.dorsavel.parkmore.adapter;

import android.view.View;
import android.widget.TextView;

import butterknife.ButterKnife;

import com.dorsavel.parkmore.R;

public class MoneyContentAdapter$Money$$ViewBinder<T extends MoneyContentAdapter.Money> implements ButterKnife.ViewBinder<T> {
  @Override public void bind(final ButterKnife.Finder finder, final T target, Object source) {
    View view;
    view = finder.findRequiredView(source, R.id.tv_money_date, "field 'tvMoneyDate'");
    target.tvMoneyDate = finder.castView(view, R.id.tv_money_date, "field 'tvMoneyDate'");
    view = finder.findRequiredView(source, R.id.tv_money_state, "field 'tvMoneyState'");
    target.tvMoneyState = finder.castView(view, R.id.tv_money_state, "field 'tvMoneyState'");
    view = finder.findRequiredView(source, R.id.tv_money_count, "field 'tvMoneyCount'");
    target.tvMoneyCount = finder.castView(view, R.id.tv_money_count, "field 'tvMoneyCount'");
  }

  /**
   * Nulls every field that bind set, so the holder stops referencing the row's views.
   */
  @Override public void unbind(T target) {
    target.tvMoneyDate = null;
    target.tvMoneyState = null;
    target.tvMoneyCount = null;
  }
}
