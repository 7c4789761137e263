/*
 * Lets the user withdraw money to an Alipay account. onCreate binds the views, then sets up
 * listeners and fills the fields from saved preferences. The commit button reads and checks the
 * three inputs, then loadData sends them to withdrawMoney. A reply with code 200 stores the
 * account and name for next time, posts an event and closes the screen. Any other code shows the
 * server message and keeps the screen open.
 */
package com.dorsavel.parkmore;

import android.content.Context;
import android.content.SharedPreferences;
import android.os.Bundle;
import android.text.InputType;
import android.text.TextUtils;
import android.view.View;
import android.widget.Button;
import android.widget.EditText;
import android.widget.FrameLayout;
import android.widget.TextView;
import android.widget.Toast;

import butterknife.Bind;
import butterknife.ButterKnife;

import com.dorsavel.parkmore.app.App;
import com.dorsavel.parkmore.bean.IsCode;
import com.dorsavel.parkmore.until.CreateMyMap;
import com.dorsavel.parkmore.until.ErrorNet;

import java.util.Map;

import org.simple.eventbus.EventBus;

import retrofit.Callback;
import retrofit.RetrofitError;
import retrofit.client.Response;

/**
 * 转账到支付宝页面
 */
public class AirPlayActivity extends BaseActivity {

    @Bind(R.id.black)
    FrameLayout black;
    @Bind(R.id.edt_airplay_account)
    EditText edtAirplayAccount;
    @Bind(R.id.tv_v_title)
    TextView tvVTitle;
    @Bind(R.id.edt_airplay_name)
    EditText edtAirplayName;
    @Bind(R.id.edt_airplay_money)
    EditText edtAirplayMoney;
    @Bind(R.id.btn_airplay_commit)
    Button btnAirplayCommit;

    /**
     * Opened in initAdapter and written in loadData's success callback, so initAdapter must run
     * before any submit.
     */
    private SharedPreferences sp;

    /**
     * These hold the values read at click time, because the asynchronous callback later reads
     * account and name when it saves them.
     */
    String name;
    String account;
    String money;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_airplay);
        // The bound fields are null until this call, so it must come before any of the view setup
        // below.
        ButterKnife.bind(this);

        tvVTitle.setText("提现到支付宝");
        // Uses the email-address text variation so the keyboard suits email-style account text.
        edtAirplayAccount.setInputType(InputType.TYPE_CLASS_TEXT | InputType.TYPE_TEXT_VARIATION_EMAIL_ADDRESS);
        initListener();
        initAdapter();
    }

    @Override
    protected void initListener() {
        black.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                finish();
            }
        });
        btnAirplayCommit.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                name = edtAirplayName.getText().toString();
                account = edtAirplayAccount.getText().toString();
                String moneyText = edtAirplayMoney.getText().toString();

                // amount is sent in cents; an empty field is left empty so the check below reports it
                money = TextUtils.isEmpty(moneyText) ? "" : String.valueOf(Math.round(Double.valueOf(moneyText) * 100));
                // The checks run in order: name, then account, then amount, and only the first
                // empty one is reported. By this point the amount has already been turned into
                // cents, so "12.5" arrives as "1250".
                if (TextUtils.isEmpty(name)) {
                    Toast.makeText(getApplicationContext(), "请输入姓名", Toast.LENGTH_SHORT).show();

                } else if (TextUtils.isEmpty(account)) {
                    Toast.makeText(getApplicationContext(), "请输入支付宝账号", Toast.LENGTH_SHORT).show();
                } else if (TextUtils.isEmpty(money)) {
                    Toast.makeText(getApplicationContext(), "请输入金额", Toast.LENGTH_SHORT).show();
                } else {
                    // Reached only when all three values are non-empty.
                    loadData();
                }
            }
        });
    }

    @Override
    protected void initAdapter() {
        // The same file that the success callback writes, so a successful withdrawal pre-fills the
        // next visit.
        sp = getSharedPreferences("username.xml", Context.MODE_PRIVATE);
        // Keys that are absent come back as the null default.
        edtAirplayAccount.setText(sp.getString("Account", null));
        edtAirplayName.setText(sp.getString("Name", null));

        // Focus goes to the amount when both the account and name are stored, and to the name when
        // only the account is stored. Otherwise the default focus stays.
        if (!TextUtils.isEmpty(sp.getString("Account", null)) && !TextUtils.isEmpty(sp.getString("Name", null)))
            edtAirplayMoney.requestFocus();
        else if (!TextUtils.isEmpty(sp.getString("Account", null)))
            edtAirplayName.requestFocus();
    }

    private void loadData() {
        // The keys pair with the values below by position, so both arrays must stay in the same
        // order.
        String[] keys = {"userId", "name", "alipay", "sum"};
        // Reads the user id from App.user, and sends the amount as the cents string built in the
        // click handler.
        String[] values = {String.valueOf(App.user.getId()), name, account, money};
        Map<String, String> params = CreateMyMap.createMap(keys, values);
        App.apiWork.getApiWork().withdrawMoney(params, new Callback<IsCode>() {
            @Override
            public void success(IsCode isCode, Response response) {
                // Only code 200 counts as success.
                if (isCode.getCode() == 200) {
                    Toast.makeText(getApplicationContext(), "提现金额已经提交,很快将会处理", Toast.LENGTH_SHORT).show();
                    // Posts true under the tag "isMoney", so subscribers registered for that tag
                    // can react to the withdrawal.
                    EventBus.getDefault().post(true, "isMoney");
                    SharedPreferences.Editor editor = sp.edit();
                    editor.putString("Account", account);
                    editor.putString("Name", name);
                    // commit writes synchronously, so the saved account and name are stored before
                    // the activity finishes.
                    editor.commit();
                    finish();
                } else {
                    Toast.makeText(getApplicationContext(), isCode.getMessage(), Toast.LENGTH_SHORT).show();
                }
            }

            @Override
            public void failure(RetrofitError error) {
                // Network or HTTP failures go to ErrorNet with the application context, and the
                // screen stays open.
                ErrorNet.failure(error, getApplicationContext());
            }
        });
    }
}
