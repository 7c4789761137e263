/*
 * Connects the six fields of a LeadView holder to their views in the row passed as source, and
 * clears them in unbind. ContentHeadersAdapter relies on listLeadTag being a RecyclerView here,
 * because on first bind it gives that list a layout manager, an adapter and an item decoration.
 */
package com.dorsavel.parkmore.adapter;

import android.view.View;

import butterknife.ButterKnife;

import com.dorsavel.parkmore.R;

public class ContentHeadersAdapter$LeadView$$ViewBinder<T extends com.dorsavel.parkmore.adapter.ContentHeadersAdapter.LeadView> implements ButterKnife.ViewBinder<T> {
  /**
   * Every lookup is required: a missing id stops binding with an error naming the field, and
   * castView matches each view to the field's type.
   */
  @Override public void bind(final ButterKnife.Finder finder, final T target, Object source) {
    View view;
    view = finder.findRequiredView(source, R.id.list_lead_tag, "field 'listLeadTag'");
    target.listLeadTag = finder.castView(view, R.id.list_lead_tag, "field 'listLeadTag'");
    view = finder.findRequiredView(source, R.id.tv_lead_discount, "field 'tvLeadDiscount'");
    target.tvLeadDiscount = finder.castView(view, R.id.tv_lead_discount, "field 'tvLeadDiscount'");
    view = finder.findRequiredView(source, R.id.tv_lead_policy, "field 'tvLeadPolicy'");
    target.tvLeadPolicy = finder.castView(view, R.id.tv_lead_policy, "field 'tvLeadPolicy'");
    view = finder.findRequiredView(source, R.id.tv_lead_renovate, "field 'tvLeadRenovate'");
    target.tvLeadRenovate = finder.castView(view, R.id.tv_lead_renovate, "field 'tvLeadRenovate'");
    view = finder.findRequiredView(source, R.id.tv_lead_ladder, "field 'tvLeadLadder'");
    target.tvLeadLadder = finder.castView(view, R.id.tv_lead_ladder, "field 'tvLeadLadder'");
    view = finder.findRequiredView(source, R.id.tv_lead_load, "field 'tvLeadLoad'");
    target.tvLeadLoad = finder.castView(view, R.id.tv_lead_load, "field 'tvLeadLoad'");
  }

  /**
   * Nulls each field bound above so the holder stops referencing its views.
   */
  @Override public void unbind(T target) {
    target.listLeadTag = null;
    target.tvLeadDiscount = null;
    target.tvLeadPolicy = null;
    target.tvLeadRenovate = null;
    target.tvLeadLadder = null;
    target.tvLeadLoad = null;
  }
}
