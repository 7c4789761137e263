/*
 * onCreate runs in a fixed order: it sends the user to login when nobody is signed in, then
 * inflates the layout, registers with the event bus, binds the views, wires the back frame, reads
 * the id and fetches. loadData asks the server for the user's whole message list and fills the
 * three text views from the first entry whose id equals the field id. The id field is shared by
 * the intent, the bus subscriber and the reply callback. BaseActivity's onDestroy drops the bus
 * registration.
 */
package com.dorsavel.parkmore;

import android.content.Intent;
import android.os.Bundle;
import android.view.View;
import android.widget.FrameLayout;
import android.widget.TextView;

import com.dorsavel.parkmore.app.App;
import com.dorsavel.parkmore.bean.messagelist.MessageRoot;
import com.dorsavel.parkmore.bean.messagelist.Msg;
import com.dorsavel.parkmore.until.CreateMyMap;
import com.dorsavel.parkmore.until.ErrorNet;

import java.util.Map;

import org.simple.eventbus.EventBus;
import org.simple.eventbus.Subscriber;

import retrofit.Callback;
import retrofit.RetrofitError;
import retrofit.client.Response;

/**
 * One message: its title, time and text, found by the "id" extra in the signed-in user's message
 * list (the server has no detail call). A push opened while this screen is tracked arrives as
 * "showMsg" and shows that message instead.
 */
public class MsgDetailActivity extends BaseActivity {

    private FrameLayout black;
    private TextView tvVTitle;
    private TextView tvMsgDetailTitle;
    private TextView tvMsgDetailTime;
    private TextView tvMsgDetailBrief;
    private int id;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // Checked before setContentView so that loadData never dereferences a null App.user; the
        // return skips every later step.
        if (App.user == null) {
            startActivity(new Intent(this, LoginActivity.class));
            finish();
            return;
        }
        setContentView(R.layout.activity_msg_detail);
        EventBus.getDefault().register(this);
        initView();
        initListener();
        // A missing extra yields 0, which only matches a message whose id is 0.
        id = getIntent().getIntExtra("id", 0);
        loadData();
    }

    private void initView() {
        black = (FrameLayout) findViewById(R.id.black);
        tvVTitle = (TextView) findViewById(R.id.tv_v_title);
        tvMsgDetailTitle = (TextView) findViewById(R.id.tv_msg_detail_title);
        tvMsgDetailTime = (TextView) findViewById(R.id.tv_msg_detail_time);
        tvMsgDetailBrief = (TextView) findViewById(R.id.tv_msg_detail_brief);
        tvVTitle.setText("消息详情");
    }

    @Override
    protected void initListener() {
        black.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                finish();
            }
        });
    }

    @Override
    protected void initAdapter() {

    }

    /**
     * Fetches the whole list and shows the entry whose id is the current one; a code other than
     * 200 shows nothing, as on the list screen.
     */
    private void loadData() {
        String[] keys = {"userId"};
        String[] values = {String.valueOf(App.user.getId())};
        Map<String, String> params = CreateMyMap.createMap(keys, values);
        App.apiWork.getApiWork().getMsgList(params, new Callback<MessageRoot>() {
            @Override
            public void success(MessageRoot messageRoot, Response response) {
                if (messageRoot.getCode() == 200) {
                    for (Msg msg : messageRoot.getData()) {
                        // The callback reads the field when the reply arrives, not when the
                        // request was sent, so a showMsg that changed id in the meantime is what
                        // gets matched. Integer is unboxed here, so values are compared: 42 equals
                        // 42.
                        if (msg.getId() == id) {
                            tvMsgDetailTitle.setText(msg.getTitle());
                            tvMsgDetailTime.setText(msg.getCreateTime());
                            tvMsgDetailBrief.setText(msg.getBrief());
                            // Stops at the first match, so with duplicate ids the earlier entry is
                            // shown and the not-found toast is skipped.
                            return;
                        }
                    }
                    // Reached only for a 200 reply whose list is empty or has no entry with this
                    // id.
                    ErrorNet.showToast(MsgDetailActivity.this, "该消息不存在");
                }
            }

            @Override
            public void failure(RetrofitError error) {
                ErrorNet.failure(error, MsgDetailActivity.this);
            }
        });
    }

    @Subscriber(tag = "showMsg")
    public void showMsg(int id) {
        // Set before loading so the reply is matched against the pushed id.
        this.id = id;
        loadData();
    }
}
