/*
 * Lists messages in a RecyclerView, each row with a title, a brief, a creation time and an unread
 * marker. The adapter works on the caller's list directly: changeReadState and deleteItem edit
 * that list and then notify the RecyclerView, so only the affected row is redrawn or removed.
 * Clicks and long clicks on a row's card go to one listener set through setOnItemClickListener,
 * together with the row's current layout position.
 */
package com.dorsavel.parkmore.adapter;

import android.content.Context;
import android.support.v7.widget.CardView;
import android.support.v7.widget.RecyclerView;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import com.dorsavel.parkmore.R;
import com.dorsavel.parkmore.bean.messagelist.Msg;

import java.util.List;

public class MsgAdapter extends RecyclerView.Adapter<MsgAdapter.MyViewHolder> {

    private Context context;
    private List<Msg> list;

    public MsgAdapter(Context context, List<Msg> list) {
        this.context = context;
        this.list = list;
    }

    public interface OnItemClick {
        void onClick(View view, int position);
    }

    @Override
    public MyViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        View view = LayoutInflater.from(parent.getContext()).inflate(R.layout.item_msg, parent, false);
        return new MyViewHolder(view);
    }

    @Override
    public void onBindViewHolder(MyViewHolder holder, final int position) {

        // Listeners are attached on every bind, which replaces any set on this holder for an
        // earlier row, because holders are recycled.
        itemClick(holder);
        // A readed value of 0 shows the marker; any other value hides it with INVISIBLE, which
        // keeps its space so the row text does not shift.
        if (list.get(position).getReaded() == 0) {
            holder.img_read.setVisibility(View.VISIBLE);
        } else {
            holder.img_read.setVisibility(View.INVISIBLE);
        }
        holder.tv_msg_title.setText(list.get(position).getTitle());
        holder.tv_msg_first.setText(list.get(position).getBrief());
        holder.tv_submit_time.setText(list.get(position).getCreateTime());

    }

    @Override
    public int getItemCount() {
        return list.size();
    }

    class MyViewHolder extends RecyclerView.ViewHolder {
        TextView tv_msg_title;
        TextView tv_msg_first;
        TextView tv_submit_time;
        ImageView img_read;
        CardView card_home_content;

        public MyViewHolder(View itemView) {
            super(itemView);
            tv_msg_title = (TextView) itemView.findViewById(R.id.tv_msg_title);
            tv_msg_first = (TextView) itemView.findViewById(R.id.tv_msg_first);
            tv_submit_time = (TextView) itemView.findViewById(R.id.tv_submit_time);
            img_read = (ImageView) itemView.findViewById(R.id.img_read);
            card_home_content = (CardView) itemView.findViewById(R.id.card_home_content);
        }
    }

    public interface OnItemClickListener {
        //点击事件
        public void onClickListener(View v, final int position);

        //长按事件
        public void onItemLongClickListener(View v, final int position);
    }

    /**
     * Stays null until setOnItemClickListener is called; both row listeners check it and do
     * nothing while it is null.
     */
    private OnItemClickListener mOnItemClickListener;

    public void changeReadState(int position) {
        // Marks the entry read in the shared list; notifyItemChanged then rebinds the row, and the
        // readed check in onBindViewHolder hides the marker.
        list.get(position).setReaded(1);
        notifyItemChanged(position);
    }

    public void deleteItem(int position) {
        // Removes the entry from the caller's list itself, then notifyItemRemoved moves the later
        // rows up by one without a full reload.
        list.remove(position);
        notifyItemRemoved(position);
    }

    public void setOnItemClickListener(OnItemClickListener onItemClickListener) {
        this.mOnItemClickListener = onItemClickListener;
    }

    protected void itemClick(final MyViewHolder holder) {
        //添加事件
        //点击事件
        holder.card_home_content.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                if (mOnItemClickListener != null) {
                    // Read at click time rather than captured at bind time, so after a deleteItem
                    // above this row the listener still gets the row's current place.
                    int layoutPosition = holder.getLayoutPosition();
                    mOnItemClickListener.onClickListener(holder.card_home_content, layoutPosition);
                }
            }
        });
        //长按事件
        holder.card_home_content.setOnLongClickListener(new View.OnLongClickListener() {
            @Override
            public boolean onLongClick(View v) {
                if (mOnItemClickListener != null) {
                    int layoutPosition = holder.getLayoutPosition();
                    mOnItemClickListener.onItemLongClickListener(holder.card_home_content, layoutPosition);
                }
                // Returning true consumes the long click, so lifting the finger does not also
                // deliver a plain click.
                return true;
            }
        });
    }
}
