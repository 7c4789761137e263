/*
 * Submits a request for a suite and then shows the resulting order. onCreate binds views and reads
 * the suite id and type from the launching intent's extras, and only then calls loadData. loadData
 * sends those values with the current user's id to the addSuiteOrder API. On a 200 code the
 * callback fills the text views and offers a Snackbar link to the needs list; otherwise it shows a
 * toast, and network errors are passed to ErrorNet.
 */
package com.dorsavel.parkmore;

import android.content.Intent;
import android.os.Bundle;
import android.support.design.widget.Snackbar;
import android.view.View;
import android.widget.FrameLayout;
import android.widget.TextView;
import android.widget.Toast;

import butterknife.Bind;
import butterknife.ButterKnife;

import com.dorsavel.parkmore.app.App;
import com.dorsavel.parkmore.bean.need.NeedOrder;
import com.dorsavel.parkmore.until.CreateMyMap;
import com.dorsavel.parkmore.until.ErrorNet;

import java.util.Map;

import retrofit.Callback;
import retrofit.RetrofitError;
import retrofit.client.Response;

public class NeedUserActivity extends BaseActivity {

    @Bind(R.id.black)
    FrameLayout black;
    @Bind(R.id.tv_v_title)
    TextView tvVTitle;
    @Bind(R.id.tv_need_number)
    TextView tvNeedNumber;
    @Bind(R.id.tv_need_flag)
    TextView tvNeedFlag;
    @Bind(R.id.tv_need_title)
    TextView tvNeedTitle;
    @Bind(R.id.tv_need_name)
    TextView tvNeedName;
    @Bind(R.id.tv_need_phone)
    TextView tvNeedPhone;
    @Bind(R.id.tv_need_time)
    TextView tvNeedTime;

/**
 * Read from the SUITEID and TYPE extras; Bundle.getInt gives 0 when a key is missing, and both
 * values are sent as strings in the request.
 */
private int suiteId,type;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_needuser);
        ButterKnife.bind(this);

        Bundle bundle = getIntent().getExtras();
        tvVTitle.setText("当前需求");
        suiteId = bundle.getInt("SUITEID");
        type = bundle.getInt("TYPE");
        initListener();
        initAdapter();
        // Must follow the extras being read, since the request is built from suiteId and type.
        loadData();

    }

    protected void initListener(){
        black.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                finish();
            }
        });
    }

    /**
     * Empty because this screen has no list, but onCreate still calls it in the same order as the
     * other screens.
     */
    protected void initAdapter(){

    }

    private void loadData() {
        // keys and values are paired by position when the request map is built, so the two arrays
        // must keep the same length and order.
        String[] keys = {"suiteId", "userId","type"};

        String[] values = {String.valueOf(suiteId), String.valueOf(App.user.getId()),String.valueOf(type)};
        Map<String, String> params = CreateMyMap.createMap(keys, values);
        App.apiWork.getApiWork().addSuiteOrder(params, new Callback<NeedOrder>() {
            @Override
            public void success(NeedOrder needOrder, Response response) {
                if (needOrder.getCode() == 200) {
                    tvNeedNumber.setText("订单号: "+needOrder.getData().getOrderNo());
                    tvNeedTitle.setText(needOrder.getData().getParkName()+needOrder.getData().getSuiteTitle());
                    tvNeedPhone.setText("手机号码: "+needOrder.getData().getUserPhone());
                    tvNeedName.setText("联系人: "+needOrder.getData().getUserName());
                    tvNeedTime.setText(needOrder.getData().getTime());
                    // Type 1 and type 2 each pick a flag label; any other value leaves the flag
                    // text as the layout set it.
                    if(needOrder.getData().getType() == 1){
                        tvNeedFlag.setText("购买");
                    }else if(needOrder.getData().getType() == 2){
                        tvNeedFlag.setText("租赁");
                    }

                    Snackbar.make(tvNeedFlag, "提交成功,请在「我的需求」中查看", Snackbar.LENGTH_SHORT)
                            .setAction("查看", new View.OnClickListener() {
                                @Override
                                public void onClick(View view) {
                                    // The action opens the needs list and closes this screen, so
                                    // Back does not return to the submitted order.
                                    Intent intent = new Intent(NeedUserActivity.this,NeedActvity.class);
                                    startActivity(intent);
                                    NeedUserActivity.this.finish();
                                }
                            }).show();

                } else {
                    Toast.makeText(getApplicationContext(), "访问失败", Toast.LENGTH_SHORT).show();
                }
            }

            @Override
            public void failure(RetrofitError error) {
                ErrorNet.failure(error, getApplicationContext());
            }
        });
    }

}
