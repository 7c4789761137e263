/*
 * Shows the items of one park category in a list with sticky headers and pull-to-refresh, and
 * keeps favorite state in step with events from other screens. onCreate registers for sticky
 * EventBus events, shows a loading overlay and reads the category name and id from the intent. It
 * then sets up listeners and the adapter before the first loadData. loadData's callback refills
 * pList and rebuilds the adapter's string entries. The click and event handlers treat adapter
 * position n as pList item n - 1, matching the blank entry added first.
 */
package com.dorsavel.parkmore;

import android.content.Intent;
import android.os.Bundle;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.support.v7.widget.Toolbar;
import android.view.View;
import android.widget.FrameLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.Bind;
import butterknife.ButterKnife;

import com.timehop.stickyheadersrecyclerview.StickyRecyclerHeadersDecoration;
import com.dorsavel.parkmore.adapter.ShowHeadersAdapter;
import com.dorsavel.parkmore.app.App;
import com.dorsavel.parkmore.bean.parklist.park.Park;
import com.dorsavel.parkmore.custom.DividerDecoration;
import com.dorsavel.parkmore.until.CreateMyMap;
import com.dorsavel.parkmore.until.ErrorNet;
import com.yalantis.phoenix.PullToRefreshView;

import java.util.ArrayList;
import java.util.List;
import java.util.Map;

import org.simple.eventbus.EventBus;
import org.simple.eventbus.Subscriber;

import retrofit.Callback;
import retrofit.RetrofitError;
import retrofit.client.Response;

public class ParkActivity extends BaseActivity implements PullToRefreshView.OnRefreshListener {

    @Bind(R.id.load_view)
    RelativeLayout loadView;
    @Bind(R.id.black)
    FrameLayout black;
    @Bind(R.id.tv_v_title)
    TextView tvVTitle;
    @Bind(R.id.actionbar_home)
    Toolbar actionbarHome;
    @Bind(R.id.list_home_content)
    RecyclerView listHomeContent;
    @Bind(R.id.refresh_show)
    PullToRefreshView refreshShow;


