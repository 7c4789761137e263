/*
 * Shows a form where the user picks from eight drop-down spinners, enters a contact name and
 * mobile number, and submits the request to the server. onCreate binds the views, seeds each
 * option list and spinner with a header label, and wires the back and submit clicks. It then calls
 * loadData, which fetches the option sets, appends them after the headers and attaches the lists
 * to the spinners. The submit handler validates the text fields, turns each spinner selection into
 * an id or null, and posts the result through commitOrder. The fetched OrderList is kept in morder
 * because the park and district ids are read from it at submit time.
 */
package com.dorsavel.parkmore;

import android.content.Intent;
import android.os.Bundle;
import android.support.design.widget.Snackbar;
import android.support.v7.widget.Toolbar;
import android.text.Html;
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
import com.dorsavel.parkmore.bean.orderlist.AttentionTypeList;
import com.dorsavel.parkmore.bean.orderlist.DevelopStageTypeList;
import com.dorsavel.parkmore.bean.orderlist.District;
import com.dorsavel.parkmore.bean.orderlist.OrderList;
import com.dorsavel.parkmore.bean.orderlist.OrderTypeList;
import com.dorsavel.parkmore.bean.orderlist.ProductList;
import com.dorsavel.parkmore.bean.orderlist.ProjectFieldTypeList;
import com.dorsavel.parkmore.bean.orderlist.SimpleParkVoList;
import com.dorsavel.parkmore.bean.orderlist.SuiteAreaTypeList;
import com.dorsavel.parkmore.until.CreateMyMap;
import com.dorsavel.parkmore.until.ErrorNet;
import com.dorsavel.parkmore.until.MobileNO;

import java.util.ArrayList;
import java.util.List;
import java.util.Map;

import org.angmarch.views.NiceSpinner;

import retrofit.Callback;
import retrofit.RetrofitError;
import retrofit.client.Response;

public class BusinessActivity extends BaseActivity {

    @Bind(R.id.tv_v_title)
    TextView tvVTitle;
    @Bind(R.id.spinner_1)
    NiceSpinner spinner1;
    @Bind(R.id.spinner_2)
    NiceSpinner spinner2;
    @Bind(R.id.black)
    FrameLayout black;
    @Bind(R.id.spinner_3)
    NiceSpinner spinner3;
    @Bind(R.id.spinner_4)
    NiceSpinner spinner4;
    @Bind(R.id.spinner_5)
    NiceSpinner spinner5;
    @Bind(R.id.spinner_6)
    NiceSpinner spinner6;
    @Bind(R.id.spinner_7)
    NiceSpinner spinner7;
    @Bind(R.id.spinner_8)
    NiceSpinner spinner8;

    /**
     * One label list per spinner: dList feeds spinner1, pList spinner2, saList spinner3, oList
     * spinner4, pjList spinner5, dvList spinner6, aList spinner7 and spList spinner8. Index 0 of
     * each list holds the header label added in onCreate, and server entries follow it, so spinner
     * index i shows server entry i-1.
     */
    private List<String> dList;
    private List<String> pList;
    private List<String> saList;
    private List<String> oList;
    private List<String> pjList;
    private List<String> dvList;
    private List<String> aList;
    private List<String> spList;

    /**
     * Holds the last response from loadData that came back with code 200, and stays null until
     * then. The submit handler reads it to turn the park and district selections into server ids.
     */
    private OrderList morder;

    @Bind(R.id.tv_business_phone)
    TextView tvBusinessPhone;
    @Bind(R.id.actionbar_home)
    Toolbar actionbarHome;
    @Bind(R.id.edt_business_name)
    EditText edtBusinessName;
    @Bind(R.id.edt_business_phone)
    EditText edtBusinessPhone;
    @Bind(R.id.btn_order_commit)
    Button btnOrderCommit;

    /**
     * Contact name and phone as last read from the edit fields when submit is tapped.
     */
    String name;
    String phone;


    @Override
    protected void onCreate(Bundle savedInstanceState) {
        // setContentView must come before ButterKnife.bind, because binding looks the views up in
        // the inflated layout. Every use of a bound field below depends on both.
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_business);
        ButterKnife.bind(this);

        tvVTitle.setText("我是招商合伙人");

        // Each list starts with a single header label, so index 0 means nothing chosen. loadData
        // later appends the server entries after it.
        dList = new ArrayList<String>();
        pList = new ArrayList<String>();
        saList = new ArrayList<String>();
        oList = new ArrayList<String>();
        pjList = new ArrayList<String>();
        dvList = new ArrayList<String>();
        aList = new ArrayList<String>();
        spList = new ArrayList<String>();

        dList.add("区域");
        pList.add("产品");
        saList.add("面积");
        oList.add("模式");
        pjList.add("领域");
        dvList.add("阶段");
        aList.add("关注");
        spList.add("园区选择");

