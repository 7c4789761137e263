/*
 * Shows the user's demand orders in a pull-to-refresh list. onCreate sets the title and spinner
 * colour, creates the order list, wires the back view and refresh gesture, builds the adapter
 * around the list and then fetches. Each later swipe calls the same fetch. A reply with code 200
 * replaces the list contents, any other code shows a toast and keeps what is shown, and a network
 * failure is passed to ErrorNet.
 */
package com.dorsavel.parkmore;

import android.os.Bundle;
import android.support.v4.widget.SwipeRefreshLayout;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.widget.FrameLayout;
import android.widget.TextView;
import android.widget.Toast;

import butterknife.Bind;
import butterknife.ButterKnife;

import com.dorsavel.parkmore.adapter.NeedContentAdapter;
import com.dorsavel.parkmore.app.App;
import com.dorsavel.parkmore.bean.needlist.NeedOrders;
import com.dorsavel.parkmore.bean.needlist.SuiteOrderVoList;
import com.dorsavel.parkmore.custom.SpacesItemDecoration;
import com.dorsavel.parkmore.until.CreateMyMap;
import com.dorsavel.parkmore.until.ErrorNet;

import java.util.ArrayList;
import java.util.List;
import java.util.Map;

import retrofit.Callback;
import retrofit.RetrofitError;
import retrofit.client.Response;

public class NeedActvity extends BaseActivity implements SwipeRefreshLayout.OnRefreshListener {

    /**
     * Owned here and passed to NeedContentAdapter. It is refilled in place, never reassigned, so
     * the adapter keeps seeing it.
     */
    private List<SuiteOrderVoList> oList;

    @Bind(R.id.black)
    FrameLayout black;
    @Bind(R.id.tv_v_title)
    TextView tvVTitle;
    @Bind(R.id.list_need_content)
    RecyclerView listNeedContent;
    @Bind(R.id.swp_need_content)
    SwipeRefreshLayout swpNeedContent;

    private NeedContentAdapter needContentAdapter;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_need);
        ButterKnife.bind(this);

        tvVTitle.setText("我的需求");
        swpNeedContent.setColorSchemeResources(R.color.text_main_color);

        // Created before initAdapter, which hands it to the adapter constructor.
        oList = new ArrayList<>();
        initListener();
        initAdapter();

        // Runs last, because its callback uses needContentAdapter and oList.
        loadData();
    }

    @Override
    protected void initListener() {
        black.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                finish();
            }
        });

        swpNeedContent.setOnRefreshListener(this);

    }

    @Override
    protected void initAdapter() {
        needContentAdapter = new NeedContentAdapter(this, oList);
        LinearLayoutManager manager = new LinearLayoutManager(this);
        manager.setOrientation(LinearLayoutManager.VERTICAL);
        listNeedContent.setLayoutManager(manager);
        listNeedContent.setAdapter(needContentAdapter);
        SpacesItemDecoration decoration = new SpacesItemDecoration(getResources().getDimensionPixelSize(R.dimen.drivelog_BU), 4);
        listNeedContent.addItemDecoration(decoration);
    }

    @Override
    public void onRefresh() {
        loadData();
    }

    private void loadData() {
        String[] keys = {"userId"};
        String[] values = {String.valueOf(App.user.getId())};
        // The request carries one userId entry taken from App.user, which must be set before this
        // screen opens.
        Map<String, String> params = CreateMyMap.createMap(keys, values);
        App.apiWork.getApiWork().getSuiteOrders(params, new Callback<NeedOrders>() {
            @Override
            public void success(NeedOrders needOrders, Response response) {
                if (needOrders.getCode() == 200) {
                    oList.clear();
                    // The whole previous list is dropped before the rows from getSuiteOrderVoList
                    // are added.
                    oList.addAll(needOrders.getData().getSuiteOrderVoList());
                    needContentAdapter.notifyDataSetChanged();
                } else {
                    Toast.makeText(getApplicationContext(), "访问失败", Toast.LENGTH_SHORT).show();
                }
                // The spinner stops after either reply outcome and also in failure, so it stops
                // whether or not the reply was accepted.
                swpNeedContent.setRefreshing(false);
            }

            @Override
            public void failure(RetrofitError error) {
                ErrorNet.failure(error, getApplicationContext());
                swpNeedContent.setRefreshing(false);
            }
        });
    }
}
