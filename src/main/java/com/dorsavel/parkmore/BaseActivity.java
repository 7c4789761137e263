package com.dorsavel.parkmore;

import android.os.Bundle;
import android.support.v7.app.AppCompatActivity;
import android.view.View;

import com.dorsavel.parkmore.app.App;

import org.simple.eventbus.EventBus;

/**
 * Base for activities: registers each screen with App while it exists (containActivity, and the
 * finish-all on exit) and drops its bus registration when it is destroyed.
 */
public abstract class BaseActivity extends AppCompatActivity {

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        ((App) getApplication()).addActivity(this);
    }

    /**
     * 加载监听
     */
    protected abstract void initListener();

    /**
     * 适配
     */
    protected abstract void initAdapter();

    /**
     * Shows at once; unlike dismissLoadView there is no null check, so the view must exist.
     */
    protected void showLoadView(View view) {
        view.setVisibility(View.VISIBLE);
    }

    /**
     * The load view stays visible another 3500 ms before hiding; a null view is ignored.
     */
    protected void dismissLoadView(final View view) {
        if (view != null) {
            // A later showLoadView does not cancel the pending hide, so a view shown again within
            // 3500 ms still goes away.
            view.postDelayed(new Runnable() {
                @Override
                public void run() {
                    view.setVisibility(View.GONE);
                }
            }, 3500);
        }
    }

    @Override
    protected void onDestroy() {
        super.onDestroy();
        ((App) getApplication()).removeActivity(this);
        // Lets subclasses that registered in onCreate, such as MsgDetailActivity, stop getting bus
        // events once destroyed.
        EventBus.getDefault().unregister(this);
    }
}
