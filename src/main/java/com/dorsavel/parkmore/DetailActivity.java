/*
 * Shows one product, whose id comes from the intent extra "ProID". onCreate styles the status bar
 * for the running Android version, inflates and binds the views, registers with App, and fetches
 * the product by id. The success callback refills the shared sList and iList, builds the image
 * pager and the content list adapters, and fills the title, counter and up to three tags. Only
 * after that does it attach the app-bar offset listener, which reads imagesAdapter. A touch
 * listener on the content list stops ancestor views from intercepting its drags.
 */
package com.dorsavel.parkmore;

import android.annotation.TargetApi;
import android.app.Activity;
import android.content.Context;
import android.os.Build;
import android.os.Bundle;
import android.support.design.widget.AppBarLayout;
import android.support.design.widget.CollapsingToolbarLayout;
import android.support.v4.view.ViewCompat;
import android.support.v4.view.ViewPager;
import android.support.v7.app.AppCompatActivity;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.support.v7.widget.Toolbar;
import android.view.MotionEvent;
import android.view.View;
import android.view.Window;
import android.view.WindowManager;
import android.widget.FrameLayout;
import android.widget.TextView;

import butterknife.Bind;
import butterknife.ButterKnife;

import com.readystatesoftware.systembartint.SystemBarTintManager;
import com.dorsavel.parkmore.adapter.DetailContentAdapter;
import com.dorsavel.parkmore.adapter.DetailImageAdapter;
import com.dorsavel.parkmore.app.App;
import com.dorsavel.parkmore.bean.parklist.product.ImageVoList;
import com.dorsavel.parkmore.bean.parklist.product.Product;
import com.dorsavel.parkmore.bean.parklist.product.SuiteVoList;
import com.dorsavel.parkmore.bean.parklist.product.TagVoList;
import com.dorsavel.parkmore.custom.SpacesItemDecoration;
import com.dorsavel.parkmore.until.CreateMyMap;
import com.dorsavel.parkmore.until.ErrorNet;

import java.lang.reflect.Field;
import java.lang.reflect.Method;
import java.util.ArrayList;
import java.util.List;
import java.util.Map;

import retrofit.Callback;
import retrofit.RetrofitError;
import retrofit.client.Response;

public class DetailActivity extends AppCompatActivity implements View.OnTouchListener {
    @Bind(R.id.vp_detail_imgs)
    ViewPager vpDetailImgs;
    @Bind(R.id.tv_detail_tag1)
    TextView tvDetailTag1;
    @Bind(R.id.tv_detail_tag2)
    TextView tvDetailTag2;
    @Bind(R.id.tv_detail_tag3)
    TextView tvDetailTag3;
    @Bind(R.id.tv_detail_count)
    TextView tvTitleCount;
    @Bind(R.id.black)
    FrameLayout black;
    @Bind(R.id.tv_detail_title)
    TextView tvDetailTitle;
    @Bind(R.id.list_content_view)
    RecyclerView listContentView;
    @Bind(R.id.actionbar_home)
    Toolbar actionbarHome;
    @Bind(R.id.collapsing_detail_toolbar)
    CollapsingToolbarLayout collapsingDetailToolbar;
    @Bind(R.id.appbar_detail)
    AppBarLayout appbarDetail;

    /**
     * Both adapters stay null until the first successful response, so nothing may use them before
     * initAdapter runs.
     */
    private DetailContentAdapter detailContentAdapter;
    private DetailImageAdapter imagesAdapter;
    /**
     * Bundle.getInt returns 0 when "ProID" is absent, and that 0 would then be sent as the product
     * id.
     */
    private int proId;

