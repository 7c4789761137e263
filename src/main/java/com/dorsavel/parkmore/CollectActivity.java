/*
 * Shows the logged-in user's favourite parks in a vertical list and opens ContentActivity when an
 * entry is tapped. onCreate binds the views, creates pList, builds the adapter around that same
 * list and then requests the list from the server; the server callback refills pList in place and
 * notifies the adapter. Two event-bus subscribers keep the list in step with favourite changes
 * made on the detail screen. "unCollectId" removes the entry with that id and keeps it in
 * lastRemoved, and "collectId" appends that kept entry again.
 */
package com.dorsavel.parkmore;

import android.content.Intent;
import android.os.Bundle;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.widget.FrameLayout;
import android.widget.TextView;

import butterknife.Bind;
import butterknife.ButterKnife;

import com.dorsavel.parkmore.adapter.CollectContentAdapter;
import com.dorsavel.parkmore.app.App;
import com.dorsavel.parkmore.bean.parklist.userpark.List;
import com.dorsavel.parkmore.bean.parklist.userpark.Userpark;
import com.dorsavel.parkmore.until.CreateMyMap;
import com.dorsavel.parkmore.until.ErrorNet;

import java.util.ArrayList;
import java.util.Map;

import org.simple.eventbus.EventBus;
import org.simple.eventbus.Subscriber;

import retrofit.Callback;
import retrofit.RetrofitError;
import retrofit.client.Response;

public class CollectActivity extends BaseActivity {


    @Bind(R.id.black)
    FrameLayout black;
    @Bind(R.id.tv_v_title)
    TextView tvVTitle;
    @Bind(R.id.list_collect_content)
    RecyclerView listCollectContent;
    /**
     * The one list object shared with the adapter; it is cleared and refilled in place and never
     * replaced.
     */
    private java.util.List<List> pList;
    private List lastRemoved;
    private CollectContentAdapter collectContentAdapter;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_collect);
        ButterKnife.bind(this);
        EventBus.getDefault().registerSticky(this);
        tvVTitle.setText("我的收藏");
        // pList has to exist before initAdapter runs, because the adapter is built around this
        // same object.
        pList = new ArrayList<>();
        initAdapter();
        initListener();
        // loadData comes after initAdapter because its callback calls notifyDataSetChanged on
        // collectContentAdapter.
        loadData();
    }

    @Override
    protected void initListener() {
        black.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                CollectActivity.this.finish();
            }
        });
    }

    @Override
    protected void initAdapter() {
        collectContentAdapter = new CollectContentAdapter(this,pList);
        LinearLayoutManager layoutManager = new LinearLayoutManager(this, LinearLayoutManager.VERTICAL, false);
        listCollectContent.setLayoutManager(layoutManager);
        listCollectContent.setAdapter(collectContentAdapter);
        collectContentAdapter.setOnItemClick(new CollectContentAdapter.OnItemClick() {
            @Override
            public void onClick(View view, int position) {
                Bundle bundle = new Bundle();
                // The tapped position is used as an index into pList, and the park id goes under
                // "ShowID". No "Index" extra is put, so ContentActivity reads its position as 0.
                bundle.putInt("ShowID", pList.get(position).getId());
                Intent intent = new Intent(CollectActivity.this, ContentActivity.class);
                intent.putExtras(bundle);
                CollectActivity.this.startActivity(intent);
            }
        });
    }

    private void loadData() {
        String[] keys = new String[]{"userId"};
        String[] values = new String[]{String.valueOf(App.user.getId())};
        Map<String, String> map = CreateMyMap.createMap(keys, values);
        App.apiWork.getApiWork().getUserParkList(map, new Callback<Userpark>() {
            @Override
            public void success(Userpark userpark, Response response) {
                // Any code other than 200 leaves the current list as it is and shows nothing.
                if (userpark.getCode() == 200) {
                    pList.clear();
                    pList.addAll(userpark.getData().getList());
                    collectContentAdapter.notifyDataSetChanged();
                }
            }

            @Override
            public void failure(RetrofitError error) {
                ErrorNet.failure(error, getApplicationContext());
            }
        });
    }

    // Puts back the entry removed by the last "unCollectId" event
    @Subscriber(tag = "collectId")
    public void collectIndex(int id) {
        pList.add(lastRemoved);
        collectContentAdapter.notifyDataSetChanged();
    }

    @Subscriber(tag = "unCollectId")
    public void unCollectIndex(int id) {
        for (List park : pList) {
            if (park.getId() == id) {
                // Held so a later "collectId" event can add the same entry back; if no id matches,
                // lastRemoved keeps its previous value.
                lastRemoved = park;
                pList.remove(park);
                // The break is needed: continuing this for-each after removing from pList would
                // throw ConcurrentModificationException. Only the first entry with a matching id
                // is removed.
                break;
            }
        }
        // Runs even when no entry matched.
        collectContentAdapter.notifyDataSetChanged();
    }
}
