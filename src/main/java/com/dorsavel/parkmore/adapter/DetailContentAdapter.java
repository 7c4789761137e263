/*
 * Shows a park's detail list in a RecyclerView: one header row at position 0 with the park's total
 * area, remaining area and description, then one card per suite taken from sList. getItemViewType
 * picks the row type from the position, onCreateViewHolder inflates the matching layout, and
 * onBindViewHolder fills it, offsetting the position by one for suites. Each card's rent and buy
 * buttons do one of two things. When App.user is set, they open a confirmation dialog that leads
 * to NeedUserActivity; otherwise they send the user to LoginActivity. The callDialog field is
 * shared by all cards and holds the dialog built most recently.
 */
package com.dorsavel.parkmore.adapter;

import android.content.Context;
import android.content.Intent;
import android.os.Bundle;
import android.support.v7.widget.CardView;
import android.support.v7.widget.RecyclerView;
import android.text.Html;
import android.text.Spanned;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.TextView;
import android.widget.Toast;

import butterknife.Bind;
import butterknife.ButterKnife;

import com.joooonho.SelectableRoundedImageView;
import com.dorsavel.parkmore.LoginActivity;
import com.dorsavel.parkmore.NeedUserActivity;
import com.dorsavel.parkmore.R;
import com.dorsavel.parkmore.app.App;
import com.dorsavel.parkmore.bean.parklist.product.Product;
import com.dorsavel.parkmore.bean.parklist.product.SuiteVoList;
import com.dorsavel.parkmore.dialog.CallDialog;
import com.dorsavel.parkmore.until.ImageLoad;
import com.dorsavel.parkmore.until.MobileNO;

import java.util.List;

public class DetailContentAdapter extends RecyclerView.Adapter {

    /**
     * View type codes returned by getItemViewType and checked in onCreateViewHolder.
     */
    private static final int DETAIL_HEADER = 1;
    private static final int DETAIL_CONTENT = 2;

    private Context context;
    private Product product;
    private List<SuiteVoList> sList;
    /**
     * Reassigned on each rent or buy click; the dialog's own buttons dismiss it through this field
     * at click time.
     */
    private CallDialog callDialog;

    /**
     * Leaves sList and product null; getItemCount reads sList.size(), so a list is needed before
     * the RecyclerView asks for a count.
     */
    public DetailContentAdapter(Context context) {
        this.context = context;
    }

    /**
     * Without a product the header row is left unfilled, yet the card buttons read product when
     * clicked.
     */
    public DetailContentAdapter(Context context, List<SuiteVoList> sList) {
        this.context = context;
        this.sList = sList;
    }

    public DetailContentAdapter(Context context, List<SuiteVoList> sList, Product product) {
        this.context = context;
        this.sList = sList;
        this.product = product;
    }

