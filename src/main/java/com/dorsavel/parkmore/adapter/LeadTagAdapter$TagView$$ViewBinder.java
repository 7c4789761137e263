/*
 * Fills the two text fields of a LeadTagAdapter.TagView, the badge letter and the tag name, by
 * finding them by resource id in the row view; unbind sets both back to null.
 */
package com.dorsavel.parkmore.adapter;

import android.view.View;
import android.widget.TextView;

import butterknife.ButterKnife;

import com.dorsavel.parkmore.R;

public class LeadTagAdapter$TagView$$ViewBinder<T extends LeadTagAdapter.TagView> implements ButterKnife.ViewBinder<T> {
  @Override public void bind(final ButterKnife.Finder finder, final T target, Object source) {
    View view;
    view = finder.findRequiredView(source, R.id.tv_lead_title, "field 'tvLeadTitle'");
    target.tvLeadTitle = finder.castView(view, R.id.tv_lead_title, "field 'tvLeadTitle'");
    view = finder.findRequiredView(source, R.id.tv_lead_msg, "field 'tvLeadMsg'");
    target.tvLeadMsg = finder.castView(view, R.id.tv_lead_msg, "field 'tvLeadMsg'");
  }

  @Override public void unbind(T target) {
    target.tvLeadTitle = null;
    target.tvLeadMsg = null;
  }
}
