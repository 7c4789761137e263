/*
 * Connects LoginActivity's layout to the activity. For each id it finds the view in source, casts
 * it to the field's type and stores it on target. For three ids it also installs a click listener
 * that calls back into the activity. unbind nulls the stored fields so the activity stops holding
 * its views, and bind must run before any of those fields is read.
 */
package com.dorsavel.parkmore;

import android.view.View;

import butterknife.ButterKnife;
import butterknife.internal.DebouncingOnClickListener;

public class LoginActivity$$ViewBinder<T extends LoginActivity> implements ButterKnife.ViewBinder<T> {
  @Override public void bind(final ButterKnife.Finder finder, final T target, Object source) {
    View view;
    // findRequiredView fails when the id is absent, and the quoted text names the missing member
    // in that failure.
    view = finder.findRequiredView(source, R.id.edt_login_phone, "field 'edt_login_phone'");
    target.edt_login_phone = finder.castView(view, R.id.edt_login_phone, "field 'edt_login_phone'");
    view = finder.findRequiredView(source, R.id.edt_login_code, "field 'edt_login_code'");
    target.edt_login_code = finder.castView(view, R.id.edt_login_code, "field 'edt_login_code'");
    view = finder.findRequiredView(source, R.id.btn_login, "field 'btn_login' and method 'login'");
    target.btn_login = finder.castView(view, R.id.btn_login, "field 'btn_login'");
    // The debouncing listener drops a click that arrives before the previous one has been
    // processed.
    view.setOnClickListener(
      new DebouncingOnClickListener() {
        @Override public void doClick(View view) {
          target.login();
        }
      });
    view = finder.findRequiredView(source, R.id.btn_login_code, "field 'btn_login_code' and method 'getVerifyCode'");
    target.btn_login_code = finder.castView(view, R.id.btn_login_code, "field 'btn_login_code'");
    view.setOnClickListener(
      new DebouncingOnClickListener() {
        @Override public void doClick(View view) {
          target.getVerifyCode();
        }
      });
    view = finder.findRequiredView(source, R.id.tv_v_title, "field 'tv_v_title'");
    target.tv_v_title = finder.castView(view, R.id.tv_v_title, "field 'tv_v_title'");
    // This view is only wired to closeActivity and is never stored, which is why unbind has no
    // field for it.
    view = finder.findRequiredView(source, R.id.black, "method 'closeActivity'");
    view.setOnClickListener(
      new DebouncingOnClickListener() {
        @Override public void doClick(View view) {
          target.closeActivity();
        }
      });
  }

  @Override public void unbind(T target) {
    target.edt_login_phone = null;
    target.edt_login_code = null;
    target.btn_login = null;
    target.btn_login_code = null;
    target.tv_v_title = null;
  }
}
