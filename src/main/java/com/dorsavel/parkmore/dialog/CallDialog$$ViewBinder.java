/*
 * Fills the four view fields of CallDialog from the ids in its content layout when
 * ButterKnife.bind runs, and clears them on unbind. Each field is found and then cast in turn, so
 * the layout must contain all four ids, each on a view that can be cast to TextView.
 */
package com.dorsavel.parkmore.dialog;

import android.view.View;
import android.widget.TextView;

import butterknife.ButterKnife;

import com.dorsavel.parkmore.R;

public class CallDialog$$ViewBinder<T extends com.dorsavel.parkmore.dialog.CallDialog> implements ButterKnife.ViewBinder<T> {
    @Override public void bind(final ButterKnife.Finder finder, final T target, Object source) {
        View view;
        // findRequiredView throws if the id is absent, and the quoted field name is used only in
        // that error message. castView then checks the view against the field's type.
        view = finder.findRequiredView(source, R.id.tv_call_cancel, "field 'tvCallCancel'");
        target.tvCallCancel = finder.castView(view, R.id.tv_call_cancel, "field 'tvCallCancel'");
        view = finder.findRequiredView(source, R.id.tv_call_phone, "field 'tvCallPhone'");
        target.tvCallPhone = finder.castView(view, R.id.tv_call_phone, "field 'tvCallPhone'");
        view = finder.findRequiredView(source, R.id.tv_call_title, "field 'tvCallTitle'");
        target.tvCallTitle = finder.castView(view, R.id.tv_call_title, "field 'tvCallTitle'");
        view = finder.findRequiredView(source, R.id.tv_call_msg, "field 'tvCallMsg'");
        target.tvCallMsg = finder.castView(view, R.id.tv_call_msg, "field 'tvCallMsg'");
    }

    /**
     * Sets the fields back to null so the dialog no longer holds its views.
     */
    @Override public void unbind(T target) {
        target.tvCallCancel = null;
        target.tvCallPhone = null;
        target.tvCallTitle = null;
        target.tvCallMsg = null;
    }
}
