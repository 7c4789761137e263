/*
 * Lists products, each row showing an image loaded from the product's image value and its name,
 * with every row given one fixed height. The height is worked out once in the constructor, and
 * that single LayoutParams object is set on each row's root frame during binding. Image taps
 * report the view and position to the listener set with setOnItemClick.
 */
package com.dorsavel.parkmore.adapter;

import android.content.Context;
import android.support.v7.widget.RecyclerView;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.TextView;

import butterknife.Bind;
import butterknife.ButterKnife;

import com.joooonho.SelectableRoundedImageView;
import com.dorsavel.parkmore.R;
import com.dorsavel.parkmore.app.App;
import com.dorsavel.parkmore.bean.parklist.detail.ProductList;
import com.dorsavel.parkmore.until.ImageLoad;

import java.util.List;

public class TypeContentAdapter extends RecyclerView.Adapter<TypeContentAdapter.TypeContent>{

    private Context context;
    private List<ProductList>pList;
    private ViewGroup.LayoutParams params;
    private OnItemClick onItemClick;

    public TypeContentAdapter(Context context, List<ProductList> pList) {
        this.context = context;
        this.pList = pList;

        // Height is half of App.screenWidth minus three times R.dimen.drivelog_BU, read only here;
        // for example a 1080-pixel width and a 30-pixel dimension give (1080 - 90) / 2.0 = 495
        // pixels. App.screenWidth must already hold the width when the adapter is built.
        params=new ViewGroup.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT,
                (int) ((App.screenWidth - (context.getResources().getDimensionPixelSize(R.dimen.drivelog_BU) * 3))/2.0));
    }

    @Override
    public TypeContent onCreateViewHolder(ViewGroup parent, int viewType) {
        View view = LayoutInflater.from(parent.getContext()).inflate(R.layout.item_type_pro, parent, false);
        return new TypeContent(view);
    }

    @Override
    public void onBindViewHolder(TypeContent holder, final int position) {
        holder.relTypeRoot.setLayoutParams(params);

        ProductList pro=pList.get(position);
        ImageLoad.setImageLoad(holder.imgTypeView,pro.getImage(),context);
        holder.tvTypeTitle.setText(pro.getName());
        // The listener calls onItemClick without a check, so setOnItemClick must come before any
        // tap; the reported position is the one captured at this bind.
        holder.imgTypeView.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                onItemClick.onClick(v,position);
            }
        });
    }

    @Override
    public int getItemCount() {
        return pList.size();
    }

    public static class TypeContent extends RecyclerView.ViewHolder{
        @Bind(R.id.img_type_view)
        SelectableRoundedImageView imgTypeView;
        @Bind(R.id.tv_type_title)
        TextView tvTypeTitle;
        @Bind(R.id.rel_type_root)
        FrameLayout relTypeRoot;

        public TypeContent(View itemView) {
            super(itemView);
            ButterKnife.bind(this,itemView);
        }
    }

    public interface OnItemClick{
        void onClick(View v,int position);
    }

    public void setOnItemClick(OnItemClick onItemClick) {
        this.onItemClick = onItemClick;
    }
}
