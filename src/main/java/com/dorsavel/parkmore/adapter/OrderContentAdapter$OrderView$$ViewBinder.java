/*
 * Binds the nine views of an order row, eight TextViews and the card, onto an
 * OrderContentAdapter.OrderView, and clears them again in unbind. Each lookup is a
 * findRequiredView on the row view followed by castView to the field's declared type.
 */
package com.dorsavel.parkmore.adapter;

import android.support.v7.widget.CardView;
import android.view.View;
import android.widget.TextView;

import butterknife.ButterKnife;

import com.dorsavel.parkmore.R;

/**
 * ButterKnife.bind(this, itemView) in the OrderView constructor reaches this binder by its class
 * name and passes the row view as source.
 */
public class OrderContentAdapter$OrderView$$ViewBinder<T extends OrderContentAdapter.OrderView> implements ButterKnife.ViewBinder<T> {
  @Override public void bind(final ButterKnife.Finder finder, final T target, Object source) {
    View view;
    // A missing id makes findRequiredView fail with the quoted field description, so each of these
    // ids must exist in the inflated row.
    view = finder.findRequiredView(source, R.id.tv_order_number, "field 'tvOrderNumber'");
    target.tvOrderNumber = finder.castView(view, R.id.tv_order_number, "field 'tvOrderNumber'");
    view = finder.findRequiredView(source, R.id.tv_order_step, "field 'tvOrderStep'");
    target.tvOrderStep = finder.castView(view, R.id.tv_order_step, "field 'tvOrderStep'");
    view = finder.findRequiredView(source, R.id.tv_order_title, "field 'tvOrderTitle'");
    target.tvOrderTitle = finder.castView(view, R.id.tv_order_title, "field 'tvOrderTitle'");
    view = finder.findRequiredView(source, R.id.tv_order_flag, "field 'tvOrderFlag'");
    target.tvOrderFlag = finder.castView(view, R.id.tv_order_flag, "field 'tvOrderFlag'");
    view = finder.findRequiredView(source, R.id.tv_order_msg, "field 'tvOrderMsg'");
    target.tvOrderMsg = finder.castView(view, R.id.tv_order_msg, "field 'tvOrderMsg'");
    view = finder.findRequiredView(source, R.id.tv_order_name, "field 'tvOrderName'");
    target.tvOrderName = finder.castView(view, R.id.tv_order_name, "field 'tvOrderName'");
    view = finder.findRequiredView(source, R.id.tv_order_phone, "field 'tvOrderPhone'");
    target.tvOrderPhone = finder.castView(view, R.id.tv_order_phone, "field 'tvOrderPhone'");
    view = finder.findRequiredView(source, R.id.tv_order_time, "field 'tvOrderTime'");
    target.tvOrderTime = finder.castView(view, R.id.tv_order_time, "field 'tvOrderTime'");
    // card_home_content is cast to CardView, the view that OrderContentAdapter attaches its click
    // listener to.
    view = finder.findRequiredView(source, R.id.card_home_content, "field 'cardHomeContent'");
    target.cardHomeContent = finder.castView(view, R.id.card_home_content, "field 'cardHomeContent'");
  }

  /**
   * Setting all nine fields to null lets the holder drop its view references.
   */
  @Override public void unbind(T target) {
    target.tvOrderNumber = null;
    target.tvOrderStep = null;
    target.tvOrderTitle = null;
    target.tvOrderFlag = null;
    target.tvOrderMsg = null;
    target.tvOrderName = null;
    target.tvOrderPhone = null;
    target.tvOrderTime = null;
    target.cardHomeContent = null;
  }
}
