/*
 * Fills ChangeDialog's two buttons and its cancel text view from their layout ids when
 * ButterKnife.bind runs. A missing id, or a view that cannot be cast to the field's type, makes
 * bind throw, so the layout passed to the dialog needs all three.
 */
package com.dorsavel.parkmore.dialog;

import android.view.View;
import android.widget.Button;
import android.widget.TextView;

import butterknife.ButterKnife;

import com.dorsavel.parkmore.R;

public class ChangeDialog$$ViewBinder<T extends com.dorsavel.parkmore.dialog.ChangeDialog> implements ButterKnife.ViewBinder<T> {
    @Override public void bind(final ButterKnife.Finder finder, final T target, Object source) {
        View view;
        view = finder.findRequiredView(source, R.id.btn_change_photo, "field 'btnChangePhoto'");
        target.btnChangePhoto = finder.castView(view, R.id.btn_change_photo, "field 'btnChangePhoto'");
        view = finder.findRequiredView(source, R.id.btn_change_camare, "field 'btnChangeCamare'");
        target.btnChangeCamare = finder.castView(view, R.id.btn_change_camare, "field 'btnChangeCamare'");
        view = finder.findRequiredView(source, R.id.tv_change_canler, "field 'tvChangeCanler'");
        target.tvChangeCanler = finder.castView(view, R.id.tv_change_canler, "field 'tvChangeCanler'");
    }

    /**
     * Nulls the three fields, so the dialog no longer keeps its views.
     */
    @Override public void unbind(T target) {
        target.btnChangePhoto = null;
        target.btnChangeCamare = null;
        target.tvChangeCanler = null;
    }
}
