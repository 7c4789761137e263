/*
 * Supplies a fixed three-row list for a RecyclerView, each row an inflated item_content_type
 * layout with no data bound to it.
 */
package com.dorsavel.parkmore.adapter;

import android.content.Context;
import android.support.v7.widget.RecyclerView;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import butterknife.ButterKnife;

import com.dorsavel.parkmore.R;

/**
 * @Description:更多页面列表Adapter
 */
public class MoreAdapter extends RecyclerView.Adapter<MoreAdapter.MoreView> {

    private Context context;

    public MoreAdapter(Context context) {
        this.context = context;
    }

    @Override
    public MoreView onCreateViewHolder(ViewGroup parent, int viewType) {
        View view = LayoutInflater.from(parent.getContext()).inflate(R.layout.item_content_type, parent, false);
        return new MoreView(view);
    }

    /**
     * Binds nothing, so every row shows the layout exactly as inflated.
     */
    @Override
    public void onBindViewHolder(MoreView holder, int position) {

    }

    @Override
    public int getItemCount() {
        // The row count is a constant, independent of any data, so the RecyclerView always asks
        // for three rows.
        return 3;
    }

    public static class MoreView extends RecyclerView.ViewHolder {
        public MoreView(View itemView) {
            super(itemView);
            // The holder has no @Bind fields, so this call assigns nothing.
            ButterKnife.bind(this, itemView);
        }
    }
}
