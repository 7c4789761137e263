/*
 * Reuses the parent's fragment paging and adds tab titles, taking each title from the list at the
 * same position as its fragment.
 */
package com.dorsavel.parkmore.adapter;

import android.support.v4.app.Fragment;
import android.support.v4.app.FragmentManager;

import java.util.List;

/**
 * 首页三个标签页(园区秀, 托项目, 我的园): the welcome pages' paging plus the tab titles
 */
public class HomeFragmentAdapter extends WelcomeFragmentAdapter {

    private List<String> titles;

    public HomeFragmentAdapter(FragmentManager fm, List<Fragment> fragments, List<String> titles) {
        super(fm, fragments);
        this.titles = titles;
    }

    @Override
    public CharSequence getPageTitle(int position) {
        // The titles list needs at least as many entries as there are fragments, or this throws.
        return titles.get(position);
    }
}
