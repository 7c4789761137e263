/*
 * Feeds a RecyclerView on a park detail page from one Detail object. Position 0 is a title row
 * with an image pager, prices and tags, and positions 1 to 4 show leading industry, product types,
 * park information and transport. getItemViewType turns a position into one of the five CONTENT_
 * constants, onCreateViewHolder inflates the matching layout and holder, and onBindViewHolder
 * picks what to fill by the holder's class. Section headers come through the sticky header
 * interface: getHeaderId groups rows, and a TagView header gets its name by position. Lists, the
 * pager and tags are built once per holder, guarded by a boolean on each holder, while plain text
 * is rewritten on every bind.
 */
package com.dorsavel.parkmore.adapter;

import android.content.Context;
import android.content.Intent;
import android.content.res.Resources;
import android.os.Bundle;
import android.support.v4.view.ViewPager;
import android.support.v7.widget.GridLayoutManager;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.text.Html;
import android.text.Spanned;
import android.view.Gravity;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.Bind;
import butterknife.ButterKnife;

import com.timehop.stickyheadersrecyclerview.StickyRecyclerHeadersAdapter;
import com.dorsavel.parkmore.DetailActivity;
import com.dorsavel.parkmore.R;
import com.dorsavel.parkmore.bean.parklist.detail.Base;
import com.dorsavel.parkmore.bean.parklist.detail.Detail;
import com.dorsavel.parkmore.bean.parklist.detail.Industry;
import com.dorsavel.parkmore.bean.parklist.detail.IndustryTypeList;
import com.dorsavel.parkmore.bean.parklist.detail.Information;
import com.dorsavel.parkmore.bean.parklist.detail.Infrastructure;
import com.dorsavel.parkmore.bean.parklist.detail.ParkImageList;
import com.dorsavel.parkmore.bean.parklist.detail.ProductList;
import com.dorsavel.parkmore.bean.parklist.detail.TagVoList;
import com.dorsavel.parkmore.custom.MoreRecyclerView;
import com.dorsavel.parkmore.custom.MoreTextView;
import com.dorsavel.parkmore.custom.SpacesItemDecoration;
import com.dorsavel.parkmore.until.MobileNO;

import java.util.List;

/**
 * 园区页面的内容适配器
 */

