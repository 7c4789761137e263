/*
 * Covers the messages screen and the handling of push notifications for a partner signed in
 * through the splash. Helpers start the app as a saved user, open the message list, read rows with
 * an unread marker, force a refresh and send the push broadcasts. The tests then check the list, a
 * message's detail, deletion, and how each pushState opens or reloads a screen. The server's push
 * helpers return the extras string that push() broadcasts.
 */
package com.dorsavel.parkmore;

import android.app.Activity;
import android.content.Intent;
import android.net.Uri;
import android.os.SystemClock;
import android.support.v4.view.ViewPager;
import android.support.v4.widget.SwipeRefreshLayout;
import android.support.v7.widget.RecyclerView;
import android.view.MotionEvent;
import android.view.View;
import android.view.ViewConfiguration;
import android.widget.TextView;

import androidx.test.platform.app.InstrumentationRegistry;

import cn.jpush.android.api.JPushInterface;

import com.dorsavel.parkmore.app.App;
import com.dorsavel.parkmore.server.StubServer;
import com.ogaclejapan.smarttablayout.SmartTabLayout;

import org.junit.Before;
import org.junit.Test;
import org.robolectric.Robolectric;
import org.robolectric.android.controller.ActivityController;
import org.robolectric.annotation.Config;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowToast;

import java.util.ArrayList;
import java.util.Arrays;
import java.util.List;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

/** Issue 11: 我的消息, a message's detail, deleting one, and the JPush notifications. */
@Config(qualifiers = "h1000dp") // a screen tall enough for every row
public class MessagesTest extends AppRun {

    @Before
    public void coldProcess() {
        // The static flag starts false so each push is handled as for an app that is not running;
        // the last test sets it to true for its first step.
        App.isExist = false;
    }

    /** The saved user starts the app (auto-login) and taps the 我的园 tab. */
    private Activity main(int userId) throws Exception {
        saveLogin(app, userId);
        open(SplashActivity.class);
        // Auto-login lets the splash start the main screen, which next() opens here.
        Activity main = next();
        ((SmartTabLayout) main.findViewById(R.id.tab_home_fras)).getTabAt(2).performClick();
        return main;
    }

    /** The seeded partner opens 我的消息 and its three messages load. */
    private MsgActivity messages() throws Exception {
        main(1).findViewById(R.id.rel_pro_msg).performClick();
        final MsgActivity msg = (MsgActivity) next();
        // All three rows are children only because the tall screen qualifier lets every row lay
        // out.
        waitFor(() -> rows(msg).size() == 3);
        return msg;
    }

    private static List<View> rows(Activity msg) {
        RecyclerView list = (RecyclerView) msg.findViewById(R.id.list_msg_content);
        List<View> rows = new ArrayList<>();
        // Only laid-out children are read, so these indexes are on-screen positions.
        for (int i = 0; i < list.getChildCount(); i++) {
            rows.add(list.getChildAt(i));
        }
        return rows;
    }

    /** Each row's title, marked "*" while its unread icon shows. */
    private static List<String> titles(Activity msg) {
        List<String> titles = new ArrayList<>();
        for (View row : rows(msg)) {
            titles.add((row.findViewById(R.id.img_read).getVisibility() == View.VISIBLE ? "*" : "")
                    + ((TextView) row.findViewById(R.id.tv_msg_title)).getText());
        }
        return titles;
    }

    /** The list is pulled down: the refresh layout shows its spinner and calls its listener. */
    private static void pullDown(MsgActivity msg) throws Exception {
        final SwipeRefreshLayout swipe = (SwipeRefreshLayout) msg.findViewById(R.id.swp_msg_content);
        // With no real drag, the spinner is switched on and onRefresh is called directly. The wait
        // ends once the spinner stops, after either success or failure.
        swipe.setRefreshing(true);
        msg.onRefresh();
        waitFor(() -> !swipe.isRefreshing());
    }

    /** The push service's broadcast for a notification that arrived or that the user opened. */
    private void push(boolean opened, String extras) {
        Intent intent = new Intent(opened ? JPushInterface.ACTION_NOTIFICATION_OPENED : JPushInterface.ACTION_NOTIFICATION_RECEIVED);
        // The app's package is added as the category, and 50 ms of looper time let the broadcast
        // be handled.
        intent.addCategory(app.getPackageName());
        intent.putExtra(JPushInterface.EXTRA_EXTRA, extras);
        app.sendBroadcast(intent);
        pass(50);
    }

