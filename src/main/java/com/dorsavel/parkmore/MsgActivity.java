/*
 * Message inbox that loads the user's messages into a pull-to-refresh list. A tap marks a message
 * read and opens its detail, and a long press deletes it on the server after a confirm dialog.
 * Setup runs in a fixed order on create and again on each new intent. initView makes a fresh list,
 * initListener hooks the refresh gesture, initAdapter builds the adapter and click handlers around
 * that list, and loadData fetches. Each fetch, from setup or from a swipe, refills the same list
 * in place.
 */
package com.dorsavel.parkmore;

import android.content.Intent;
import android.os.Bundle;
import android.support.v4.widget.SwipeRefreshLayout;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.widget.TextView;

import butterknife.Bind;
import butterknife.ButterKnife;
import butterknife.OnClick;

import com.dorsavel.parkmore.adapter.MsgAdapter;
import com.dorsavel.parkmore.app.App;
import com.dorsavel.parkmore.bean.IsCode;
import com.dorsavel.parkmore.bean.messagelist.MessageRoot;
import com.dorsavel.parkmore.bean.messagelist.Msg;
import com.dorsavel.parkmore.custom.SpacesItemDecoration;
import com.dorsavel.parkmore.dialog.DeleteDialog;
import com.dorsavel.parkmore.until.ErrorNet;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;

import retrofit.Callback;
import retrofit.RetrofitError;
import retrofit.client.Response;

public class MsgActivity extends BaseActivity implements SwipeRefreshLayout.OnRefreshListener {

    @Bind(R.id.swp_msg_content)
    SwipeRefreshLayout swp_msg_content;
    @Bind(R.id.list_msg_content)
    RecyclerView list_msg_content;
    @Bind(R.id.tv_v_title)
    TextView tvVTitle;

    /**
     * Shared with msgAdapter: both the fetch and the delete callback read it, so it must be the
     * same object the adapter was built with.
     */
    List<Msg> bList;
    MsgAdapter msgAdapter;

    /**
     * Kept in a field so the dialog's own button listeners can dismiss it. The field is assigned
     * when show returns, and button taps are handled on the UI thread only after this handler has
     * finished.
     */
    private DeleteDialog deleteDialog;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_msg);
        ButterKnife.bind(this);

        initView();
        initListener();
        initAdapter();
        loadData();
    }

    /**
     * Called when an intent is delivered to this existing instance. Setup is redone with a new
     * list and adapter, and the messages reload.
     */
    @Override
    protected void onNewIntent(Intent intent) {
        super.onNewIntent(intent);
        // initView must run before initAdapter, because it creates the bList the adapter is built
        // on.
        initView();
        initListener();
        initAdapter();
        loadData();
    }

    private void loadData() {
        HashMap<String, String> map = new HashMap<>();
        map.put("userId", "" + App.user.getId());
        App.apiWork.getApiWork().getMsgList(map, new Callback<MessageRoot>() {
            @Override
            public void success(MessageRoot messageRoot, Response response) {
                // The refresh spinner stops whatever the reply; a code other than 200 keeps the
                // old list.
                if (messageRoot.getCode() == 200) {

                    bList.clear();
                    // The list is replaced as a whole: messages missing from the new reply
                    // disappear, and the order follows the server.
                    bList.addAll(messageRoot.getData());
                    msgAdapter.notifyDataSetChanged();
                }
                swp_msg_content.setRefreshing(false);
            }

            @Override
            public void failure(RetrofitError error) {
                ErrorNet.failure(error, MsgActivity.this);
                swp_msg_content.setRefreshing(false);
            }
        });
    }

    private void initView() {
        tvVTitle.setText("我的消息");
        swp_msg_content.setColorSchemeResources(R.color.text_main_color);
        bList = new ArrayList<>();
    }

    @Override
    protected void initListener() {
        swp_msg_content.setOnRefreshListener(this);
    }

    @Override
    protected void initAdapter() {
        msgAdapter = new MsgAdapter(this, bList);

        LinearLayoutManager manager = new LinearLayoutManager(this);
        manager.setOrientation(LinearLayoutManager.VERTICAL);
        list_msg_content.setLayoutManager(manager);
        list_msg_content.setAdapter(msgAdapter);
        SpacesItemDecoration decoration = new SpacesItemDecoration(getResources().getDimensionPixelSize(R.dimen.drivelog_BU), 4);
        list_msg_content.addItemDecoration(decoration);

        msgAdapter.setOnItemClickListener(new MsgAdapter.OnItemClickListener() {
            @Override
            public void onClickListener(View view, final int position) {
                // The adapter marks the row read before the detail screen starts.
                msgAdapter.changeReadState(position);

                Intent intent = new Intent(MsgActivity.this, MsgDetailActivity.class);
                Bundle bundle = new Bundle();
                // Only the message id goes to MsgDetailActivity, under the "id" key.
                bundle.putInt("id", bList.get(position).getId());
                intent.putExtras(bundle);
                startActivity(intent);
            }

            @Override
            public void onItemLongClickListener(final View view, final int position) {
                // The message is taken now, so a reload before the confirm or the reply does not
                // change which one is deleted.
                final int id = bList.get(position).getId();
                deleteDialog = new DeleteDialog.Builder(MsgActivity.this)
                        .setConfirmBtn(new View.OnClickListener() {
                            @Override
                            public void onClick(View v) {
                                // The dialog closes before the request is sent, so it cannot be
                                // confirmed again while the request runs.
                                deleteDialog.dismiss();
                                HashMap<String, String> map = new HashMap<String, String>();
                                // The server receives the message id under the "jPushId" key.
                                map.put("jPushId", "" + id);
                                App.apiWork.getApiWork().deleteMsg(map, new Callback<IsCode>() {
                                    @Override
                                    public void success(IsCode codeRoot, Response response) {

                                        // Only code 200 removes the row, and the row is found by
                                        // the message id, as the list may have reloaded meanwhile.
                                        if (codeRoot.getCode() == 200) {
                                            for (int i = 0; i < bList.size(); i++) {
                                                if (bList.get(i).getId() == id) {
                                                    // deleteItem gets the index found by id, and break
                                                    // stops at the first match, so only one row goes
                                                    // even if ids repeat.
                                                    msgAdapter.deleteItem(i);
                                                    break;
                                                }
                                            }
                                        } else {
                                            // The error toast shows the server's own message text.
                                            ErrorNet.showToast(MsgActivity.this, codeRoot.getMessage());
                                        }

                                    }

                                    @Override
                                    public void failure(RetrofitError error) {
                                        ErrorNet.failure(error, MsgActivity.this);
                                    }
                                });
                            }
                        }).setCancelBtn(new View.OnClickListener() {
                            @Override
                            public void onClick(View v) {
                                deleteDialog.dismiss();
                            }
                        }).show();
            }
        });
    }

    /**
     * Called by the swipe-down gesture; both callbacks of loadData stop the spinner the layout
     * started.
     */
    @Override
    public void onRefresh() {
        loadData();
    }

    @OnClick(R.id.black)
    public void closeActivity() {
        finish();
    }

    @Override
    protected void onDestroy() {
        super.onDestroy();
        finish();
    }
}
