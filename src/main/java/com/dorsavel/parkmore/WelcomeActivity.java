/*
 * Shows a four-page welcome pager with a matching tab strip. onCreate binds the views first, then
 * initAdapter builds the pages, sets the page animation and links the tabs to the pager.
 */
package com.dorsavel.parkmore;

import android.os.Bundle;
import android.support.v4.app.FragmentActivity;
import android.support.v4.view.ViewPager;

import butterknife.Bind;
import butterknife.ButterKnife;

import com.ogaclejapan.smarttablayout.SmartTabLayout;
import com.dorsavel.parkmore.adapter.WelcomeFragmentAdapter;
import com.dorsavel.parkmore.custom.DepthPageTransformer;
import com.dorsavel.parkmore.fragment.WelcomeFragment;

import java.util.ArrayList;
import java.util.List;

public class WelcomeActivity extends FragmentActivity {


    @Bind(R.id.vp_wel_view)
    ViewPager vpWelView;
    @Bind(R.id.tab_wel_items)
    SmartTabLayout tabWelItems;

    private List<WelcomeFragment> wFras;
    private WelcomeFragmentAdapter welcomeFragmentAdapter;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_welcome);
        ButterKnife.bind(this);

        initListener();
        initAdapter();
    }

    protected void initListener() {
    }

    protected void initAdapter() {
        wFras = new ArrayList<>();
        // One WelcomeFragment per page, each given its index from 0 to 3; this count sets how many
        // pages and tabs appear.
        for (int i  = 0;i<4;i++) {
            wFras.add(new WelcomeFragment(i));
        }

        welcomeFragmentAdapter = new WelcomeFragmentAdapter(getSupportFragmentManager(), wFras);
        // Passing true makes the pager draw pages in reverse order while DepthPageTransformer
        // animates each swipe.
        vpWelView.setPageTransformer(true, new DepthPageTransformer());
        vpWelView.setAdapter(welcomeFragmentAdapter);
        // The tab strip builds its tabs from the pager's adapter, so it is attached only after
        // setAdapter.
        tabWelItems.setViewPager(vpWelView);
    }
}
