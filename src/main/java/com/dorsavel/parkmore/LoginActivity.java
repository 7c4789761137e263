/*
 * Lets a user sign in with a phone number and a verification code requested for that number.
 * Typing exactly 11 characters enables the code button. Pressing it validates the number,
 * remembers it in phoneNum, starts a 60-second button countdown and asks the server for a code.
 * Pressing login sends that remembered number with the typed code. On success it stores the user
 * in App.user, saves its id to preferences, registers a push alias, posts reload events and closes
 * the screen. Network failures go to ErrorNet.failure.
 */
package com.dorsavel.parkmore;

import android.content.SharedPreferences;
import android.os.Bundle;
import android.os.Handler;
import android.os.Message;
import android.text.Editable;
import android.text.TextUtils;
import android.text.TextWatcher;
import android.widget.Button;
import android.widget.TextView;

import butterknife.Bind;
import butterknife.ButterKnife;
import butterknife.OnClick;

import cn.jpush.android.api.JPushInterface;
import cn.jpush.android.api.TagAliasCallback;

import com.rengwuxian.materialedittext.MaterialEditText;
import com.dorsavel.parkmore.app.App;
import com.dorsavel.parkmore.bean.IsCode;
import com.dorsavel.parkmore.bean.LoginRoot;
import com.dorsavel.parkmore.until.CheckInput;
import com.dorsavel.parkmore.until.ErrorNet;

import java.util.HashMap;
import java.util.Set;
import java.util.concurrent.Executors;
import java.util.concurrent.ScheduledExecutorService;
import java.util.concurrent.TimeUnit;

import org.simple.eventbus.EventBus;

import retrofit.Callback;
import retrofit.RetrofitError;
import retrofit.client.Response;

public class LoginActivity extends BaseActivity {

    @Bind(R.id.edt_login_phone)
    MaterialEditText edt_login_phone;
    @Bind(R.id.edt_login_code)
    MaterialEditText edt_login_code;
    @Bind(R.id.btn_login)
    Button btn_login;
    @Bind(R.id.btn_login_code)
    Button btn_login_code;
    @Bind(R.id.tv_v_title)
    TextView tv_v_title;

