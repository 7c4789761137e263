/*
 * Binds the single title text view of a sticky section header, id tv_content_title, to tvShowTitle
 * and clears it on unbind; onBindHeaderViewHolder writes the section name into it.
 */
package com.dorsavel.parkmore.adapter;

import android.view.View;

import butterknife.ButterKnife;

import com.dorsavel.parkmore.R;

public class ContentHeadersAdapter$TagView$$ViewBinder<T extends com.dorsavel.parkmore.adapter.ContentHeadersAdapter.TagView> implements ButterKnife.ViewBinder<T> {
  @Override public void bind(final ButterKnife.Finder finder, final T target, Object source) {
    View view;
    view = finder.findRequiredView(source, R.id.tv_content_title, "field 'tvShowTitle'");
    target.tvShowTitle = finder.castView(view, R.id.tv_content_title, "field 'tvShowTitle'");
  }

  @Override public void unbind(T target) {
    target.tvShowTitle = null;
  }
}
