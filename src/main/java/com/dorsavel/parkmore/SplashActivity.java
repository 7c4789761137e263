/*
 * Shows a splash for about two seconds while deciding where to go. On first run it opens the
 * welcome screen; otherwise it opens MainActivity, first refreshing the stored user from the
 * server when one is saved. Some launch extras are passed on to MainActivity. Every exit path
 * waits for the same deadline measured from startTime and then finishes the splash.
 */
package com.dorsavel.parkmore;

import android.app.Activity;
import android.content.Intent;
import android.content.SharedPreferences;
import android.os.Bundle;
import android.os.Handler;
import android.widget.Toast;

import cn.jpush.android.api.JPushInterface;

import com.dorsavel.parkmore.app.App;
import com.dorsavel.parkmore.bean.LoginRoot;
import com.dorsavel.parkmore.until.CreateMyMap;
import com.dorsavel.parkmore.until.ErrorNet;

import java.util.Map;

import retrofit.Callback;
import retrofit.RetrofitError;
import retrofit.client.Response;

public class SplashActivity extends Activity {

  private SharedPreferences sp;
  /**
   * -1 means no saved user, which skips the auto-login request.
   */
  private int userId;
  private long startTime;
  /**
   * Defaults to true, so a missing ISFIRST key sends the user to the welcome screen.
   */
  private boolean isFirst;

  @Override protected void onCreate(Bundle savedInstanceState) {
    super.onCreate(savedInstanceState);
    setContentView(R.layout.activity_splash);
    App.isExist = true;

    // This start time anchors every navigation delay, so the splash lasts two seconds however long
    // loading takes.
    startTime = System.currentTimeMillis();

    init();

    initListener();

    initAdapter();
  }

  protected void initListener() {
  }

  protected void initAdapter() {
    // First run wins over everything, including a saved user and launch extras.
    if (isFirst) {
      skipToWel();
    } else {
      final Bundle bundle = getIntent().getExtras();
      if (userId != -1) {// 自动登录
        String[] keys = new String[] { "userId" };
        Object[] values = new Object[] { String.valueOf(userId) };
        Map<String, Object> params = CreateMyMap.createMap(keys, values);
        // Navigation waits for this reply, so a slow request keeps the splash up longer than two
        // seconds.
        App.apiWork.getApiWork().getUserInfo(params, new Callback<LoginRoot>() {
          @Override public void success(LoginRoot loginRoot, Response response) {

            // On any other code App.user stays null, since init cleared it, but navigation still
            // goes ahead.
            if (loginRoot.getCode() == 200) {
              App.user = loginRoot.getData();
            } else {
              Toast.makeText(getApplicationContext(), loginRoot.getMessage(), Toast.LENGTH_SHORT).show();
            }

            // Extras are checked in a fixed order (order id, IsMoney, IsLogin, then message id)
            // and only the first match is forwarded; getInt gives 0 for a missing key, so 0 means
            // no id.
            if (bundle != null && bundle.getInt("OrderId") != 0) {

              skipToMainOrder(bundle.getInt("OrderId"));

            } else if (bundle != null && bundle.getBoolean("IsMoney")) {

              skipToMainMoney(bundle.getBoolean("IsMoney"));

            } else if (bundle != null && bundle.getBoolean("IsLogin")) {

              skipToSetting(bundle.getBoolean("IsLogin"));

            } else if (bundle != null && bundle.getInt("id") != 0) {

              skipToMainMsg(bundle.getInt("id"));

            } else {

              skipToMain();
            }

          }

          @Override public void failure(RetrofitError error) {
            ErrorNet.failure(error, SplashActivity.this);
            // On a network failure the extras are dropped and MainActivity opens without them.
            skipToMain();
          }
        });
      } else {
        // Without a saved user only the message id is forwarded.
        if (bundle != null && bundle.getInt("id") != 0) {

          skipToMainMsg(bundle.getInt("id"));

        } else {

          skipToMain();
        }
      }
    }
  }

  private void init() {
    // Clearing App.user first means it is non-null only after a successful auto-login.
    App.user = null;
    sp = getSharedPreferences("username.xml", MODE_PRIVATE);
    userId = sp.getInt("userId", -1);
    isFirst = sp.getBoolean("ISFIRST", true);
  }

  private void skipToWel() {
    Handler handler = new Handler();
    handler.postDelayed(new Runnable() {
      @Override public void run() {

        Intent intent = new Intent(SplashActivity.this, WelcomeActivity.class);
        startActivity(intent);
        finish();
      }
    }, 2000L - (System.currentTimeMillis() - startTime));
  }

  private void skipToMain() {
    Handler handler = new Handler();
    handler.postDelayed(new Runnable() {
      @Override public void run() {
        Intent intent = new Intent(SplashActivity.this, MainActivity.class);
        startActivity(intent);
        finish();
      }
    }, 2000L - (System.currentTimeMillis() - startTime));
  }

  private void skipToMainOrder(final int orderId) {
    Handler handler = new Handler();
    handler.postDelayed(new Runnable() {
      @Override public void run() {
        Bundle bundle = new Bundle();
        bundle.putInt("OrderId", orderId);

        Intent intent = new Intent(SplashActivity.this, MainActivity.class);
        intent.putExtras(bundle);
        startActivity(intent);
        finish();
      }
    }, 2000L - (System.currentTimeMillis() - startTime));
  }

  private void skipToMainMsg(final int id) {
    Handler handler = new Handler();
    handler.postDelayed(new Runnable() {
      @Override public void run() {
        Bundle bundle = new Bundle();
        bundle.putInt("id", id);

        Intent intent = new Intent(SplashActivity.this, MainActivity.class);
        intent.putExtras(bundle);
        startActivity(intent);
        finish();
      }
    }, 2000L - (System.currentTimeMillis() - startTime));
  }

  private void skipToMainMoney(final boolean isMoney) {
    Handler handler = new Handler();
    handler.postDelayed(new Runnable() {
      @Override public void run() {
        Bundle bundle = new Bundle();
        bundle.putBoolean("IsMoney", isMoney);

        Intent intent = new Intent(SplashActivity.this, MainActivity.class);
        intent.putExtras(bundle);
        startActivity(intent);
        finish();
      }
    }, 2000L - (System.currentTimeMillis() - startTime));
  }

  /**
   * Forwards IsLogin to MainActivity, like the other skip methods.
   */
  private void skipToSetting(final boolean isLogin) {
    Handler handler = new Handler();
    handler.postDelayed(new Runnable() {
      @Override public void run() {
        Bundle bundle = new Bundle();
        bundle.putBoolean("IsLogin", isLogin);

        Intent intent = new Intent(SplashActivity.this, MainActivity.class);
        intent.putExtras(bundle);
        startActivity(intent);
        finish();
      }
    }, 2000L - (System.currentTimeMillis() - startTime));
  }

  @Override protected void onResume() {
    super.onResume();
    // JPush is told about each resume and pause of this screen.
    JPushInterface.onResume(this);
  }

  @Override protected void onPause() {
    super.onPause();
    JPushInterface.onPause(this);
  }
}
