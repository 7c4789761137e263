/*
 * Pages through a fixed list of fragments. The count is the list size, and each position returns
 * the fragment already in the list rather than creating a new one.
 */
package com.dorsavel.parkmore.adapter;

import android.support.v4.app.Fragment;
import android.support.v4.app.FragmentManager;
import android.support.v4.app.FragmentPagerAdapter;

import java.util.List;

/**
 * 欢迎页的分页
 */
public class WelcomeFragmentAdapter extends FragmentPagerAdapter {

    private List<? extends Fragment> fragments;

    public WelcomeFragmentAdapter(FragmentManager fm, List<? extends Fragment> fragments) {
        super(fm);
        this.fragments = fragments;
    }

    @Override
    public Fragment getItem(int position) {
        // FragmentPagerAdapter calls this only when the fragment manager has no fragment for that
        // position yet.
        return fragments.get(position);
    }

    @Override
    public int getCount() {
        return fragments.size();
    }
}
