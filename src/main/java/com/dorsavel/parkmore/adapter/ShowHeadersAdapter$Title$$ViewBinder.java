/*
 * Binds the sticky header holder's single field: bind finds R.id.tv_show_title inside source,
 * casts it to TextView and stores it on the target, failing with the quoted description if absent;
 * unbind clears it.
 */
package com.dorsavel.parkmore.adapter;

import android.view.View;
import android.widget.TextView;

import butterknife.ButterKnife;

import com.dorsavel.parkmore.R;

public class ShowHeadersAdapter$Title$$ViewBinder<T extends com.dorsavel.parkmore.adapter.ShowHeadersAdapter.Title>
        implements ButterKnife.ViewBinder<T> {

    @Override
     public void bind(final ButterKnife.Finder finder, final T target, Object source) {

    View view;
    view = finder.findRequiredView(source, R.id.tv_show_title, "field 'tvShowTitle'");
    target.tvShowTitle = finder.castView(view, R.id.tv_show_title, "field 'tvShowTitle'");
    }

    @Override public void unbind(T target) {
    target.tvShowTitle = null;
    }
    }
