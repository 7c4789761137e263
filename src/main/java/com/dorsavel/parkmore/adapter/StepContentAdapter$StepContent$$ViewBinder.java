/*
 * Wires the four fields of a StepContentAdapter.StepContent holder to views in its row: bind finds
 * each required id inside source, assigns the two indicator views directly because their fields
 * are plain View, and casts the message and time views to TextView. A missing id or mismatched
 * type fails with the quoted field description. unbind resets all four fields to null.
 */
package com.dorsavel.parkmore.adapter;

import android.view.View;
import android.widget.TextView;

import butterknife.ButterKnife;

import com.dorsavel.parkmore.R;

public class StepContentAdapter$StepContent$$ViewBinder<T extends com.dorsavel.parkmore.adapter.StepContentAdapter.StepContent>
        implements ButterKnife.ViewBinder<T> {

    @Override
     public void bind(final ButterKnife.Finder finder, final T target, Object source) {

    View view;
    view = finder.findRequiredView(source, R.id.view_step_check, "field 'viewStepCheck'");
    target.viewStepCheck = view;

    view = finder.findRequiredView(source, R.id.view_step_un, "field 'viewStepUn'");
    target.viewStepUn = view;

    view = finder.findRequiredView(source, R.id.tv_step_msg, "field 'tvStepMsg'");
    target.tvStepMsg = finder.castView(view, R.id.tv_step_msg, "field 'tvStepMsg'");

    view = finder.findRequiredView(source, R.id.tv_step_time, "field 'tvStepTime'");
    target.tvStepTime = finder.castView(view, R.id.tv_step_time, "field 'tvStepTime'");
    }

    @Override public void unbind(T target) {
    target.viewStepCheck = null;
    target.viewStepUn = null;
    target.tvStepMsg = null;
    target.tvStepTime = null;
    }
    }