        // The spinner text is set directly because no data source is attached until loadData
        // succeeds.
        spinner1.setText("区域");
        spinner2.setText("产品");
        spinner3.setText("面积");
        spinner4.setText("模式");
        spinner5.setText("领域");
        spinner6.setText("阶段");
        spinner7.setText("关注");
        spinner8.setText("园区选择");

        String txt = "<sup><small>*</small></sup>您可以拨打园多多热线 <font color='#53BDAA'>400-000-0000</font>";
        // Html.fromHtml renders the superscript asterisk and the coloured span in the hint text.
        tvBusinessPhone.setText(Html.fromHtml(txt));

        // Listeners are wired before the request starts, so the back and submit buttons work while
        // loading. loadData runs last and fills the spinners asynchronously.
        initListener();
        initAdapter();
        loadData();
    }

    @Override
    protected void initListener() {
        //返回
        black.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // The back control closes the screen without sending anything.
                finish();
            }
        });

        //提交

        btnOrderCommit.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {

                // The fields are read fresh on every tap, and the checks run in order so that only
                // the first failure shows a toast. For example, an empty name hides a badly
                // formatted phone. MobileNO.isMobileNO decides which phone format is accepted, and
                // only input that passes it reaches the request.
                name = edtBusinessName.getText().toString();
                phone = edtBusinessPhone.getText().toString();
                if (TextUtils.isEmpty(name)){
                    Toast.makeText(getApplicationContext(),"请输入项目联系人",Toast.LENGTH_SHORT).show();
                }else if (TextUtils.isEmpty(phone)){
                    Toast.makeText(getApplicationContext(),"请输入联系人手机",Toast.LENGTH_SHORT).show();
                }else if (!MobileNO.isMobileNO(phone)){
                    Toast.makeText(getApplicationContext(),"联系人手机格式错误",Toast.LENGTH_SHORT).show();
                }else{

                    // Each id below is null when its spinner sits at the header (index 0 or less),
                    // and is otherwise derived from the selection.
                    String parkId;//园区
                    String districtId;//区域
                    String productId;//产品
                    String fieldId;//领域
                    String suiteAreaTypeId;//面积
                    String developStageTypeId;//阶段
                    String attentionTypeId;//关注
                    String type;//模式

                    //园区
                    if (spinner8.getSelectedIndex()<=0){
                        parkId=null;
                    }else {
                        // Park and district ids come from the stored response, and the selected
                        // index minus one skips the header. Choosing the first park (index 1)
                        // sends the id of getSimpleParkVoList().get(0). This requires morder to
                        // have been filled by loadData.
                        parkId=morder.getData().getEntrustOrder().getSimpleParkVoList()
                                .get(spinner8.getSelectedIndex()-1).getId()+"";
                    }
                    //区域
                    if (spinner1.getSelectedIndex()<=0){
                        districtId=null;
                    }else {
                        districtId=morder.getData().getEntrustOrder().getDistricts()
                                .get(spinner1.getSelectedIndex()-1).getId()+"";
                    }
                    //产品
                    if (spinner2.getSelectedIndex()<=0){
                        productId=null;
                    }else {
                        // The remaining categories send the spinner index itself as a string.
                        // Picking the second server entry (index 2) sends "2", because no header
                        // offset is subtracted here.
                        productId=spinner2.getSelectedIndex()+"";
                    }
                    //领域
                    if (spinner5.getSelectedIndex()<=0){
                        fieldId=null;
                    }else {
                        fieldId=spinner5.getSelectedIndex()+"";
                    }
                    //面积
                    if (spinner3.getSelectedIndex()<=0){
                        suiteAreaTypeId=null;
                    }else {
                        suiteAreaTypeId=spinner3.getSelectedIndex()+"";
                    }
                    //阶段
                    if (spinner6.getSelectedIndex()<=0){
                        developStageTypeId=null;
                    }else {
                        developStageTypeId=spinner6.getSelectedIndex()+"";
                    }
                    //关注
                    if (spinner7.getSelectedIndex()<=0){
                        attentionTypeId=null;
                    }else {
                        attentionTypeId=spinner7.getSelectedIndex()+"";
                    }
                    //模式
                    if (spinner4.getSelectedIndex()<=0){
                        type=null;
                    }else {
                        type=spinner4.getSelectedIndex()+"";
                    }

                    // CreateMyMap pairs keys and values by position, so both arrays must keep the
                    // same order and length. Unselected categories enter as null values.
                    String key[] = new String[]{"userId","phone","name","parkId","districtId","productId","fieldId"
                            ,"developStageTypeId","attentionTypeId","type","suiteAreaTypeId"};
                    String value[] = new String[]{String.valueOf(App.user.getId()),phone,name,parkId,districtId,productId,fieldId
                            ,developStageTypeId,attentionTypeId,type,suiteAreaTypeId};
                    Map<String, String> map = CreateMyMap.createMap(key, value);
                    // The request is posted asynchronously. The callbacks run later and touch
                    // btnOrderCommit and the activity.
                    App.apiWork.getApiWork().commitOrder(map, new Callback<IsCode>() {
                        @Override
                        public void success(IsCode isCode, Response response) {
                            // Only a code of 200 in the body counts as success, and any other code
                            // shows a brief failure message. Transport errors go to failure below
                            // instead.
                            if (isCode.getCode()==200){
                                // An indefinite length keeps the message on screen until its
                                // action is used. That action opens OrderActivity and closes this
                                // screen.
                                Snackbar.make(btnOrderCommit,"提交成功,请在「我的订单」中查看",Snackbar.LENGTH_INDEFINITE)
                                        .setAction("查看", new View.OnClickListener() {
                                            @Override
                                            public void onClick(View v) {
                                                Intent intent = new Intent(BusinessActivity.this,OrderActivity.class);
                                                startActivity(intent);
                                                // Calling finish after startActivity removes this
                                                // form from the back stack, so pressing back from
                                                // the order list does not return to the submitted
                                                // form.
                                                finish();

                                            }
                                        }).show();
                            }else {
                                Snackbar.make(btnOrderCommit,"订单提交失败",Snackbar.LENGTH_SHORT).show();
                            }
                        }

                        @Override
                        public void failure(RetrofitError error) {
                            // Network and HTTP errors are handed to ErrorNet.failure together with
                            // the application context.
                            ErrorNet.failure(error,getApplicationContext());
                        }
                    });


                }

            }
        });
    }

    @Override
    protected void initAdapter() {

    }

    /**
     * Requests the option sets for the current user, identified by App.user's id, so App.user must
     * be set before this screen opens.
     */
    private void loadData() {
        String key []=new String[]{"userId"};
        String value []=new String[]{String.valueOf(App.user.getId())};
        Map<String, String> map = CreateMyMap.createMap(key, value);
        App.apiWork.getApiWork().getProList(map, new Callback<OrderList>() {
            @Override
            public void success(OrderList orderList, Response response) {
                // Only a 200 body is used. Otherwise morder stays null and the spinners keep only
                // their header text.
                if (orderList.getCode()==200){
                    morder=orderList;
                    //区域
                    List<District> districts = orderList.getData().getEntrustOrder().getDistricts();
                    // Server entries are appended after the header in the server's order. The
                    // submit handler relies on this order when it subtracts one from the park and
                    // district indexes.
                    for (District dis:districts) {
                        dList.add(dis.getName());
                    }
                    //产品
                    List<ProductList> productLists = orderList.getData().getEntrustOrder().getProductList();
                    for (ProductList pl:productLists) {
                        pList.add(pl.getMessage());
                    }
                    //面积
                    List<SuiteAreaTypeList> suiteAreaTypeLists = orderList.getData().getEntrustOrder().getSuiteAreaTypeList();
                    for (SuiteAreaTypeList sa:suiteAreaTypeLists) {
                        saList.add(sa.getMessage());
                    }
                    //模式
                    List<OrderTypeList> orderTypeLists = orderList.getData().getEntrustOrder().getOrderTypeList();
                    for (OrderTypeList ot:orderTypeLists) {
                        oList.add(ot.getMessage());
                    }
                    //领域
                    List<ProjectFieldTypeList> projectFieldTypeLists = orderList.getData().getEntrustOrder().getProjectFieldTypeList();
                    for (ProjectFieldTypeList pj:projectFieldTypeLists) {
                        pjList.add(pj.getMessage());
                    }
                    //阶段
                    List<DevelopStageTypeList> developStageTypeLists = orderList.getData().getEntrustOrder().getDevelopStageTypeList();
                    for (DevelopStageTypeList dv:developStageTypeLists) {
                        dvList.add(dv.getMessage());
                    }
                    //关注
                    List<AttentionTypeList> attentionTypeLists = orderList.getData().getEntrustOrder().getAttentionTypeList();
                    for (AttentionTypeList at:attentionTypeLists) {
                        aList.add(at.getMessage());
                    }
                    //园区
                    List<SimpleParkVoList> simpleParkVoLists = orderList.getData().getEntrustOrder().getSimpleParkVoList();
                    for (SimpleParkVoList sp:simpleParkVoLists) {
                        spList.add(sp.getName());
                    }

                    // The lists are attached only after all eight have been filled, so each
                    // spinner shows its header followed by the server entries.
                    spinner1.attachDataSource(dList);
                    spinner2.attachDataSource(pList);
                    spinner3.attachDataSource(saList);
                    spinner4.attachDataSource(oList);
                    spinner5.attachDataSource(pjList);
                    spinner6.attachDataSource(dvList);
                    spinner7.attachDataSource(aList);
                    spinner8.attachDataSource(spList);
                }
            }

            @Override
            public void failure(RetrofitError error) {
                // Load errors are reported the same way as submit errors, and the spinners are
                // left without data.
                ErrorNet.failure(error,getApplicationContext());

            }
        });
    }
}
