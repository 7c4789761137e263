/*
 * Wires the six views of an AirPlayActivity layout into that activity's fields and clears them
 * again. bind looks each view up by id in the given source and casts it to the field's type.
 * unbind sets every one of those fields back to null.
 */
package com.dorsavel.parkmore;

import android.view.View;
import android.widget.Button;
import android.widget.EditText;
import android.widget.FrameLayout;
import android.widget.TextView;

import butterknife.ButterKnife;

public class AirPlayActivity$$ViewBinder<T extends com.dorsavel.parkmore.AirPlayActivity> implements butterknife.ButterKnife.ViewBinder<T> {
  /**
   * Each view is required, so a missing id makes ButterKnife fail at bind time. The quoted field
   * name is only used in that failure message. The cast step then checks that the view matches the
   * declared widget type.
   */
  @Override public void bind(final butterknife.ButterKnife.Finder finder, final T target, Object source) {
    View view;
    view = finder.findRequiredView(source, R.id.black, "field 'black'");
    target.black = (FrameLayout) finder.castView(view, R.id.black, "field 'black'");
    view = finder.findRequiredView(source, R.id.tv_v_title, "field 'tvVTitle'");
    target.tvVTitle = (TextView) finder.castView(view, R.id.tv_v_title, "field 'tvVTitle'");
    view = finder.findRequiredView(source, R.id.edt_airplay_account, "field 'edtAirplayAccount'");
    target.edtAirplayAccount = (EditText) finder.castView(view, R.id.edt_airplay_account, "field 'edtAirplayAccount'");
    view = finder.findRequiredView(source, R.id.edt_airplay_name, "field 'edtAirplayName'");
    target.edtAirplayName = (EditText) finder.castView(view, R.id.edt_airplay_name, "field 'edtAirplayName'");
    view = finder.findRequiredView(source, R.id.edt_airplay_money, "field 'edtAirplayMoney'");
    target.edtAirplayMoney = (EditText) finder.castView(view, R.id.edt_airplay_money, "field 'edtAirplayMoney'");
    view = finder.findRequiredView(source, R.id.btn_airplay_commit, "field 'btnAirplayCommit'");
    target.btnAirplayCommit = (Button) finder.castView(view, R.id.btn_airplay_commit, "field 'btnAirplayCommit'");
  }

  /**
   * Drops the six references so that the views are no longer held through the target once it is
   * unbound.
   */
  @Override public void unbind(T target) {
    target.black = null;
    target.tvVTitle = null;
    target.edtAirplayAccount = null;
    target.edtAirplayName = null;
    target.edtAirplayMoney = null;
    target.btnAirplayCommit = null;
  }
}
