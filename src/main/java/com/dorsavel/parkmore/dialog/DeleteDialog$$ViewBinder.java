/*
 * Fills DeleteDialog's cancel and confirm fields for ButterKnife.bind. It reads the ids
 * tv_call_cancel and tv_call_phone, so the delete layout must contain those two ids on
 * TextView-compatible views, or bind throws.
 */
package com.dorsavel.parkmore.dialog;

import android.view.View;
import android.widget.TextView;

import butterknife.ButterKnife;

import com.dorsavel.parkmore.R;

public class DeleteDialog$$ViewBinder<T extends com.dorsavel.parkmore.dialog.DeleteDialog> implements ButterKnife.ViewBinder<T> {
    @Override public void bind(final ButterKnife.Finder finder, final T target, Object source) {
        View view;
        view = finder.findRequiredView(source, R.id.tv_call_cancel, "field 'tvCallCancel'");
        target.tvCallCancel = finder.castView(view, R.id.tv_call_cancel, "field 'tvCallCancel'");
        view = finder.findRequiredView(source, R.id.tv_call_phone, "field 'tvCallPhone'");
        target.tvCallPhone = finder.castView(view, R.id.tv_call_phone, "field 'tvCallPhone'");
    }

    /**
     * Drops both references to the views.
     */
    @Override public void unbind(T target) {
        target.tvCallCancel = null;
        target.tvCallPhone = null;
    }
}
