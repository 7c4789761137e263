/*
 * Wallet screen that shows the user's balance figures and a list of balance records from the
 * wallet API. onCreate binds the views, registers for bus events, creates the shared record list,
 * wires listeners, builds the adapter around that list and then loads data. An "isMoney" event
 * carrying true reloads the wallet. The back arrow and the system back key both remove the screen
 * from App's tracked activities before finishing, and the title-bar commit text opens
 * AirPlayActivity.
 */
package com.dorsavel.parkmore;

import android.content.Intent;
import android.os.Bundle;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.widget.FrameLayout;
import android.widget.TextView;
import android.widget.Toast;

import butterknife.Bind;
import butterknife.ButterKnife;

import com.dorsavel.parkmore.adapter.MoneyContentAdapter;
import com.dorsavel.parkmore.app.App;
import com.dorsavel.parkmore.bean.wallet.BalanceOrderVoList;
import com.dorsavel.parkmore.bean.wallet.Wallet;
import com.dorsavel.parkmore.custom.CollectDividerDecoration;
import com.dorsavel.parkmore.until.CreateMyMap;
import com.dorsavel.parkmore.until.ErrorNet;
import com.dorsavel.parkmore.until.MobileNO;

import java.util.ArrayList;
import java.util.List;
import java.util.Map;

import org.simple.eventbus.EventBus;
import org.simple.eventbus.Subscriber;

import retrofit.Callback;
import retrofit.RetrofitError;
import retrofit.client.Response;

public class MoneyActivity extends BaseActivity {

    /**
     * Backing list held by the activity and handed to MoneyContentAdapter. Each load refills it in
     * place, so the adapter keeps working on the same object.
     */
    private List<BalanceOrderVoList> bList;

    @Bind(R.id.black)
    FrameLayout black;
    @Bind(R.id.tv_v_title)
    TextView tvVTitle;
    @Bind(R.id.tv_v_commit)
    TextView tvVCommit;
    @Bind(R.id.tv_money_account)
    TextView tvMoneyAccount;
    @Bind(R.id.tv_money_accumulated)
    TextView tvMoneyAccumulated;
    @Bind(R.id.tv_money_widthdraw)
    TextView tvMoneyWidthdraw;
    @Bind(R.id.list_money_content)
    RecyclerView listMoneyContent;


    private MoneyContentAdapter moneyContentAdapter;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);

        setContentView(R.layout.activity_money);

        ButterKnife.bind(this);
        // registerSticky also delivers events that were posted as sticky before registration, so
        // an earlier "isMoney" event can reach change at this point.
        EventBus.getDefault().registerSticky(this);
        tvVTitle.setText("钱包");
        // Must exist before initAdapter, which passes it to the adapter constructor; created
        // later, the adapter would get null.
        bList = new ArrayList<>();
        initListener();
        initAdapter();

        loadData();
    }


    @Override
    protected void initListener() {
        // The back arrow and onBackPressed take the same two steps: remove this screen from App's
        // activity registry, then finish.
        black.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                ((App) getApplication()).removeActivity(MoneyActivity.this);
                finish();
            }
        });

        tvVCommit.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                Intent intent = new Intent(MoneyActivity.this, AirPlayActivity.class);
                startActivity(intent);
            }
        });
    }

    @Override
    protected void initAdapter() {
        moneyContentAdapter = new MoneyContentAdapter(this, bList);
        LinearLayoutManager manager = new LinearLayoutManager(this);
        manager.setOrientation(LinearLayoutManager.VERTICAL);
        listMoneyContent.setLayoutManager(manager);
        listMoneyContent.setAdapter(moneyContentAdapter);
        // Tells RecyclerView that changes to the items do not resize the list view itself, so it
        // can skip relaying out its parent.
        listMoneyContent.setHasFixedSize(true);
        CollectDividerDecoration mDecoration = new CollectDividerDecoration(this);
        listMoneyContent.addItemDecoration(mDecoration);
    }

    private void loadData() {
        String[] keys = {"userId"};
        // The user id is sent as a string, so App.user must already be set when this screen opens.
        String[] values = {String.valueOf(App.user.getId())};
        Map<String, String> params = CreateMyMap.createMap(keys, values);
        App.apiWork.getApiWork().getUserWallet(params,
                new Callback<Wallet>() {
                    @Override
                    public void success(Wallet wallet, Response response) {

                        // Any code other than 200 keeps the figures and list already shown and
                        // only shows a toast.
                        if (wallet.getCode() == 200) {
                            // Amounts are delivered in cents
                            tvMoneyAccount.setText("￥" + MobileNO.priceStr((float)wallet.getData().getAccount() / 100));
                            // The float cast binds before the division, so 12345 becomes 123.45
                            // instead of being cut to 123 by whole-number division.
                            tvMoneyAccumulated.setText("￥"+MobileNO.priceStr((float)wallet.getData().getAccumulated() / 100));
                            tvMoneyWidthdraw.setText("￥" + MobileNO.priceStr((float)wallet.getData().getWidthdraw() / 100));
                            // Clear and addAll refill the adapter's list in place, and
                            // notifyDataSetChanged then redraws every row.
                            bList.clear();
                            bList.addAll(wallet.getData().getBalanceOrderVoList());
                            moneyContentAdapter.notifyDataSetChanged();

                        } else {
                            Toast.makeText(getApplicationContext(), "访问错误", Toast.LENGTH_SHORT).show();
                        }


                    }

                    @Override
                    public void failure(RetrofitError error) {
                        // Network errors go to ErrorNet, and the figures and list stay as they
                        // were.
                        ErrorNet.failure(error,getApplicationContext());
                    }
                });

    }

    @Override
    public void onBackPressed() {
        ((App) getApplication()).removeActivity(this);
        finish();
    }

    /**
     * Bus handler for the "isMoney" tag: true reloads the wallet and false is ignored.
     */
    @Subscriber(tag = "isMoney")
    public void change(boolean reload) {

        if (reload) {

            loadData();
        }


    }

}
