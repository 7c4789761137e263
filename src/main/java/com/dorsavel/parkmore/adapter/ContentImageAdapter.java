/*
 * When the pager asks for a page, this builds one center-cropped ImageView per ParkImageList
 * entry, loads the entry's path into it and adds it to the container. The view itself serves as
 * the page key, and destroyItem removes it again.
 */
package com.dorsavel.parkmore.adapter;

import android.content.Context;
import android.support.v4.view.PagerAdapter;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;

import com.dorsavel.parkmore.bean.parklist.detail.ParkImageList;
import com.dorsavel.parkmore.until.ImageLoad;

import java.util.List;

/**
 * 园区详情顶部的图片分页
 */
public class ContentImageAdapter extends PagerAdapter {

    private Context context;
    private List<ParkImageList> list;

    public ContentImageAdapter(Context context, List<ParkImageList> list) {
        this.context = context;
        this.list = list;
    }

    @Override
    public int getCount() {
        // Reads the list passed to the constructor, which is kept by reference, so it must not be
        // null.
        return list.size();
    }

    @Override
    public boolean isViewFromObject(View view, Object object) {
        // Works because instantiateItem returns the very view it added.
        return view == object;
    }

    @Override
    public Object instantiateItem(ViewGroup container, int position) {
        ImageView imageView = new ImageView(context);
        imageView.setScaleType(ImageView.ScaleType.CENTER_CROP);
        ImageLoad.setImageLoad(imageView, list.get(position).getPath(), context);
        container.addView(imageView, ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.MATCH_PARENT);
        return imageView;
    }

    @Override
    public void destroyItem(ViewGroup container, int position, Object object) {
        container.removeView((View) object);
    }
}
