/*
 * Binds ProjectFragment's two clickable rows, btnProBuy and btnProPark, from the fragment view,
 * and unbind clears both.
 */
package com.dorsavel.parkmore.fragment;

import android.view.View;

import butterknife.ButterKnife.Finder;
import butterknife.ButterKnife.ViewBinder;

import com.dorsavel.parkmore.R;

public class ProjectFragment$$ViewBinder<T extends com.dorsavel.parkmore.fragment.ProjectFragment> implements ViewBinder<T> {
  @Override public void bind(final Finder finder, final T target, Object source) {
    View view;
    // If the layout lacks either id, binding fails with the quoted field name.
    view = finder.findRequiredView(source, R.id.btn_pro_buy, "field 'btnProBuy'");
    target.btnProBuy = finder.castView(view, R.id.btn_pro_buy, "field 'btnProBuy'");
    view = finder.findRequiredView(source, R.id.btn_pro_park, "field 'btnProPark'");
    target.btnProPark = finder.castView(view, R.id.btn_pro_park, "field 'btnProPark'");
  }

  @Override public void unbind(T target) {
    target.btnProBuy = null;
    target.btnProPark = null;
  }
}
