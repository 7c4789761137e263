/*
 * Exercises sign-in and the 我的园 tab against the stub server held in the inherited server field,
 * with the prefs in username.xml reset before each test. Most tests reach the tab through start(),
 * a cold launch from the launcher intent, so a login saved with saveLogin is picked up by
 * auto-login on the way. The login tests type a phone number, ask for a code and read the toasts
 * through expectToast. expectToast resets the latest toast first, so an old message can't satisfy
 * the wait. The push alias and App.user are checked after sign-in and sign-out to show that the
 * state is set and then cleared.
 */
package com.dorsavel.parkmore;

import android.Manifest;
import android.app.Activity;
import android.app.Dialog;
import android.content.Intent;
import android.content.pm.PackageManager;
import android.net.Uri;
import android.view.View;
import android.widget.Button;
import android.widget.EditText;
import android.widget.TextView;

import com.dorsavel.parkmore.app.App;
import com.dorsavel.parkmore.server.StubServer;
import com.ogaclejapan.smarttablayout.SmartTabLayout;

import cn.jpush.android.api.JPushInterface;

import org.junit.Before;
import org.junit.Test;
import org.robolectric.shadows.ShadowActivity.PermissionsRequest;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowToast;

import java.io.OutputStream;
import java.net.HttpURLConnection;
import java.net.URL;
import java.util.Arrays;
import java.util.List;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

/** Issue 5: sign in, sign out, and the 我的园 tab. */
public class SignInTest extends AppRun {

    @Before
    public void guest() {
        // Clearing the prefs removes any saved user, so each test starts as a guest. ISFIRST false
        // keeps the launch from stopping on the welcome pages, so start() can take next() as the
        // main screen.
        app.getSharedPreferences("username.xml", 0).edit().clear().putBoolean("ISFIRST", false).commit();
    }

    /** A cold start as the phone does it (splash, auto-login for a saved user), then the 我的园 tab. */
    private Activity start() throws Exception {
        open(app.getPackageManager().getLaunchIntentForPackage(app.getPackageName()));
        Activity main = next();
        ((SmartTabLayout) main.findViewById(R.id.tab_home_fras)).getTabAt(2).performClick();
        pass(300);
        return main;
    }

    private static void expectToast(Runnable action, final String text) throws Exception {
        // Without the reset, a toast left by an earlier step with the same text would end the wait
        // before the action had taken effect.
        ShadowToast.reset();
        action.run();
        waitFor(() -> text.equals(ShadowToast.getTextOfLatestToast()));
    }

    private static int visibility(Activity activity, int id) {
        return activity.findViewById(id).getVisibility();
    }

    @Test
    public void signInFromMyTab() throws Exception {
        Activity main = start();
        assertTrue(texts(main).contains("请登录"));
        main.findViewById(R.id.rel_person_msg).performClick();
        Activity login = next();
        assertEquals(LoginActivity.class, login.getClass());
        EditText phone = (EditText) login.findViewById(R.id.edt_login_phone);
        final Button ask = (Button) login.findViewById(R.id.btn_login_code);
        phone.setText("1371234567");
        // Ten digits keep the button off; the eleventh turns it on.
        assertFalse(ask.isEnabled());
        phone.setText("13712345678");
        assertTrue(ask.isEnabled());
        expectToast(ask::performClick, "验证码发送成功");
        // The button shows the seconds left, such as 59s, and stops taking clicks while the
        // countdown runs.
        waitFor(() -> ask.getText().toString().matches("\\d+s") && !ask.isClickable());

        ((EditText) login.findViewById(R.id.edt_login_code)).setText(server.codeFor("13712345678"));
        expectToast(login.findViewById(R.id.btn_login)::performClick, "登录成功");
        assertTrue(login.isFinishing());
        // User ids 1 to 3 are the users the other tests sign in as; this number signs in as id 4.
        assertEquals(4, app.getSharedPreferences("username.xml", 0).getInt("userId", -1));
        assertEquals("13712345678", JPushInterface.getAlias());
        pass(300);
        // The name shown ends with the number's last four digits, 5678.
        assertTrue(texts(main).contains("用户5678"));
        assertEquals(View.VISIBLE, visibility(main, R.id.tv_main_person));
        // Signing out cancels the alias, so pushes stop reaching this phone.
        main.findViewById(R.id.lin_person_loginout).performClick();
        assertEquals("", JPushInterface.getAlias());
    }

