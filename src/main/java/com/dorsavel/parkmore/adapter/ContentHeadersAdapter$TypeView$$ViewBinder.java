/*
 * Binds listMoreView, the MoreRecyclerView in the product-type row, from the row passed as source
 * and clears it on unbind; the adapter reaches the inner list through getContentView.
 */
package com.dorsavel.parkmore.adapter;

import android.view.View;

import butterknife.ButterKnife;

import com.dorsavel.parkmore.R;

public class ContentHeadersAdapter$TypeView$$ViewBinder<T extends com.dorsavel.parkmore.adapter.ContentHeadersAdapter.TypeView> implements ButterKnife.ViewBinder<T> {
  @Override public void bind(final ButterKnife.Finder finder, final T target, Object source) {
    View view;
    view = finder.findRequiredView(source, R.id.list_more_view, "field 'listMoreView'");
    target.listMoreView = finder.castView(view, R.id.list_more_view, "field 'listMoreView'");
  }

  @Override public void unbind(T target) {
    target.listMoreView = null;
  }
}
