/*
 * Wires PersonInfoActivity's layout to its fields and click handlers through ButterKnife. bind
 * looks up each required view in the source and stores three of them in the target's fields. It
 * also attaches debounced click listeners that call the activity's photo, close and rename
 * methods. unbind clears only the three fields, so the listeners stay on the views.
 */
package com.dorsavel.parkmore;

import android.view.View;
import android.widget.TextView;

import butterknife.ButterKnife;
import butterknife.internal.DebouncingOnClickListener;

import de.hdodenhof.circleimageview.CircleImageView;

public class PersonInfoActivity$$ViewBinder<T extends PersonInfoActivity> implements ButterKnife.ViewBinder<T> {
  @Override
  public void bind(final ButterKnife.Finder finder, final T target, Object source) {
    View view;
    // findRequiredView fails the bind when the id is missing, and its message names both the field
    // and the method that depend on this view.
    view = finder.findRequiredView(source, R.id.cimg_photo, "field 'cimg_photo' and method 'modifyPhoto'");
    target.cimg_photo = finder.castView(view, R.id.cimg_photo, "field 'cimg_photo'");
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(
        View p0
      ) {
        target.modifyPhoto();
      }
    });
    view = finder.findRequiredView(source, R.id.tv_my_name, "field 'tv_my_name'");
    target.tv_my_name = finder.castView(view, R.id.tv_my_name, "field 'tv_my_name'");
    view = finder.findRequiredView(source, R.id.tv_v_title, "field 'tv_v_title'");
    target.tv_v_title = finder.castView(view, R.id.tv_v_title, "field 'tv_v_title'");
    // This view is looked up only to attach its listener, so no field keeps it and unbind has
    // nothing to clear for it.
    view = finder.findRequiredView(source, R.id.black, "method 'closeActivity'");
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(
        View p0
      ) {
        target.closeActivity();
      }
    });
    view = finder.findRequiredView(source, R.id.rl_my_name, "method 'modifyName'");
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(
        View p0
      ) {
        target.modifyName();
      }
    });
  }

  @Override
  public void unbind(T target) {
    target.cimg_photo = null;
    target.tv_my_name = null;
    target.tv_v_title = null;
  }
}
