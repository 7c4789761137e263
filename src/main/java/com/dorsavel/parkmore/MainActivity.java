/*
 * Hosts the main screen: a three-page ViewPager with a tab strip, and a title bar whose text and
 * buttons follow the selected page. onCreate binds views, registers for sticky EventBus events,
 * checks for updates and builds the pages. It then routes launch extras to an order, money or
 * message screen or to the third page. Calling a phone number goes through
 * MainActivityPermissionsDispatcher, which calls back showCallPhone, showRationaleForCallPhone or
 * showDeniedForCallPhone. Back must be pressed twice within 1.5 seconds to exit.
 */
package com.dorsavel.parkmore;

import android.content.Intent;
import android.net.Uri;
import android.os.Bundle;
import android.support.annotation.NonNull;
import android.support.design.widget.AppBarLayout;
import android.support.design.widget.CoordinatorLayout;
import android.support.design.widget.Snackbar;
import android.support.v4.app.Fragment;
import android.support.v4.view.ViewPager;
import android.view.Menu;
import android.view.MenuItem;
import android.view.View;
import android.widget.RelativeLayout;
import android.widget.TextView;
import android.widget.Toast;

import butterknife.Bind;
import butterknife.ButterKnife;

import cn.jpush.android.api.JPushInterface;

import com.ogaclejapan.smarttablayout.SmartTabLayout;
import com.dorsavel.parkmore.adapter.HomeFragmentAdapter;
import com.dorsavel.parkmore.app.App;
import com.dorsavel.parkmore.fragment.HomeFragment;
import com.dorsavel.parkmore.fragment.ProjectFragment;
import com.dorsavel.parkmore.fragment.SettingFragmnet;
import com.umeng.update.UmengUpdateAgent;

import java.util.ArrayList;
import java.util.List;

import org.simple.eventbus.EventBus;
import org.simple.eventbus.Subscriber;

public class MainActivity extends BaseActivity {
    @Bind(R.id.tv_show_add)
    TextView tvShowAdd;
    @Bind(R.id.btrn_main_ads)
    RelativeLayout btrnMainAds;
    @Bind(R.id.tv_main_title)
    TextView tvMainTitle;
    @Bind(R.id.tv_main_person)
    TextView tvMainPerson;
    @Bind(R.id.tab_home_fras)
    SmartTabLayout tabHomeFras;
    @Bind(R.id.vp_main_home)
    ViewPager vpMainHome;

    private HomeFragmentAdapter homeFragmentAdapter;

