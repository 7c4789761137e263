/*
 * A photo-action dialog with take, pick and cancel labels, found by id after the layout is set.
 * The constructor configures the window, sets the layout and fills the fields, then loads the
 * take_photo animations. onStart plays the in animation and makes the content visible again.
 * dismiss plays the out animation, whose listener hides the content and then posts the platform
 * dismiss. Builder creates the dialog, attaches listeners to its labels, and show lets an outside
 * touch close it before showing it.
 */
package com.dorsavel.parkmore.dialog;

import android.app.Dialog;
import android.content.Context;
import android.view.Gravity;
import android.view.View;
import android.view.Window;
import android.view.WindowManager;
import android.view.animation.Animation;
import android.view.animation.AnimationSet;
import android.widget.TextView;

import com.dorsavel.parkmore.R;
import com.dorsavel.parkmore.until.OptAnimationLoader;

/**
 * Slides in from the bottom at full width. Each dialog holds its own views, which the Builder
 * setters act on.
 */
public class CheckPhotoDialog extends Dialog {

    public CheckPhotoDialog(Context context, int theme, int layout) {
        super(context, theme);
        // The window is sized here rather than in Builder.show, so every instance, with or without
        // the Builder, sits full width at the bottom.
        dialogWindow.setGravity(Gravity.BOTTOM);
        // Zero padding on the decor view lets the content reach the screen edges.
        dialogWindow.getDecorView().setPadding(0, 0, 0, 0);
        WindowManager.LayoutParams lp = dialogWindow.getAttributes();
        lp.width = WindowManager.LayoutParams.MATCH_PARENT;
        lp.height = WindowManager.LayoutParams.WRAP_CONTENT;
        dialogWindow.setAttributes(lp);
        setContentView(layout);
        // Fills the view fields. It has to run after setContentView, or findViewById would return
        // null.
        initView();

        // init Anim
        mModalInAnim = (AnimationSet) OptAnimationLoader.loadAnimation(getContext(), R.anim.take_photo_in);

        // The cast requires an AnimationSet from the resource; otherwise construction throws.
        mModalOutAnim = (AnimationSet) OptAnimationLoader.loadAnimation(getContext(), R.anim.take_photo_out);
        mModalOutAnim.setAnimationListener(new Animation.AnimationListener() {
            @Override
            public void onAnimationStart(Animation animation) {
            }

            @Override
            public void onAnimationEnd(Animation animation) {
                mDialogView.setVisibility(View.GONE);
                // Defers the platform dismiss until after this animation callback has returned.
                mDialogView.post(new Runnable() {
                    @Override
                    public void run() {
                        CheckPhotoDialog.super.dismiss();
                    }
                });
            }

            @Override
            public void onAnimationRepeat(Animation animation) {
            }
        });

    }

    /**
     * A missing id leaves its field null. That only fails later, with a NullPointerException, when
     * a Builder setter uses the field.
     */
    protected void initView() {
        tv_take_photo = (TextView) findViewById(R.id.tv_take_photo);
        tv_check_photo = (TextView) findViewById(R.id.tv_check_photo);
        tv_photo_cancel = (TextView) findViewById(R.id.tv_photo_cancel);
    }


    /**
     * Only this field is public. The nested Builder can still reach the two private ones, because
     * it belongs to this class.
     */
    public TextView tv_take_photo;
    private TextView tv_check_photo;
    private TextView tv_photo_cancel;

    /**
     * Declared below the constructor, but field initializers run before the constructor body, so
     * dialogWindow is set when the constructor first uses it.
     */
    private Window dialogWindow = getWindow();

    /**
     * Depends on dialogWindow above, which is initialized first because it is declared first.
     */
    private View mDialogView  = dialogWindow.getDecorView().findViewById(android.R.id.content);
    private AnimationSet mModalInAnim;
    private AnimationSet mModalOutAnim;


    @Override
    protected void onStart() {
        super.onStart();
        // An earlier dismiss hid the content at the end of its out animation.
        mDialogView.setVisibility(View.VISIBLE);
        mDialogView.startAnimation(mModalInAnim);
    }


    @Override
    public void dismiss() {
        // The dialog closes only when the out animation finishes.
        mDialogView.startAnimation(mModalOutAnim);
    }

    public static class Builder{
        private CheckPhotoDialog checkPhotoDialog;

        public Builder(Context context){
            checkPhotoDialog = new CheckPhotoDialog(context, R.style.alert_dialog, R.layout.dialog_modify_photo);
        }

        /**
         * The text argument is not used; only the listener is set, on the dialog's view.
         */
        public Builder setTakePhoto(String str, View.OnClickListener listener){
            checkPhotoDialog.tv_take_photo.setOnClickListener(listener);

            return this;
        }


        /**
         * As in setTakePhoto, str is ignored here and in setCancelBtn.
         */
        public Builder setCheckPhoto(String str, View.OnClickListener listener){
            checkPhotoDialog.tv_check_photo.setOnClickListener(listener);

            return this;
        }

        public Builder setCancelBtn(String str, View.OnClickListener listener){
            checkPhotoDialog.tv_photo_cancel.setOnClickListener(listener);

            return this;
        }

        /**
         * Sizing was done in the constructor, so show only enables closing on an outside touch and
         * shows the dialog.
         */
        public CheckPhotoDialog show(){
            if(checkPhotoDialog != null) {
                checkPhotoDialog.setCanceledOnTouchOutside(true); // 点击屏幕外可以消失
                checkPhotoDialog.show();
            }

            return checkPhotoDialog;
        }

        /**
         * Hands back the built dialog without showing it.
         */
        public CheckPhotoDialog getTitleDialog(){
            return checkPhotoDialog;
        }
    }
}
