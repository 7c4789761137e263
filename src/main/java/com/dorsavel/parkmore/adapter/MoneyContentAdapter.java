/*
 * Shows a list of balance records in a RecyclerView, one item_money row per list entry. The
 * constructor keeps the caller's list and context. onBindViewHolder reads each entry by position
 * to fill in the amount, the time and a colored status, and the Context is used only to look up
 * colors.
 */
package com.dorsavel.parkmore.adapter;

import android.content.Context;
import android.support.v7.widget.RecyclerView;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import butterknife.Bind;
import butterknife.ButterKnife;

import com.dorsavel.parkmore.R;
import com.dorsavel.parkmore.bean.wallet.BalanceOrderVoList;
import com.dorsavel.parkmore.until.MobileNO;

import java.util.List;

/**
 * @Description:金额明细列表Adapter
 */
public class MoneyContentAdapter extends RecyclerView.Adapter<MoneyContentAdapter.Money> {

    private Context context;
    /**
     * This is the caller's own list, not a copy, and getItemCount returns its size, so the rows
     * follow whatever the caller holds when the view asks.
     */
    private List<BalanceOrderVoList> bList;

    public MoneyContentAdapter(Context context, List<BalanceOrderVoList> bList) {
        this.context = context;
        this.bList = bList;
    }

    @Override
    public Money onCreateViewHolder(ViewGroup parent, int viewType) {
        View view = LayoutInflater.from(parent.getContext()).inflate(R.layout.item_money, parent, false);
        return new Money(view);
    }

    @Override
    public void onBindViewHolder(Money holder, int position) {
        BalanceOrderVoList bean = bList.get(position);
        // intValue() takes the whole-number part of the amount, which is then divided by 100; for
        // an amount of 12345 the value 123.45 goes to MobileNO.priceStr, and the text starts with
        // ￥.
        holder.tvMoneyCount.setText("￥" + MobileNO.priceStr(bean.getAmount().intValue() / 100.0F));
        holder.tvMoneyDate.setText(bean.getBalanceTime());
        // Statuses 0 and 2 share the default text color while 1 uses the detail-title color, so an
        // ongoing record stands out.
        switch (bean.getStatus()) {
            case 0: //已取消
                holder.tvMoneyState.setTextColor(context.getResources().getColor(R.color.text_defaut_color));
                holder.tvMoneyState.setText("已取消");
                break;
            case 1: //进行中
                holder.tvMoneyState.setTextColor(context.getResources().getColor(R.color.text_detail_title));
                holder.tvMoneyState.setText("进行中");
                break;
            case 2: //已完成
                holder.tvMoneyState.setTextColor(context.getResources().getColor(R.color.text_defaut_color));
                holder.tvMoneyState.setText("已完成");
                break;
        }
    }

    @Override
    public int getItemCount() {
        return bList.size();
    }

    public static class Money extends RecyclerView.ViewHolder {
        @Bind(R.id.tv_money_date)
        TextView tvMoneyDate;
        @Bind(R.id.tv_money_state)
        TextView tvMoneyState;
        @Bind(R.id.tv_money_count)
        TextView tvMoneyCount;

        public Money(View itemView) {
            super(itemView);
            ButterKnife.bind(this, itemView);
        }
    }
}
