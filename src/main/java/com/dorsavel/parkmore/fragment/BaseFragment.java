/*
 * Base class for the app's fragments. It turns on options menu callbacks, caches the activity's
 * Resources, declares the initListener and initAdapter setup steps, and shows or hides a loading
 * view.
 */
package com.dorsavel.parkmore.fragment;

import android.content.res.Resources;
import android.os.Bundle;
import android.support.v4.app.Fragment;
import android.view.View;

public abstract class BaseFragment extends Fragment {

    protected Resources resources;

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        this.setHasOptionsMenu(true);
        resources = getActivity().getResources();
    }


    /**
     * 加载监听
     */
    protected abstract void initListener();

    /**
     * 适配
     */
    protected abstract void initAdapter();

    protected void showLoadView(View view) {
        view.setVisibility(View.VISIBLE);
    }

    /**
     * Unlike showLoadView, this accepts null. The view stays visible for 3500 ms after the call
     * and is then hidden.
     */
    protected void dismissLoadView(final View view) {
        if (view != null) {
            view.postDelayed(new Runnable() {
                @Override
                public void run() {
                    view.setVisibility(View.GONE);
                }
            }, 3500);
        }
    }
}
