/*
 * Creates each page as a FrameLayout holding the image and a cover view, adds it to the container
 * and returns it as the page key. isViewFromObject therefore compares by identity, and destroyItem
 * removes the same frame. setPrimaryItem records the page the pager reports as current, and the
 * public getPrimaryItem hands it out so the cover of the visible page can be reached.
 */
package com.dorsavel.parkmore.adapter;

import android.content.Context;
import android.support.v4.content.ContextCompat;
import android.support.v4.view.PagerAdapter;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.ImageView;

import com.dorsavel.parkmore.R;
import com.dorsavel.parkmore.bean.parklist.product.ImageVoList;
import com.dorsavel.parkmore.until.ImageLoad;

import java.util.List;

/**
 * 产品详情顶部的图片分页; 每页是一个 FrameLayout: 子视图0为图片, 子视图1为随标题栏折叠渐显的遮罩
 */
public class DetailImageAdapter extends PagerAdapter {

    private Context context;
    private List<ImageVoList> list;
    //当前显示的页面, setPrimaryItem 之前为 null
    private Object primaryItem;

    public DetailImageAdapter(Context context, List<ImageVoList> list) {
        this.context = context;
        this.list = list;
    }

    @Override
    public int getCount() {
        return list.size();
    }

    @Override
    public boolean isViewFromObject(View view, Object object) {
        return view == object;
    }

    @Override
    public Object instantiateItem(ViewGroup container, int position) {
        FrameLayout frameLayout = new FrameLayout(context);
        ImageView imageView = new ImageView(context);
        imageView.setScaleType(ImageView.ScaleType.CENTER_CROP);
        ImageLoad.setImageLoad(imageView, list.get(position).getPath(), context);
        // Added first, so the image is child 0 and the cover added below is child 1; swapping the
        // order breaks any code that reaches the cover by index.
        frameLayout.addView(imageView, FrameLayout.LayoutParams.MATCH_PARENT, FrameLayout.LayoutParams.MATCH_PARENT);
        //遮罩, 初始透明
        View cover = new View(context);
        cover.setBackgroundColor(ContextCompat.getColor(context, R.color.text_main_color));
        // Starts fully transparent, so the image shows until something raises the alpha.
        cover.setAlpha(0f);
        frameLayout.addView(cover, FrameLayout.LayoutParams.MATCH_PARENT, FrameLayout.LayoutParams.MATCH_PARENT);
        container.addView(frameLayout, ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.MATCH_PARENT);
        return frameLayout;
    }

    @Override
    public void destroyItem(ViewGroup container, int position, Object object) {
        container.removeView((View) object);
    }

    @Override
    public void setPrimaryItem(ViewGroup container, int position, Object object) {
        super.setPrimaryItem(container, position, object);
        // Holds the FrameLayout returned by instantiateItem, since the pager passes that same
        // object here.
        primaryItem = object;
    }

    public Object getPrimaryItem() {
        return primaryItem;
    }
}
