/*
 * Drives the account settings page: it shows either a personal menu or a pro menu, chosen from the
 * type of the user held in App.user, and sends each menu row to a screen, the login screen or a
 * call dialog. Views are bound in onCreateView, then initView looks up rows and fills their icons
 * and labels, initListener attaches clicks, and loadData sets visibility and user details; later
 * steps use fields set by initView, so the order matters. The fragment registers for sticky
 * EventBus events and refreshes itself on login, head image, name and type changes, posting a
 * "hide" event with 1 or 2. Logging out resets the saved user id, clears App.user and clears the
 * push alias.
 */
package com.dorsavel.parkmore.fragment;

import android.content.Context;
import android.content.Intent;
import android.content.SharedPreferences;
import android.graphics.Bitmap;
import android.os.Bundle;
import android.support.annotation.Nullable;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.Bind;
import butterknife.ButterKnife;

import cn.jpush.android.api.JPushInterface;
import cn.jpush.android.api.TagAliasCallback;

import com.dorsavel.parkmore.About2Activity;
import com.dorsavel.parkmore.CollectActivity;
import com.dorsavel.parkmore.LoginActivity;
import com.dorsavel.parkmore.MainActivity;
import com.dorsavel.parkmore.MoneyActivity;
import com.dorsavel.parkmore.MsgActivity;
import com.dorsavel.parkmore.NeedActvity;
import com.dorsavel.parkmore.OrderActivity;
import com.dorsavel.parkmore.PersonInfoActivity;
import com.dorsavel.parkmore.R;
import com.dorsavel.parkmore.app.App;
import com.dorsavel.parkmore.bean.LoginUser;
import com.dorsavel.parkmore.dialog.CallDialog;
import com.dorsavel.parkmore.until.ImageLoad;

import de.hdodenhof.circleimageview.CircleImageView;

import java.util.Set;

import org.simple.eventbus.EventBus;
import org.simple.eventbus.Subscriber;

public class SettingFragmnet extends BaseFragment implements View.OnClickListener {
    /**
     * Root of the inflated layout, set in onCreateView; every lookup in initView starts from it.
     */
    private View baseView;
    /**
     * Rows of the personal menu (relPerson*) and the pro menu (relPro*), all looked up in
     * initView; relProChange is the pro header and is a FrameLayout, unlike the rest.
     */
    RelativeLayout relPersonChange;
    RelativeLayout relPersonCollect;
    RelativeLayout relPersonNeed;
    private RelativeLayout relPersonMsg;
    RelativeLayout relPersonAbout;
    RelativeLayout relPersonPhone;
    FrameLayout relProChange;
    RelativeLayout relProMoney;
    RelativeLayout relProOrder;
    RelativeLayout relProCollect;
    private RelativeLayout relProMsg;
    RelativeLayout relProAbout;
    RelativeLayout relProPhone;

    /**
     * Kept in a field so the dialog's own button listeners can dismiss it; replaced each time a
     * contact row is tapped.
     */
    private CallDialog callDialog;
    /**
     * These four are filled by the generated ViewBinder in onCreateView; linPerson and linPro are
     * the two menu containers whose visibility loadData and the logout listeners switch.
     */
    @Bind(R.id.lin_person_loginout)
    LinearLayout linPersonLoginout;
    @Bind(R.id.lin_pro_loginout)
    LinearLayout linProLoginout;
    @Bind(R.id.lin_person)
    LinearLayout linPerson;
    @Bind(R.id.lin_pro)
    LinearLayout linPro;
    /**
     * circleImageView and tv_please_login sit in the personal header (relPersonChange);
     * tv_setting_username, tv_sure, tv_points and cimg_setting_icon sit in the pro header
     * (relProChange).
     */
    CircleImageView circleImageView;
    TextView tv_please_login;
    private TextView tv_setting_username;
    private TextView tv_sure;
    private CircleImageView cimg_setting_icon;
    private TextView tv_points;
    CircleImageView circleSetting;

