/*
 * Binds WelcomeActivity's pager and tab strip by resource ID, casting each to its field type;
 * unbind sets both fields back to null.
 */
package com.dorsavel.parkmore;

import android.support.v4.view.ViewPager;
import android.view.View;

import butterknife.ButterKnife;

import com.ogaclejapan.smarttablayout.SmartTabLayout;

public class WelcomeActivity$$ViewBinder<T extends WelcomeActivity> implements ButterKnife.ViewBinder<T> {
    @Override public void bind(final ButterKnife.Finder finder, final T target, Object source) {
        View view;
        // A missing ID or a wrong view type makes ButterKnife raise an error whose message uses
        // this field description.
        view = finder.findRequiredView(source, R.id.vp_wel_view, "field 'vpWelView'");
        target.vpWelView = finder.castView(view, R.id.vp_wel_view, "field 'vpWelView'");
        view = finder.findRequiredView(source, R.id.tab_wel_items, "field 'tabWelItems'");
        target.tabWelItems = finder.castView(view, R.id.tab_wel_items, "field 'tabWelItems'");
    }

    @Override public void unbind(T target) {
        target.vpWelView = null;
        target.tabWelItems = null;
    }
}
