/*
 * Declares the server calls as a Retrofit 1 interface. DorsaVelNetWork passes it to
 * RestAdapter.create, which builds the implementation, puts the endpoint given there in front of
 * each @POST path, and runs the header interceptor on every request. Every method returns void and
 * delivers its parsed response or its error to the Callback asynchronously, so callers must handle
 * results there. Methods marked @FormUrlEncoded send each @FieldMap entry as a form field. The two
 * park-list calls without that annotation take only a callback and send no fields.
 */
package com.dorsavel.parkmore.network;

import com.dorsavel.parkmore.bean.IsCode;
import com.dorsavel.parkmore.bean.LoginRoot;
import com.dorsavel.parkmore.bean.bestaff.beStaffRoot;
import com.dorsavel.parkmore.bean.favorite.IsFavorite;
import com.dorsavel.parkmore.bean.messagelist.MessageRoot;
import com.dorsavel.parkmore.bean.myorder.MyOrder;
import com.dorsavel.parkmore.bean.need.NeedOrder;
import com.dorsavel.parkmore.bean.needlist.NeedOrders;
import com.dorsavel.parkmore.bean.orderlist.OrderList;
import com.dorsavel.parkmore.bean.parkall.ParkAll;
import com.dorsavel.parkmore.bean.parklist.ParkList;
import com.dorsavel.parkmore.bean.parklist.VerifyCode;
import com.dorsavel.parkmore.bean.parklist.detail.Detail;
import com.dorsavel.parkmore.bean.parklist.park.Park;
import com.dorsavel.parkmore.bean.parklist.product.Product;
import com.dorsavel.parkmore.bean.parklist.userpark.Userpark;
import com.dorsavel.parkmore.bean.track.TrackOrder;
import com.dorsavel.parkmore.bean.wallet.Wallet;

import java.util.Map;

import retrofit.Callback;
import retrofit.http.FieldMap;
import retrofit.http.FormUrlEncoded;
import retrofit.http.POST;

public interface ApiWork {

    //获取验证码
    @FormUrlEncoded
    @POST("/api/login/get-user-verify-code")
    void getVerifyCode(
            @FieldMap Map<String, String> params,
            Callback<IsCode> cb
    );

    //登陆
    @FormUrlEncoded
    @POST("/api/login/user-login")
    void login(
            @FieldMap Map<String, Object> params,
            Callback<LoginRoot> cb
    );

    //获取区域列表
    @POST("/api/park/index")
    void getIndexParkList(
            Callback<ParkList> cb
    );

    //获取停车场详情
    @FormUrlEncoded
    @POST("/api/park/detail")
    void getParkDetail(
            @FieldMap Map<String, String> params,
            Callback<Detail> cb
    );

    //选择区域
    @FormUrlEncoded
    @POST("/api/user/be-staff")
    void changePro(
            @FieldMap Map<String, Object> params,
            Callback<beStaffRoot> cb
    );

    //获取停车场列表
    @FormUrlEncoded
    @POST("/api/park/list")
    void getParkList(
            @FieldMap Map<String, String> params,
            Callback<Park> cb
    );

    //获取收藏停车场列表
    @FormUrlEncoded
    @POST("/api/user-park/list")
    void getUserParkList(
            @FieldMap Map<String, String> params,
            Callback<Userpark> cb
    );

    //获取产品详细
    @FormUrlEncoded
    @POST("/api/product/info")
    void getProduct(
            @FieldMap Map<String, String> params,
            Callback<Product> cb
    );

    //是否收藏
    @FormUrlEncoded
    @POST("/api/park/is-favorite")
    void getIsFavorite(
            @FieldMap Map<String, String> params,
            Callback<IsFavorite> cb
    );

    //添加收藏
    @FormUrlEncoded
    @POST("/api/user-park/favorite")
    void addFavorite(
            @FieldMap Map<String, String> params,
            Callback<VerifyCode> cb
    );

    //删除收藏
    @FormUrlEncoded
    @POST("/api/user-park/cancel")
    void delFavorite(
            @FieldMap Map<String, String> params,
            Callback<VerifyCode> cb
    );

    //获取产品订单
    @FormUrlEncoded
    @POST("/api/entrust-order/list")
    void getProList(
            @FieldMap Map<String, String> params,
            Callback<OrderList> cb
    );

    //获取全部停车场
    @POST("/api/user/park-list")
    void getParkListAll(
            Callback<ParkAll> cb
    );

    //提交订单
    @FormUrlEncoded
    @POST("/api/entrust-order/submit")
    void commitOrder(
            @FieldMap Map<String, String> params,
            Callback<IsCode> cb
    );

    //需求提交订单
    @FormUrlEncoded
    @POST("/api/suite-order/add")
    void addSuiteOrder(
            @FieldMap Map<String, String> params,
            Callback<NeedOrder> cb
    );

    //修改昵称
    @FormUrlEncoded
    @POST("/api/user/save-name")
    void modifyName(
            @FieldMap Map<String, Object> params,
            Callback<IsCode> cb
    );

    //修改头像
    @FormUrlEncoded
    @POST("/api/user/save-image")
    void saveUserHeadImg(
            @FieldMap Map<String, Object> params,
            Callback<IsCode> cb
    );

    //我的订单
    @FormUrlEncoded
    @POST("/api/entrust-order/my-entrust-order")
    void getMyOrderList(
            @FieldMap Map<String, String> params,
            Callback<MyOrder> cb
    );

    //我的需求订单
    @FormUrlEncoded
    @POST("/api/suite-order/my-suite-order")
    void getSuiteOrders(
            @FieldMap Map<String, String> params,
            Callback<NeedOrders> cb
    );

    //我的钱包
    @FormUrlEncoded
    @POST("/api/user/my-wallet")
    void getUserWallet(
            @FieldMap Map<String, String> params,
            Callback<Wallet> cb
    );

    //提现
    @FormUrlEncoded
    @POST("/api/user/withdraw-money")
    void withdrawMoney(
            @FieldMap Map<String, String> params,
            Callback<IsCode> cb
    );

    //刷新基本数据
    @FormUrlEncoded
    @POST("/api/user/info")
    void getUserInfo(
            @FieldMap Map<String, Object> params,
            Callback<LoginRoot> cb
    );

    //消息列表
    @FormUrlEncoded
    @POST("/api/jpush/list")
    void getMsgList(
            @FieldMap Map<String, String> params,
            Callback<MessageRoot> cb
    );

    //消息删除
    @FormUrlEncoded
    @POST("/api/jpush/drop")
    void deleteMsg(
            @FieldMap Map<String, String> params,
            Callback<IsCode> cb
    );

    //追踪订单
    @FormUrlEncoded
    @POST("/api/entrust-order/order-track")
    void getTrackOrder(
            @FieldMap Map<String, String> params,
            Callback<TrackOrder> cb
    );

}
