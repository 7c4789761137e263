/*
 * Connects each field of an InfoView holder to the view with the matching id inside the holder's
 * row, and clears those fields again in unbind. The InfoView constructor calls
 * ButterKnife.bind(this, itemView), which reaches bind here with the row view as source.
 * ContentHeadersAdapter then writes park information text into these fields, so bind has to finish
 * before any data is written.
 */
package com.dorsavel.parkmore.adapter;

import android.view.View;

import butterknife.ButterKnife;

import com.dorsavel.parkmore.R;

public class ContentHeadersAdapter$InfoView$$ViewBinder<T extends com.dorsavel.parkmore.adapter.ContentHeadersAdapter.InfoView> implements ButterKnife.ViewBinder<T> {
  /**
   * For each field, findRequiredView looks the id up under source and fails with the quoted field
   * name if it is absent. castView then converts the view to the field's declared type, such as
   * MoreTextView for tvInfoMore.
   */
  @Override public void bind(final ButterKnife.Finder finder, final T target, Object source) {
    View view;
    view = finder.findRequiredView(source, R.id.tv_info_more, "field 'tvInfoMore'");
    target.tvInfoMore = finder.castView(view, R.id.tv_info_more, "field 'tvInfoMore'");
    view = finder.findRequiredView(source, R.id.tv_info_invest, "field 'tvInfoInvest'");
    target.tvInfoInvest = finder.castView(view, R.id.tv_info_invest, "field 'tvInfoInvest'");
    view = finder.findRequiredView(source, R.id.tv_info_land, "field 'tvInfoLand'");
    target.tvInfoLand = finder.castView(view, R.id.tv_info_land, "field 'tvInfoLand'");
    view = finder.findRequiredView(source, R.id.tv_info_year, "field 'tvInfoYear'");
    target.tvInfoYear = finder.castView(view, R.id.tv_info_year, "field 'tvInfoYear'");
    view = finder.findRequiredView(source, R.id.tv_info_area, "field 'tvInfoArea'");
    target.tvInfoArea = finder.castView(view, R.id.tv_info_area, "field 'tvInfoArea'");
    view = finder.findRequiredView(source, R.id.tv_info_aread, "field 'tvInfoAread'");
    target.tvInfoAread = finder.castView(view, R.id.tv_info_aread, "field 'tvInfoAread'");
    view = finder.findRequiredView(source, R.id.tv_info_charge, "field 'tvInfoCharge'");
    target.tvInfoCharge = finder.castView(view, R.id.tv_info_charge, "field 'tvInfoCharge'");
    view = finder.findRequiredView(source, R.id.tv_info_property, "field 'tvInfoProperty'");
    target.tvInfoProperty = finder.castView(view, R.id.tv_info_property, "field 'tvInfoProperty'");
    view = finder.findRequiredView(source, R.id.tv_info_address, "field 'tvInfoAddress'");
    target.tvInfoAddress = finder.castView(view, R.id.tv_info_address, "field 'tvInfoAddress'");
  }

  /**
   * Drops all nine view references so the holder no longer keeps the row's views.
   */
  @Override public void unbind(T target) {
    target.tvInfoMore = null;
    target.tvInfoInvest = null;
    target.tvInfoLand = null;
    target.tvInfoYear = null;
    target.tvInfoArea = null;
    target.tvInfoAread = null;
    target.tvInfoCharge = null;
    target.tvInfoProperty = null;
    target.tvInfoAddress = null;
  }
}
