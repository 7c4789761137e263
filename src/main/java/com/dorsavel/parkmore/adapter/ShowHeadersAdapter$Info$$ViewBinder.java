/*
 * Connects the ten view fields of a ShowHeadersAdapter.Info holder to views inside its row layout,
 * and disconnects them again. bind takes each field in turn, finds the required view by id inside
 * source, casts it to the field's declared type and assigns it to the target; unbind sets the same
 * ten fields back to null. The Info constructor reaches this code through ButterKnife.bind, so the
 * fields are filled before onBindViewHolder reads them.
 */
package com.dorsavel.parkmore.adapter;

import android.support.v7.widget.CardView;
import android.view.View;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.ButterKnife;

import com.joooonho.SelectableRoundedImageView;
import com.dorsavel.parkmore.R;

public class ShowHeadersAdapter$Info$$ViewBinder<T extends com.dorsavel.parkmore.adapter.ShowHeadersAdapter.Info>
        implements ButterKnife.ViewBinder<T> {

    /**
     * Each lookup fails with an error quoting its description string, such as field 'tvShowTitle',
     * when the id is absent from source or the view does not match the field's type, so the row
     * layout must contain all ten ids.
     */
    @Override
     public void bind(final ButterKnife.Finder finder, final T target, Object source) {

    View view;
    view = finder.findRequiredView(source, R.id.lin_show_view, "field 'linShowView'");
    target.linShowView = finder.castView(view, R.id.lin_show_view, "field 'linShowView'");

    view = finder.findRequiredView(source, R.id.img_home_content_item, "field 'imgHomeContentItem'");
    target.imgHomeContentItem = finder.castView(view, R.id.img_home_content_item, "field 'imgHomeContentItem'");

    view = finder.findRequiredView(source, R.id.tv_show_title, "field 'tvShowTitle'");
    target.tvShowTitle = finder.castView(view, R.id.tv_show_title, "field 'tvShowTitle'");

    view = finder.findRequiredView(source, R.id.card_home_content, "field 'cardHomeContent'");
    target.cardHomeContent = finder.castView(view, R.id.card_home_content, "field 'cardHomeContent'");

    // No cast here, because viewBottomInfo is declared as a plain View.
    view = finder.findRequiredView(source, R.id.view_bottom_info, "field 'viewBottomInfo'");
    target.viewBottomInfo = view;

    view = finder.findRequiredView(source, R.id.tv_show_count, "field 'tvShowCount'");
    target.tvShowCount = finder.castView(view, R.id.tv_show_count, "field 'tvShowCount'");

    view = finder.findRequiredView(source, R.id.fra_show_tag, "field 'fraShowTag'");
    target.fraShowTag = finder.castView(view, R.id.fra_show_tag, "field 'fraShowTag'");

    view = finder.findRequiredView(source, R.id.img_show_collect, "field 'imgShowCollect'");
    target.imgShowCollect = finder.castView(view, R.id.img_show_collect, "field 'imgShowCollect'");

    view = finder.findRequiredView(source, R.id.tv_show_favorite, "field 'tvShowFavorite'");
    target.tvShowFavorite = finder.castView(view, R.id.tv_show_favorite, "field 'tvShowFavorite'");

    view = finder.findRequiredView(source, R.id.tv_show_tag, "field 'tvShowTag'");
    target.tvShowTag = finder.castView(view, R.id.tv_show_tag, "field 'tvShowTag'");
    }

    /**
     * Clears every field that bind set, so the holder no longer keeps references to the row's
     * views.
     */
    @Override public void unbind(T target) {
    target.linShowView = null;
    target.imgHomeContentItem = null;
    target.tvShowTitle = null;
    target.cardHomeContent = null;
    target.viewBottomInfo = null;
    target.tvShowCount = null;
    target.fraShowTag = null;
    target.imgShowCollect = null;
    target.tvShowFavorite = null;
    target.tvShowTag = null;
    }
    }