    @Bind(R.id.app_home_view)
    AppBarLayout appHomeView;
    @Bind(R.id.coord_view)
    CoordinatorLayout coordView;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_main);
        ButterKnife.bind(this);
        // Sticky registration also delivers matching sticky events posted earlier, so hide can run
        // right here, before initListener, once the views are already bound.
        EventBus.getDefault().registerSticky(this);
        UmengUpdateAgent.update(this);
        // initAdapter must run after binding, since it hands appHomeView to HomeFragment and
        // attaches the adapter to vpMainHome.
        initListener();
        initAdapter();
        tvMainTitle.setText("园多多");
        btrnMainAds.setVisibility(View.VISIBLE);
        tvMainPerson.setVisibility(View.GONE);
        Bundle bundle = getIntent().getExtras();
        // getInt returns 0 and getBoolean false for absent keys, so a zero id counts as absent.
        // The first matching branch wins: extras with OrderId 7 and IsLogin true open only the
        // order screen.
        if (bundle != null && bundle.getInt("OrderId") != 0) {
            skipToOrder(bundle.getInt("OrderId"));
        } else if (bundle != null && bundle.getBoolean("IsMoney")) {
            skipToMoney();
        } else if (bundle != null && bundle.getBoolean("IsLogin")) {
            skipToSetting();
        } else if (bundle != null && bundle.getInt("id") != 0) {
            skipToMsg(bundle.getInt("id"));
        }
    }

    @Override
    protected void onNewIntent(Intent intent) {
        // Only IsLogin is handled here, so order, money and message extras on a reused instance
        // are ignored.
        super.onNewIntent(intent);
        Bundle bundle = intent.getExtras();
        if (bundle != null && bundle.getBoolean("IsLogin")) {
            skipToSetting();
        }
    }

    private void skipToOrder(int orderId) {
        Bundle bun = new Bundle();
        bun.putInt("OrderId", orderId);
        Intent i = new Intent(this, StepActivity.class);
        i.putExtras(bun);
        startActivity(i);
    }

    private void skipToMoney() {
        Intent i = new Intent(this, MoneyActivity.class);
        startActivity(i);
    }

    private void skipToMsg(int id) {
        Bundle bun = new Bundle();
        bun.putInt("id", id);
        Intent i = new Intent(this, MsgDetailActivity.class);
        i.putExtras(bun);
        startActivity(i);
    }

    private void skipToSetting() {
        // Index 2 is the third page added in initAdapter.
        vpMainHome.setCurrentItem(2);
    }

    void showRationaleForCallPhone() {
        Toast.makeText(this,"permission_camera_rationale",Toast.LENGTH_SHORT).show();
    }

    void showDeniedForCallPhone() {
        Toast.makeText(this,"permission_camera_denied",Toast.LENGTH_SHORT).show();
    }

    @Override
    public void onRequestPermissionsResult(int requestCode, @NonNull String[] permissions, @NonNull int[] grantResults) {
        // The request code decides in the dispatcher whether showCallPhone or
        // showDeniedForCallPhone runs, and the permissions array is not passed on.
        MainActivityPermissionsDispatcher.onRequestPermissionsResult(this, requestCode, grantResults);
    }

    /**
     * Called by the dispatcher once CALL_PHONE is held. ACTION_CALL places the call directly and
     * needs that permission.
     */
    void showCallPhone() {
        String phoneString = "400-000-0000";
        Intent intent = new Intent();
        intent.setAction(Intent.ACTION_CALL);
        intent.setData(Uri.parse("tel:"+ phoneString ));
        startActivity(intent);

    }

    /**
     * Entry point for dialing. It never calls showCallPhone itself and leaves the permission check
     * and request to the dispatcher.
     */
    public void callPhone(){
        MainActivityPermissionsDispatcher.showCallPhoneWithCheck(this);
    }

    @Override
    protected void initListener() {
        vpMainHome.addOnPageChangeListener(new ViewPager.OnPageChangeListener() {
            @Override
            public void onPageScrolled(int position, float positionOffset, int positionOffsetPixels) {

            }

            @Override
            public void onPageSelected(int position) {
                // Leaving page 0 replays a consumed fling with vertical velocity -1000 on the app
                // bar's behavior, which is null if the layout sets none.
                if (position > 0) {
                    CoordinatorLayout.LayoutParams params = (CoordinatorLayout.LayoutParams) appHomeView.getLayoutParams();
                    AppBarLayout.Behavior behavior = (AppBarLayout.Behavior) params.getBehavior();
                    if (behavior != null) {
                        behavior.onNestedFling(coordView, appHomeView, null, 0, -1000, true);
                    }
                }
                switch (position) {
                    case 0:
                        tvMainTitle.setText("园区秀");
                        btrnMainAds.setVisibility(View.VISIBLE);
                        tvMainPerson.setVisibility(View.GONE);
                        break;
                    case 1:
                        tvMainTitle.setText("托项目");
                        btrnMainAds.setVisibility(View.GONE);
                        tvMainPerson.setVisibility(View.GONE);
                        break;
                    case 2:
                        tvMainTitle.setText("我的园");
                        btrnMainAds.setVisibility(View.GONE);
                        // The person button shows on page 2 only for a logged-in user of type 1.
                        if (App.user != null && App.user.getType() == 1) {
                            tvMainPerson.setVisibility(View.VISIBLE);
                        } else {
                            tvMainPerson.setVisibility(View.GONE);
                        }
                        break;
                }
            }

            @Override
            public void onPageScrollStateChanged(int state) {

            }
        });
        tvMainPerson.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                Intent intent;
                // Without a logged-in user the button opens the login screen instead.
                if (App.user != null) {
                    intent = new Intent(MainActivity.this, ChangeProActivity.class);
                } else {
                    intent = new Intent(MainActivity.this, LoginActivity.class);
                }
                startActivity(intent);
            }
        });
    }

    @Override
    protected void initAdapter() {
        List<String> titles = new ArrayList<>();
        List<Fragment> fragments = new ArrayList<>();
        titles.add("园区秀");
        titles.add("托项目");
        titles.add("我的园");
        // Pages are added in the same order as titles, and the indices 0 to 2 used by
        // onPageSelected and skipToSetting rely on this order.
        fragments.add(new HomeFragment(appHomeView));
        fragments.add(new ProjectFragment());
        fragments.add(new SettingFragmnet());
        homeFragmentAdapter = new HomeFragmentAdapter(getSupportFragmentManager(), fragments, titles);
        // A limit of 2 with three pages keeps all of them alive, because from page 0 pages 1 and 2
        // both lie within two steps.
        vpMainHome.setOffscreenPageLimit(2);
        vpMainHome.setAdapter(homeFragmentAdapter);
        tabHomeFras.setViewPager(vpMainHome);
    }

    @Override
    public boolean onCreateOptionsMenu(Menu menu) {
        getMenuInflater().inflate(R.menu.menu_main, menu);
        return true;
    }

    @Override
    public boolean onOptionsItemSelected(MenuItem item) {

        int id = item.getItemId();

        // The settings item is consumed without doing anything.
        if (id == R.id.action_settings) {
            return true;
        }
        return super.onOptionsItemSelected(item);
    }

    @Subscriber(tag = "hide")
    public void hide(int type) {
        // Type 2 always hides the person button. Any other type shows it only while page 2 is
        // current, without the user-type check done in onPageSelected.
        if (type == 2) {
            tvMainPerson.setVisibility(View.GONE);
        } else if (vpMainHome.getCurrentItem() == 2) {
            tvMainPerson.setVisibility(View.VISIBLE);
        }
    }

    @Override
    protected void onResume() {
        super.onResume();
        JPushInterface.onResume(this);
    }

    @Override
    protected void onPause() {
        super.onPause();
        JPushInterface.onPause(this);
    }

    private long lastTime;

    @Override
    public void onBackPressed() {
        // lastTime starts at 0, so the first press always shows the hint. A second press 1000 ms
        // later exits, while one after 2000 ms shows the hint again.
        if (System.currentTimeMillis() - lastTime < 1500) {
            App.isExist = false;
            getApplication().onTerminate();
        } else {
            Snackbar.make(vpMainHome, "再次点击返回退出", Snackbar.LENGTH_SHORT).show();
            lastTime = System.currentTimeMillis();
        }
    }
}
