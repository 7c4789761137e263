/*
 * Shows need orders in a RecyclerView, one item_need_content card per SuiteOrderVoList entry, with
 * the order number, park and suite title, contact, phone, trade type and time. Rows come straight
 * from the list passed in, and the adapter sets no click handling.
 */
package com.dorsavel.parkmore.adapter;

import android.content.Context;
import android.support.v7.widget.CardView;
import android.support.v7.widget.RecyclerView;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import butterknife.Bind;
import butterknife.ButterKnife;

import com.dorsavel.parkmore.R;
import com.dorsavel.parkmore.bean.needlist.SuiteOrderVoList;

import java.util.List;

/**
 * @Description:需求列表Adapter
 */
public class NeedContentAdapter extends RecyclerView.Adapter<NeedContentAdapter.NeedView> {

    private Context context;
    private List<SuiteOrderVoList> oList;

    /**
     * Leaves oList unset; rows are read from oList, which only the two-argument constructor fills.
     */
    public NeedContentAdapter(Context context) {
        this.context = context;
    }

    public NeedContentAdapter(Context context, List<SuiteOrderVoList> oList) {
        this.context = context;
        this.oList = oList;
    }

    @Override
    public NeedView onCreateViewHolder(ViewGroup parent, int viewType) {
        View view = LayoutInflater.from(parent.getContext()).inflate(R.layout.item_need_content, parent, false);
        return new NeedView(view);
    }

    @Override
    public void onBindViewHolder(NeedView holder, int position) {
        SuiteOrderVoList sub = oList.get(position);
        holder.tvNeedNumber.setText("订单号: " + sub.getOrderNo());
        // The park name and suite title are joined with no separator, so 'A' and 'B' show as 'AB'.
        holder.tvNeedTitle.setText(sub.getParkName() + sub.getSuiteTitle());
        holder.tvNeedName.setText("联系人: " + sub.getUserName());
        holder.tvNeedPhone.setText("手机号: " + sub.getUserPhone());
        // getType() is unboxed with intValue(), so it must be non-null; 1 shows 购买, 2 shows 租赁,
        // and any other value sets no flag text.
        if (sub.getType().intValue() == 1) {
            holder.tvNeedFlag.setText("购买");
        } else if (sub.getType().intValue() == 2) {
            holder.tvNeedFlag.setText("租赁");
        }
        holder.tvNeedTime.setText(sub.getTime());
    }

    @Override
    public int getItemCount() {
        return oList.size();
    }

    /**
     * ButterKnife.bind in the constructor fills its seven fields, which onBindViewHolder then
     * uses.
     */
    public static class NeedView extends RecyclerView.ViewHolder {
        @Bind(R.id.tv_need_number)
        TextView tvNeedNumber;
        @Bind(R.id.tv_need_flag)
        TextView tvNeedFlag;
        @Bind(R.id.tv_need_title)
        TextView tvNeedTitle;
        @Bind(R.id.tv_need_name)
        TextView tvNeedName;
        @Bind(R.id.tv_need_phone)
        TextView tvNeedPhone;
        @Bind(R.id.tv_need_time)
        TextView tvNeedTime;
        @Bind(R.id.card_home_content)
        CardView cardHomeContent;

        public NeedView(View itemView) {
            super(itemView);
            ButterKnife.bind(this, itemView);
        }
    }
}
