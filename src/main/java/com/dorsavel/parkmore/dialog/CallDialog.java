/*
 * A call-prompt dialog with a title, a message, a call label and a cancel label, whose content
 * animates in and out. The constructor binds the views and loads both animations. onStart plays
 * the in animation at each show. dismiss plays the out animation, and its end listener hides the
 * content and only then runs the platform dismiss. Builder creates the dialog at once so its
 * setters can write to the bound views, then show sizes the window to the screen width and
 * displays it.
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
import android.widget.TextView;

import butterknife.Bind;
import butterknife.ButterKnife;

import com.dorsavel.parkmore.R;
import com.dorsavel.parkmore.until.OptAnimationLoader;

public class CallDialog extends Dialog {


    @Bind(R.id.tv_call_cancel)
    TextView tvCallCancel;
    @Bind(R.id.tv_call_phone)
    TextView tvCallPhone;
    @Bind(R.id.tv_call_title)
    TextView tvCallTitle;
    @Bind(R.id.tv_call_msg)
    TextView tvCallMsg;


    /**
     * Field initializers run right after the super constructor has created the window and before
     * the constructor body, so the window is ready here.
     */
    Window dialogWindow = getWindow();

    /**
     * The content frame of the window. Both animations play on it, and its visibility tracks
     * whether the content is showing.
     */
    private View mDialogView;
    private AnimationSet mModalInAnim;
    private AnimationSet mModalOutAnim;


    public CallDialog(Context context, int theme, int layout) {
        super(context, theme);
        // Taken before setContentView. The layout is placed inside this same frame, so the
        // reference stays valid.
        mDialogView = dialogWindow.getDecorView().findViewById(android.R.id.content);
        setContentView(layout);
        ButterKnife.bind(this);

        // init Anim
        mModalInAnim = (AnimationSet) OptAnimationLoader.loadAnimation(getContext(), R.anim.modal_in);

        // The cast needs the resource to load as an AnimationSet; anything else throws
        // ClassCastException during construction.
        mModalOutAnim = (AnimationSet) OptAnimationLoader.loadAnimation(getContext(), R.anim.modal_out);
        mModalOutAnim.setAnimationListener(new Animation.AnimationListener() {
            @Override
            public void onAnimationStart(Animation animation) {}

            @Override
            public void onAnimationEnd(Animation animation) {
                mDialogView.setVisibility(View.GONE);
                // Posting defers the platform dismiss to a later pass of the view's message queue,
                // after this callback has returned.
                mDialogView.post(new Runnable() {
                    @Override
                    public void run() {
                        CallDialog.super.dismiss();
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


    /**
     * The window stays open until the out animation ends and its listener calls the platform
     * dismiss.
     */
    @Override
    public void dismiss() {
        mDialogView.startAnimation(mModalOutAnim);
    }

    public static class Builder {
        private CallDialog callDialog;


        public Builder(Context context) {
            callDialog = new CallDialog(context, R.style.alert_dialog, R.layout.dialog_call);
        }

        /**
         * This overload sets both the label text and the click handler. The listener-only overload
         * below keeps the text from the layout.
         */
        public Builder setCallPhone(View.OnClickListener listener, String content) {
            callDialog.tvCallPhone.setText(content);
            callDialog.tvCallPhone.setOnClickListener(listener);
            return this;
        }

        public Builder setCancelBtn(View.OnClickListener listener, String content) {
            callDialog.tvCallCancel.setText(content);
            callDialog.tvCallCancel.setOnClickListener(listener);
            return this;
        }

        public Builder setTitle(String content) {
            callDialog.tvCallTitle.setText(content);
            return this;
        }

        public Builder setMsg(String content) {
            callDialog.tvCallMsg.setText(content);
            return this;
        }

        public Builder setCallPhone(View.OnClickListener listener) {
            callDialog.tvCallPhone.setOnClickListener(listener);
            return this;
        }

        public Builder setCancelBtn(View.OnClickListener listener) {
            callDialog.tvCallCancel.setOnClickListener(listener);
            return this;
        }

        public CallDialog show() {
            if (callDialog != null) {

                // Example: on a display 1080 pixels wide, p.width becomes 1080, so the centred
                // window spans the full width.
                WindowManager.LayoutParams p = callDialog.dialogWindow.getAttributes();  //获取对话框当前的参数值
                DisplayMetrics dm = new DisplayMetrics();
                callDialog.getWindow().getWindowManager().getDefaultDisplay().getMetrics(dm);
                int width = dm.widthPixels;
                p.width = width;    //宽度设置为屏幕宽度

                callDialog.dialogWindow.setGravity(Gravity.CENTER);
                callDialog.dialogWindow.setAttributes(p);     //设置生效
                callDialog.setCanceledOnTouchOutside(true); // 点击屏幕外可以消失
                callDialog.show();
            }

            return callDialog;
        }

    }

}
