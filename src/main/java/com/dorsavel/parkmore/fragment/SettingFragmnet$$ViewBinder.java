/*
 * Binds the personal and pro logout buttons and the two menu containers of a SettingFragmnet to
 * views found by id in the source, and clears them again in unbind. findRequiredView fails when an
 * id is missing, and castView gives each view the field's type, so bind needs the fragment's
 * layout to be inflated first.
 */
package com.dorsavel.parkmore.fragment;

import android.view.View;
import android.widget.LinearLayout;

import butterknife.ButterKnife;

import com.dorsavel.parkmore.R;

public class SettingFragmnet$$ViewBinder<T extends SettingFragmnet> implements ButterKnife.ViewBinder<T> {
  @Override public void bind(final ButterKnife.Finder finder, final T target, Object source) {
    View view;
    view = finder.findRequiredView(source, R.id.lin_person_loginout, "field 'linPersonLoginout'");
    target.linPersonLoginout = finder.castView(view, R.id.lin_person_loginout, "field 'linPersonLoginout'");
    view = finder.findRequiredView(source, R.id.lin_person, "field 'linPerson'");
    target.linPerson = finder.castView(view, R.id.lin_person, "field 'linPerson'");
    view = finder.findRequiredView(source, R.id.lin_pro_loginout, "field 'linProLoginout'");
    target.linProLoginout = finder.castView(view, R.id.lin_pro_loginout, "field 'linProLoginout'");
    view = finder.findRequiredView(source, R.id.lin_pro, "field 'linPro'");
    target.linPro = finder.castView(view, R.id.lin_pro, "field 'linPro'");
  }

  /**
   * Nulls each bound field so the fragment keeps no views once its layout is gone;
   * ButterKnife.unbind in SettingFragmnet.onDestroyView ends up here.
   */
  @Override public void unbind(T target) {
    target.linPersonLoginout = null;
    target.linPerson = null;
    target.linProLoginout = null;
    target.linPro = null;
  }
}