    /** Asked again during the countdown (the number edited back to 11 digits): one countdown, from 60. */
    @Test
    public void askingAgainDuringTheCountdownStartsItAfresh() throws Exception {
        Activity login = open(LoginActivity.class);
        EditText phone = (EditText) login.findViewById(R.id.edt_login_phone);
        Button ask = (Button) login.findViewById(R.id.btn_login_code);
        phone.setText("13712345678");
        expectToast(ask::performClick, "验证码发送成功");
        Thread.sleep(1500); // the countdown ticks in real seconds on its own thread
        phone.setText("1371234567");
        phone.setText("13712345678");
        // Editing the number down to ten digits and back to eleven turns the button on again while
        // the countdown is still running.
        assertTrue(ask.isEnabled());
        expectToast(ask::performClick, "验证码已存在");
        Thread.sleep(3000);
        pass(10);
        // A fresh countdown from 60, read about 3 seconds in, shows 57; the range from 55 to 58
        // leaves room for tick timing and the wait.
        int left = Integer.parseInt(ask.getText().toString().replace("s", ""));
        assertTrue(ask.getText() + " after 3 s", left >= 55 && left <= 58);
    }

    @Test
    public void phoneRuleAndCodeBranches() throws Exception {
        Activity login = open(LoginActivity.class);
        EditText phone = (EditText) login.findViewById(R.id.edt_login_phone);
        Button ask = (Button) login.findViewById(R.id.btn_login_code);
        // Before any code was asked for, 登录 does nothing.
        login.findViewById(R.id.btn_login).performClick();
        pass(300);
        assertNull(ShadowToast.getTextOfLatestToast());
        phone.setText("139000000");
        assertFalse(ask.isEnabled());
        // Each input is eleven characters long, so the button is enabled and the click reaches the
        // app's checks: eleven spaces count as empty, while a hyphen, a leading 2 or a leading 12
        // fail the number rule.
        String[][] refused = {{"           ", "请填写手机号码！"}, {"1390000-001", "请输入正确手机号码！"},
                {"21234567890", "请输入正确手机号码！"}, {"12345678901", "请输入正确手机号码！"}};
        for (String[] c : refused) {
            phone.setText(c[0]);
            expectToast(ask::performClick, c[1]);
            // The label stays 验证, showing that no countdown started for a refused number.
            assertEquals("验证", ask.getText().toString());
        }
        phone.setText("13900000012");
        expectToast(ask::performClick, "验证码发送成功");
        // Closed and opened again while the code is valid.
        login.finish();
        // The new LoginActivity has no countdown of its own, so the 验证码已存在 answer comes from the
        // server still holding the code.
        login = open(LoginActivity.class);
        ((EditText) login.findViewById(R.id.edt_login_phone)).setText("13900000012");
        expectToast(login.findViewById(R.id.btn_login_code)::performClick, "验证码已存在");
        // The server no longer holds a code for the number (a restart forgets it).
        server.stop();
        // Restarted on the same port as url_root so the app still reaches it, now holding no
        // codes.
        server = StubServer.start(Uri.parse(app.getString(R.string.url_root)).getPort());
        ((EditText) login.findViewById(R.id.edt_login_code)).setText("123456");
        expectToast(login.findViewById(R.id.btn_login)::performClick, "验证码未获取");
        assertFalse(login.isFinishing());
        // The failed sign-in sets no user and keeps the login screen open.
        assertNull(App.user);
    }

    @Test
    public void myTabForGuestAndPartner() throws Exception {
        Activity main = start();
        // Each guest row should send the user to login; getNextStartedActivity takes one intent
        // per click, so a row that started nothing would fail here.
        for (int row : new int[]{R.id.rel_person_change, R.id.rel_person_collect, R.id.rel_person_need,
                R.id.rel_person_msg, R.id.rel_person_about, R.id.rel_person_phone}) {
            main.findViewById(row).performClick();
            assertEquals(LoginActivity.class.getName(),
                    shadowOf(app).getNextStartedActivity().getComponent().getClassName());
        }
        assertEquals(View.GONE, visibility(main, R.id.tv_main_person));

        // User 1, 李经理, is a verified user whose panel shows the wallet, orders, favourites and
        // messages.
        saveLogin(app, 1);
        main = start();
        List<String> texts = texts(main);
        assertTrue(texts.containsAll(Arrays.asList("李经理", "(已认证)", "我的钱包", "我的订单", "我的收藏", "我的消息")));
        assertFalse(texts.contains("请登录"));
        assertEquals(View.GONE, visibility(main, R.id.tv_main_person));
        // This panel signs out through lin_pro_loginout, not the lin_person_loginout used for the
        // other users.
        main.findViewById(R.id.lin_pro_loginout).performClick();
        pass(300);
        assertTrue(texts(main).contains("请登录"));
        assertFalse(texts(main).contains("李经理"));
        // Sign-out stores -1 as the saved user id.
        assertEquals(-1, app.getSharedPreferences("username.xml", 0).getInt("userId", 0));
    }

