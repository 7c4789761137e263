/*
 * Looks up each of the four views StepActivity needs by resource ID, casts it to that field's type
 * and assigns it to the target; unbind sets the same four fields back to null so the activity no
 * longer holds its views.
 */
package com.dorsavel.parkmore;

import android.support.v4.widget.SwipeRefreshLayout;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.widget.FrameLayout;
import android.widget.TextView;

import butterknife.ButterKnife;

public class StepActivity$$ViewBinder<T extends StepActivity> implements ButterKnife.ViewBinder<T> {
    @Override public void bind(final ButterKnife.Finder finder, final T target, Object source) {
        View view;
        // The quoted description names the target field in the error ButterKnife raises when the
        // layout lacks this ID or the view found has another type.
        view = finder.findRequiredView(source, R.id.black, "field 'black'");
        target.black = finder.castView(view, R.id.black, "field 'black'");
        view = finder.findRequiredView(source, R.id.tv_v_title, "field 'tvVTitle'");
        target.tvVTitle = finder.castView(view, R.id.tv_v_title, "field 'tvVTitle'");
        view = finder.findRequiredView(source, R.id.list_step_content, "field 'listStepContent'");
        target.listStepContent = finder.castView(view, R.id.list_step_content, "field 'listStepContent'");
        view = finder.findRequiredView(source, R.id.swp_step_content, "field 'swpStepContent'");
        target.swpStepContent = finder.castView(view, R.id.swp_step_content, "field 'swpStepContent'");
    }

    @Override public void unbind(T target) {
        target.black = null;
        target.tvVTitle = null;
        target.listStepContent = null;
        target.swpStepContent = null;
    }
}
