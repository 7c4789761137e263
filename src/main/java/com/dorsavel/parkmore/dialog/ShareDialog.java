/*
 * Shows a share sheet of four buttons at the bottom of the screen, with animated entry and exit.
 * Builder creates the dialog at once, attaches a click listener to each button, then sizes the
 * window to the screen width and shows it. dismiss plays the out animation, and the window closes
 * only when that animation ends.
 */
package com.dorsavel.parkmore.dialog;

import android.app.Dialog;
import android.content.Context;
import android.util.DisplayMetrics;
import android.view.Gravity;
import android.view.View;
import android.view.Window;
import android.view.WindowManager;
import android.view.animation.Animation;
import android.view.animation.AnimationSet;
import android.widget.Button;

import butterknife.Bind;
import butterknife.ButterKnife;

import com.dorsavel.parkmore.R;
import com.dorsavel.parkmore.until.OptAnimationLoader;

public class ShareDialog extends Dialog {

    @Bind(R.id.btn_share_weibo)
    Button btnShareWeibo;
    @Bind(R.id.btn_share_weichat)
    Button btnShareWeichat;
    @Bind(R.id.btn_share_wechatall)
    Button btnShareWechatall;
    @Bind(R.id.btn_share_more)
    Button btnShareMore;

    private AnimationSet mModalInAnim;
    private AnimationSet mModalOutAnim;

    /**
     * This is assigned after the Dialog constructor has created the window. mDialogView, the
     * content frame inside it, is where both animations play.
     */
    Window dialogWindow = getWindow();


    private View mDialogView = dialogWindow.getDecorView().findViewById(android.R.id.content);



    public ShareDialog(Context context, int theme, int layout) {
        super(context, theme);
        // The layout is set before binding so that the four buttons can be found.
        setContentView(layout);
        ButterKnife.bind(this);
        //载入模态对话框的动画
        mModalInAnim = (AnimationSet) OptAnimationLoader.loadAnimation(getContext(), R.anim.dialog_in);
        mModalOutAnim = (AnimationSet) OptAnimationLoader.loadAnimation(getContext(), R.anim.dialog_out);
        //添加动画监听器
        mModalOutAnim.setAnimationListener(new Animation.AnimationListener() {
            @Override
            public void onAnimationStart(Animation animation) {

            }
            @Override
            public void onAnimationEnd(Animation animation) {
                // The content is hidden, then Dialog.dismiss is posted so it runs on a later pass
                // of the UI thread, after this callback returns.
                mDialogView.setVisibility(View.GONE);
                mDialogView.post(new Runnable() {
                    @Override
                    public void run() {
                        ShareDialog.super.dismiss();
                    }
                });
            }
            @Override
            public void onAnimationRepeat(Animation animation) {

            }

        });

    }

    @Override
    protected void onStart() {
        super.onStart();
        // An earlier dismiss hid the content at the end of its out animation.
        mDialogView.setVisibility(View.VISIBLE);
        mDialogView.startAnimation(mModalInAnim);
    }
    @Override
    public void dismiss()
    {
        // Cancel and outside touches also arrive here, so each close waits for the dialog_out
        // animation.
        mDialogView.startAnimation(mModalOutAnim);
    }

    public static class Builder {

        private ShareDialog shareDialog;

        /**
         * Builds the dialog right away. Each setter below attaches a listener to a button that is
         * already bound and returns the builder for chaining.
         */
        public Builder(Context context) {
            shareDialog=new ShareDialog(context, R.style.alert_dialog, R.layout.dialog_share);
        }

        public Builder setWeibo(final View.OnClickListener listener){
            shareDialog.btnShareWeibo.setOnClickListener(listener);
            return this;
        }

        public Builder setWeichat(final View.OnClickListener listener){
            shareDialog.btnShareWeichat.setOnClickListener(listener);
            return this;
        }

        public Builder setWechatall(final View.OnClickListener listener){
            shareDialog.btnShareWechatall.setOnClickListener(listener);
            return this;
        }

        public Builder setMore(final View.OnClickListener listener){
            shareDialog.btnShareMore.setOnClickListener(listener);
            return this;
        }


        public ShareDialog show(){

            if (shareDialog!=null){
                android.view.WindowManager.LayoutParams lp = shareDialog.dialogWindow.getAttributes(); // 获取对话框当前的参数值
                DisplayMetrics dm = new DisplayMetrics();
                shareDialog.getWindow().getWindowManager().getDefaultDisplay().getMetrics(dm);
                int width = dm.widthPixels; //此处的wm的获取方法与activity的获方法略有不同
                lp.width = width; // 宽度
                // Unlike ParkAllDialog, the full-width window sits at the bottom edge, centered
                // horizontally.
                shareDialog.dialogWindow.setGravity(Gravity.BOTTOM | Gravity.CENTER_HORIZONTAL);// 显示在底部
                shareDialog.dialogWindow.setAttributes(lp);
                shareDialog.setCanceledOnTouchOutside(true);
                shareDialog.show();
            }

            return shareDialog;
        }

        /**
         * Returns the dialog without sizing or showing it, for callers that show it themselves.
         */
        public ShareDialog getTitleDialog(){
            return shareDialog;
        }
    }
}
