/*
 * Displays a list of order steps, each with a description and a creation time, using one of three
 * row layouts chosen by position: the first row, the last row and everything between.
 * getItemViewType picks the type, onCreateViewHolder inflates the matching layout and holder, and
 * onBindViewHolder repeats the same position tests so that its casts match the holder that was
 * created. Only the first row uses the main text colour with the check indicator; all later rows
 * use the default colour with the other indicator.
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
import com.dorsavel.parkmore.bean.track.EntrustOrderDetailVoList;

import java.util.List;

public class StepContentAdapter extends RecyclerView.Adapter{

    private  static final int STEP_START=1;
    private  static final int STEP_END=3;
    private static final int STEP_CONTENT=2;

    private Context context;
    private List<EntrustOrderDetailVoList> eList;

    /**
     * Leaves eList null; getItemCount and onBindViewHolder read it directly, so the list comes
     * only from the two-argument constructor.
     */
    public StepContentAdapter(Context context) {
        this.context = context;
    }

    public StepContentAdapter(Context context, List<EntrustOrderDetailVoList> eList) {
        this.context = context;
        this.eList=eList;
    }

    @Override
    public RecyclerView.ViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        RecyclerView.ViewHolder holder;
        if (viewType==STEP_START){
            View view= LayoutInflater.from(parent.getContext()).inflate(R.layout.item_step_start,parent,false);
            holder=new StepStart(view);
        }else if(viewType==STEP_END){
            View view= LayoutInflater.from(parent.getContext()).inflate(R.layout.item_step_end,parent,false);
            holder=new StepEnd(view);
        }else{
            View view= LayoutInflater.from(parent.getContext()).inflate(R.layout.item_step_content,parent,false);
            holder=new StepContent(view);
        }
        return holder;
    }

    @Override
    public void onBindViewHolder(RecyclerView.ViewHolder holder, int position) {
        EntrustOrderDetailVoList ent=eList.get(position);
        // These tests must keep the order used in getItemViewType: position 0 is checked first, so
        // a one-item list binds a StepStart, never a StepEnd, and each cast matches the holder
        // onCreateViewHolder made for that position.
        if (position==0){
            StepStart ho=(StepStart)holder;
            ho.tvStepMsg.setText(ent.getDescription());
            ho.tvStepTime.setText(ent.getCreateTime());
            ho.viewStepUn.setVisibility(View.GONE);
            ho.viewStepCheck.setVisibility(View.VISIBLE);
            ho.tvStepMsg.setTextColor(context.getResources().getColor(R.color.text_main_color));
            ho.tvStepTime.setTextColor(context.getResources().getColor(R.color.text_main_color));

        }else if(position==getItemCount()-1){
            StepEnd ho=(StepEnd)holder;
            ho.tvStepMsg.setText(ent.getDescription());
            ho.tvStepTime.setText(ent.getCreateTime());
            ho.viewStepUn.setVisibility(View.VISIBLE);
            ho.viewStepCheck.setVisibility(View.GONE);
            ho.tvStepMsg.setTextColor(context.getResources().getColor(R.color.text_defaut_color));
            ho.tvStepTime.setTextColor(context.getResources().getColor(R.color.text_defaut_color));
        }else{
            StepContent ho=(StepContent)holder;
            ho.tvStepMsg.setText(ent.getDescription());
            ho.tvStepTime.setText(ent.getCreateTime());
            ho.tvStepMsg.setTextColor(context.getResources().getColor(R.color.text_defaut_color));
            ho.tvStepTime.setTextColor(context.getResources().getColor(R.color.text_defaut_color));
            ho.viewStepUn.setVisibility(View.VISIBLE);
            ho.viewStepCheck.setVisibility(View.GONE);
        }
    }

    @Override
    public int getItemCount() {
        return eList.size();
    }

    @Override
    public int getItemViewType(int position) {
        // Example with four steps: positions 0, 1, 2 and 3 get STEP_START, STEP_CONTENT,
        // STEP_CONTENT and STEP_END; with two steps there is no content row, and with one step the
        // single row is STEP_START.
        return position==0?STEP_START:(position==getItemCount()-1&&position!=0?STEP_END:STEP_CONTENT);
    }

    /**
     * The three holders declare identical fields; separate classes tie each one to its own layout
     * and binder, and each constructor fills its fields through ButterKnife.bind.
     */
    public static class StepStart extends RecyclerView.ViewHolder{
        @Bind(R.id.view_step_check)
        View viewStepCheck;
        @Bind(R.id.view_step_un)
        View viewStepUn;
        @Bind(R.id.tv_step_msg)
        TextView tvStepMsg;
        @Bind(R.id.tv_step_time)
        TextView tvStepTime;

        public StepStart(View itemView) {
            super(itemView);
            ButterKnife.bind(this,itemView);
        }
    }

    public static class StepEnd extends RecyclerView.ViewHolder{
        @Bind(R.id.view_step_check)
        View viewStepCheck;
        @Bind(R.id.view_step_un)
        View viewStepUn;
        @Bind(R.id.tv_step_msg)
        TextView tvStepMsg;
        @Bind(R.id.tv_step_time)
        TextView tvStepTime;

        public StepEnd(View itemView) {
            super(itemView);
            ButterKnife.bind(this,itemView);
        }
    }

    public static class StepContent extends RecyclerView.ViewHolder{
        @Bind(R.id.view_step_check)
        View viewStepCheck;
        @Bind(R.id.view_step_un)
        View viewStepUn;
        @Bind(R.id.tv_step_msg)
        TextView tvStepMsg;
        @Bind(R.id.tv_step_time)
        TextView tvStepTime;

        public StepContent(View itemView) {
            super(itemView);
            ButterKnife.bind(this,itemView);
        }
    }


}
