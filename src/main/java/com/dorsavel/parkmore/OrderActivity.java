/*
 * Lists the current user's orders in a RecyclerView with swipe-to-refresh. onCreate sets up the
 * back button and refresh listener, then wires an adapter to the shared bList before the first
 * load. Both the first load and each swipe call loadData, whose callback replaces bList's contents
 * and tells the adapter to redraw. Tapping a row opens StepActivity with that order's id.
 */
package com.dorsavel.parkmore;

import android.content.Intent;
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

import com.dorsavel.parkmore.adapter.OrderContentAdapter;
import com.dorsavel.parkmore.app.App;
import com.dorsavel.parkmore.bean.myorder.BaseEntrustOrderVoList;
import com.dorsavel.parkmore.bean.myorder.MyOrder;
import com.dorsavel.parkmore.custom.SpacesItemDecoration;
import com.dorsavel.parkmore.until.CreateMyMap;
import com.dorsavel.parkmore.until.ErrorNet;

import java.util.ArrayList;
import java.util.List;
import java.util.Map;

import retrofit.Callback;
import retrofit.RetrofitError;
import retrofit.client.Response;

public class OrderActivity extends BaseActivity implements SwipeRefreshLayout.OnRefreshListener {

    @Bind(R.id.black)
    FrameLayout black;
    @Bind(R.id.tv_v_title)
    TextView tvVTitle;
    @Bind(R.id.list_order_content)
    RecyclerView listOrderContent;
    @Bind(R.id.swp_order_content)
    SwipeRefreshLayout swpOrderContent;
    OrderContentAdapter orderContentAdapter;
    /**
     * Shared with the adapter by reference, so it is cleared and refilled in place and never
     * reassigned after initAdapter.
     */
    List<BaseEntrustOrderVoList> bList;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);

        setContentView(R.layout.activity_order);
        ButterKnife.bind(this);

        tvVTitle.setText("我的订单");
        swpOrderContent.setColorSchemeResources(R.color.text_main_color);
        // Must exist before initAdapter, which hands this same list to the adapter.
        bList = new ArrayList<>();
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
        swpOrderContent.setOnRefreshListener(this);
    }

    @Override
    protected void initAdapter() {
        orderContentAdapter = new OrderContentAdapter(this, bList);
        LinearLayoutManager layoutManager = new LinearLayoutManager(this, LinearLayoutManager.VERTICAL, false);
        listOrderContent.setLayoutManager(layoutManager);
        listOrderContent.setAdapter(orderContentAdapter);
        SpacesItemDecoration decoration = new SpacesItemDecoration(getResources().getDimensionPixelSize(R.dimen.drivelog_BU), 4);
        listOrderContent.addItemDecoration(decoration);

        orderContentAdapter.setOnItemClick(new OrderContentAdapter.OnItemClick() {
            @Override
            public void onClick(View view, int position) {

                Bundle bundle = new Bundle();
                // The adapter position indexes bList directly because no extra header row is added
                // here; for example, position 0 opens the first order's id.
                bundle.putInt("OrderId", bList.get(position).getId());
                Intent intent = new Intent(OrderActivity.this, StepActivity.class);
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
        String[] keys = {"userId"};
        String[] values = {String.valueOf(App.user.getId())};
        Map<String, String> params = CreateMyMap.createMap(keys, values);
        App.apiWork.getApiWork().getMyOrderList(params, new Callback<MyOrder>() {
            @Override
            public void success(MyOrder myOrder, Response response) {
                if (myOrder.getCode() == 200) {
                    // Clearing before addAll replaces the old rows instead of appending duplicates
                    // on each refresh.
                    bList.clear();
                    bList.addAll(myOrder.getData().getBaseEntrustOrderVoList());
                    orderContentAdapter.notifyDataSetChanged();
                } else {
                    Toast.makeText(getApplicationContext(), "访问失败", Toast.LENGTH_SHORT).show();
                }
                // Runs on both the 200 and the non-200 paths, and failure does the same, so the
                // spinner stops once any reply or error arrives.
                swpOrderContent.setRefreshing(false);
            }

            @Override
            public void failure(RetrofitError error) {
                ErrorNet.failure(error, getApplicationContext());
                swpOrderContent.setRefreshing(false);
            }
        });
    }

}
