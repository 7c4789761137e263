/*
 * Shows the tracking steps of one entrust order in a pull-to-refresh list. onCreate binds the
 * views, registers for sticky events, reads the order ID from the intent, wires the listeners and
 * adapter, then calls loadData. loadData sends the user ID and order ID to the track-order API.
 * Its callback refills eList, which the adapter shares, and stops the spinner. A pull-to-refresh
 * or an "isStep" event carrying true reruns loadData.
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

import com.dorsavel.parkmore.adapter.StepContentAdapter;
import com.dorsavel.parkmore.app.App;
import com.dorsavel.parkmore.bean.track.EntrustOrderDetailVoList;
import com.dorsavel.parkmore.bean.track.TrackOrder;
import com.dorsavel.parkmore.until.CreateMyMap;
import com.dorsavel.parkmore.until.ErrorNet;

import java.util.ArrayList;
import java.util.List;
import java.util.Map;

import org.simple.eventbus.EventBus;
import org.simple.eventbus.Subscriber;

import retrofit.Callback;
import retrofit.RetrofitError;
import retrofit.client.Response;

public class StepActivity extends BaseActivity implements SwipeRefreshLayout.OnRefreshListener {


    @Bind(R.id.black)
    FrameLayout black;
    @Bind(R.id.tv_v_title)
    TextView tvVTitle;

    @Bind(R.id.list_step_content)
    RecyclerView listStepContent;
    @Bind(R.id.swp_step_content)
    SwipeRefreshLayout swpStepContent;
    StepContentAdapter stepContentAdapter;
    private int id;
    private List<EntrustOrderDetailVoList> eList;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_step);

        // Binding must come before any use of the annotated view fields, which stay null until
        // then.
        ButterKnife.bind(this);
        EventBus.getDefault().registerSticky(this);
        tvVTitle.setText("订单追踪");

        swpStepContent.setColorSchemeResources(R.color.text_main_color);

        // Created before initAdapter, which hands this same list object to the adapter; loadData
        // later changes it in place rather than replacing it.
        eList = new ArrayList<>();

        // The starting intent must carry extras with an int under "OrderId"; if that key is
        // absent, getInt yields 0 and that ID is what gets requested.
        id = getIntent().getExtras().getInt("OrderId");

        initListener();
        initAdapter();

        loadData();
    }


    @Override
    protected void initListener() {

        // The title bar's back area does the same as onBackPressed: it removes this activity from
        // the App's list, then finishes it.
        black.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                ((App) getApplication()).removeActivity(StepActivity.this);
                StepActivity.this.finish();
            }
        });

        swpStepContent.setOnRefreshListener(this);

    }

    @Override
    protected void initAdapter() {

        stepContentAdapter = new StepContentAdapter(this, eList);

        LinearLayoutManager layoutManager = new LinearLayoutManager(
                this, LinearLayoutManager.VERTICAL, false);
        listStepContent.setLayoutManager(layoutManager);

        listStepContent.setAdapter(stepContentAdapter);

    }


    @Override
    public void onRefresh() {
        loadData();
    }

    /**
     * Both keys are paired with values by position, so the two arrays must stay in the same
     * order and length.
     */
    private void loadData() {

        String[] keys = new String[]{
                "userId", "entrustOrderId"
        };
        String[] values = new String[]{
                String.valueOf(App.user.getId()), String.valueOf(id)
        };

        Map<String, String> map = CreateMyMap.createMap(keys, values);

        App.apiWork.getApiWork().getTrackOrder(map, new Callback<TrackOrder>() {
            @Override
            public void success(TrackOrder trackOrder, Response response) {

                // Only code 200 counts as success; any other code keeps the rows already shown and
                // pops a short failure toast.
                if (trackOrder.getCode() == 200) {
                    // Clearing and then adding keeps the list object the adapter holds, so
                    // notifyDataSetChanged shows the new steps.
                    eList.clear();
                    eList.addAll(trackOrder.getData().getEntrustOrderDetailVoList());

                    stepContentAdapter.notifyDataSetChanged();

                } else {
                    Toast.makeText(StepActivity.this.getApplicationContext(), "访问失败", Toast.LENGTH_SHORT).show();
                }

                // Reached for every response code, and failure does the same, so the spinner
                // started by a pull stops whatever the outcome.
                swpStepContent.setRefreshing(false);

            }

            @Override
            public void failure(RetrofitError error) {
                ErrorNet.failure(error, StepActivity.this.getApplicationContext());
                swpStepContent.setRefreshing(false);
            }
        });
    }


    @Override
    public void onBackPressed() {
        ((App) getApplication()).removeActivity(this);
        this.finish();
    }

    /**
     * Receives boolean events tagged "isStep"; true reloads the steps and false is ignored.
     * Because the activity registered as sticky, an event posted as sticky before registration is
     * delivered too.
     */
    @Subscriber(tag = "isStep")
    public void change(boolean change) {
        if (change) {
            loadData();
        }
    }
}
