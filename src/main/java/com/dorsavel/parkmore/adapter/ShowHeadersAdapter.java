/*
 * Feeds a sticky-header list of parks: position 0 is an empty placeholder row and each later
 * position shows one park from pList, offset by one. onCreateViewHolder picks the layout from
 * getItemViewType, onBindViewHolder fills Info rows from the park bean, and the header methods
 * supply titles whose id comes from the first character of getItem. Card clicks are passed, with
 * the row position, to the listener given to setOnItemClick.
 */
package com.dorsavel.parkmore.adapter;

import android.content.Context;
import android.support.v7.widget.CardView;
import android.support.v7.widget.RecyclerView;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.Bind;
import butterknife.ButterKnife;

import com.joooonho.SelectableRoundedImageView;
import com.timehop.stickyheadersrecyclerview.StickyRecyclerHeadersAdapter;
import com.dorsavel.parkmore.R;
import com.dorsavel.parkmore.until.ImageLoad;

import java.util.List;

public class ShowHeadersAdapter extends AnimalsAdapter<RecyclerView.ViewHolder>
        implements StickyRecyclerHeadersAdapter<RecyclerView.ViewHolder> {

    private static int headerViewType=1;
    private static int contentViewType=2;

    private Context mContext;
    private List<com.dorsavel.parkmore.bean.parklist.park.List>pList;

    private OnItemClick onItemClick;

    public interface OnItemClick {
        void onClick(View view, int position);
    }

    public ShowHeadersAdapter(List<com.dorsavel.parkmore.bean.parklist.park.List> pList, Context context) {
        this.mContext=context;
        this.pList=pList;
    }

    @Override
    public RecyclerView.ViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        RecyclerView.ViewHolder holder;
        if (viewType==headerViewType){
            View view = LayoutInflater.from(parent.getContext())
                    .inflate(R.layout.empty_view, parent, false);
             // A bare anonymous ViewHolder is enough because the placeholder row is never filled:
             // onBindViewHolder acts only on Info holders.
             holder=new RecyclerView.ViewHolder(view) {

            };
        }else{
            View view = LayoutInflater.from(parent.getContext())
                    .inflate(R.layout.item_show_info, parent, false);
            holder=new Info(view);
        }
        return holder;
    }

    @Override
    public void onBindViewHolder(RecyclerView.ViewHolder holder, final int position) {
        if (holder instanceof Info) {
            Info ho=(Info)holder;
            ho.imgHomeContentItem.setVisibility(View.VISIBLE);
            holder.itemView.setVisibility(View.VISIBLE);
            // Position 3 (the third park, since position 0 is the placeholder) and the last row
            // show the bottom view; the else branch is needed because a recycled holder keeps the
            // visibility from its previous position.
            if (position==3||position==getItemCount()-1){
                ho.viewBottomInfo.setVisibility(View.VISIBLE);
            }else{
                ho.viewBottomInfo.setVisibility(View.GONE);
            }

            // The tag frame ends up hidden at every position; positions 1 to 3, the first three
            // parks, also get a rank label in tvShowTag, while later positions keep whatever text
            // the holder already had.
            if (position<4){
                ho.fraShowTag.setVisibility(View.GONE);
                switch (position) {
                    case 1:
                        ho.tvShowTag.setText("冠军");
                        break;
                    case 2:
                        ho.tvShowTag.setText("亚军");
                        break;
                    case 3:
                        ho.tvShowTag.setText("季军");
                        break;
                }
            }else{
                ho.fraShowTag.setVisibility(View.GONE);
            }

            // position 0 is the header placeholder, so items are shifted by one
            com.dorsavel.parkmore.bean.parklist.park.List parkBean=pList.get(position-1);

            ImageLoad.setImageLoad(ho.imgHomeContentItem,parkBean.getImage(),mContext);
            ho.tvShowTitle.setText(parkBean.getName());
            // The quantity is joined to a fixed suffix by string concatenation, and the favourite
            // count goes through String.valueOf so that setText receives text rather than a number
            // it would read as a resource id.
            ho.tvShowCount.setText(parkBean.getQuantity()+"套待租售");
            ho.tvShowFavorite.setText(String.valueOf(parkBean.getFavorite()));
            if(parkBean.getIsFavorite()){
                ho.imgShowCollect.setImageResource(R.mipmap.ic_content_collect_check);
            }else{
                ho.imgShowCollect.setImageResource(R.mipmap.ic_park_collect_un);
            }

            // A new listener replaces the old one on each bind and captures this bind's position;
            // setOnItemClick must have been called before any card is tapped, since onItemClick is
            // invoked without a check.
            ho.cardHomeContent.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    onItemClick.onClick(v,position);
                }
            });
        }
    }

    public static class Info extends RecyclerView.ViewHolder{
        @Bind(R.id.lin_show_view)
        LinearLayout linShowView;
        @Bind(R.id.img_home_content_item)
        SelectableRoundedImageView imgHomeContentItem;
        @Bind(R.id.tv_show_title)
        TextView tvShowTitle;
        @Bind(R.id.card_home_content)
        CardView cardHomeContent;
        @Bind(R.id.view_bottom_info)
        View viewBottomInfo;
        @Bind(R.id.tv_show_count)
        TextView tvShowCount;
        @Bind(R.id.fra_show_tag)
        FrameLayout fraShowTag;
        @Bind(R.id.img_show_collect)
        ImageView imgShowCollect;
        @Bind(R.id.tv_show_favorite)
        TextView tvShowFavorite;
        @Bind(R.id.tv_show_tag)
        TextView tvShowTag;

        public Info(View itemView) {
            super(itemView);
            ButterKnife.bind(this,itemView);
        }
    }

    @Override
    public long getHeaderId(int position) {
        // The placeholder returns -1, while every other id is a char value between 0 and 65535, so
        // it never shares an id with a real row. For example, if getItem(5) returned text starting
        // with 'B', the id would be 66, the same as neighbouring rows starting with 'B', so they
        // fall under one header.
        if (position == 0) {
            return -1;
        }
        return getItem(position).charAt(0);
    }

    @Override
    public RecyclerView.ViewHolder onCreateHeaderViewHolder(ViewGroup parent) {
        View view =LayoutInflater.from(parent.getContext()).inflate(R.layout.item_show_title, parent, false);
        return new Title(view);
    }

    @Override
    public void onBindHeaderViewHolder(RecyclerView.ViewHolder viewholder, int position) {
        if(viewholder instanceof Title){
            Title ho=(Title) viewholder;
            TextView textView=ho.tvShowTitle;
            // The title depends only on position: 1 gets the first label, anything above 1 the
            // second, and 0 sets no text, leaving what the view already shows.
            if (position == 1) {
                textView.setText("人气园区");
            } else if (position > 1) {
                textView.setText("更多园区");
            }
        }
    }

    public static class Title extends RecyclerView.ViewHolder{
        @Bind(R.id.tv_show_title)
        TextView tvShowTitle;

        public Title(View itemView) {
            super(itemView);
            ButterKnife.bind(this,itemView);
        }
    }

    @Override
    public int getItemViewType(int position) {
        return position==0?headerViewType:contentViewType;
    }

    /**
     * Click handlers read this field at click time, so replacing the listener also affects rows
     * bound earlier.
     */
    public void setOnItemClick(OnItemClick onItemClick) {
        this.onItemClick = onItemClick;
    }

}
