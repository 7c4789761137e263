/*
 * Binds the views of ChangeProActivity for Butter Knife: bind looks up ten views by resource id in
 * the source and casts each into the matching field of the target. It also attaches a debounced
 * click handler to the camera image. unbind clears the same ten fields. bind has to run before the
 * activity touches any bound field, since each of them starts out null.
 */
package com.dorsavel.parkmore;

import android.view.View;
import android.widget.Button;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.ButterKnife;
import butterknife.internal.DebouncingOnClickListener;

import com.rengwuxian.materialedittext.MaterialEditText;

// Generated code from Butter Knife. Do not modify!
public class ChangeProActivity$$ViewBinder<T extends com.dorsavel.parkmore.ChangeProActivity> implements ButterKnife.ViewBinder<T> {
  @Override public void bind(final ButterKnife.Finder finder, final T target, Object source) {
    View view;
    // Every lookup is required, so a missing id stops binding with an error that quotes the
    // description string. The lookup and cast pair repeats for each field, in the same order as
    // the activity declares them.
    view = finder.findRequiredView(source, R.id.black, "field 'black'");
    target.black = finder.castView(view, R.id.black, "field 'black'");
    view = finder.findRequiredView(source, R.id.tv_v_title, "field 'tvVTitle'");
    target.tvVTitle = finder.castView(view, R.id.tv_v_title, "field 'tvVTitle'");
    view = finder.findRequiredView(source, R.id.edt_change_code, "field 'edtChangeCode'");
    target.edtChangeCode = finder.castView(view, R.id.edt_change_code, "field 'edtChangeCode'");
    view = finder.findRequiredView(source, R.id.edt_change_name, "field 'edtChangeName'");
    target.edtChangeName = finder.castView(view, R.id.edt_change_name, "field 'edtChangeName'");
    view = finder.findRequiredView(source, R.id.img_change_camare, "field 'imgChangeCamare' and method 'takePhotos'");
    target.imgChangeCamare = finder.castView(view, R.id.img_change_camare, "field 'imgChangeCamare'");
    // The debouncing listener filters out repeated clicks that come in before the first one has
    // been handled, so a quick double tap on the camera image reaches takePhotos once.
    view.setOnClickListener(
      new DebouncingOnClickListener() {
        @Override public void doClick(
          android.view.View p0
        ) {
          target.takePhotos();
        }
      });
    view = finder.findRequiredView(source, R.id.img_change_pro, "field 'imgChangePro'");
    target.imgChangePro = finder.castView(view, R.id.img_change_pro, "field 'imgChangePro'");
    view = finder.findRequiredView(source, R.id.tv_content_traffic, "field 'tvContentTraffic'");
    target.tvContentTraffic = finder.castView(view, R.id.tv_content_traffic, "field 'tvContentTraffic'");
    view = finder.findRequiredView(source, R.id.btn_change_commit, "field 'btnChangeCommit'");
    target.btnChangeCommit = finder.castView(view, R.id.btn_change_commit, "field 'btnChangeCommit'");
    view = finder.findRequiredView(source, R.id.tv_change_pro, "field 'tvChangePro'");
    target.tvChangePro = finder.castView(view, R.id.tv_change_pro, "field 'tvChangePro'");
    view = finder.findRequiredView(source, R.id.tv_load_creidt, "field 'tv_load_creidt'");
    target.tv_load_creidt = finder.castView(view, R.id.tv_load_creidt, "field 'tv_load_creidt'");
  }

  /**
   * Nulls exactly the fields that bind set, so the activity keeps no view references after
   * unbinding. The click listener set in bind is not removed here and stays on the view itself.
   */
  @Override public void unbind(T target) {
    target.black = null;
    target.tvVTitle = null;
    target.edtChangeCode = null;
    target.edtChangeName = null;
    target.imgChangeCamare = null;
    target.imgChangePro = null;
    target.tvContentTraffic = null;
    target.btnChangeCommit = null;
    target.tvChangePro = null;
    target.tv_load_creidt = null;
  }
}
