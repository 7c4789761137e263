/*
 * Fills the eight view fields of a DetailContentAdapter.ContentView from its item view, and clears
 * them again. bind finds each view by resource id with findRequiredView, then casts it with
 * castView to the type of the target field. unbind sets the same eight fields to null, so the
 * holder no longer refers to those views.
 */
package com.dorsavel.parkmore.adapter;

import android.support.v7.widget.CardView;
import android.view.View;
import android.widget.Button;
import android.widget.TextView;

import butterknife.ButterKnife;

import com.joooonho.SelectableRoundedImageView;
import com.dorsavel.parkmore.R;

public class DetailContentAdapter$ContentView$$ViewBinder<T extends DetailContentAdapter.ContentView> implements ButterKnife.ViewBinder<T> {
  /**
   * Each lookup and its cast use the same id. The quoted field text is the name the finder reports
   * if a required view is absent or has the wrong type.
   */
  @Override public void bind(final ButterKnife.Finder finder, final T target, Object source) {
    View view;
    view = finder.findRequiredView(source, R.id.img_detail_view, "field 'imgDetailView'");
    target.imgDetailView = finder.castView(view, R.id.img_detail_view, "field 'imgDetailView'");
    view = finder.findRequiredView(source, R.id.tv_detail_title, "field 'tvDetailTitle'");
    target.tvDetailTitle = finder.castView(view, R.id.tv_detail_title, "field 'tvDetailTitle'");
    view = finder.findRequiredView(source, R.id.tv_detail_count, "field 'tvDetailCount'");
    target.tvDetailCount = finder.castView(view, R.id.tv_detail_count, "field 'tvDetailCount'");
    view = finder.findRequiredView(source, R.id.tv_detail_zu, "field 'tvDetailZu'");
    target.tvDetailZu = finder.castView(view, R.id.tv_detail_zu, "field 'tvDetailZu'");
    view = finder.findRequiredView(source, R.id.tv_detail_buy, "field 'tvDetailBuy'");
    target.tvDetailBuy = finder.castView(view, R.id.tv_detail_buy, "field 'tvDetailBuy'");
    view = finder.findRequiredView(source, R.id.btn_detail_zu, "field 'btnDetailZu'");
    target.btnDetailZu = finder.castView(view, R.id.btn_detail_zu, "field 'btnDetailZu'");
    view = finder.findRequiredView(source, R.id.btn_detail_buy, "field 'btnDetailBuy'");
    target.btnDetailBuy = finder.castView(view, R.id.btn_detail_buy, "field 'btnDetailBuy'");
    view = finder.findRequiredView(source, R.id.card_home_content, "field 'cardHomeContent'");
    target.cardHomeContent = finder.castView(view, R.id.card_home_content, "field 'cardHomeContent'");
  }

  /**
   * Clears exactly the fields that bind assigned, in the same order.
   */
  @Override public void unbind(T target) {
    target.imgDetailView = null;
    target.tvDetailTitle = null;
    target.tvDetailCount = null;
    target.tvDetailZu = null;
    target.tvDetailBuy = null;
    target.btnDetailZu = null;
    target.btnDetailBuy = null;
    target.cardHomeContent = null;
  }
}
