/*
 * Connects the six text fields of a TrafficView holder to their views in the row passed as source,
 * and clears them in unbind. ContentHeadersAdapter writes the Infrastructure strings for bus,
 * train, subway, plane, restaurant and ATM into these fields on every bind, with no one-time
 * setup. These fields are therefore the holder's whole state.
 */
package com.dorsavel.parkmore.adapter;

import android.view.View;

import butterknife.ButterKnife;

import com.dorsavel.parkmore.R;

public class ContentHeadersAdapter$TrafficView$$ViewBinder<T extends com.dorsavel.parkmore.adapter.ContentHeadersAdapter.TrafficView> implements ButterKnife.ViewBinder<T> {
  /**
   * A missing id stops binding with an error naming the field; castView turns each found view into
   * a TextView.
   */
  @Override public void bind(final ButterKnife.Finder finder, final T target, Object source) {
    View view;
    view = finder.findRequiredView(source, R.id.tv_traffic_bus, "field 'tvTrafficBus'");
    target.tvTrafficBus = finder.castView(view, R.id.tv_traffic_bus, "field 'tvTrafficBus'");
    view = finder.findRequiredView(source, R.id.tv_traffic_train, "field 'tvTrafficTrain'");
    target.tvTrafficTrain = finder.castView(view, R.id.tv_traffic_train, "field 'tvTrafficTrain'");
    view = finder.findRequiredView(source, R.id.tv_traffic_subway, "field 'tvTrafficSubway'");
    target.tvTrafficSubway = finder.castView(view, R.id.tv_traffic_subway, "field 'tvTrafficSubway'");
    view = finder.findRequiredView(source, R.id.tv_traffic_airplane, "field 'tvTrafficAirplane'");
    target.tvTrafficAirplane = finder.castView(view, R.id.tv_traffic_airplane, "field 'tvTrafficAirplane'");
    view = finder.findRequiredView(source, R.id.tv_traffic_restaurant, "field 'tvTrafficRestaurant'");
    target.tvTrafficRestaurant = finder.castView(view, R.id.tv_traffic_restaurant, "field 'tvTrafficRestaurant'");
    view = finder.findRequiredView(source, R.id.tv_traffic_atm, "field 'tvTrafficAtm'");
    target.tvTrafficAtm = finder.castView(view, R.id.tv_traffic_atm, "field 'tvTrafficAtm'");
  }

  /**
   * Nulls the six fields so the holder holds no view references.
   */
  @Override public void unbind(T target) {
    target.tvTrafficBus = null;
    target.tvTrafficTrain = null;
    target.tvTrafficSubway = null;
    target.tvTrafficAirplane = null;
    target.tvTrafficRestaurant = null;
    target.tvTrafficAtm = null;
  }
}