    /**
     * These lists are created once in onCreate and then cleared and refilled in place, never
     * replaced.
     */
    private List<SuiteVoList> sList;
    private List<ImageVoList> iList;
    /**
     * Holds the last successful response. It must be set before initAdapter, which hands it to
     * DetailContentAdapter.
     */
    private Product mPro;


    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        initStatusBar();//状态栏透明
        setTranslucentStatus();//toolbar状态样式
        setContentView(R.layout.activity_detail);
        // Must come before initSetActionbar and initListener, since both dereference bound views.
        ButterKnife.bind(this);
        ((App) getApplication()).addActivity(this);

        initSetActionbar();//改变Actinbar样式来适应不同版本
        proId = getIntent().getExtras().getInt("ProID");

        // Created before initListener, because onPageSelected reads iList.size() and would throw
        // on a null list.
        sList = new ArrayList<>();
        iList = new ArrayList<>();
        initListener();
        //动态获取需要显示的并添加到需要标签界面
        loadData();

    }


    protected void initListener() {
        black.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                DetailActivity.this.finish();
            }
        });

        vpDetailImgs.addOnPageChangeListener(new ViewPager.OnPageChangeListener() {
            @Override
            public void onPageScrolled(int position, float positionOffset, int positionOffsetPixels) {


            }

            @Override
            public void onPageSelected(int position) {
                // Turns the zero-based position into a one-based counter: position 2 of 5 images
                // gives "3/5", matching the "1/n" set after loading.
                tvTitleCount.setText((position + 1) + "/" + iList.size());
            }

            @Override
            public void onPageScrollStateChanged(int state) {
            }
        });
    }

    /**
     * Called only from the success callback, after initAdapter, because the listener dereferences
     * imagesAdapter.
     */
    private void initDataListener() {
        /**
         * 随AppBarLayout的折叠偏移改变当前图片页第二个子视图的透明度
         */
        appbarDetail.addOnOffsetChangedListener(new AppBarLayout.OnOffsetChangedListener() {
            @Override
            public void onOffsetChanged(AppBarLayout appBarLayout, int verticalOffset) {
                // getPrimaryItem can be null before the pager has set a current page, so that case
                // is skipped.
                FrameLayout currentView = (FrameLayout) imagesAdapter.getPrimaryItem();
                if (currentView != null) {
                    // Each page must be a FrameLayout with a second child, or this cast or
                    // getChildAt call fails. For example, an offset of -275 gives alpha 275/550 =
                    // 0.5, and 0 (fully expanded) gives 0.
                    currentView.getChildAt(1).setAlpha(Math.abs(verticalOffset) / 550f);

                }
            }
        });


    }

    /**
     * 初始化图片显示
     */
    protected void initAdapter() {
        //分页图片
        imagesAdapter = new DetailImageAdapter(this, iList);
        vpDetailImgs.setAdapter(imagesAdapter);
        //recyclerview
        detailContentAdapter = new DetailContentAdapter(this, sList, mPro);
        LinearLayoutManager layoutManager = new LinearLayoutManager(this, LinearLayoutManager.VERTICAL, false);
        listContentView.setLayoutManager(layoutManager);
        listContentView.setAdapter(detailContentAdapter);
        // Spacing comes from the drivelog_BU dimension, converted to whole pixels.
        SpacesItemDecoration decoration = new SpacesItemDecoration(this.getResources().getDimensionPixelSize(R.dimen.drivelog_BU), SpacesItemDecoration.VERTICAL_VIEW);
        listContentView.addItemDecoration(decoration);
        // The activity itself handles list touches in onTouch below.
        listContentView.setOnTouchListener(this);
    }

    /**
     * 5.0以上
     * 通过 View.SYSTEM_UI_FLAG_LAYOUT_STABLE 和 View.SYSTEM_UI_FLAG_LAYOUT_FULLSCREEN
     * 两个 flag 进行全透明状态栏设置，同时 通过 setStatusBarColor 来设置状态栏颜色为全透明。
     */
    private void initStatusBar() {
        if (android.os.Build.VERSION.SDK_INT >= android.os.Build.VERSION_CODES.LOLLIPOP) {
            Window window = getWindow();
            // setStatusBarColor takes effect only when FLAG_TRANSLUCENT_STATUS is cleared and
            // FLAG_DRAWS_SYSTEM_BAR_BACKGROUNDS is set, hence this clear and the addFlags below.
            window.clearFlags(WindowManager.LayoutParams.FLAG_TRANSLUCENT_STATUS);
            window.getDecorView().setSystemUiVisibility(View.SYSTEM_UI_FLAG_LAYOUT_STABLE | View.SYSTEM_UI_FLAG_LAYOUT_FULLSCREEN);
            window.addFlags(WindowManager.LayoutParams.FLAG_DRAWS_SYSTEM_BAR_BACKGROUNDS);
            window.setStatusBarColor(0x00000000);
        }
    }

    /**
     * 4.4 上把状态栏高度加到 Toolbar 的高度和上边距中
     */
    private void initSetActionbar() {

        // Runs only on API 19 exactly. On 21 and above, initStatusBar handles layout under the
        // status bar instead.
        if (Build.VERSION.SDK_INT == Build.VERSION_CODES.KITKAT) {
            int statusBarHeight = getStatusBarHeight(this);
            // The height is the toolbar dimension plus the status bar. For example, 168 px plus a
            // 50 px bar gives 218 px, and the 50 px top padding set below keeps the toolbar
            // content in the lower 168 px.
            CollapsingToolbarLayout.LayoutParams clp = new CollapsingToolbarLayout.LayoutParams(CollapsingToolbarLayout.LayoutParams.MATCH_PARENT,
                    getResources().getDimensionPixelSize(R.dimen.drivelog_6BU) + statusBarHeight);
            clp.setCollapseMode(CollapsingToolbarLayout.LayoutParams.COLLAPSE_MODE_PIN);
            // The toolbar must be child index 1 of the collapsing layout. Otherwise actionbarHome
            // still has a parent, and addView throws IllegalStateException.
            collapsingDetailToolbar.removeViewAt(1);
            collapsingDetailToolbar.addView(actionbarHome, clp);
            actionbarHome.setPadding(0, statusBarHeight, 0, 0);
        }
    }

    /**
     * 4.4 版本上设置透明的状态栏着色。
     */
    @TargetApi(19)
    protected void setTranslucentStatus() {
        // Covers API 19 and 20 only, so it never overlaps initStatusBar's branch for 21 and above.
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.KITKAT && Build.VERSION.SDK_INT < Build.VERSION_CODES.LOLLIPOP) {
            SystemBarTintManager tintManager = new SystemBarTintManager(this);
            tintManager.setStatusBarTintEnabled(true);
            tintManager.setStatusBarTintResource(android.R.color.transparent);
        }
    }

    /**
     * 设置状态栏黑色字体图标（MIUI）
     */

    public void setStatusBarDarkMode(boolean darkmode, Activity activity) {
        Class<? extends Window> clazz = activity.getWindow().getClass();
        try {
            // The flag constant is read by reflection. On devices without this class,
            // ClassNotFoundException lands in the catch, and the window is left unchanged.
            Class<?> layoutParams = Class.forName("android.view.MiuiWindowManager$LayoutParams");
            Field field = layoutParams.getField("EXTRA_FLAG_STATUS_BAR_DARK_MODE");
            int darkModeFlag = field.getInt(layoutParams);
            Method extraFlagMethod = clazz.getMethod("setExtraFlags", int.class, int.class);
            int flagValue;
            if (darkmode) {
                flagValue = darkModeFlag;
            } else {
                flagValue = 0;
            }
            // setExtraFlags takes a value and a mask. Passing the flag as the mask touches only
            // that bit, so dark mode sets it, and false writes 0 to clear it.
            extraFlagMethod.invoke(activity.getWindow(), flagValue, darkModeFlag);
        } catch (Exception e) {
            e.printStackTrace();
        }
    }

    /**
     * 获取手机状态栏高度
     *
     * @param context
     * @return 手机状态栏高度
     */
    public static int getStatusBarHeight(Context context) {
        // Stays 0 if any reflective step fails. initSetActionbar then adds no extra height and no
        // padding.
        int result = 0;
        try {
            // Reads the platform's internal status_bar_height resource id by reflection, then
            // resolves it to pixels for this context's resources.
            Class<?> c = Class.forName("com.android.internal.R$dimen");
            Object o = c.newInstance();
            Field field = c.getField("status_bar_height");
            int x = Integer.parseInt(field.get(o).toString());
            result = context.getResources().getDimensionPixelSize(x);
        } catch (Exception e) {
            e.printStackTrace();
        }
        return result;
    }


    /**
     * RecyclerView滑动冲突解决
     *
     * @param v
     * @param event
     * @return
     */
    @Override
    public boolean onTouch(View v, MotionEvent event) {
        //通知父控件不要干扰(通知viewPager不要干扰当前RecyclerView上下滑动)
        listContentView.requestDisallowInterceptTouchEvent(true);
        // Interception is disallowed for every event. ACTION_MOVE also starts vertical nested
        // scrolling, so the collapsing app bar can follow the drag.
        switch (event.getAction()) {
            case MotionEvent.ACTION_MOVE:
                listContentView.startNestedScroll(ViewCompat.SCROLL_AXIS_VERTICAL);
                break;
            case MotionEvent.ACTION_UP:
                // The finger is lifted, so nested scrolling is re-enabled and ancestors may
                // intercept again for the next gesture.
                listContentView.setNestedScrollingEnabled(true);
                //通知viewPager可以干扰当前RecyclerView
                listContentView.requestDisallowInterceptTouchEvent(false);

                break;
        }
        // Returning false leaves the event unconsumed, so the RecyclerView still performs its own
        // scrolling.
        return false;
    }

    private void loadData() {

        String[] keys = {"id"};
        String[] values = {String.valueOf(proId)};
        // Builds a single-entry map, so the request carries id = proId.
        Map<String, String> params = CreateMyMap.createMap(keys, values);

        // Retrofit delivers this callback on the main thread on Android, which the view updates
        // inside rely on.
        App.apiWork.getApiWork().getProduct(params, new Callback<Product>() {
            @Override
            public void success(Product product, Response response) {
                // A response with any other code leaves the views and lists unchanged.
                if (product.getCode() == 200) {
                    mPro = product;
                    tvDetailTitle.setText(product.getData().getName());
                    sList.clear();
                    sList.addAll(product.getData().getSuiteVoList());

                    iList.clear();
                    iList.addAll(product.getData().getImageVoList());

                    // initAdapter must come first, because initDataListener's listener reads
                    // imagesAdapter.
                    initAdapter();
                    initDataListener();
                    tvTitleCount.setVisibility(View.VISIBLE);
                    tvTitleCount.setText("1/" + iList.size());
                    List<TagVoList> tags = product.getData().getTagVoList();
                    // Only the first three tags are shown, and any extra tags are ignored. With
                    // fewer tags, the remaining tag views keep their layout visibility.
                    for (int i = 0; i < tags.size(); i++) {
                        if (i == 0) {
                            tvDetailTag1.setVisibility(View.VISIBLE);
                            tvDetailTag1.setText(tags.get(i).getName());
                        } else if (i == 1) {
                            tvDetailTag2.setVisibility(View.VISIBLE);
                            tvDetailTag2.setText(tags.get(i).getName());
                        } else if (i == 2) {
                            tvDetailTag3.setVisibility(View.VISIBLE);
                            tvDetailTag3.setText(tags.get(i).getName());
                        }

                    }
                }
            }

            @Override
            public void failure(RetrofitError error) {
                ErrorNet.failure(error, DetailActivity.this.getApplicationContext());
            }
        });
    }


}
