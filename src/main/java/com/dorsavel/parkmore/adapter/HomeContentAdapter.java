/*
 * Lists parks in a RecyclerView, one card per entry of pList. Each card shows an image, the
 * category, the name, a daily price per square metre and the count of available units. Taps on a
 * card's image frame are passed, with the row position, to the OnItemClick set through
 * setOnItemClick.
 */
package com.dorsavel.parkmore.adapter;

import android.content.Context;
import android.support.v7.widget.RecyclerView;
import android.text.Html;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.Bind;
import butterknife.ButterKnife;

import com.dorsavel.parkmore.R;
import com.dorsavel.parkmore.until.ImageLoad;
import com.dorsavel.parkmore.until.MobileNO;

import java.util.List;

public class HomeContentAdapter extends RecyclerView.Adapter<HomeContentAdapter.ContentView> {

    private List<com.dorsavel.parkmore.bean.parklist.List> pList;
    private Context context;
    private OnItemClick onItemClick;

    /**
     * Callback for taps on a card's image frame; position is the adapter position at the time the
     * row was bound.
     */
    public interface OnItemClick{
        void onClick(View view ,int position);
    }

    public HomeContentAdapter(Context context, List<com.dorsavel.parkmore.bean.parklist.List> pList) {
        this.context = context;
        this.pList = pList;
    }

    @Override
    public ContentView onCreateViewHolder(ViewGroup parent, int viewType) {
        View view = LayoutInflater.from(parent.getContext()).inflate(R.layout.item_show_content, parent, false);
        return new ContentView(view);
    }

    public static class ContentView extends RecyclerView.ViewHolder {

        @Bind(R.id.img_home_view)
        ImageView imgHomeView;
        @Bind(R.id.tv_home_title)
        TextView tvHomeTitle;
        @Bind(R.id.tv_home_name)
        TextView tvHomeName;
        @Bind(R.id.tv_home_price)
        TextView tvHomePrice;
        @Bind(R.id.tv_home_count)
        TextView tvHomeCount;
        @Bind(R.id.fra_home_img)
        FrameLayout fraHomeImg;

        public ContentView(View itemView) {
            super(itemView);
            ButterKnife.bind(this, itemView);
        }
    }

    @Override
    public void onBindViewHolder(ContentView holder, final int position) {
        com.dorsavel.parkmore.bean.parklist.List parkBean = pList.get(position);
        String price;
        // A missing price shows as 0; otherwise the value is divided by 100, so 2550 is formatted
        // as MobileNO.priceStr(25.5f).
        if(parkBean.getParkPrice() == null){
            price = "0" + "元/M<sup><small>2</small></sup>/天";
        }else {
            price = MobileNO.priceStr(parkBean.getParkPrice().intValue()/100f) + "元/M<sup><small>2</small></sup>/天";
        }
        ImageLoad.setImageLoad(holder.imgHomeView, parkBean.getImage(), context);
        holder.tvHomeTitle.setText(parkBean.getCategoryName());
        holder.tvHomeName.setText(parkBean.getParkName());
        holder.tvHomePrice.setText(Html.fromHtml(price));
        // The quantity, followed by the text for units to rent or sell.
        holder.tvHomeCount.setText(parkBean.getQuantity() + "套待租售");
        // setOnItemClick must have been called before any tap, since this listener calls
        // onItemClick without checking it.
        holder.fraHomeImg.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // Uses the position captured at bind, so a row moved without rebinding reports its
                // old position.
                onItemClick.onClick(v,position);
            }
        });
    }

    @Override
    public int getItemCount() {
        // Needs a non-null pList; an empty list shows no cards.
        return pList.size();
    }

    public void setOnItemClick(OnItemClick onItemClick){
        this.onItemClick = onItemClick;
    }
}