    /**
     * Fully qualified because the model type is named List, which would clash with the
     * java.util.List imported here.
     */
    private List<com.dorsavel.parkmore.bean.parklist.park.List> pList;
    private ShowHeadersAdapter showHeadersAdapter;
    /**
     * Category id from the PARKID extra, sent as categoryId in every request.
     */
    private int id;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_park);
        ButterKnife.bind(this);
        // Registered as sticky, so an event posted before this screen exists is still delivered to
        // the Subscriber methods below.
        EventBus.getDefault().registerSticky(this);
        // The overlay stays up until loadData's callback dismisses it, on success or on failure.
        showLoadView(loadView);

        Bundle bundle = getIntent().getExtras();
        tvVTitle.setText(bundle.getString("PARKNAME"));
        id = bundle.getInt("PARKID");
        pList = new ArrayList<>();
        initListener();
        initAdapter();
        loadData();

    }

    @Override
    protected void initListener() {
        black.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                finish();
            }
        });
        refreshShow.setOnRefreshListener(this);
    }

    @Override
    protected void initAdapter() {
        showHeadersAdapter = new ShowHeadersAdapter(pList, this);
        List<String> strList = new ArrayList<>();
        // pList is still empty at this point, so this loop adds nothing and the adapter starts
        // with just the blank entry.
        for (int i = 0; i < pList.size(); i++) {
            if (i < 3) {
                strList.add("a" + i);
            } else {
                strList.add("b" + i);
            }
        }
        showHeadersAdapter.add("");
        showHeadersAdapter.addAll(strList);

        LinearLayoutManager layoutManager = new LinearLayoutManager(this, LinearLayoutManager.VERTICAL, false);
        listHomeContent.setLayoutManager(layoutManager);
        listHomeContent.setAdapter(showHeadersAdapter);
        final StickyRecyclerHeadersDecoration headersDecor = new StickyRecyclerHeadersDecoration(showHeadersAdapter);
        listHomeContent.addItemDecoration(headersDecor);
        listHomeContent.addItemDecoration(new DividerDecoration(this));
        // The decoration caches sticky headers, so a full data change must invalidate them.
        showHeadersAdapter.registerAdapterDataObserver(new RecyclerView.AdapterDataObserver() {
            @Override
            public void onChanged() {
                headersDecor.invalidateHeaders();
            }
        });
        showHeadersAdapter.setOnItemClick(new ShowHeadersAdapter.OnItemClick() {
            @Override
            public void onClick(View view, int position) {
                Bundle bundle = new Bundle();
                // Subtracting one skips the blank first entry; for example, tapping position 1
                // opens pList's first item, while Index passes the raw adapter position on.
                bundle.putInt("ShowID", pList.get(position - 1).getId());
                bundle.putInt("Index", position);
                Intent intent = new Intent(ParkActivity.this, ContentActivity.class);
                intent.putExtras(bundle);
                startActivity(intent);
            }
        });
    }

    @Override
    public void onRefresh() {
        loadData();
    }

    private void loadData() {
        String[] keys;
        String[] values;
        // userId is added only when a user is logged in; otherwise the request carries just the
        // category.
        if (App.user != null) {
            keys = new String[]{"userId", "categoryId"};
            values = new String[]{String.valueOf(App.user.getId()), String.valueOf(id)};
        } else {
            keys = new String[]{"categoryId"};
            values = new String[]{String.valueOf(id)};
        }
        Map<String, String> params = CreateMyMap.createMap(keys, values);
        App.apiWork.getApiWork().getParkList(params, new Callback<Park>() {
            @Override
            public void success(Park park, Response response) {

                if (park.getCode() == 200) {
                    pList.clear();
                    pList.addAll(park.getData().getList());

                    // The strings are rebuilt to match the new pList, one per item, with the first
                    // three prefixed a and the rest b. For example, five items give a0, a1, a2,
                    // b3, b4 after the blank entry.
                    showHeadersAdapter.clear();
                    List<String> strList = new ArrayList<>();
                    for (int i = 0; i < pList.size(); i++) {
                        if (i < 3) {
                            strList.add("a" + i);
                        } else {
                            strList.add("b" + i);
                        }
                    }
                    showHeadersAdapter.add("");
                    showHeadersAdapter.addAll(strList);

                }
                // A non-200 reply keeps the previous list and shows no message, but the spinner
                // and overlay are still cleared.
                refreshShow.setRefreshing(false);
                dismissLoadView(loadView);
            }

            @Override
            public void failure(RetrofitError error) {
                ErrorNet.failure(error, getApplicationContext());
                refreshShow.setRefreshing(false);
                dismissLoadView(loadView);
            }
        });

    }

    /**
     * index is an adapter position, so pList uses index - 1 while notifyItemChanged uses index
     * itself; the favorite count rises by one.
     */
    @Subscriber(tag = "collectIndex")
    public void collectIndex(int index) {
        pList.get(index - 1).setIsFavorite(true);
        pList.get(index - 1).setFavorite(pList.get(index - 1).getFavorite() + 1);
        showHeadersAdapter.notifyItemChanged(index);
    }

    /**
     * Mirrors collectIndex: it clears the flag and lowers the count by one.
     */
    @Subscriber(tag = "unCollectIndex")
    public void unCollectIndex(int index) {
        pList.get(index - 1).setIsFavorite(false);
        pList.get(index - 1).setFavorite(pList.get(index - 1).getFavorite() - 1);
        showHeadersAdapter.notifyItemChanged(index);
    }

    /**
     * Reloads the whole list only when the event carries true; false is ignored.
     */
    @Subscriber(tag = "LoadPro")
    public void loadCollect(boolean loadPro) {
        if (loadPro) {
            loadData();
        }
    }

}
