/*
 * Shows the home list of entries in a RecyclerView with pull-to-refresh, and opens ParkActivity
 * for a tapped entry. After binding, onViewCreated creates the backing list, sets the refresh
 * listener and the adapter (which starts the first load), and shows the loading view. Each
 * successful load replaces the list contents in place, and every reply ends both the refresh
 * spinner and the loading view. Pull-to-refresh works only while the app bar is fully expanded,
 * tracked by a listener registered from onResume to onPause.
 */
package com.dorsavel.parkmore.fragment;

import android.annotation.SuppressLint;
import android.content.Intent;
import android.os.Bundle;
import android.support.annotation.Nullable;
import android.support.design.widget.AppBarLayout;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.RelativeLayout;

import butterknife.Bind;
import butterknife.ButterKnife;

import com.dorsavel.parkmore.ParkActivity;
import com.dorsavel.parkmore.R;
import com.dorsavel.parkmore.adapter.HomeContentAdapter;
import com.dorsavel.parkmore.app.App;
import com.dorsavel.parkmore.bean.parklist.ParkList;
import com.dorsavel.parkmore.until.ErrorNet;
import com.yalantis.phoenix.PullToRefreshView;

import java.util.ArrayList;
import java.util.List;

import retrofit.Callback;
import retrofit.RetrofitError;
import retrofit.client.Response;

public class HomeFragment extends BaseFragment implements PullToRefreshView.OnRefreshListener, AppBarLayout.OnOffsetChangedListener {

    @Bind(R.id.list_home_content)
    RecyclerView listHomeContent;
    @Bind(R.id.refresh_show)
    PullToRefreshView refreshShow;
    @Bind(R.id.load_view)
    RelativeLayout loadView;

    private View baseView;

    /**
     * The same list instance is given to the adapter, so a load must change its contents rather
     * than replace it.
     */
    List<com.dorsavel.parkmore.bean.parklist.List> pList;

    private HomeContentAdapter homeContentAdapter;
    private AppBarLayout appHomeView;

    public HomeFragment() {
        super();
    }

    /**
     * Appbar is passed through the constructor; a fragment recreated through the no-argument
     * constructor looks it up in its activity in onViewCreated.
     */
    @SuppressLint("ValidFragment")
    public HomeFragment(AppBarLayout appbar) {
        super();
        appHomeView = appbar;
    }

    @Nullable
    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        baseView = inflater.inflate(R.layout.fragment_home, container, false);
        ButterKnife.bind(this, baseView);
        return baseView;
    }


    @Override
    public void onViewCreated(View view, @Nullable Bundle savedInstanceState) {
        // A new list is made each time the view is created, and initAdapter then gives this
        // instance to a new adapter.
        pList = new ArrayList<>();
        if (appHomeView == null) {
            appHomeView = (AppBarLayout) getActivity().findViewById(R.id.app_home_view);
        }
        initListener();
        initAdapter();
        showLoadView(loadView);
    }

    @Override
    public void onResume() {
        super.onResume();
        appHomeView.addOnOffsetChangedListener(this);
    }

    @Override
    public void onPause() {
        super.onPause();
        appHomeView.removeOnOffsetChangedListener(this);
    }

    @Override
    protected void initListener() {
        refreshShow.setOnRefreshListener(this);
    }

    @Override
    protected void initAdapter() {
        homeContentAdapter = new HomeContentAdapter(getActivity(), pList);
        LinearLayoutManager mLinearLayoutManager = new LinearLayoutManager(getActivity(), LinearLayoutManager.VERTICAL, false);
        listHomeContent.setLayoutManager(mLinearLayoutManager);
        listHomeContent.setHasFixedSize(true);
        listHomeContent.setAdapter(homeContentAdapter);
        homeContentAdapter.setOnItemClick(new HomeContentAdapter.OnItemClick() {
            @Override
            public void onClick(View view, int position) {
                Bundle bundle = new Bundle();
                // ParkActivity receives the tapped entry's category name and id under the PARKNAME
                // and PARKID keys.
                bundle.putString("PARKNAME", pList.get(position).getCategoryName());
                bundle.putInt("PARKID", pList.get(position).getId());
                Intent i = new Intent(getActivity(), ParkActivity.class);
                i.putExtras(bundle);
                getActivity().startActivity(i);
            }
        });
        // The first load starts here, so it runs once each time the view is created.
        loadData();
    }

    @Override
    public void onDestroyView() {
        super.onDestroyView();
        ButterKnife.unbind(this);
    }

    @Override
    public void onRefresh() {
        loadData();
    }

    @Override
    public void onOffsetChanged(AppBarLayout appBarLayout, int offset) {
        // The app bar's offset is 0 when it is fully expanded and negative while it collapses. An
        // offset of -40 disables pulling, and only 0 allows it.
        if (offset >= 0) {
            refreshShow.setEnabled(true);
        } else {
            refreshShow.setEnabled(false);
        }
    }

    private void loadData() {
        // Turns off persistent HTTP connections for the whole process before each request.
        System.setProperty("http.keepAlive", "false");
        App.apiWork.getApiWork().getIndexParkList(new Callback<ParkList>() {
            @Override
            public void success(ParkList parkList, Response response) {
                // A reply that comes after the view was destroyed has nothing left to show.
                if (refreshShow == null) {
                    return;
                }
                // With any other code the current list stays on screen, and the loading view and
                // spinner are still cleared below.
                if (parkList.getCode() == 200) {
                    // Clearing and refilling keeps the adapter's list instance, so
                    // notifyDataSetChanged redraws the new rows.
                    pList.clear();
                    pList.addAll(parkList.getData().getList());
                    homeContentAdapter.notifyDataSetChanged();
                }
                dismissLoadView(loadView);
                refreshShow.setRefreshing(false);
            }

            @Override
            public void failure(RetrofitError error) {
                // ButterKnife.unbind in onDestroyView sets refreshShow to null, and both callbacks
                // test for that.
                if (refreshShow == null) {
                    return;
                }
                ErrorNet.failure(error, getActivity().getApplicationContext());
                refreshShow.setRefreshing(false);
                dismissLoadView(loadView);
            }
        });
    }

}