    @Override
    public RecyclerView.ViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        RecyclerView.ViewHolder holder;
        if (viewType == DETAIL_HEADER) {
            // Inflated with the parent for its layout params but not attached; the RecyclerView
            // adds the row itself.
            View view = LayoutInflater.from(parent.getContext()).inflate(R.layout.item_detail_header, parent, false);
            holder = new HeaderView(view);
        } else {
            View view = LayoutInflater.from(parent.getContext()).inflate(R.layout.item_detail_content, parent, false);
            holder = new ContentView(view);
        }
        return holder;
    }

    public static class HeaderView extends RecyclerView.ViewHolder {

        @Bind(R.id.tv_detail_area)
        TextView tvDetailArea;
        @Bind(R.id.tv_detail_aread)
        TextView tvDetailAread;
        @Bind(R.id.tv_detail_more)
        TextView tvDetailMore;

        public HeaderView(View itemView) {
            super(itemView);
            ButterKnife.bind(this, itemView);
        }
    }

    /**
     * Holder for one suite card; its fields are bound once per holder and reused when the holder
     * is recycled.
     */
    public static class ContentView extends RecyclerView.ViewHolder {

        @Bind(R.id.img_detail_view)
        SelectableRoundedImageView imgDetailView;
        @Bind(R.id.tv_detail_title)
        TextView tvDetailTitle;
        @Bind(R.id.tv_detail_count)
        TextView tvDetailCount;
        @Bind(R.id.tv_detail_zu)
        TextView tvDetailZu;
        @Bind(R.id.tv_detail_buy)
        TextView tvDetailBuy;
        @Bind(R.id.btn_detail_zu)
        Button btnDetailZu;
        @Bind(R.id.btn_detail_buy)
        Button btnDetailBuy;
        @Bind(R.id.card_home_content)
        CardView cardHomeContent;

        public ContentView(View itemView) {
            super(itemView);
            ButterKnife.bind(this, itemView);
        }
    }

    @Override
    public void onBindViewHolder(RecyclerView.ViewHolder holder, final int position) {
        if (holder instanceof HeaderView) {
            // Skipped when no product was given, so the header views keep whatever text they
            // already show.
            if (product != null) {
                HeaderView headerView = (HeaderView) holder;
                // The HTML renders the unit as a small M with a smaller superscript 2, i.e. square
                // metres; Html.fromHtml turns it into styled text.
                String areaStr = "总面积:" + product.getData().getArea() + "<small>M<sup><small>2</small></sup></small>";
                String areadStr = "剩余面积:" + product.getData().getExcessArea() + "<small>M<sup><small>2</small></sup></small>";
                Spanned areaHrml = Html.fromHtml(areaStr);
                Spanned areadHrml = Html.fromHtml(areadStr);
                headerView.tvDetailArea.setText(areaHrml);
                headerView.tvDetailAread.setText(areadHrml);
                headerView.tvDetailMore.setText(product.getData().getDescription());
            }
        } else if (holder instanceof ContentView) {
            // row 0 is the header, so suites start at position 1
            final SuiteVoList suiteVoList = sList.get((position) - 1);
            String titleStr = suiteVoList.getTitle();
            // Rent and price are divided by 100 before formatting, after intValue drops any
            // fraction. A rent of 12345 gives 123.45f, which MobileNO.priceStr formats. The big
            // tag enlarges the figure, and the suffix reads per square metre per day.
            String zuStr = "￥<big>" + MobileNO.priceStr(suiteVoList.getRent().intValue()/100f) + "</big>元/M<sup><small>2</small></sup>/天";
            // Same scaling as the rent, but the unit has no per-day part.
            String buyStr = "￥<big>" + MobileNO.priceStr(suiteVoList.getPrice().intValue()/100f) + "</big>元/M<sup><small>2</small></sup>";
            Spanned titleZu = Html.fromHtml(zuStr);
            Spanned titleBuy = Html.fromHtml(buyStr);
            final ContentView contentView = (ContentView) holder;
            ImageLoad.setImageLoad(contentView.imgDetailView, suiteVoList.getImage(), context);
            // The title also goes through Html.fromHtml, so any markup in it is rendered rather
            // than shown literally.
            contentView.tvDetailTitle.setText(Html.fromHtml(titleStr));
            // Turns the quantity into a String so setText shows it as text; a bare int argument
            // would be taken as a string resource id.
            contentView.tvDetailCount.setText("" + suiteVoList.getQuantity());
            contentView.tvDetailZu.setText(titleZu);
            contentView.tvDetailBuy.setText(titleBuy);
            // Listeners are set on every bind, replacing those from the holder's previous
            // position; suiteVoList is captured for use at click time.
            contentView.btnDetailZu.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    // A logged-in user gets a confirmation dialog; anyone else sees a toast and is
                    // sent to LoginActivity.
                    if (App.user != null) {
                    // The message reads product at click time, so a product is needed here even
                    // though the header tolerates null.
                    callDialog = new CallDialog.Builder(context)
                            .setTitle("是否提交需求到园多多")
                            .setMsg("租赁" + product.getData().getName() + suiteVoList.getTitle() + "研发楼一间")
                            .setCallPhone(new View.OnClickListener() {
                                @Override
                                public void onClick(View v) {
                                    callDialog.dismiss();
                                    Bundle bundle = new Bundle();
                                    // NeedUserActivity receives the suite id and TYPE 2 for
                                    // renting; the buy button sends TYPE 1.
                                    bundle.putInt("SUITEID",suiteVoList.getId());
                                    bundle.putInt("TYPE",2);
                                    Intent intent = new Intent(context,NeedUserActivity.class);
                                    intent.putExtras(bundle);
                                    context.startActivity(intent);
                                }
                            }, "确定")
                            .setCancelBtn(new View.OnClickListener() {
                                @Override
                                public void onClick(View v) {
                                    callDialog.dismiss();
                                }
                            }, "取消")
                            .show();
                    }else{
                        Toast.makeText(context.getApplicationContext(),"请先登录",Toast.LENGTH_SHORT).show();
                        Intent intent = new Intent(context,LoginActivity.class);
                        context.startActivity(intent);
                    }
                }
            });
            contentView.btnDetailBuy.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    // Same flow as the rent button, differing only in the message prefix and TYPE
                    // 1.
                    if (App.user != null) {
                        callDialog = new CallDialog.Builder(context)
                                .setTitle("是否提交需求到园多多")
                                .setMsg("购买" + product.getData().getName() + suiteVoList.getTitle() + "研发楼一间")
                                .setCallPhone(new View.OnClickListener() {
                                    @Override
                                    public void onClick(View v) {
                                        callDialog.dismiss();
                                        Bundle bundle = new Bundle();
                                        bundle.putInt("SUITEID", suiteVoList.getId());
                                        bundle.putInt("TYPE", 1);
                                        Intent intent = new Intent(context, NeedUserActivity.class);
                                        intent.putExtras(bundle);
                                        context.startActivity(intent);
                                    }
                                }, "确定")
                                .setCancelBtn(new View.OnClickListener() {
                                    @Override
                                    public void onClick(View v) {
                                        callDialog.dismiss();
                                    }
                                }, "取消")
                                .show();
                    }else{
                        Toast.makeText(context.getApplicationContext(),"请先登录",Toast.LENGTH_SHORT).show();
                        Intent intent = new Intent(context,LoginActivity.class);
                        context.startActivity(intent);
                    }
                }
            });
        }
    }

    @Override
    public int getItemCount() {
        // Adds one row for the header, so an empty suite list still shows the header alone. For
        // example, 3 suites give 4 rows, with positions 1 to 3 mapping to suites 0 to 2.
        return sList.size() + 1;
    }

    @Override
    public int getItemViewType(int position) {
        // Only position 0 is the header, matching the minus-one offset in onBindViewHolder.
        return position == 0 ? DETAIL_HEADER : DETAIL_CONTENT;
    }
}
