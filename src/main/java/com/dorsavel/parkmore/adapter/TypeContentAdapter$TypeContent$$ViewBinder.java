/*
 * Links a TypeContentAdapter.TypeContent holder to its row: bind looks up the image, title and
 * root frame by id inside source and casts each to its field type, failing with the quoted field
 * description when one is missing or mismatched. unbind sets all three fields to null so the
 * holder drops its view references.
 */
package com.dorsavel.parkmore.adapter;

import android.view.View;
import android.widget.FrameLayout;
import android.widget.TextView;

import butterknife.ButterKnife;

import com.joooonho.SelectableRoundedImageView;
import com.dorsavel.parkmore.R;

public class TypeContentAdapter$TypeContent$$ViewBinder<T extends com.dorsavel.parkmore.adapter.TypeContentAdapter.TypeContent>
        implements ButterKnife.ViewBinder<T> {

    @Override
     public void bind(final ButterKnife.Finder finder, final T target, Object source) {

    View view;
    view = finder.findRequiredView(source, R.id.img_type_view, "field 'imgTypeView'");
    target.imgTypeView = finder.castView(view, R.id.img_type_view, "field 'imgTypeView'");

    view = finder.findRequiredView(source, R.id.tv_type_title, "field 'tvTypeTitle'");
    target.tvTypeTitle = finder.castView(view, R.id.tv_type_title, "field 'tvTypeTitle'");

    view = finder.findRequiredView(source, R.id.rel_type_root, "field 'relTypeRoot'");
    target.relTypeRoot = finder.castView(view, R.id.rel_type_root, "field 'relTypeRoot'");
    }

    @Override public void unbind(T target) {
    target.imgTypeView = null;
    target.tvTypeTitle = null;
    target.relTypeRoot = null;
    }
    }
