/*
 * Fills the six view fields of a CollectContentAdapter row holder by finding each ID in the given
 * source view and casting it to the field's type. CollectView's constructor runs this through
 * ButterKnife.bind with the row view as source, so the row layout must contain every ID. unbind
 * sets all six fields to null.
 */
package com.dorsavel.parkmore.adapter;

import android.view.View;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.ButterKnife;

import com.joooonho.SelectableRoundedImageView;
import com.dorsavel.parkmore.R;

public class CollectContentAdapter$CollectView$$ViewBinder<T extends CollectContentAdapter.CollectView> implements ButterKnife.ViewBinder<T> {
    @Override public void bind(final ButterKnife.Finder finder, final T target, Object source) {
        View view;
        // Every lookup is required: a missing ID or a view of another type stops binding with an
        // error naming the quoted field.
        view = finder.findRequiredView(source, R.id.img_collect_view, "field 'imgCollectView'");
        target.imgCollectView = finder.castView(view, R.id.img_collect_view, "field 'imgCollectView'");
        view = finder.findRequiredView(source, R.id.tv_collect_title, "field 'tvCollectTitle'");
        target.tvCollectTitle = finder.castView(view, R.id.tv_collect_title, "field 'tvCollectTitle'");
        view = finder.findRequiredView(source, R.id.tv_collect_money, "field 'tvCollectMoney'");
        target.tvCollectMoney = finder.castView(view, R.id.tv_collect_money, "field 'tvCollectMoney'");
        view = finder.findRequiredView(source, R.id.tv_collect_count, "field 'tvCollectCount'");
        target.tvCollectCount = finder.castView(view, R.id.tv_collect_count, "field 'tvCollectCount'");
        view = finder.findRequiredView(source, R.id.tv_collect_ads, "field 'tvCollectAds'");
        target.tvCollectAds = finder.castView(view, R.id.tv_collect_ads, "field 'tvCollectAds'");
        view = finder.findRequiredView(source, R.id.rel_collect_view, "field 'relCollectView'");
        target.relCollectView = finder.castView(view, R.id.rel_collect_view, "field 'relCollectView'");
    }

    /**
     * After unbind the holder's view fields stay null until it is bound again.
     */
    @Override public void unbind(T target) {
        target.imgCollectView = null;
        target.tvCollectTitle = null;
        target.tvCollectMoney = null;
        target.tvCollectCount = null;
        target.tvCollectAds = null;
        target.relCollectView = null;
    }
}
