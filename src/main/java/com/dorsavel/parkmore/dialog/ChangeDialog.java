/*
 * A dialog offering a photo choice, with album, camera and cancel controls, that animates its
 * content in and out. The constructor binds the views and loads both animations. onStart replays
 * the in animation at each show, and dismiss defers the platform dismiss until the out animation's
 * end listener has hidden the content. Builder builds the dialog first, lets callers attach click
 * listeners, and then show stretches the window to the screen width and displays it.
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
import android.widget.TextView;

import butterknife.Bind;
import butterknife.ButterKnife;

import com.dorsavel.parkmore.R;
import com.dorsavel.parkmore.until.OptAnimationLoader;

public class ChangeDialog extends Dialog {

    @Bind(R.id.btn_change_photo)
    Button btnChangePhoto;
    @Bind(R.id.btn_change_camare)
    Button btnChangeCamare;
    @Bind(R.id.tv_change_canler)
    TextView tvChangeCanler;


    /**
     * Initialized after the super constructor creates the window and before the constructor body
     * uses it.
     */
    Window dialogWindow = getWindow();

    private View mDialogView;
    private AnimationSet mModalInAnim;
    private AnimationSet mModalOutAnim;


    public ChangeDialog(Context context, int theme, int layout) {
        super(context, theme);
        // The content frame stays the same view when setContentView inflates the layout into it.
        // The animations run on this frame.
        mDialogView = dialogWindow.getDecorView().findViewById(android.R.id.content);
        setContentView(layout);
        // Needs the layout to be set already. Otherwise the binder cannot find the three ids and
        // throws.
        ButterKnife.bind(this);

        // init Anim
        mModalInAnim = (AnimationSet) OptAnimationLoader.loadAnimation(getContext(), R.anim.modal_in);

        // Throws ClassCastException at construction if the resource does not load as an
        // AnimationSet.
        mModalOutAnim = (AnimationSet) OptAnimationLoader.loadAnimation(getContext(), R.anim.modal_out);
        mModalOutAnim.setAnimationListener(new Animation.AnimationListener() {
            @Override
            public void onAnimationStart(Animation animation) {}

            @Override
            public void onAnimationEnd(Animation animation) {
                mDialogView.setVisibility(View.GONE);
                // Runs the platform dismiss on a later pass of the message queue, after this
                // animation callback has returned.
                mDialogView.post(new Runnable() {
                    @Override
                    public void run() {
                        ChangeDialog.super.dismiss();
                    }
                });
            }

            @Override
            public void onAnimationRepeat(Animation animation) {}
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
    public void dismiss() {
        // Only starts the animation; the window closes when the listener above runs.
        mDialogView.startAnimation(mModalOutAnim);
    }

    public static class Builder {
        private ChangeDialog changeDialog;


        public Builder(Context context) {
            changeDialog = new ChangeDialog(context, R.style.alert_dialog, R.layout.dialog_change_name);
        }


        /**
         * 选择相册照片
         */
        public Builder setPicture(View.OnClickListener listener) {
            changeDialog.btnChangePhoto.setOnClickListener(listener);
            return this;
        }

        /**
         * 拍照
         */
        public Builder setPhotograph(View.OnClickListener listener) {
            changeDialog.btnChangeCamare.setOnClickListener(listener);
            return this;
        }

        /**
         * 取消
         */
        public Builder setCancelBtn(View.OnClickListener listener) {
            changeDialog.tvChangeCanler.setOnClickListener(listener);
            return this;
        }


        /**
         * Example: with a display 720 pixels wide, the window's width is set to 720, and it is
         * centred.
         */
        public ChangeDialog show() {
            if (changeDialog != null) {

                WindowManager.LayoutParams p = changeDialog.dialogWindow.getAttributes();  //获取对话框当前的参数值
                DisplayMetrics dm = new DisplayMetrics();
                changeDialog.getWindow().getWindowManager().getDefaultDisplay().getMetrics(dm);
                int width = dm.widthPixels;
                p.width = width;    //宽度设置为屏幕宽度

                changeDialog.dialogWindow.setGravity(Gravity.CENTER);
                changeDialog.dialogWindow.setAttributes(p);     //设置生效
                changeDialog.setCanceledOnTouchOutside(true); // 点击屏幕外可以消失
                changeDialog.show();
            }

            return changeDialog;
        }

        /**
         * Returns the built dialog without showing it.
         */
        public ChangeDialog getTitleDialog(){
            return changeDialog;
        }

    }
}
