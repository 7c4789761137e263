/*
 * Shows a dialog with a vertical wheel of ParkList entries and confirm and cancel buttons, with
 * animated entry and exit. The nested Builder creates the dialog at once, attaches listeners and
 * the wheel adapter to the views bound in the constructor, then sizes the window and shows it. The
 * wheel's chosen entry is kept in park, so callers read the choice with getPark. dismiss only
 * starts the out animation, and the window closes when that animation ends.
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

import antistatic.spinnerwheel.AbstractWheel;
import antistatic.spinnerwheel.OnWheelScrollListener;
import antistatic.spinnerwheel.WheelVerticalView;

import butterknife.Bind;
import butterknife.ButterKnife;

import com.dorsavel.parkmore.R;
import com.dorsavel.parkmore.adapter.ParkAllListAdapter;
import com.dorsavel.parkmore.bean.parkall.ParkList;
import com.dorsavel.parkmore.until.OptAnimationLoader;

import java.util.List;

public class ParkAllDialog extends Dialog {

    @Bind(R.id.list_parkall)
    WheelVerticalView listParkall;
    @Bind(R.id.tv_parkall_cancel)
    TextView tvParkallCancel;
    @Bind(R.id.tv_parkall_commit)
    TextView tvParkallCommit;
    private AnimationSet mModalInAnim;
    private AnimationSet mModalOutAnim;

    private ParkList park;

    public ParkList getPark() {
        return park;
    }

    public void setPark(ParkList park) {
        this.park = park;
    }

    public void setpList(List<ParkList> pList) {
        this.pList = pList;
    }

    private List<ParkList> pList;

    /**
     * Field initializers run after the Dialog constructor returns, so the window already exists
     * here. mDialogView is the window's content frame, and both animations run on it.
     */
    Window dialogWindow = getWindow();

    private View mDialogView = dialogWindow.getDecorView().findViewById(android.R.id.content);

    public ParkAllDialog(Context context, int theme,int layout) {
        super(context, theme);
        // The content must be set before binding, because ButterKnife looks the bound views up in
        // it.
        setContentView(layout);
        ButterKnife.bind(this);
        //载入模态对话框的动画
        mModalInAnim = (AnimationSet) OptAnimationLoader.loadAnimation(getContext(), R.anim.modal_in);
        mModalOutAnim = (AnimationSet) OptAnimationLoader.loadAnimation(getContext(), R.anim.modal_out);
        //添加动画监听器
        mModalOutAnim.setAnimationListener(new Animation.AnimationListener() {
            @Override
            public void onAnimationStart(Animation animation) {

            }
            @Override
            public void onAnimationEnd(Animation animation) {
                // The content is hidden at once, and the real Dialog.dismiss is posted so that it
                // runs on a later pass of the UI thread, after this callback has returned.
                mDialogView.setVisibility(View.GONE);
                mDialogView.post(new Runnable() {
                    @Override
                    public void run() {
                        ParkAllDialog.super.dismiss();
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
        // Cancel and an outside touch also go through dismiss, so every close runs the out
        // animation first. The window closes in the listener set in the constructor.
        mDialogView.startAnimation(mModalOutAnim);
    }

    public static class Builder {

        private ParkAllDialog parkAllDialog;
        private Context context;

        /**
         * Creates the dialog immediately, so every setter below works on views that are already
         * bound and can be called in any order before show.
         */
        public Builder(Context context) {
            this.context=context;
            parkAllDialog=new ParkAllDialog(context, R.style.alert_dialog, R.layout.dialog_spinnerwheel);
        }

        public Builder setConfirmBtn(final View.OnClickListener listener){
            parkAllDialog.tvParkallCommit.setOnClickListener(listener);
            return this;
        }

        public Builder setCancelBtn(final View.OnClickListener listener){
            parkAllDialog.tvParkallCancel.setOnClickListener(listener);
            return this;
        }

        /**
         * 监听回调处理
         */
        private boolean scrolling = false;

        /**
         * Requires a non-empty list, because the middle entry is read at once. With five entries
         * the wheel starts on index 5/2 = 2, and park becomes pList.get(2) before any scrolling,
         * so getPark has a value even if the user confirms without moving the wheel.
         */
        public Builder setListAdapter(final List<ParkList> pList){
            parkAllDialog.listParkall.setVisibleItems(7);
            parkAllDialog.listParkall.setViewAdapter(new ParkAllListAdapter(context, pList));
            parkAllDialog.listParkall.addScrollingListener(new OnWheelScrollListener() {
                @Override
                public void onScrollingStarted(AbstractWheel wheel) {
                    scrolling = true;
                }

                @Override
                public void onScrollingFinished(AbstractWheel wheel) {
                    // Each finished scroll stores the entry at the wheel's current position,
                    // replacing the initial middle choice.
                    scrolling = false;
                    parkAllDialog.setPark(pList.get(parkAllDialog.listParkall.getCurrentItem()));
                }
            });
            parkAllDialog.listParkall.setCurrentItem(pList.size()/2);
            parkAllDialog.setPark(pList.get(parkAllDialog.listParkall.getCurrentItem()));
            return this;
        }


        /**
         * Stretches the window to the display width in pixels, centers it, lets an outside touch
         * cancel it through the animated dismiss, and shows it. It returns the same dialog so
         * callers can later dismiss it or read getPark.
         */
        public ParkAllDialog show(){

            if (parkAllDialog!=null){
                android.view.WindowManager.LayoutParams lp = parkAllDialog.dialogWindow.getAttributes(); // 获取对话框当前的参数值
                DisplayMetrics dm = new DisplayMetrics();
                parkAllDialog.getWindow().getWindowManager().getDefaultDisplay().getMetrics(dm);
                int width = dm.widthPixels; //此处的wm的获取方法与activity的获方法略有不同
                lp.width = width; // 宽度
                parkAllDialog.dialogWindow.setGravity(Gravity.CENTER);// 居中显示
                parkAllDialog.dialogWindow.setAttributes(lp);
                parkAllDialog.setCanceledOnTouchOutside(true);
                parkAllDialog.show();
            }


            return parkAllDialog;
        }
    }
}