public class ContentHeadersAdapter extends AnimalsAdapter<RecyclerView.ViewHolder> implements
        StickyRecyclerHeadersAdapter<RecyclerView.ViewHolder> {

    /**
     * Park data read on every bind; each row type reaches its own part through getData().
     */
    private Detail detail;
    /**
     * Used to build adapters and tag text views, read colors and dimensions, and start
     * DetailActivity from a product click.
     */
    private Context context;
    /**
     * View type ids returned by getItemViewType and switched on in onCreateViewHolder; each equals
     * its row's position plus one.
     */
    public static final int CONTENT_TITLE = 1;
    public static final int CONTENT_LEAD = 2;
    public static final int CONTENT_TYPE = 3;
    public static final int CONTENT_INFO = 4;
    public static final int CONTENT_TRAFFIC = 5;


    /**
     * Keeps both arguments; nothing is built until the RecyclerView asks for holders.
     */
    public ContentHeadersAdapter(Detail detail, Context context) {
        this.detail = detail;
        this.context = context;
    }

    /**
     * Inflates the layout for the view type without attaching it to parent, as RecyclerView
     * expects, then wraps it in the matching holder, whose constructor binds its fields.
     * getItemViewType only returns the five handled types, so the null starting value is not
     * returned for types from this adapter.
     */
    @Override
    public RecyclerView.ViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        RecyclerView.ViewHolder viewHolder = null;
        switch (viewType) {
            case CONTENT_TITLE:
                View view01 = LayoutInflater.from(parent.getContext()).inflate(R.layout.item_content_vp, parent, false);
                viewHolder = new TitleView(view01);
                break;
            case CONTENT_LEAD:
                View view02 = LayoutInflater.from(parent.getContext()).inflate(R.layout.item_content_lead, parent, false);
                viewHolder = new LeadView(view02);
                break;
            case CONTENT_TYPE:
                View view03 = LayoutInflater.from(parent.getContext()).inflate(R.layout.item_content_type, parent, false);
                viewHolder = new TypeView(view03);
                break;
            case CONTENT_INFO:
                View view04 = LayoutInflater.from(parent.getContext()).inflate(R.layout.item_content_info, parent, false);
                viewHolder = new InfoView(view04);
                break;
            case CONTENT_TRAFFIC:
                View view05 = LayoutInflater.from(parent.getContext()).inflate(R.layout.item_content_traffic, parent, false);
                viewHolder = new TrafficView(view05);
                break;
        }
        return viewHolder;
    }

    /**
     * Chooses the section from the holder's runtime class rather than from position, so each
     * holder is filled with data for the type it was created as.
     */
    @Override
    public void onBindViewHolder(RecyclerView.ViewHolder holder, int position) {
        if (holder instanceof TitleView) {
            Base base = detail.getData().getBase();
            final TitleView titleView = (TitleView) holder;

            //转换价格
            String strRent = "￥<big>" + MobileNO.priceStr(base.getRent().intValue() / 100.0F) + "</big>元/M<sup><small>2</small></sup>/天";
            String strPrice = "￥<big>" + MobileNO.priceStr(base.getPrice().intValue() / 100.0F) + "</big>元/M<sup><small>2</small></sup>";

            // Each amount is first taken as an int and divided by 100, so a rent of 350 reaches
            // MobileNO.priceStr as 3.5F. Html then enlarges the number with big and turns the 2 of
            // the square-metre unit into a small superscript; the rent unit adds per day, the
            // price unit does not.
            Spanned allRent = Html.fromHtml(strRent);
            Spanned allPrice = Html.fromHtml(strPrice);


            // The image pager, page listener and tag rows are built only once per holder.
            // Rebinding this row later refreshes only the text fields further down.
            if (!titleView.isVpShow) {
                // pImgs is captured by the page listener, so the counter always divides by the
                // image count from this first bind.
                final List<ParkImageList> pImgs = detail.getData().getParkImageList();
                // Only position 0 maps to the title row, so the counter starts at 1, e.g. 1/5 for
                // five images.
                titleView.tvTitleCount.setText((position + 1) + "/" + pImgs.size()); //显示当前的position (+1修正position0)
                ContentImageAdapter imagesAdapter = new ContentImageAdapter(context, pImgs);
                titleView.vpTitleImg.setAdapter(imagesAdapter);
                titleView.vpTitleImg.addOnPageChangeListener(new ViewPager.OnPageChangeListener() {
                    @Override
                    public void onPageScrolled(int position, float positionOffset, int positionOffsetPixels) {
                    }

                    // The page index is zero-based, so selecting the third of five images shows
                    // 3/5.
                    @Override
                    public void onPageSelected(int position) {
                        titleView.tvTitleCount.setText((position + 1) + "/" + pImgs.size());
                    }

                    @Override
                    public void onPageScrollStateChanged(int state) {
                    }
                });

                // Rows are shown by tag count: none hides all three rows, 1 to 4 shows only the
                // first, 5 to 8 the first two, and 9 or more all three. Each shown row is emptied
                // before new tags go in.
                List<TagVoList> tags = base.getTagVoList();  //获得标签列表
                if (tags.size() == 0) {
                    titleView.linTitle01.setVisibility(View.GONE);
                    titleView.linTitle02.setVisibility(View.GONE);
                    titleView.linTitle03.setVisibility(View.GONE);
                } else if (tags.size() < 5) {
                    titleView.linTitle01.setVisibility(View.VISIBLE);
                    titleView.linTitle01.removeAllViews();
                    titleView.linTitle02.setVisibility(View.GONE);
                    titleView.linTitle03.setVisibility(View.GONE);
                } else if (tags.size() < 9) {
                    titleView.linTitle01.setVisibility(View.VISIBLE);
                    titleView.linTitle02.setVisibility(View.VISIBLE);
                    titleView.linTitle01.removeAllViews();
                    titleView.linTitle02.removeAllViews();
                    titleView.linTitle03.setVisibility(View.GONE);
                } else {
                    titleView.linTitle01.setVisibility(View.VISIBLE);
                    titleView.linTitle02.setVisibility(View.VISIBLE);
                    titleView.linTitle03.setVisibility(View.VISIBLE);
                    titleView.linTitle01.removeAllViews();
                    titleView.linTitle02.removeAllViews();
                    titleView.linTitle03.removeAllViews();
                }

                //动态生成标签
                //算出需要多少标签
                final Resources res = context.getResources();
                // tagCount rounds the tag count up to whole rows of four, e.g. 6 tags give 8
                // cells, so every visible row gets exactly four cells.
                int tagCount = 0;
                if (tags.size() == 0) {
                    tagCount = 0;
                } else if (tags.size() > 0 && tags.size() <= 4) {
                    tagCount = 4;
                } else if (tags.size() > 4 && tags.size() <= 8) {
                    tagCount = 8;
                } else if (tags.size() > 8) {
                    // Three rows hold at most 12 tags; any further ones are not shown.
                    tagCount = 12;
                }

                for (int i = 0; i < tagCount; i++) {
                    // Zero width with weight 1 makes the four cells of a row share its width
                    // equally.
                    LinearLayout.LayoutParams params = new LinearLayout.LayoutParams(0, LinearLayout.LayoutParams.WRAP_CONTENT);
                    params.weight = 1;
                    TextView tv = new TextView(context);
                    tv.setGravity(Gravity.CENTER);
                    tv.setTextSize(12);
                    // Cells past the last tag are INVISIBLE rather than GONE, so they still take
                    // their share of width. With 6 tags, cells 6 and 7 are invisible and the two
                    // real tags in row two stay as wide as those in row one.
                    if (i < tags.size()) {
                        tv.setText(tags.get(i).getName());
                    } else {
                        tv.setVisibility(View.INVISIBLE);
                    }
                    // Cells 0 to 6 use the seven color and background pairs in order; cells 7 to
                    // 11 start over from the first pair, so cell 7 looks like cell 0.
                    switch (i) {
                        case 0:
                            tv.setTextColor(res.getColor(R.color.content_tab_01));
                            tv.setBackgroundResource(R.drawable.shape_content_tab_01);
                            break;
                        case 1:
                            tv.setTextColor(res.getColor(R.color.content_tab_02));
                            tv.setBackgroundResource(R.drawable.shape_content_tab_02);
                            break;
                        case 2:
                            tv.setTextColor(res.getColor(R.color.content_tab_03));
                            tv.setBackgroundResource(R.drawable.shape_content_tab_03);
                            break;
                        case 3:
                            tv.setTextColor(res.getColor(R.color.content_tab_04));
                            tv.setBackgroundResource(R.drawable.shape_content_tab_04);
                            break;
                        case 4:
                            tv.setTextColor(res.getColor(R.color.content_tab_05));
                            tv.setBackgroundResource(R.drawable.shape_content_tab_05);
                            break;
                        case 5:
                            tv.setTextColor(res.getColor(R.color.content_tab_06));
                            tv.setBackgroundResource(R.drawable.shape_content_tab_06);
                            break;
                        case 6:
                            tv.setTextColor(res.getColor(R.color.content_tab_07));
                            tv.setBackgroundResource(R.drawable.shape_content_tab_07);
                            break;
                        case 7:
                            tv.setTextColor(res.getColor(R.color.content_tab_01));
                            tv.setBackgroundResource(R.drawable.shape_content_tab_01);
                            break;
                        case 8:
                            tv.setTextColor(res.getColor(R.color.content_tab_02));
                            tv.setBackgroundResource(R.drawable.shape_content_tab_02);
                            break;
                        case 9:
                            tv.setTextColor(res.getColor(R.color.content_tab_03));
                            tv.setBackgroundResource(R.drawable.shape_content_tab_03);
                            break;
                        case 10:
                            tv.setTextColor(res.getColor(R.color.content_tab_04));
                            tv.setBackgroundResource(R.drawable.shape_content_tab_04);
                            break;
                        case 11:
                            tv.setTextColor(res.getColor(R.color.content_tab_05));
                            tv.setBackgroundResource(R.drawable.shape_content_tab_05);
                            break;
                    }

                    if (i == 3 || i == 7 || i == 11) { //每行最后一个标签(下标从0开始)不留右边距
                        params.setMargins(0, 0, 0, 0);
                    } else {
                        // Every other cell gets a right margin of drivelog_0_5BU as the gap to its
                        // neighbour.
                        params.setMargins(0, 0, res.getDimensionPixelOffset(R.dimen.drivelog_0_5BU), 0);
                    }
                    // getDimensionPixelSize rounds to whole pixels, whereas the margin above uses
                    // getDimensionPixelOffset, which truncates.
                    tv.setPadding(
                            res.getDimensionPixelSize(R.dimen.drivelog_0_5BU),
                            res.getDimensionPixelSize(R.dimen.drivelog_2),
                            res.getDimensionPixelSize(R.dimen.drivelog_0_5BU),
                            res.getDimensionPixelSize(R.dimen.drivelog_2));

                    // Cells 0 to 3 go to the first row, 4 to 7 to the second and 8 to 11 to the
                    // third, matching the rows made visible above.
                    if (i < 4) {
                        titleView.linTitle01.addView(tv, params);
                    } else if (i < 8) {
                        titleView.linTitle02.addView(tv, params);
                    } else {
                        titleView.linTitle03.addView(tv, params);
                    }
                }
                // Set only after all tags are added, so later binds of this holder skip the pager
                // and tags and refresh just the text below.
                titleView.isVpShow = true;
            }

            // These fields are rewritten on every bind, so they show the current contents of
            // detail.
            titleView.tvTitleName.setText(base.getName());
            titleView.tvTitleTag.setText(base.getNature());
            titleView.tvTitleZu.setText(allRent);
            titleView.tvTitleBug.setText(allPrice);
            titleView.tvTitleDis.setText(base.getDistrict());
            titleView.tvTitleTime.setText("交付时间: " + base.getDeliveryTime());

        } else if (holder instanceof LeadView) {
            LeadView leadView = (LeadView) holder;
            Industry industry = detail.getData().getIndustry();
            // The horizontal industry list is set up only once per holder, so its item decoration
            // is not added again on each rebind.
            if (!leadView.isLeadShow) {
                List<IndustryTypeList> inds = industry.getIndustryTypeList();
                // A horizontal LinearLayoutManager lays the industry tags out in one
                // sideways-scrolling row; setHasFixedSize tells the list its size does not depend
                // on its contents.
                LinearLayoutManager linearLayoutManager = new LinearLayoutManager(context);
                linearLayoutManager.setOrientation(LinearLayoutManager.HORIZONTAL);
                leadView.listLeadTag.setLayoutManager(linearLayoutManager);
                leadView.listLeadTag.setHasFixedSize(true);
                LeadTagAdapter leadTagAdapter = new LeadTagAdapter(inds, context);
                leadView.listLeadTag.setAdapter(leadTagAdapter);
                SpacesItemDecoration itemDecoration = new SpacesItemDecoration(context.getResources()
                        .getDimensionPixelSize(R.dimen.drivelog_2BU), SpacesItemDecoration.HORIZONTAL_VIEW);
                leadView.listLeadTag.addItemDecoration(itemDecoration); //为recyclerview的每一个item间添加间隔
                // Nested scrolling is turned off so this inner list takes no part in the outer
                // list's nested scroll.
                leadView.listLeadTag.setNestedScrollingEnabled(false);

                // Marks the holder so later binds only refresh the text below.
                leadView.isLeadShow = true;
            }

            leadView.tvLeadDiscount.setText("最新优惠: " + industry.getDiscount());
            leadView.tvLeadPolicy.setText("政策播报: " + industry.getPolicy());
            // Decoration codes 1 to 4 map to four finish labels; any other value leaves whatever
            // text the view already had.
            switch (industry.getDecoration()) {
                case 1:
                    leadView.tvLeadRenovate.setText("毛坯");
                    break;
                case 2:
                    leadView.tvLeadRenovate.setText("简装");
                    break;
                case 3:
                    leadView.tvLeadRenovate.setText("精装");
                    break;
                case 4:
                    leadView.tvLeadRenovate.setText("拎包入住");
                    break;
            }
            leadView.tvLeadLadder.setText(industry.getLiftStandard());
            // The whole load is wrapped in small, with the 2 of the area unit raised; a load of
            // 500 reads 500kg/M with a small superscript 2.
            String loadStr = "<small>" + industry.getFloorLoad() + "kg/M<sup><small>2</small></sup></small>";
            Spanned spanstr = Html.fromHtml(loadStr);
            leadView.tvLeadLoad.setText(spanstr);

        } else if (holder instanceof TypeView) {
            TypeView typeView = (TypeView) holder;
            // The product grid is set up once per holder. It uses two columns and the same click
            // handler each time.
            if (!typeView.isTypeShow) {
                // Final because the click handler below reads it to find the product id for a
                // clicked position.
                final List<ProductList> pList = detail.getData().getProductList();
                TypeContentAdapter typeContentAdapter = new TypeContentAdapter(context, pList);
                // Two columns. The grid, adapter and decoration all go onto the inner RecyclerView
                // that listMoreView exposes through getContentView.
                GridLayoutManager gridLayoutManager = new GridLayoutManager(context, 2);
                typeView.listMoreView.getContentView().setLayoutManager(gridLayoutManager);
                typeView.listMoreView.getContentView().setAdapter(typeContentAdapter);
                typeView.listMoreView.getContentView().setHasFixedSize(true);

                SpacesItemDecoration itemDecoration = new SpacesItemDecoration(context.getResources()
                        .getDimensionPixelSize(R.dimen.drivelog_BU), SpacesItemDecoration.GRID_VIEW);
                typeView.listMoreView.getContentView().addItemDecoration(itemDecoration); //为recyclerview的每一个item间添加间隔
                // Passes the product count taken from the adapter just built.
                typeView.listMoreView.setIsShowEx(typeContentAdapter.getItemCount());

                typeContentAdapter.setOnItemClick(new TypeContentAdapter.OnItemClick() {
                    @Override
                    public void onClick(View view, int position) {
                        // position is the clicked item's index in pList; that product's id goes to
                        // DetailActivity under the key ProID.
                        Bundle bundles = new Bundle();
                        bundles.putInt("ProID", pList.get(position).getId());
                        Intent intentPro = new Intent(context, DetailActivity.class);
                        intentPro.putExtras(bundles);
                        context.startActivity(intentPro);
                    }
                });
                typeView.isTypeShow = true;
            }


        } else if (holder instanceof InfoView) {
            // Park information has no one-time setup, so every field is rewritten on each bind.
            // Html renders the 2 of the area units as a superscript for the volumes, shown in 万M²,
            // and for the monthly property fee.
            Information information = detail.getData().getInformation();
            InfoView infoView = (InfoView) holder;
            infoView.tvInfoMore.setText(information.getInformation());
            infoView.tvInfoInvest.setText("投资方: " + information.getInvestor());
            infoView.tvInfoLand.setText("土地性质: " + information.getProperty());
            infoView.tvInfoYear.setText("产权年限: " + information.getPropertyRight());
            infoView.tvInfoArea.setText(Html.fromHtml("总体量: " + information.getProjectVolume() + "万M<sup><small>2</small></sup>"));
            infoView.tvInfoAread.setText(Html.fromHtml("已完成: " + information.getFinishedVolume() + "万M<sup><small>2</small></sup>"));
            infoView.tvInfoCharge.setText(Html.fromHtml("物业费: " + information.getPropertyCharges() + "元/M<sup><small>2</small></sup>/月"));
            infoView.tvInfoProperty.setText("物业公司: " + information.getPropertyCompany());
            infoView.tvInfoAddress.setText("园区地址: " + information.getAddress());

        } else if (holder instanceof TrafficView) {
            // Transport strings are shown exactly as the Infrastructure getters return them,
            // without labels.
            Infrastructure infrastructure = detail.getData().getInfrastructure();
            TrafficView trafficView = (TrafficView) holder;
            trafficView.tvTrafficBus.setText(infrastructure.getBus());
            trafficView.tvTrafficTrain.setText(infrastructure.getTrain());
            trafficView.tvTrafficSubway.setText(infrastructure.getSubway());
            trafficView.tvTrafficAirplane.setText(infrastructure.getPlane());
            trafficView.tvTrafficRestaurant.setText(infrastructure.getRestaurant());
            trafficView.tvTrafficAtm.setText(infrastructure.getAtm());
        }
    }


    /**
     * Rows with the same id share one sticky header. Position 0 returns -1, which the sticky
     * header library treats as no header, so the title row has none. Other positions use the first
     * character of the string from getItem, inherited from AnimalsAdapter, as the id.
     */
    @Override
    public long getHeaderId(int position) {
        if (position == 0) {
            return -1;
        } else {
            return getItem(position).charAt(0);
        }
    }

    /**
     * Every header uses the item_content_title layout wrapped in a TagView; its text is set later
     * by position.
     */
    @Override
    public RecyclerView.ViewHolder onCreateHeaderViewHolder(ViewGroup parent) {
        View view = LayoutInflater.from(parent.getContext()).inflate(R.layout.item_content_title, parent, false);
        return new TagView(view);

    }

    /**
     * Positions 1 to 4 get the four section names. Any other position leaves the header text
     * unchanged, and position 0 gets no header at all because getHeaderId returns -1.
     */
    @Override
    public void onBindHeaderViewHolder(RecyclerView.ViewHolder holder, int position) {
        if (holder instanceof TagView) {
            TagView tagView = (TagView) holder;
            TextView tvTitle = tagView.tvShowTitle;
            switch (position) {
                case 1:
                    tvTitle.setText("主导产业");
                    break;
                case 2:
                    tvTitle.setText("产品类型");
                    break;
                case 3:
                    tvTitle.setText("园区信息");
                    break;
                case 4:
                    tvTitle.setText("交通配套");
                    break;
            }
        }
    }

    /**
     * Fixed page order: 0 title, 1 lead, 2 type, 3 info. Every other position, including anything
     * past 4, is treated as traffic.
     */
    @Override
    public int getItemViewType(int position) {
        switch (position) {
            case 0:
                return CONTENT_TITLE;
            case 1:
                return CONTENT_LEAD;
            case 2:
                return CONTENT_TYPE;
            case 3:
                return CONTENT_INFO;
            default:
                return CONTENT_TRAFFIC;
        }
    }

    /**
     * Holder for the title row; ButterKnife fills the annotated fields in the constructor.
     * isVpShow starts false and is set once the pager and tags are first built.
     */
    public static class TitleView extends RecyclerView.ViewHolder {
        @Bind(R.id.vp_title_img)
        ViewPager vpTitleImg;
        @Bind(R.id.tv_title_name)
        TextView tvTitleName;
        @Bind(R.id.tv_title_count)
        TextView tvTitleCount;
        @Bind(R.id.tv_title_tag)
        TextView tvTitleTag;
        @Bind(R.id.tv_title_zu)
        TextView tvTitleZu;
        @Bind(R.id.tv_title_bug)
        TextView tvTitleBug;
        @Bind(R.id.tv_title_dis)
        TextView tvTitleDis;
        @Bind(R.id.tv_title_time)
        TextView tvTitleTime;
        @Bind(R.id.lin_title_01)
        LinearLayout linTitle01;
        @Bind(R.id.lin_title_02)
        LinearLayout linTitle02;
        @Bind(R.id.lin_title_03)
        LinearLayout linTitle03;
        boolean isVpShow;


        public TitleView(View itemView) {
            super(itemView);
            ButterKnife.bind(this, itemView);
        }
    }

    /**
     * Holder for the industry row; isLeadShow records that the horizontal tag list has been set
     * up.
     */
    public static class LeadView extends RecyclerView.ViewHolder {
        @Bind(R.id.list_lead_tag)
        RecyclerView listLeadTag;
        @Bind(R.id.tv_lead_discount)
        TextView tvLeadDiscount;
        @Bind(R.id.tv_lead_policy)
        TextView tvLeadPolicy;
        @Bind(R.id.tv_lead_renovate)
        TextView tvLeadRenovate;
        @Bind(R.id.tv_lead_ladder)
        TextView tvLeadLadder;
        @Bind(R.id.tv_lead_load)
        TextView tvLeadLoad;
        boolean isLeadShow;

        public LeadView(View itemView) {
            super(itemView);
            ButterKnife.bind(this, itemView);
        }
    }

    /**
     * Holder for the product-type row; isTypeShow records that the grid, its decoration and its
     * click handler are in place.
     */
    public static class TypeView extends RecyclerView.ViewHolder {
        @Bind(R.id.list_more_view)
        MoreRecyclerView listMoreView;
        boolean isTypeShow;

        public TypeView(View itemView) {
            super(itemView);
            ButterKnife.bind(this, itemView);
        }
    }

    /**
     * Holder for park information; tvInfoMore is a MoreTextView and receives the long description
     * text.
     */
    public static class InfoView extends RecyclerView.ViewHolder {
        @Bind(R.id.tv_info_more)
        MoreTextView tvInfoMore;
        @Bind(R.id.tv_info_invest)
        TextView tvInfoInvest;
        @Bind(R.id.tv_info_land)
        TextView tvInfoLand;
        @Bind(R.id.tv_info_year)
        TextView tvInfoYear;
        @Bind(R.id.tv_info_area)
        TextView tvInfoArea;
        @Bind(R.id.tv_info_aread)
        TextView tvInfoAread;
        @Bind(R.id.tv_info_charge)
        TextView tvInfoCharge;
        @Bind(R.id.tv_info_property)
        TextView tvInfoProperty;
        @Bind(R.id.tv_info_address)
        TextView tvInfoAddress;


        public InfoView(View itemView) {
            super(itemView);
            ButterKnife.bind(this, itemView);
        }
    }

    /**
     * Holder for the transport row; all six fields are plain TextViews filled on every bind.
     */
    public static class TrafficView extends RecyclerView.ViewHolder {
        @Bind(R.id.tv_traffic_bus)
        TextView tvTrafficBus;
        @Bind(R.id.tv_traffic_train)
        TextView tvTrafficTrain;
        @Bind(R.id.tv_traffic_subway)
        TextView tvTrafficSubway;
        @Bind(R.id.tv_traffic_airplane)
        TextView tvTrafficAirplane;
        @Bind(R.id.tv_traffic_restaurant)
        TextView tvTrafficRestaurant;
        @Bind(R.id.tv_traffic_atm)
        TextView tvTrafficAtm;


        public TrafficView(View itemView) {
            super(itemView);
            ButterKnife.bind(this, itemView);
        }
    }

    /**
     * Holder for a sticky section header, holding only its title text view.
     */
    public static class TagView extends RecyclerView.ViewHolder {
        @Bind(R.id.tv_content_title)
        TextView tvShowTitle;

        public TagView(View itemView) {
            super(itemView);
            ButterKnife.bind(this, itemView);
        }
    }
}
