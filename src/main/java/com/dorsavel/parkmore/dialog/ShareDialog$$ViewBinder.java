/*
 * Connects ShareDialog's four share buttons to views in its content. bind finds each id as a
 * required view, casts it to Button and assigns the field, and unbind sets all four fields back to
 * null.
 */
package com.dorsavel.parkmore.dialog;

import android.view.View;

import butterknife.ButterKnife.Finder;
import butterknife.ButterKnife.ViewBinder;

import com.dorsavel.parkmore.R;

public class ShareDialog$$ViewBinder<T extends com.dorsavel.parkmore.dialog.ShareDialog> implements ViewBinder<T> {
  @Override public void bind(final Finder finder, final T target, Object source) {
    View view;
    // Each lookup fails with the quoted field name if the layout lacks that id, so the share
    // layout must define all four buttons.
    view = finder.findRequiredView(source, R.id.btn_share_weibo, "field 'btnShareWeibo'");
    target.btnShareWeibo = finder.castView(view, R.id.btn_share_weibo, "field 'btnShareWeibo'");
    view = finder.findRequiredView(source, R.id.btn_share_weichat, "field 'btnShareWeichat'");
    target.btnShareWeichat = finder.castView(view, R.id.btn_share_weichat, "field 'btnShareWeichat'");
    view = finder.findRequiredView(source, R.id.btn_share_wechatall, "field 'btnShareWechatall'");
    target.btnShareWechatall = finder.castView(view, R.id.btn_share_wechatall, "field 'btnShareWechatall'");
    view = finder.findRequiredView(source, R.id.btn_share_more, "field 'btnShareMore'");
    target.btnShareMore = finder.castView(view, R.id.btn_share_more, "field 'btnShareMore'");
  }

  /**
   * After unbind the fields are null, so listeners can no longer be set through them.
   */
  @Override public void unbind(T target) {
    target.btnShareWeibo = null;
    target.btnShareWeichat = null;
    target.btnShareWechatall = null;
    target.btnShareMore = null;
  }
}