    @Test
    public void listMarksUnreadAndPullingDownReloads() throws Exception {
        MsgActivity msg = messages();
        assertEquals(Arrays.asList("*订单状态更新", "佣金到账通知", "欢迎成为招商合伙人"), titles(msg));
        assertTrue(texts(msg).containsAll(Arrays.asList("我的消息", "2016-04-18 10:30",
                "订单E20160412093000002已进入洽谈阶段,招商专员正在跟进。")));
        // A new message for user 1 on the server shows only after the pull, unread and at the top.
        server.pushMessage(1, "园区开放日", "张江智造园本周六开放参观。");
        pullDown(msg);
        assertEquals(Arrays.asList("*园区开放日", "*订单状态更新", "佣金到账通知", "欢迎成为招商合伙人"), titles(msg));
        // With the server down the spinner stops too, and the list stays.
        server.stop();
        pullDown(msg);
        // The spinner stops on failure too, with the 网络错误 toast shown and all four rows kept.
        assertEquals("网络错误", ShadowToast.getTextOfLatestToast());
        assertEquals(4, titles(msg).size());
        server = StubServer.start(Uri.parse(app.getString(R.string.url_root)).getPort());
    }

    @Test
    public void tapOpensTheDetailAndTheRowIsReadOnReturn() throws Exception {
        MsgActivity msg = messages();
        // Opening the unread first message marks it read, so its star is gone once the detail
        // closes.
        rows(msg).get(0).performClick();
        Activity detail = next();
        waitFor(() -> texts(detail).contains("订单状态更新"));
        assertEquals(Arrays.asList("<", "消息详情", "订单状态更新", "2016-04-18 10:30",
                "订单E20160412093000002已进入洽谈阶段,招商专员正在跟进。"), texts(detail));
        detail.findViewById(R.id.black).performClick();
        assertTrue(detail.isFinishing());
        pass(100);
        assertEquals(Arrays.asList("订单状态更新", "佣金到账通知", "欢迎成为招商合伙人"), titles(msg));
    }

    @Test
    public void longPressAndConfirmDeletesTheMessage() throws Exception {
        final MsgActivity msg = messages();
        // A finger held on the row: the delete dialog, and no detail on lifting it.
        View row = rows(msg).get(1);
        long down = SystemClock.uptimeMillis();
        row.dispatchTouchEvent(MotionEvent.obtain(down, down, MotionEvent.ACTION_DOWN, 10, 10, 0));
        // Holding past the tap and long-press timeouts plus 100 ms fires the long press before the
        // up event.
        pass(ViewConfiguration.getTapTimeout() + ViewConfiguration.getLongPressTimeout() + 100);
        row.dispatchTouchEvent(MotionEvent.obtain(down, SystemClock.uptimeMillis(), MotionEvent.ACTION_UP, 10, 10, 0));
        pass(100);
        assertTrue(ShadowDialog.getLatestDialog().isShowing());
        // Lifting the finger after a long press starts no activity.
        assertNull(shadowOf(app).getNextStartedActivity());
        ShadowDialog.getLatestDialog().findViewById(R.id.tv_call_cancel).performClick();
        pass(1000);
        // Cancel leaves all three rows.
        assertEquals(3, titles(msg).size());
        rows(msg).get(1).performLongClick();
        // Confirming deletes the second message, and the reload after it shows the deletion is
        // kept.
        ShadowDialog.getLatestDialog().findViewById(R.id.tv_call_phone).performClick();
        waitFor(() -> titles(msg).size() == 2);
        assertEquals(Arrays.asList("*订单状态更新", "欢迎成为招商合伙人"), titles(msg));
        pullDown(msg);
        assertEquals(Arrays.asList("*订单状态更新", "欢迎成为招商合伙人"), titles(msg));
    }

    @Test
    public void messagePushOpensItsDetailOrShowsItInTheOpenOne() throws Exception {
        main(1);
        String extras = server.pushMessage(1, "园区开放日", "张江智造园本周六开放参观。");
        push(false, extras);
        // A received notification starts nothing; only the opened one starts the detail.
        assertNull(shadowOf(app).getNextStartedActivity());
        push(true, extras);
        Activity detail = next();
        waitFor(() -> texts(detail).containsAll(Arrays.asList("园区开放日", "张江智造园本周六开放参观。")));
        // A second opened message push while the detail is open starts no activity, and the open
        // detail switches to message 1.
        push(true, "{\"pushState\":1,\"id\":1}");
        assertNull(shadowOf(app).getNextStartedActivity());
        waitFor(() -> texts(detail).contains("欢迎成为招商合伙人"));
    }

