/*
 * Looks up the seven views of a need-list row, six TextViews and the card, and assigns them to the
 * matching fields of a NeedContentAdapter.NeedView; unbind clears the same fields.
 * ButterKnife.bind in the NeedView constructor calls bind with the row view as source.
 */
package com.dorsavel.parkmore.adapter;

import android.support.v7.widget.CardView;
import android.view.View;
import android.widget.TextView;

import butterknife.ButterKnife;

import com.dorsavel.parkmore.R;

public class NeedContentAdapter$NeedView$$ViewBinder<T extends NeedContentAdapter.NeedView> implements ButterKnife.ViewBinder<T> {
  @Override public void bind(final ButterKnife.Finder finder, final T target, Object source) {
    View view;
    // findRequiredView stops binding with an error that names the field if the row lacks the id;
    // castView converts the found View to the field's type.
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
    // castView yields a CardView here, so the layout's card_home_content must be a CardView.
    view = finder.findRequiredView(source, R.id.card_home_content, "field 'cardHomeContent'");
    target.cardHomeContent = finder.castView(view, R.id.card_home_content, "field 'cardHomeContent'");
  }

  /**
   * Clearing all seven fields drops the holder's references to the row's views.
   */
  @Override public void unbind(T target) {
    target.tvNeedNumber = null;
    target.tvNeedFlag = null;
    target.tvNeedTitle = null;
    target.tvNeedName = null;
    target.tvNeedPhone = null;
    target.tvNeedTime = null;
    target.cardHomeContent = null;
  }
}
