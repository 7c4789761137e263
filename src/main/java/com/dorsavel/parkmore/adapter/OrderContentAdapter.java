/*
 * Shows the user's entrust orders in a RecyclerView, one item_order_content card per
 * BaseEntrustOrderVoList entry. onBindViewHolder turns each entry's numeric status and type into
 * Chinese labels, builds a title from the district and park, and hides the parts that are empty.
 * It also attaches a card click that reports the bind-time position to the OnItemClick set with
 * setOnItemClick.
 */
package com.dorsavel.parkmore.adapter;

import android.content.Context;
import android.support.v7.widget.CardView;
import android.support.v7.widget.RecyclerView;
import android.text.TextUtils;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import butterknife.Bind;
import butterknife.ButterKnife;

import com.dorsavel.parkmore.R;
import com.dorsavel.parkmore.bean.myorder.BaseEntrustOrderVoList;

import java.util.List;

/**
 * @Description:我的订单列表Adapter
 */
public class OrderContentAdapter extends RecyclerView.Adapter<OrderContentAdapter.OrderView> {

    private Context context;
    private List<BaseEntrustOrderVoList> bList;
    /**
     * Set by setOnItemClick; the card click calls it without a null check, so it must be set
     * before any row is tapped.
     */
    private OnItemClick onItemClick;

    /**
     * Stores only the context and leaves bList unset; rows are read from bList, so the
     * two-argument form is the one that supplies them.
     */
    public OrderContentAdapter(Context context) {
        this.context = context;
    }

    public OrderContentAdapter(Context context, List<BaseEntrustOrderVoList> bList) {
        this.context = context;
        this.bList = bList;
    }

    @Override
    public OrderView onCreateViewHolder(ViewGroup parent, int viewType) {
        View view = LayoutInflater.from(parent.getContext()).inflate(R.layout.item_order_content, parent, false);
        return new OrderView(view);
    }

    @Override
    public void onBindViewHolder(final OrderView holder, final int position) {
        BaseEntrustOrderVoList base = bList.get(position);
        // Statuses 0 to 7 map to one step label each: cancelled, submitted, confirmed, pushed,
        // accepted, negotiating, awaiting commission and commission received; other values set no
        // text.
        switch (base.getStatus()) {
            case 0:
                holder.tvOrderStep.setText("已取消");
                break;
            case 1:
                holder.tvOrderStep.setText("已提交");
                break;
            case 2:
                holder.tvOrderStep.setText("已确认");
                break;
            case 3:
                holder.tvOrderStep.setText("已推送");
                break;
            case 4:
                holder.tvOrderStep.setText("已接单");
                break;
            case 5:
                holder.tvOrderStep.setText("洽谈中");
                break;
            case 6:
                holder.tvOrderStep.setText("等待佣金");
                break;
            case 7:
                holder.tvOrderStep.setText("佣金已到账");
                break;
        }
        holder.tvOrderNumber.setText("订单号: " + base.getOrderNo());
        // With no district but a park, the title is the park alone; with both, it is
        // district-park, so district 'X' and park 'Y' show 'X-Y'. An empty park name hides the
        // title even when a district is present.
        if (TextUtils.isEmpty(base.getDistrict()) && !TextUtils.isEmpty(base.getParkName())) { //只有园区
            holder.tvOrderTitle.setVisibility(View.VISIBLE);
            holder.tvOrderTitle.setText(base.getParkName());
        } else if (!TextUtils.isEmpty(base.getDistrict()) && !TextUtils.isEmpty(base.getParkName())) { //区县和园区都有
            holder.tvOrderTitle.setVisibility(View.VISIBLE);
            holder.tvOrderTitle.setText(base.getDistrict() + "-" + base.getParkName());
        } else {
            holder.tvOrderTitle.setVisibility(View.GONE);
        }
        // An empty or null product name hides the line, so a recycled holder does not keep the
        // previous row's product.
        if (TextUtils.isEmpty(base.getProductName())) {
            holder.tvOrderMsg.setVisibility(View.GONE);
        } else {
            holder.tvOrderMsg.setText(base.getProductName());
            holder.tvOrderMsg.setVisibility(View.VISIBLE);
        }
        holder.tvOrderName.setText("联系人: " + base.getName());
        holder.tvOrderPhone.setText("手机号: " + base.getPhone());
        // Type 1 shows 购买 and type 2 shows 租赁, with the flag made visible; a null type shows the
        // pending-trade text instead.
        if (base.getType() != null) {
            holder.tvOrderFlag.setVisibility(View.VISIBLE);
            if (base.getType().intValue() == 1) {
                holder.tvOrderFlag.setText("购买");
            } else if (base.getType().intValue() == 2) {
                holder.tvOrderFlag.setText("租赁");
            }
        } else {
            holder.tvOrderFlag.setText("交易方式待定");
        }
        holder.tvOrderTime.setText(base.getCreateTime());
        holder.cardHomeContent.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // position is the value captured at bind time, and it is passed unchanged to the
                // listener.
                onItemClick.onClick(v, position);
            }
        });
    }

    @Override
    public int getItemCount() {
        // Reads bList directly, so the list from the two-argument constructor must be present.
        return bList.size();
    }

    public interface OnItemClick {
        public void onClick(View view, int position);
    }

    public void setOnItemClick(OnItemClick onItemClick) {
        this.onItemClick = onItemClick;
    }

    public static class OrderView extends RecyclerView.ViewHolder {
        @Bind(R.id.tv_order_number)
        TextView tvOrderNumber;
        @Bind(R.id.tv_order_flag)
        TextView tvOrderFlag;
        @Bind(R.id.tv_order_msg)
        TextView tvOrderMsg;
        @Bind(R.id.tv_order_name)
        TextView tvOrderName;
        @Bind(R.id.tv_order_phone)
        TextView tvOrderPhone;
        @Bind(R.id.tv_order_step)
        TextView tvOrderStep;
        @Bind(R.id.tv_order_time)
        TextView tvOrderTime;
        @Bind(R.id.card_home_content)
        CardView cardHomeContent;
        @Bind(R.id.tv_order_title)
        TextView tvOrderTitle;

        public OrderView(View itemView) {
            super(itemView);
            ButterKnife.bind(this, itemView);
        }
    }
}