    @Test
    public void orderPushOpensTheTrackAndReloadsItWhenOpen() throws Exception {
        main(1);
        push(true, "{\"pushState\":2,\"orderId\":2}");
        Activity step = next();
        assertTrue(step instanceof StepActivity);
        waitFor(() -> texts(step).contains("客户与园区洽谈中"));
        // pushTrack adds a step to order 2, and the received push alone reloads the open track
        // screen.
        String extras = server.pushTrack(2, 6, "交易完成,等待佣金结算");
        push(false, extras);
        waitFor(() -> texts(step).contains("交易完成,等待佣金结算"));
        push(true, extras);
        // Opening the same push while the track is showing starts nothing.
        assertNull(shadowOf(app).getNextStartedActivity());
    }

    @Test
    public void walletPushOpensTheWalletAndReloadsItWhenOpen() throws Exception {
        main(1);
        push(true, "{\"pushState\":3}");
        Activity money = next();
        waitFor(() -> texts(money).contains("￥7800"));
        String extras = server.pushCommission(1, 880000);
        // The received commission push reloads the open wallet with its new amounts.
        push(false, extras);
        waitFor(() -> texts(money).containsAll(Arrays.asList("￥16600", "￥21600")));
        push(true, extras);
        assertNull(shadowOf(app).getNextStartedActivity());
    }

    @Test
    public void userTypePushSwitchesTheMyParkPanelAndOpensThatTab() throws Exception {
        Activity main = main(2);
        assertTrue(texts(main).contains("我的需求"));
        ((SmartTabLayout) main.findViewById(R.id.tab_home_fras)).getTabAt(0).performClick();
        // Leaving for tab 0 first lets the test show that the opened push switches back to tab 2.
        String extras = server.pushUserType(2, 2);
        push(false, extras);
        // The received user-type push swaps the 我的园 panel: lin_person hides and the certified
        // partner's wallet and order entries show.
        assertEquals(View.GONE, main.findViewById(R.id.lin_person).getVisibility());
        assertTrue(texts(main).containsAll(Arrays.asList("王女士", "(已认证)", "我的钱包", "我的订单")));
        push(true, extras);
        Intent intent = shadowOf(app).getNextStartedActivity();
        assertEquals(MainActivity.class.getName(), intent.getComponent().getClassName());
        // MainActivity is singleTask: the running one gets the intent
        InstrumentationRegistry.getInstrumentation().callActivityOnNewIntent(main, intent);
        assertEquals(2, ((ViewPager) main.findViewById(R.id.vp_main_home)).getCurrentItem());
    }

    @Test
    public void pushOpenedWithNoUserSignedInGoesThroughTheSplash() throws Exception {
        saveLogin(app, 1);
        String[] extras = {"{\"pushState\":1,\"id\":2}", "{\"pushState\":2,\"orderId\":2}", "{\"pushState\":3}",
                "{\"pushState\":4,\"userType\":2}"};
        // the app is running but nobody is signed in: the message push opens the detail, which asks for a login
        App.isExist = true;
        // With the running flag set and no user, the opened push starts the detail directly, and
        // building that detail starts LoginActivity.
        push(true, extras[0]);
        ActivityController<?> detail = Robolectric.buildActivity(MsgDetailActivity.class,
                shadowOf(app).getNextStartedActivity()).setup();
        assertEquals(LoginActivity.class.getName(), shadowOf(app).getNextStartedActivity().getComponent().getClassName());
        detail.destroy();
        // not running: each push starts the splash, whose auto-login hands the push on
        Class<?>[] shown = {MsgDetailActivity.class, StepActivity.class, MoneyActivity.class, MainActivity.class};
        Activity last = null;
        for (int i = 0; i < extras.length; i++) {
            // Each round clears the user and the running flag, so the opened push starts the
            // splash. The splash logs user 1 back in and hands the push on down the chain that
            // next() follows.
            App.user = null;
            App.isExist = false;
            push(true, extras[i]);
            last = open(shadowOf(app).getNextStartedActivity());
            assertTrue(last instanceof SplashActivity);
            for (Activity started = last; started != null; started = next()) {
                last = started;
            }
            assertEquals(shown[i], last.getClass());
            assertEquals(1, App.user.getId().intValue());
        }
        // The final user-type push leaves the main screen on its third page.
        assertEquals(2, ((ViewPager) last.findViewById(R.id.vp_main_home)).getCurrentItem());
    }
}
