/*
 * Shows industry tags in a RecyclerView, one row per entry of inds. Each row shows the tag's name
 * and, in a badge, its first character, with a badge color chosen by row position. The name is
 * also written to App.appLog on every bind.
 */
package com.dorsavel.parkmore.adapter;

import android.content.Context;
import android.graphics.drawable.GradientDrawable;
import android.support.v7.widget.RecyclerView;
import android.text.TextUtils;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import butterknife.Bind;
import butterknife.ButterKnife;

import com.dorsavel.parkmore.R;
import com.dorsavel.parkmore.app.App;
import com.dorsavel.parkmore.bean.parklist.detail.IndustryTypeList;

import java.util.List;

public class LeadTagAdapter extends RecyclerView.Adapter<LeadTagAdapter.TagView> {

    /**
     * Tag list read by position; it must be non-null for getItemCount.
     */
    private List<IndustryTypeList> inds;
    private Context context;

    public LeadTagAdapter(List<IndustryTypeList> inds, Context context) {
        this.inds = inds;
        this.context = context;
    }

    @Override
    public TagView onCreateViewHolder(ViewGroup parent, int viewType) {
        View view = LayoutInflater.from(parent.getContext()).inflate(R.layout.item_lead_icon, parent, false);
        return new TagView(view);
    }

    public static class TagView extends RecyclerView.ViewHolder {

        @Bind(R.id.tv_lead_title)
        TextView tvLeadTitle;
        @Bind(R.id.tv_lead_msg)
        TextView tvLeadMsg;

        public TagView(View itemView) {
            super(itemView);
            ButterKnife.bind(this, itemView);
        }
    }

    @Override
    public void onBindViewHolder(TagView holder, int position) {
        // Fetched once and used for the log, the badge letter and the full name.
        String strName = inds.get(position).getName();
        App.appLog.i("标签:" + strName);
        // A null or empty name empties the badge, so a recycled holder does not keep the previous
        // tag's letter.
        if(!TextUtils.isEmpty(strName)) {
            // substring(0, 1) takes the first char, so a one-character name shows the same text in
            // both views.
            holder.tvLeadTitle.setText(strName.substring(0, 1));
        } else {
            holder.tvLeadTitle.setText("");
        }
        holder.tvLeadMsg.setText(strName);
        // The badge background must be a GradientDrawable, or this cast throws; it is mutated
        // first, so setColor does not change other views using the same background.
        GradientDrawable drawable = (GradientDrawable) holder.tvLeadTitle.getBackground().mutate();
        // Colors are set only for positions 0 to 9, and they repeat: 5 and 7 share content_tab_01,
        // 3 and 8 share content_tab_02, and 2 and 9 share content_tab_03. From position 10 on no
        // case matches, so the badge keeps its drawable's current color. For a recycled holder,
        // that is the color set at its earlier position.
        switch (position){
            case 0:
                // Resources.getColor takes the color resource id and returns the color value that
                // setColor needs.
                drawable.setColor(context.getResources().getColor(R.color.content_tab_04));
                break;
            case 1:
                drawable.setColor(context.getResources().getColor(R.color.content_tab_06));
                break;
            case 2:
                drawable.setColor(context.getResources().getColor(R.color.content_tab_03));
                break;
            case 3:
                drawable.setColor(context.getResources().getColor(R.color.content_tab_02));
                break;
            case 4:
                drawable.setColor(context.getResources().getColor(R.color.content_tab_05));
                break;
            case 5:
                drawable.setColor(context.getResources().getColor(R.color.content_tab_01));
                break;
            case 6:
                drawable.setColor(context.getResources().getColor(R.color.content_tab_07));
                break;
            case 7:
                drawable.setColor(context.getResources().getColor(R.color.content_tab_01));
                break;
            case 8:
                drawable.setColor(context.getResources().getColor(R.color.content_tab_02));
                break;
            case 9:
                drawable.setColor(context.getResources().getColor(R.color.content_tab_03));
                break;
        }
    }

    @Override
    public int getItemCount() {
        // One row per tag; an empty list shows nothing.
        return inds.size();
    }
}
