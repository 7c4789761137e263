/*
 * Shows one park's details and lets the user call the park, favourite or unfavourite it, and share
 * it. onCreate reads the park id from the launching intent and requests the detail. Only a 200
 * answer stores mdetail, and only then are the list adapter, the call listener, the share values
 * and the share and favourite listeners built, so none of them exist before the detail arrives.
 * The collected flag mirrors the park's favourite state and decides which request a tap sends. It
 * is set from the detail and from the "LoadFav" event, and it flips after each successful add or
 * delete, which also posts events for the favourites list.
 */
package com.dorsavel.parkmore;

import android.content.Intent;
import android.net.Uri;
import android.os.Bundle;
import android.support.annotation.NonNull;
import android.support.design.widget.FloatingActionButton;
import android.support.design.widget.Snackbar;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.util.Log;
import android.view.View;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.Toast;

import butterknife.Bind;
import butterknife.ButterKnife;
import butterknife.OnClick;

import cn.sharesdk.framework.Platform;
import cn.sharesdk.framework.PlatformActionListener;
import cn.sharesdk.framework.ShareSDK;
import cn.sharesdk.sina.weibo.SinaWeibo;
import cn.sharesdk.wechat.friends.Wechat;
import cn.sharesdk.wechat.moments.WechatMoments;

import com.timehop.stickyheadersrecyclerview.StickyRecyclerHeadersDecoration;
import com.dorsavel.parkmore.adapter.ContentHeadersAdapter;
import com.dorsavel.parkmore.app.App;
import com.dorsavel.parkmore.bean.favorite.IsFavorite;
import com.dorsavel.parkmore.bean.parklist.VerifyCode;
import com.dorsavel.parkmore.bean.parklist.detail.Detail;
import com.dorsavel.parkmore.custom.ContentDividerDecoration;
import com.dorsavel.parkmore.dialog.CallDialog;
import com.dorsavel.parkmore.dialog.ShareDialog;
import com.dorsavel.parkmore.until.CreateMyMap;
import com.dorsavel.parkmore.until.ErrorNet;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

import org.simple.eventbus.EventBus;
import org.simple.eventbus.Subscriber;

import retrofit.Callback;
import retrofit.RetrofitError;
import retrofit.client.Response;

public class ContentActivity extends BaseActivity implements PlatformActionListener {