    @Test
    public void personPanelAndSignOut() throws Exception {
        // 陈先生 (id 3) applied to become a partner: type 3.
        HttpURLConnection c = (HttpURLConnection) new URL(app.getString(R.string.url_root) + "/api/user/be-staff").openConnection();
        c.setDoOutput(true);
        try (OutputStream out = c.getOutputStream()) {
            out.write("userId=3&phone=13900000012&idCard=110101199003077777&name=%E9%99%88%E4%B8%80&idcardImg=AAAA".getBytes("UTF-8"));
        }
        // Reading the response makes sure the request has completed before the login is saved.
        c.getInputStream().close();
        saveLogin(app, 3);
        Activity main = start();
        // After the application the stub reports user 3 as type 3, and the person button stays
        // hidden for that type.
        assertEquals(3, App.user.getType().intValue());
        assertTrue(texts(main).contains("陈先生"));
        assertEquals(View.GONE, visibility(main, R.id.tv_main_person));

        saveLogin(app, 2);
        main = start();
        assertTrue(texts(main).contains("王女士"));
        // User 2's panel does show the person button on this tab.
        assertEquals(View.VISIBLE, visibility(main, R.id.tv_main_person));
        main.findViewById(R.id.lin_person_loginout).performClick();
        pass(300);
        assertTrue(texts(main).contains("请登录"));
        assertEquals(View.GONE, visibility(main, R.id.tv_main_person));
        // Sign-out cancels the push alias here too, as in signInFromMyTab.
        assertEquals("", JPushInterface.getAlias());
        main.findViewById(R.id.rel_person_need).performClick();
        // Back to being a guest, the rows send the user to login again.
        assertEquals(LoginActivity.class.getName(), shadowOf(app).getNextStartedActivity().getComponent().getClassName());

        // A new cold start after sign-out brings no user back, so the sign-out also cleared the
        // saved login.
        main = start();
        assertNull(App.user);
        assertTrue(texts(main).contains("请登录"));
    }

    @Test
    public void aboutUs() throws Exception {
        saveLogin(app, 2);
        Activity main = start();
        main.findViewById(R.id.rel_person_about).performClick();
        Activity about = next();
        assertEquals(About2Activity.class, about.getClass());
        assertTrue(texts(about).contains("关于我们"));
    }

    @Test
    public void contactUs() throws Exception {
        saveLogin(app, 1);
        Activity main = start();
        // This test feeds the permission outcome straight into onRequestPermissionsResult, using
        // the request code the activity asked with.
        String[] call = {Manifest.permission.CALL_PHONE};
        main.findViewById(R.id.rel_pro_phone).performClick();
        Dialog dialog = ShadowDialog.getLatestDialog();
        assertTrue(dialog.isShowing());
        assertEquals("热线:400-000-0000", ((TextView) dialog.findViewById(R.id.tv_call_msg)).getText().toString());
        dialog.findViewById(R.id.tv_call_phone).performClick();
        // The request intent is taken off the queue here, so the refused path below can check that
        // nothing else started.
        assertEquals(PackageManager.ACTION_REQUEST_PERMISSIONS, shadowOf(app).getNextStartedActivity().getAction());
        PermissionsRequest asked = shadowOf(main).getLastRequestedPermission();
        assertEquals(Arrays.asList(call), Arrays.asList(asked.requestedPermissions));
        main.onRequestPermissionsResult(asked.requestCode, call, new int[]{PackageManager.PERMISSION_DENIED});
        assertEquals("permission_camera_denied", ShadowToast.getTextOfLatestToast());
        assertNull(shadowOf(app).getNextStartedActivity());

        main.findViewById(R.id.rel_pro_phone).performClick();
        ShadowDialog.getLatestDialog().findViewById(R.id.tv_call_phone).performClick();
        // Granting in the shadow before the callback means the app's own check afterwards finds
        // the permission held.
        shadowOf(app).grantPermissions(call);
        main.onRequestPermissionsResult(shadowOf(main).getLastRequestedPermission().requestCode, call,
                new int[]{PackageManager.PERMISSION_GRANTED});
        Intent dial = shadowOf(app).getNextStartedActivity();
        // The second click's permission request is still queued ahead of the call intent, so
        // request intents are skipped until the call appears.
        while (PackageManager.ACTION_REQUEST_PERMISSIONS.equals(dial.getAction())) {
            dial = shadowOf(app).getNextStartedActivity();
        }
        assertEquals(Intent.ACTION_CALL, dial.getAction());
        assertEquals("tel:400-000-0000", dial.getDataString());
    }
}