    /**
     * Private preferences file that receives the logged-in user's id after a successful login.
     */
    private SharedPreferences sp;
    /**
     * Set only by getVerifyCode. login sends this captured number, not whatever is in the phone
     * field when login is pressed, and does nothing while it is still null or empty.
     */
    private String phoneNum;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_login);
        ButterKnife.bind(this);
        initView();
        initListener();
    }

    private void initView() {
        sp = getSharedPreferences("username.xml", MODE_PRIVATE);
        tv_v_title.setText("登录");
    }

    @Override
    protected void initListener() {
        // Only the phone field is watched, and its length decides whether the code button is
        // usable.
        edt_login_phone.addTextChangedListener(watcher);
    }

    @Override
    protected void initAdapter() {

    }

    @OnClick(R.id.black)
    public void closeActivity() {
        finish();
    }


    @OnClick(R.id.btn_login_code)
    public void getVerifyCode() {
        phoneNum = edt_login_phone.getText().toString().trim();
        if (TextUtils.isEmpty(phoneNum)) {
            ErrorNet.showToast(this, "请填写手机号码！");
        } else {
            if (!CheckInput.isPhoneNum(phoneNum)) {
                ErrorNet.showToast(this, "请输入正确手机号码！");
            } else {
                // The countdown starts before the request is sent, so it runs and locks the button
                // even if the request later fails.
                startCountdown();
                HashMap<String, String> map = new HashMap<String, String>();
                map.put("phone", phoneNum);
                App.apiWork.getApiWork().getVerifyCode(map, new Callback<IsCode>() {
                    @Override
                    public void success(IsCode isCode, Response response) {
                        // Codes other than 200 and 4003 show no message.
                        if (isCode.getCode() == 200) {
                            ErrorNet.showToast(LoginActivity.this, "验证码发送成功");
                        } else if (isCode.getCode() == 4003) {
                            ErrorNet.showToast(LoginActivity.this, "验证码已存在");
                        }
                    }

                    @Override
                    public void failure(RetrofitError error) {
                        ErrorNet.failure(error, LoginActivity.this);
                    }
                });
            }
        }
    }


    private ScheduledExecutorService scheduledExecutor;
    /**
     * Created with no Looper argument while the activity is constructed, so it processes messages
     * on the main thread. The executor thread only posts messages here, and all button changes
     * happen in handleMessage. msg.what carries the seconds left: 0 resets the counter, stops the
     * executor and restores the button. Any other value shows the number with an s suffix and
     * keeps the button unclickable.
     */
    private Handler mHandler = new Handler() {
        public void handleMessage(final Message msg) {
            super.handleMessage(msg);
            if (msg.what == 0) {
                time = 60;
                scheduledExecutor.shutdown();
                btn_login_code.setText("验证");
                btn_login_code.setClickable(true);
            } else {
                btn_login_code.setText(msg.what + "s");
                btn_login_code.setClickable(false);
            }
        }
    };

    /**
     * Shared by the executor thread, which decrements it, and by handleMessage, which resets it
     * when 0 arrives.
     */
    private int time = 60;//倒计时时间

    /**
     * A new executor is created on each call, after the previous one is stopped and the counter
     * set back to 60. The first tick fires at once and later ticks come one second apart. Each
     * tick sends the current value and then decrements it, so the button shows 60s, 59s … 1s,
     * and the 61st tick sends 0, which ends the countdown.
     */
    private void startCountdown() {
        // Stopping the previous executor first keeps two tickers from decrementing time together,
        // so a second request at 40s restarts cleanly from 60.
        if (scheduledExecutor != null) {
            scheduledExecutor.shutdownNow();
        }
        time = 60;
        scheduledExecutor = Executors.newSingleThreadScheduledExecutor();
        scheduledExecutor.scheduleAtFixedRate(// 该方法返回一个 ScheduledFuture ，它可用于取消执行
                // 或检查执行
                new Runnable() {
                    @Override
                    public void run() {
                        mHandler.sendEmptyMessage(time);
                        time--;
                    }
                }, 0, 1, TimeUnit.SECONDS);// (runnable, 第一次执行的延时时间,
        // 多少时间后再执行一次, 时间单位)
    }


    @OnClick(R.id.btn_login)
    public void login() {
        String verifyCode = edt_login_code.getText().toString().trim();
        // An empty or null phoneNum, meaning no code was requested yet, ends here with no message.
        if (!TextUtils.isEmpty(phoneNum)) {
            // The stored number is checked again together with a non-empty code, and either check
            // failing shows one combined hint.
            if (CheckInput.isPhoneNum(phoneNum) && !TextUtils.isEmpty(verifyCode)) {
                HashMap<String, Object> map = new HashMap<String, Object>();
                map.put("phone", phoneNum);
                map.put("verifyCode", verifyCode);
                App.apiWork.getApiWork().login(map, new Callback<LoginRoot>() {
                    @Override
                    public void success(LoginRoot loginRoot, Response response) {
                        // On 200 the user is stored globally and its id persisted before push and
                        // EventBus are notified. Codes other than 200 and 4008 are silent.
                        if (loginRoot.getCode() == 200) {
                            ErrorNet.showToast(LoginActivity.this, "登录成功");
                            App.user = loginRoot.getData();
                            SharedPreferences.Editor spEditor = sp.edit();
                            spEditor.putInt("userId", App.user.getId());
                            // commit writes synchronously, so the id is saved before the activity
                            // finishes.
                            spEditor.commit();
                            JPushInterface.resumePush(getApplicationContext());
                            // The user's phone becomes the push alias, with the result reported to
                            // mAliasCallback.
                            JPushInterface.setAlias(LoginActivity.this, App.user.getPhone(), mAliasCallback);
                            JPushInterface.resumePush(LoginActivity.this);
                            // Events tagged LoadUser, LoadPro and LoadFav go to any subscribers of
                            // those tags. LoadUser carries the user object, and the other two
                            // carry only true.
                            EventBus.getDefault().post(loginRoot.getData(), "LoadUser");
                            EventBus.getDefault().post(true, "LoadPro");
                            EventBus.getDefault().post(true, "LoadFav");
                            finish();
                        } else if(loginRoot.getCode() == 4008){
                            ErrorNet.showToast(LoginActivity.this, "验证码未获取");
                        }
                    }

                    @Override
                    public void failure(RetrofitError error) {
                        ErrorNet.failure(error, LoginActivity.this);
                    }
                });
            } else {
                ErrorNet.showToast(this, "请检查手机号和验证码是否正确");
            }
        }
    }

    private TextWatcher watcher = new TextWatcher() {

        // Holds the latest text from onTextChanged, which Android calls before afterTextChanged,
        // so it is set by the time afterTextChanged reads it.
        private CharSequence temp;
        private int phoneLength = 11;// 手机号码长度为11位

        @Override
        public void onTextChanged(CharSequence s, int start, int before,
                                  int count) {
            temp = s;
        }

        @Override
        public void beforeTextChanged(CharSequence s, int start, int count,
                                      int after) {

        }

        @Override
        public void afterTextChanged(Editable s) {
            // Exactly 11 characters enables the code button, while 10 or 12 disables it. The
            // number's format is only checked later by CheckInput.
            if (temp.length() == phoneLength) {
                btn_login_code.setEnabled(true);// 设置按钮和焦点等可用
                btn_login_code.setClickable(true);
            } else {
                btn_login_code.setEnabled(false);
                btn_login_code.setClickable(false);
            }
        }
    };

    /**
     * Receives the outcome of setAlias, and codes 0 and 6002 fall through without action.
     */
    public final TagAliasCallback mAliasCallback = new TagAliasCallback() {
        @Override
        public void gotResult(int code, String alias, Set<String> tags) {
            String logs;
            switch (code) {
                case 0:
                case 6002:
                    break;

                default:
                    logs = "Failed with errorCode = " + code;
                    break;
            }
        }

    };
}