    @Bind(R.id.black)
    FrameLayout black;
    @Bind(R.id.list_content_view)
    RecyclerView listContentView;
    @Bind(R.id.float_content_call)
    FloatingActionButton floatContentCall;
    @Bind(R.id.collect)
    ImageView collect;
    @Bind(R.id.shape)
    FrameLayout shape;
    @Bind(R.id.fra_collect)
    FrameLayout fraCollect;
    private ContentHeadersAdapter contentHeadersAdapter;
    /**
     * Null until loadData's callback gets a 200. Every listener and the adapter built after that
     * read it.
     */
    private Detail mdetail;
    private CallDialog callDialog;
    /**
     * Park id from the "ShowID" extra. It is sent with the detail request and posted with the
     * favourite events.
     */
    private int id;
    private boolean collected;
    /**
     * Read from the "Index" extra, and 0 when that extra is absent; it is posted with
     * "collectIndex" and "unCollectIndex".
     */
    private int position;
    private ShareDialog shareDialog;
    /**
     * shareText, url and img_url are filled in loadData's callback before initDataListener runs.
     * img_url stays null when the park has no images.
     */
    private String shareText;
    private String url;
    private String img_url;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_content);
        ButterKnife.bind(this);
        EventBus.getDefault().registerSticky(this);
        Bundle bundle = this.getIntent().getExtras();
        id = bundle.getInt("ShowID");
        position = bundle.getInt("Index");
        App.appLog.i("查看详情");
        // initAdapter and the listeners are not called here but from loadData's callback, because
        // they need mdetail.
        loadData();
    }

    /**
     * Reached through the dispatcher's showCallPhoneWithCheck from the call dialog. ACTION_CALL
     * dials at once without a confirmation screen and requires the CALL_PHONE permission.
     */
    void showCallPhone() {
        String phoneString = mdetail.getData().getBase().getTelephone();
        Intent intent = new Intent();
        intent.setAction(Intent.ACTION_CALL);
        intent.setData(Uri.parse("tel:" + phoneString));
        startActivity(intent);
    }

    void showRationaleForCallPhone() {
        Toast.makeText(this, "permission_camera_rationale", Toast.LENGTH_SHORT).show();
    }

    void showDeniedForCallPhone() {
        Toast.makeText(this, "permission_camera_denied", Toast.LENGTH_SHORT).show();
    }

    @Override
    public void onRequestPermissionsResult(int requestCode, @NonNull String[] permissions, @NonNull int[] grantResults) {
        // Forwards each permission result to the dispatcher; the permissions array is not passed
        // on.
        ContentActivityPermissionsDispatcher.onRequestPermissionsResult(this, requestCode, grantResults);
    }

    @Override
    protected void initListener() {
        floatContentCall.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // The dialog is kept in a field so that its own button listeners can dismiss it.
                // The telephone is read from mdetail each time the button is tapped.
                callDialog = new CallDialog.Builder(ContentActivity.this)
                        .setMsg("热线:" + mdetail.getData().getBase().getTelephone())
                        .setCallPhone(new View.OnClickListener() {
                            @Override
                            public void onClick(View v) {
                                ContentActivityPermissionsDispatcher.showCallPhoneWithCheck(ContentActivity.this);
                                // The dialog closes right after the check is requested, whether or
                                // not the call goes ahead.
                                callDialog.dismiss();
                            }
                        }).setCancelBtn(new View.OnClickListener() {
                            @Override
                            public void onClick(View v) {
                                callDialog.dismiss();
                            }
                        }).show();
            }
        });
    }

    private void initDataListener() {
        shape.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // A new dialog is built on every tap. The share buttons read shareText, url and
                // img_url at tap time, so they use the values computed in loadData's callback.
                shareDialog = new ShareDialog.Builder(ContentActivity.this)
                        .setWeibo(new View.OnClickListener() {
                            @Override
                            public void onClick(View v) {
                            }
                        })
                        .setWeichat(new View.OnClickListener() {
                            @Override
                            public void onClick(View v) {
                                shareWechat(shareText, url, img_url);
                            }
                        })
                        .setWechatall(new View.OnClickListener() {
                            @Override
                            public void onClick(View v) {
                                shareWechatMoment(shareText, url, img_url);
                            }
                        })
                        .setMore(new View.OnClickListener() {
                            @Override
                            public void onClick(View v) {
                                Intent intent = new Intent(Intent.ACTION_SEND);
                                intent.setType("text/plain");
                                intent.putExtra(Intent.EXTRA_SUBJECT, "share_white");
                                // Text and link are joined with no separator: the share text
                                // followed directly by the url.
                                intent.putExtra(Intent.EXTRA_TEXT, shareText + url);
                                intent.setFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
                                startActivity(Intent.createChooser(intent, getTitle()));
                                // Only this option dismisses the dialog; the two WeChat options
                                // leave it open.
                                shareDialog.dismiss();
                            }
                        }).show();
            }
        });
        fraCollect.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // Favouriting needs a user; without one the login screen opens and collected is
                // left as it is.
                if (App.user != null) {
                    String[] key = new String[]{"parkId", "userId"};
                    // The park id comes from the detail's base record here, not from the id field.
                    String[] value = new String[]{String.valueOf(mdetail.getData().getBase().getId()), String.valueOf(App.user.getId())};
                    Map<String, String> map = CreateMyMap.createMap(key, value);
                    // collected mirrors the server state: true means this park is already a
                    // favourite, so a tap removes it.
                    if (collected) {
                        App.apiWork.getApiWork().delFavorite(map, new Callback<VerifyCode>() {
                            @Override
                            public void success(VerifyCode verifyCode, Response response) {
                                if (verifyCode.getCode() == 200) {
                                    // This toggles collected, and it only happens after the
                                    // server returns 200, so a failed call leaves the icon and
                                    // collected unchanged.
                                    collected = !collected;
                                    collect.setImageResource(R.mipmap.ic_content_collect_un);
                                    Snackbar.make(listContentView, "取消关注成功", Snackbar.LENGTH_SHORT).show();
                                    // CollectActivity's "unCollectId" subscriber removes the entry
                                    // with this id from its list and keeps it.
                                    EventBus.getDefault().post(position, "unCollectIndex");
                                    EventBus.getDefault().post(id, "unCollectId");
                                } else {
                                    Toast.makeText(getApplicationContext(), "访问错误", Toast.LENGTH_SHORT).show();
                                }
                            }

                            @Override
                            public void failure(RetrofitError error) {
                                ErrorNet.failure(error, getApplicationContext());

                            }
                        });
                    } else {
                        App.apiWork.getApiWork().addFavorite(map, new Callback<VerifyCode>() {
                            @Override
                            public void success(VerifyCode verifyCode, Response response) {
                                if (verifyCode.getCode() == 200) {
                                    // Same toggle as above; after a successful add, collected
                                    // becomes true.
                                    collected = !collected;
                                    collect.setImageResource(R.mipmap.ic_content_collect_check);
                                    Snackbar.make(listContentView, "关注成功,请在「收藏」中查看", Snackbar.LENGTH_SHORT).show();
                                    EventBus.getDefault().post(position, "collectIndex");
                                    // CollectActivity's "collectId" subscriber appends the entry
                                    // it last removed to its list.
                                    EventBus.getDefault().post(id, "collectId");

                                } else {
                                    Toast.makeText(getApplicationContext(), "访问错误", Toast.LENGTH_SHORT).show();
                                }
                            }

                            @Override
                            public void failure(RetrofitError error) {
                                ErrorNet.failure(error, getApplicationContext());
                            }
                        });
                    }
                } else {
                    Toast.makeText(getApplicationContext(), "请先登录", Toast.LENGTH_SHORT).show();
                    Intent intent = new Intent(ContentActivity.this, LoginActivity.class);
                    startActivity(intent);
                }
            }
        });
    }

    @Override
    protected void initAdapter() {
        // The adapter gets an empty string followed by "a" to "d", five items in all, with mdetail
        // passed to its constructor.
        List<String> strList = new ArrayList<>();
        strList.add("a");
        strList.add("b");
        strList.add("c");
        strList.add("d");
        contentHeadersAdapter = new ContentHeadersAdapter(mdetail, this);
        contentHeadersAdapter.add("");
        contentHeadersAdapter.addAll(strList);
        LinearLayoutManager layoutManager = new LinearLayoutManager(this, LinearLayoutManager.VERTICAL, false);
        listContentView.setLayoutManager(layoutManager);
        listContentView.setAdapter(contentHeadersAdapter);
        // The decoration caches header views, so invalidateHeaders on onChanged makes it rebuild
        // them after a notifyDataSetChanged. Only onChanged is handled, not item-range changes.
        final StickyRecyclerHeadersDecoration headersDecor = new StickyRecyclerHeadersDecoration(contentHeadersAdapter);
        listContentView.addItemDecoration(headersDecor);
        // Both decorations are added on every initAdapter call, and that call happens in
        // loadData's callback.
        listContentView.addItemDecoration(new ContentDividerDecoration(this));
        contentHeadersAdapter.registerAdapterDataObserver(new RecyclerView.AdapterDataObserver() {
            @Override
            public void onChanged() {
                headersDecor.invalidateHeaders();
            }
        });
    }


    private void loadData() {
        String[] key;
        String[] values;
        // Without a logged-in user only the park id is sent. For example, user 7 opening park 12
        // sends userId=7 and id=12, while a guest sends only id=12.
        if (App.user != null) {
            key = new String[]{"userId", "id"};
            values = new String[]{String.valueOf(App.user.getId()), String.valueOf(id)};
        } else {
            key = new String[]{"id"};
            values = new String[]{String.valueOf(id)};
        }
        Map<String, String> map = CreateMyMap.createMap(key, values);
        App.apiWork.getApiWork().getParkDetail(map, new Callback<Detail>() {
            @Override
            public void success(Detail detail, Response response) {
                if (detail.getCode() == 200) {
                    mdetail = detail;
                    // The adapter and the call listener are built only after mdetail is assigned,
                    // because both read it.
                    initAdapter();
                    initListener();
                    // Sets the starting favourite state, which the favourite listener's choice
                    // between add and delete depends on.
                    if (mdetail.getData().getBase().getIsFavorite()) {
                        collect.setImageResource(R.mipmap.ic_content_collect_check);
                        collected = true;
                    } else {
                        collect.setImageResource(R.mipmap.ic_content_collect_un);
                        collected = false;
                    }
                    shareText = "园多多向您推荐，精品园区-" + mdetail.getData().getBase().getName();
                    // The link is url_root followed by share_product, then "?id=" and the park id.
                    // Park 12 therefore gives that concatenation ending in "?id=12".
                    url = getResources().getString(R.string.url_root) + getResources().getString(R.string.share_product) + "?id=" + mdetail.getData().getBase().getId();
                    // Takes the first park image; a park with none is shared without an image.
                    if (!mdetail.getData().getParkImageList().isEmpty()) {
                        // Only the first image is used, with url_root put in front of its path.
                        img_url = getResources().getString(R.string.url_root) + mdetail.getData().getParkImageList().get(0).getPath();
                    }
                    // Comes last so that the share listeners are attached only once the share
                    // values have been set above.
                    initDataListener();
                } else {
                    Toast.makeText(getApplicationContext(), "访问出错", Toast.LENGTH_SHORT).show();
                }
            }

            @Override
            public void failure(RetrofitError error) {
                ErrorNet.failure(error, getApplicationContext());
            }
        });
    }

    @OnClick(R.id.black)
    void closeActivity() {
        finish();
    }

    //分享微信
    private void shareWechat(String shareText, String url, String img_url) {
        // Shares as a webpage, using the activity title as the title. isValid only chooses which
        // log line is written, and the share is sent either way.
        Wechat.ShareParams sp = new Wechat.ShareParams();
        sp.shareType = Wechat.SHARE_WEBPAGE;
        sp.text = shareText;
        sp.imageUrl = img_url;
        sp.url = url;
        sp.title = getTitle().toString();
        Platform wechat = ShareSDK.getPlatform(this, Wechat.NAME);
        if (wechat.isValid()) {
            Log.i("Share", "--------------->wechat客户端可用");
        } else {
            Log.i("Share", "--------------->wechat客户端不可用");
        }
        // Registering this activity sends the outcome to onComplete, onError or onCancel.
        wechat.setPlatformActionListener(this);
        // 执行图文分享
        wechat.share(sp);
    }

    //分享朋友圈
    private void shareWechatMoment(String shareText, String url, String img_url) {
        WechatMoments.ShareParams sp = new WechatMoments.ShareParams();
        // The share type constant is taken from Wechat, while the platform and params come from
        // WechatMoments. Otherwise the steps match shareWechat.
        sp.shareType = Wechat.SHARE_WEBPAGE;
        sp.text = shareText;
        sp.imageUrl = img_url;
        sp.url = url;
        sp.title = getTitle().toString();
        Platform wechatMoment = ShareSDK.getPlatform(this, WechatMoments.NAME);
        if (wechatMoment.isValid()) {
            Log.i("Share", "--------------->wechat客户端可用");
        } else {
            Log.i("Share", "--------------->wechat客户端不可用");
        }
        wechatMoment.setPlatformActionListener(this);
        // 执行图文分享
        wechatMoment.share(sp);
    }

    //微博分享
    public void shareWeibo(String platformName, String text, String url, String imagePath) {
        // Unlike the WeChat methods, this sets no share type or title, only the text, image URL
        // and link.
        SinaWeibo.ShareParams sp = new SinaWeibo.ShareParams();
        sp.text = text;
        sp.setImageUrl(imagePath);
        sp.setUrl(url);
        // The platform comes from platformName and not from SinaWeibo.NAME, so the caller chooses
        // which platform is used.
        Platform weibo = ShareSDK.getPlatform(this, platformName);
        if (weibo.isValid()) {
            Log.i("Share", "--------------->weibo客户端可用");
        } else {
            Log.i("Share", "--------------->weibo客户端不可用");
        }
        weibo.setPlatformActionListener(this);
        // 执行图文分享
        weibo.share(sp);
    }

    /**
     * Runs on the "LoadFav" event, including a sticky one delivered after registerSticky. A false
     * value does nothing; a true value re-reads the favourite flag for the current user.
     */
    @Subscriber(tag = "LoadFav")
    public void loadCollect(boolean login) {
        if (login) {
            // This request uses the keys "id" and "userId", while add and delete send the park as
            // "parkId".
            String[] key = new String[]{"id", "userId"};
            String[] value = new String[]{String.valueOf(mdetail.getData().getBase().getId()), String.valueOf(App.user.getId())};
            Map<String, String> map = CreateMyMap.createMap(key, value);
            App.apiWork.getApiWork().getIsFavorite(map, new Callback<IsFavorite>() {
                @Override
                public void success(IsFavorite isFavorite, Response response) {
                    // Any code other than 200 leaves the icon and collected unchanged.
                    if (isFavorite.getCode() == 200) {
                        if (isFavorite.getData().getFlag()) {
                            collect.setImageResource(R.mipmap.ic_content_collect_check);
                            collected = true;
                        } else {
                            collect.setImageResource(R.mipmap.ic_content_collect_un);
                            collected = false;
                        }
                    }
                }

                @Override
                public void failure(RetrofitError error) {
                    ErrorNet.failure(error, getApplicationContext());
                }
            });
        }
    }

    @Override
    public void onComplete(Platform platform, int i, final HashMap<String, Object> stringObjectHashMap) {
        // The three share outcomes are each shown as a short snackbar on the detail list. Both
        // WeChat share paths report here because they register this activity as their listener.
        Snackbar.make(listContentView, "分享成功", Snackbar.LENGTH_SHORT).show();
    }

    @Override
    public void onError(Platform platform, int i, Throwable throwable) {
        Snackbar.make(listContentView, "分享失败", Snackbar.LENGTH_SHORT).show();
    }

    @Override
    public void onCancel(Platform platform, int i) {
        Snackbar.make(listContentView, "取消分享", Snackbar.LENGTH_SHORT).show();
    }
}
