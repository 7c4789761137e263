/*
 * Shows parking entries in a RecyclerView, one item_collect_content row per bean.
 * onCreateViewHolder inflates a row, and CollectView binds its views. onBindViewHolder fills in
 * the image, name, price, stock and address from the bean at that position. It routes taps on the
 * row to the OnItemClick set through setOnItemClick.
 */
package com.dorsavel.parkmore.adapter;

import android.content.Context;
import android.support.v7.widget.RecyclerView;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.Bind;
import butterknife.ButterKnife;

import com.joooonho.SelectableRoundedImageView;
import com.dorsavel.parkmore.R;
import com.dorsavel.parkmore.until.ImageLoad;
import com.dorsavel.parkmore.until.MobileNO;

import java.util.ArrayList;
import java.util.List;

public class CollectContentAdapter extends RecyclerView.Adapter<CollectContentAdapter.CollectView> {

    /**
     * Holds one row's views; binding them in the constructor means every field is set before
     * onBindViewHolder uses it.
     */
    public static class CollectView extends RecyclerView.ViewHolder {

        @Bind(R.id.img_collect_view)
        SelectableRoundedImageView imgCollectView;
        @Bind(R.id.tv_collect_title)
        TextView tvCollectTitle;
        @Bind(R.id.tv_collect_money)
        TextView tvCollectMoney;
        @Bind(R.id.tv_collect_count)
        TextView tvCollectCount;
        @Bind(R.id.tv_collect_ads)
        TextView tvCollectAds;
        @Bind(R.id.rel_collect_view)
        RelativeLayout relCollectView;

        public CollectView(View view) {
            super(view);
            ButterKnife.bind(this, view);
        }
    }

    private OnItemClick onItemClick;

    public interface OnItemClick {
        void onClick(View view, int position);
    }

    private List<com.dorsavel.parkmore.bean.parklist.userpark.List> pList;
    private Context context;

    /**
     * Starts with an empty list, so the adapter shows no rows.
     */
    public CollectContentAdapter(Context context) {
        this.context = context;
        this.pList = new ArrayList<>();
    }

    /**
     * Keeps the caller's list object itself, so later changes to it appear once the caller
     * notifies the adapter.
     */
    public CollectContentAdapter(Context context, List<com.dorsavel.parkmore.bean.parklist.userpark.List> pList) {
        this.context = context;
        this.pList = pList;
    }

    @Override
    public CollectView onCreateViewHolder(ViewGroup parent, int viewType) {
        View view = LayoutInflater.from(parent.getContext())
                .inflate(R.layout.item_collect_content, parent, false);

        return new CollectView(view);
    }

    @Override
    public void onBindViewHolder(CollectView holder, final int position) {

        com.dorsavel.parkmore.bean.parklist.userpark.List bean = pList.get(position);

        ImageLoad.setImageLoad(holder.imgCollectView, bean.getImage(), context);
        holder.tvCollectTitle.setText(bean.getName());

        // The price is divided by 100 before formatting. For example, 150000 becomes 1500.0 and is
        // shown followed by "元/月".
        holder.tvCollectMoney.setText(MobileNO.priceStr(bean.getPrice() / 100f) + "元/月");
        holder.tvCollectCount.setText("在售" + bean.getQuantity() + "套");

        holder.tvCollectAds.setText(bean.getAddress());

        holder.relCollectView.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                // Reports the position captured when the row was bound; setOnItemClick must have
                // been called before any row is tapped.
                onItemClick.onClick(view, position);
            }
        });
    }

    @Override
    public int getItemCount() {
        // Read on each layout pass, so the number of rows follows the list's current size.
        return pList.size();
    }

    public void setOnItemClick(OnItemClick onItemClick) {
        this.onItemClick = onItemClick;
    }
}
