/*
 * A delete-confirmation dialog with confirm and cancel labels. Its content plays modal_in on show
 * and modal_msg_out on dismiss, and the platform dismiss runs only after the out animation has
 * hidden the content. Builder creates the dialog, wires the two listeners, and show spreads the
 * window across the screen width, centres it and displays it.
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

public class DeleteDialog extends Dialog {


    @Bind(R.id.tv_call_cancel)
    TextView tvCallCancel;
    @Bind(R.id.tv_call_phone)
    TextView tvCallPhone;


    /**
     * Set after the super constructor creates the window and before the constructor body runs.
     */
    Window dialogWindow = getWindow();

    private View mDialogView;
    private AnimationSet mModalInAnim;
    private AnimationSet mModalOutAnim;


    public DeleteDialog(Context context, int theme, int layout) {
        super(context, theme);
        // The same frame receives the layout from setContentView, so the animations can target it.
        mDialogView = dialogWindow.getDecorView().findViewById(android.R.id.content);
        setContentView(layout);
        ButterKnife.bind(this);

        // init Anim
        mModalInAnim = (AnimationSet) OptAnimationLoader.loadAnimation(getContext(), R.anim.modal_in);

        // Must load as an AnimationSet, or the cast throws during construction.
        mModalOutAnim = (AnimationSet) OptAnimationLoader.loadAnimation(getContext(), R.anim.modal_msg_out);
        mModalOutAnim.setAnimationListener(new Animation.AnimationListener() {
            @Override
            public void onAnimationStart(Animation animation) {}

            @Override
            public void onAnimationEnd(Animation animation) {
                mDialogView.setVisibility(View.GONE);
                // The platform dismiss is posted so it runs after this callback has returned.
                mDialogView.post(new Runnable() {
                    @Override
                    public void run() {
                        DeleteDialog.super.dismiss();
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
        mDialogView.startAnimation(mModalOutAnim);
    }

    public static class Builder {
        private DeleteDialog deleteDialog;


        public Builder(Context context) {
            deleteDialog = new DeleteDialog(context, R.style.alert_dialog, R.layout.dialog_delete);
        }

        /**
         * The confirm action is attached to the tv_call_phone view, the id this dialog's binder
         * reads.
         */
        public Builder setConfirmBtn(View.OnClickListener listener) {
            deleteDialog.tvCallPhone.setOnClickListener(listener);
            return this;
        }

        public Builder setCancelBtn(View.OnClickListener listener) {
            deleteDialog.tvCallCancel.setOnClickListener(listener);
            return this;
        }


        public DeleteDialog show() {
            if (deleteDialog != null) {

                WindowManager.LayoutParams p = deleteDialog.dialogWindow.getAttributes();  //获取对话框当前的参数值
                DisplayMetrics dm = new DisplayMetrics();
                deleteDialog.getWindow().getWindowManager().getDefaultDisplay().getMetrics(dm);
                // Example: a display 1440 pixels wide gives a window 1440 pixels wide.
                int width = dm.widthPixels;
                p.width = width;    //宽度设置为屏幕宽度

                deleteDialog.dialogWindow.setGravity(Gravity.CENTER);
                deleteDialog.dialogWindow.setAttributes(p);     //设置生效
                deleteDialog.setCanceledOnTouchOutside(true); // 点击屏幕外可以消失
                deleteDialog.show();
            }

            return deleteDialog;
        }

    }

}