    @Nullable
    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        baseView = inflater.inflate(R.layout.fragment_setting, container, false);
        ButterKnife.bind(this, baseView);
        // registerSticky also hands over sticky events that were already posted, so the subscriber
        // methods below can run as soon as the fragment registers; onDestroyView unregisters.
        EventBus.getDefault().registerSticky(this);
        return baseView;
    }

    @Override
    public void onViewCreated(View view, @Nullable Bundle savedInstanceState) {
        // initView must come first because initListener and loadData use the row and header fields
        // it sets.
        initView();
        initListener();
        initAdapter();
    }

    @Override
    public void setUserVisibleHint(boolean isVisibleToUser) {
        super.setUserVisibleHint(isVisibleToUser);
    }

    /**
     * Finds every row from baseView, then the header widgets inside their header. It then gives
     * each menu row its icon and label. All rows reuse the child ids img_person_icon and
     * tv_person_view, so each lookup is made inside that one row and never from baseView.
     */
    private void initView() {
        relPersonChange = (RelativeLayout) baseView.findViewById(R.id.rel_person_change);
        relPersonCollect = (RelativeLayout) baseView.findViewById(R.id.rel_person_collect);
        relPersonNeed = (RelativeLayout) baseView.findViewById(R.id.rel_person_need);
        relPersonMsg = (RelativeLayout) baseView.findViewById(R.id.rel_person_msg);
        relPersonAbout = (RelativeLayout) baseView.findViewById(R.id.rel_person_about);
        relPersonPhone = (RelativeLayout) baseView.findViewById(R.id.rel_person_phone);

        relProChange = (FrameLayout) baseView.findViewById(R.id.rel_pro_change);
        relProMoney = (RelativeLayout) baseView.findViewById(R.id.rel_pro_money);
        relProOrder = (RelativeLayout) baseView.findViewById(R.id.rel_pro_order);
        relProCollect = (RelativeLayout) baseView.findViewById(R.id.rel_pro_collect);
        relProAbout = (RelativeLayout) baseView.findViewById(R.id.rel_pro_about);
        relProPhone = (RelativeLayout) baseView.findViewById(R.id.rel_pro_phone);
        relProMsg = (RelativeLayout) baseView.findViewById(R.id.rel_pro_msg);

        // The personal header's picture has the same img_person_icon id as the menu rows, so it
        // must be searched for inside relPersonChange; a search from baseView could land on
        // another row's icon.
        circleImageView = (CircleImageView) relPersonChange.findViewById(R.id.img_person_icon);
        tv_please_login = (TextView) relPersonChange.findViewById(R.id.tv_please_login);
        tv_setting_username = (TextView) relProChange.findViewById(R.id.tv_setting_username);
        tv_sure = (TextView) relProChange.findViewById(R.id.tv_sure);
        tv_points = (TextView) relProChange.findViewById(R.id.tv_points);

        cimg_setting_icon = (CircleImageView) relProChange.findViewById(R.id.cimg_setting_icon);
        tv_sure = (TextView) relProChange.findViewById(R.id.tv_sure);

        ((ImageView) relPersonCollect.findViewById(R.id.img_person_icon)).setImageResource(R.mipmap.ic_collect);
        ((TextView) relPersonCollect.findViewById(R.id.tv_person_view)).setText("我的收藏");

        ((ImageView) relPersonNeed.findViewById(R.id.img_person_icon)).setImageResource(R.mipmap.lists);
        ((TextView) relPersonNeed.findViewById(R.id.tv_person_view)).setText("我的需求");

        ((ImageView) relPersonMsg.findViewById(R.id.img_person_icon)).setImageResource(R.mipmap.msg_icon);
        ((TextView) relPersonMsg.findViewById(R.id.tv_person_view)).setText("我的消息");

        ((ImageView) relPersonAbout.findViewById(R.id.img_person_icon)).setImageResource(R.mipmap.ic_about);
        ((TextView) relPersonAbout.findViewById(R.id.tv_person_view)).setText("关于我们");

        ((ImageView) relPersonPhone.findViewById(R.id.img_person_icon)).setImageResource(R.mipmap.ic_email);
        ((TextView) relPersonPhone.findViewById(R.id.tv_person_view)).setText("联系我们");

        ((ImageView) relProMoney.findViewById(R.id.img_person_icon)).setImageResource(R.mipmap.mine_income);
        ((TextView) relProMoney.findViewById(R.id.tv_person_view)).setText("我的钱包");

        ((ImageView) relProOrder.findViewById(R.id.img_person_icon)).setImageResource(R.mipmap.lists);
        ((TextView) relProOrder.findViewById(R.id.tv_person_view)).setText("我的订单");

        ((ImageView) relProCollect.findViewById(R.id.img_person_icon)).setImageResource(R.mipmap.ic_collect);
        ((TextView) relProCollect.findViewById(R.id.tv_person_view)).setText("我的收藏");

        ((ImageView) relProMsg.findViewById(R.id.img_person_icon)).setImageResource(R.mipmap.msg_icon);
        ((TextView) relProMsg.findViewById(R.id.tv_person_view)).setText("我的消息");

        ((ImageView) relProAbout.findViewById(R.id.img_person_icon)).setImageResource(R.mipmap.ic_about);
        ((TextView) relProAbout.findViewById(R.id.tv_person_view)).setText("关于我们");

        ((ImageView) relProPhone.findViewById(R.id.img_person_icon)).setImageResource(R.mipmap.ic_email);
        ((TextView) relProPhone.findViewById(R.id.tv_person_view)).setText("联系我们");
    }

    /**
     * Eleven menu rows share this fragment's onClick switch. The pro header icon, the two logout
     * buttons and the two headers get their own listeners.
     */
    @Override
    protected void initListener() {
        // Opens PersonInfoActivity without a login check; this icon sits in the pro header, which
        // loadData shows only for a type 2 user.
        cimg_setting_icon.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                Intent intent = new Intent(getActivity(), PersonInfoActivity.class);
                getActivity().startActivity(intent);
            }
        });

        // Personal logout works only when someone is logged in, because exitApp reads App.user's
        // type. After exitApp clears the user, the header goes back to the launcher icon and the
        // login prompt; the menus stay as they are because the personal menu is already showing.
        linPersonLoginout.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                if (App.user != null) {
                    exitApp();
                    tv_please_login.setVisibility(View.VISIBLE);
                    circleImageView.setImageResource(R.mipmap.ic_launcher);
                    tv_please_login.setText("请登录");
                }
            }
        });
        // Pro logout also swaps back to the personal menu, which matches what loadData shows for a
        // null App.user, then resets the personal header the same way.
        linProLoginout.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                if (App.user != null) {
                    exitApp();
                    linPerson.setVisibility(View.VISIBLE);
                    linPro.setVisibility(View.GONE);
                    tv_please_login.setVisibility(View.VISIBLE);
                    circleImageView.setImageResource(R.mipmap.ic_launcher);
                    tv_please_login.setText("请登录");
                }
            }
        });

        relPersonNeed.setOnClickListener(this);
        relPersonAbout.setOnClickListener(this);
        relPersonCollect.setOnClickListener(this);
        relPersonPhone.setOnClickListener(this);
        relPersonMsg.setOnClickListener(this);
        relProOrder.setOnClickListener(this);
        relProCollect.setOnClickListener(this);
        relProMoney.setOnClickListener(this);
        relProMsg.setOnClickListener(this);
        relProAbout.setOnClickListener(this);
        relProPhone.setOnClickListener(this);


        // Opens LoginActivity when nobody is logged in and PersonInfoActivity otherwise.
        relPersonChange.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                Intent intent = null;
                if (App.user == null)
                    intent = new Intent(getActivity(), LoginActivity.class);
                else
                    intent = new Intent(getActivity(), PersonInfoActivity.class);

                getActivity().startActivity(intent);
            }
        });
        relProChange.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
            }
        });

    }

    /**
     * Logs the user out: the saved user id is overwritten, a type 1 user triggers a "hide" event
     * with 2, App.user is cleared, and push notifications and the alias are cleared. The caller
     * must make sure App.user is not null.
     */
    private void exitApp() {
        SharedPreferences sp = getActivity().getSharedPreferences("username.xml", Context.MODE_PRIVATE);
        SharedPreferences.Editor editor = sp.edit();
        // Overwrites the saved userId with -1 instead of removing the key; commit writes it
        // synchronously before logout goes on.
        editor.putInt("userId", -1);
        editor.commit();
        // Must run before App.user is set to null on the next step, since it reads the user's
        // type.
        if (App.user.getType() == 1)
            EventBus.getDefault().post(2, "hide");
        App.user = null;
        JPushInterface.clearAllNotifications(getActivity());
        // An empty alias clears the JPush alias (null would leave it set), so pushes stop going to
        // the user who logged out. The result arrives in mAliasCallback.
        JPushInterface.setAlias(getActivity().getApplicationContext(), "", mAliasCallback);
    }

    /**
     * Has no adapter to set up; it only fills the page from App.user.
     */
    @Override
    protected void initAdapter() {
        loadData();
    }

    /**
     * Picks the menu from App.user. When it is null, the personal menu and the login prompt are
     * shown. Types 1 and 3 show the personal menu with the user's name and head image. Type 2
     * shows the pro menu with the name, a "(已认证)" label and the head image. Any other type leaves
     * the views as they were. For example, a type 3 user gets linPerson visible and their name in
     * tv_please_login. The null branch does not reset the prompt text or icon; the logout
     * listeners do that.
     */
    private void loadData() {
        if (App.user == null) {
            linPerson.setVisibility(View.VISIBLE);
            linPro.setVisibility(View.GONE);
            tv_please_login.setVisibility(View.VISIBLE);
        } else if (App.user.getType() == 1) {
            linPerson.setVisibility(View.VISIBLE);
            linPro.setVisibility(View.GONE);
            tv_please_login.setText(App.user.getName());
            ImageLoad.setImageLoad(circleImageView, App.user.getHeadImg(), getActivity());
        } else if (App.user.getType() == 2) {
            linPerson.setVisibility(View.GONE);
            linPro.setVisibility(View.VISIBLE);
            tv_setting_username.setText(App.user.getName());
            tv_sure.setText("(已认证)");
            tv_sure.setTextColor(getResources().getColor(R.color.text_main_color));
            ImageLoad.setImageLoad(cimg_setting_icon, App.user.getHeadImg(), getActivity());
        } else if (App.user.getType() == 3) {
            linPerson.setVisibility(View.VISIBLE);
            linPro.setVisibility(View.GONE);
            tv_please_login.setText(App.user.getName());
            ImageLoad.setImageLoad(circleImageView, App.user.getHeadImg(), getActivity());
        }
    }

    /**
     * Unbinding nulls the four ButterKnife fields, and unregistering stops EventBus from calling
     * handlers that touch views of a destroyed layout.
     */
    @Override
    public void onDestroyView() {
        super.onDestroyView();
        ButterKnife.unbind(this);
        EventBus.getDefault().unregister(this);
    }

    /**
     * Maps each tapped row to a destination. When App.user is null, every row leads to
     * LoginActivity. The two contact rows show a CallDialog instead and leave intent null. For
     * example, tapping rel_pro_order while logged in opens OrderActivity.
     */
    @Override
    public void onClick(View v) {
        Intent intent = null;
        switch (v.getId()) {
            case R.id.rel_person_collect:
                if (App.user == null) {
                    intent = new Intent(getActivity(), LoginActivity.class);
                } else {
                    intent = new Intent(getActivity(), CollectActivity.class);
                }
                break;
            case R.id.rel_person_need:
                if (App.user == null) {
                    intent = new Intent(getActivity(), LoginActivity.class);
                } else {
                    intent = new Intent(getActivity(), NeedActvity.class);
                }
                break;
            case R.id.rel_person_msg:
                if (App.user == null) {
                    intent = new Intent(getActivity(), LoginActivity.class);
                } else {
                    intent = new Intent(getActivity(), MsgActivity.class);
                }
                break;
            case R.id.rel_person_about:
                if (App.user == null) {
                    intent = new Intent(getActivity(), LoginActivity.class);
                } else {
                    intent = new Intent(getActivity(), About2Activity.class);
                }
                break;
            case R.id.rel_person_phone:
                if (App.user == null) {
                    intent = new Intent(getActivity(), LoginActivity.class);
                } else {
                    // The call button casts the host activity to MainActivity, so these contact
                    // rows need the fragment to sit in a MainActivity; any other host throws
                    // ClassCastException.
                    callDialog = new CallDialog.Builder(getActivity())
                            .setCallPhone(new View.OnClickListener() {
                                @Override
                                public void onClick(View v) {
                                    callDialog.dismiss();
                                    ((MainActivity) getActivity()).callPhone();
                                }
                            })
                            .setCancelBtn(new View.OnClickListener() {
                                @Override
                                public void onClick(View v) {
                                    callDialog.dismiss();
                                }
                            }).show();
                }
                break;
            case R.id.rel_pro_money:
                if (App.user == null) {
                    intent = new Intent(getActivity(), LoginActivity.class);
                } else {
                    intent = new Intent(getActivity(), MoneyActivity.class);
                }
                break;
            case R.id.rel_pro_order:
                if (App.user == null) {
                    intent = new Intent(getActivity(), LoginActivity.class);
                } else {
                    intent = new Intent(getActivity(), OrderActivity.class);
                }
                break;
            case R.id.rel_pro_collect:
                if (App.user == null) {
                    intent = new Intent(getActivity(), LoginActivity.class);
                } else {
                    intent = new Intent(getActivity(), CollectActivity.class);
                }
                break;
            case R.id.rel_pro_msg:
                if (App.user == null) {
                    intent = new Intent(getActivity(), LoginActivity.class);
                } else {
                    intent = new Intent(getActivity(), MsgActivity.class);
                }
                break;
            case R.id.rel_pro_about:
                if (App.user == null) {
                    intent = new Intent(getActivity(), LoginActivity.class);
                } else {
                    intent = new Intent(getActivity(), About2Activity.class);
                }
                break;
            case R.id.rel_pro_phone:
                if (App.user == null) {
                    intent = new Intent(getActivity(), LoginActivity.class);
                } else {
                    callDialog = new CallDialog.Builder(getActivity())
                            .setCallPhone(new View.OnClickListener() {
                                @Override
                                public void onClick(View v) {
                                    callDialog.dismiss();
                                    ((MainActivity) getActivity()).callPhone();
                                }
                            })
                            .setCancelBtn(new View.OnClickListener() {
                                @Override
                                public void onClick(View v) {
                                    callDialog.dismiss();
                                }
                            }).show();
                }
                break;
        }
        // intent stays null for the dialog rows and for any id not listed, so nothing is started
        // for them.
        if (intent != null) {
            getActivity().startActivity(intent);
        }
    }

    /**
     * loadData reads App.user, not the posted user, so App.user must already hold the new login
     * when this event arrives. Afterwards "hide" is posted with 1 for a type 1 user and 2 for
     * every other type.
     */
    @Subscriber(tag = "LoadUser")
    public void onLoginRefresh(LoginUser user) {
        loadData();
        if (user.getType() == 1)
            EventBus.getDefault().post(1, "hide");
        else
            EventBus.getDefault().post(2, "hide");
    }

    /**
     * Updates both header pictures, so the new image shows whichever menu is visible.
     */
    @Subscriber(tag = "HeadImg")
    public void onLoadHeadImg(Bitmap bitmap) {
        circleImageView.setImageBitmap(bitmap);
        cimg_setting_icon.setImageBitmap(bitmap);
    }

    /**
     * Writes the name into both headers for the same reason.
     */
    @Subscriber(tag = "updateName")
    public void updateName(String name) {
        tv_please_login.setText(name);
        tv_setting_username.setText(name);
    }

    /**
     * The message text is not used; the page is rebuilt from App.user and a "hide" event with 2 is
     * always posted.
     */
    @Subscriber(tag = "changePro")
    public void change(String message) {
        loadData();
        EventBus.getDefault().post(2, "hide");
    }

    /**
     * Ignored while logged out. Otherwise it overwrites the stored user's type, posts "hide" only
     * for types 1 and 2, then rebuilds the page. For example, userType 2 sets the type to 2, posts
     * 2 and makes loadData show the pro menu.
     */
    @Subscriber(tag = "showSetting")
    public void change(int userType) {
        if (App.user != null) {
            App.user.setType(userType);
            if (userType == 1)
                EventBus.getDefault().post(1, "hide");
            else if (userType == 2)
                EventBus.getDefault().post(2, "hide");
            loadData();
        }
    }

    /**
     * 当前别名加载回调
     */
    public final TagAliasCallback mAliasCallback = new TagAliasCallback() {
        @Override
        public void gotResult(int code, String alias, Set<String> tags) {
            // Gets the result of the setAlias call in exitApp; codes 0 and 6002 lead to no action.
            switch (code) {
                case 0:
                    break;
                case 6002:

                    break;
                default:
                    String s = "Failed with errorCode = " + code;
            }
        }
    };
}
