/*
 * Robolectric tests that drive the partner application form, the entrust order form, the order
 * list and the order track through real views, taps, toasts and started activities. Each screen
 * test first signs in a saved user through the splash screen, then steps through screens in a
 * fixed order, because each assertion reads the latest toast, dialog or popup, or the next started
 * activity. Small helpers click views, type text, read dropdown entries, scroll a RecyclerView to
 * a row and run a pull-to-refresh. addPhoto plays the phone's camera, gallery and crop app by
 * answering each result request with a written PNG. statusAndTypeTexts binds the order adapter
 * directly, with no screen.
 */
package com.dorsavel.parkmore;

import android.app.Activity;
import android.app.Dialog;
import android.content.Intent;
import android.content.pm.ActivityInfo;
import android.content.pm.ResolveInfo;
import android.graphics.Bitmap;
import android.net.Uri;
import android.os.Environment;
import android.provider.MediaStore;
import android.support.v4.widget.SwipeRefreshLayout;
import android.support.v7.widget.RecyclerView;
import android.view.MotionEvent;
import android.view.View;
import android.widget.FrameLayout;
import android.widget.ListView;
import android.widget.TextView;

import com.dorsavel.parkmore.adapter.OrderContentAdapter;
import com.dorsavel.parkmore.app.App;
import com.dorsavel.parkmore.bean.myorder.BaseEntrustOrderVoList;
import com.dorsavel.parkmore.dialog.ParkAllDialog;
import com.ogaclejapan.smarttablayout.SmartTabLayout;

import org.junit.Test;
import org.robolectric.Robolectric;
import org.robolectric.shadows.ShadowActivity.IntentForResult;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowEnvironment;
import org.robolectric.shadows.ShadowToast;

import java.io.File;
import java.io.OutputStream;
import java.util.ArrayList;
import java.util.List;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

/** Issue 9: becoming a partner, entrust orders, 我的订单 and the order track. */
public class PartnerOrdersTest extends AppRun {

    /** The saved user signs in through the splash's auto-login; returns the main screen. */
    private Activity signIn(int userId) throws Exception {
        // The queue of started activities is drained before the splash opens, so the next() below
        // returns what the splash started, not an activity left over from earlier in the same
        // test. becomePartnerWithCameraPhotoAndParkThenBuySaysUnderReview signs in twice and
        // depends on this.
        saveLogin(app, userId);
        while (shadowOf(app).getNextStartedActivity() != null) {
            continue; // forget what earlier screens started
        }
        open(SplashActivity.class);
        return next();
    }

    /**
     * Tab positions count from 0, and the tests use 1 and 2.
     */
    private static void tab(Activity main, int index) {
        ((SmartTabLayout) main.findViewById(R.id.tab_home_fras)).getTabAt(index).performClick();
    }

    /**
     * Takes any parent view, so it serves list rows and an activity's decor view alike.
     */
    private static String text(View parent, int id) {
        return ((TextView) parent.findViewById(id)).getText().toString();
    }

    private static void type(Activity activity, int id, String value) {
        ((TextView) activity.findViewById(id)).setText(value);
    }

    /**
     * No waiting is done here, so the click must show its toast before performClick returns, or an
     * older toast is read.
     */
    private static void tap(Activity activity, int id, String toast) {
        activity.findViewById(id).performClick();
        assertEquals(toast, ShadowToast.getTextOfLatestToast());
    }

    /**
     * A file Uri needs its parent directories created first (for example DCIM under external
     * storage). A content Uri goes through the registered provider instead. Either way an
     * untouched 96 x 96 PNG is written and the same Uri is returned, so callers can pass it
     * straight on.
     */
    private Uri picture(Uri file) throws Exception {
        if ("file".equals(file.getScheme())) {
            new File(file.getPath()).getParentFile().mkdirs();
        }
        try (OutputStream out = app.getContentResolver().openOutputStream(file)) {
            Bitmap.createBitmap(96, 96, Bitmap.Config.ARGB_8888).compress(Bitmap.CompressFormat.PNG, 100, out);
        }
        return file;
    }

    /** The photo dialog, then the phone's camera or gallery and crop app, answered as a phone would. */
    private void addPhoto(Activity changePro, boolean camera) throws Exception {
        ResolveInfo cropApp = new ResolveInfo();
        cropApp.activityInfo = new ActivityInfo();
        cropApp.activityInfo.packageName = "com.android.camera";
        cropApp.activityInfo.name = "com.android.camera.CropImage";
        shadowOf(app.getPackageManager()).addResolveInfoForIntent(new Intent("com.android.camera.action.CROP").setType("image/*"), cropApp);
        ShadowEnvironment.setExternalStorageState(Environment.MEDIA_MOUNTED);
        // This is the same media provider as ProfileTest's, so an output Uri under the media store
        // authority can be opened for writing.
        Robolectric.setupContentProvider(ProfileTest.MediaProvider.class, MediaStore.AUTHORITY);
        // Only the one permission the chosen path needs is granted, before the tap, so no
        // permission request comes between the tap and the pick.
        shadowOf(app).grantPermissions(camera ? "android.permission.CAMERA" : "android.permission.READ_EXTERNAL_STORAGE");

        changePro.findViewById(R.id.img_change_camare).performClick();
        // The latest dialog is the photo-source dialog opened by the tap above.
        ShadowDialog.getLatestDialog().findViewById(camera ? R.id.btn_change_camare : R.id.btn_change_photo).performClick();
        IntentForResult pick = shadowOf(changePro).getNextStartedActivityForResult();
        assertEquals(camera ? MediaStore.ACTION_IMAGE_CAPTURE : Intent.ACTION_GET_CONTENT, pick.intent.getAction());
        Intent answer = null;
        // For the camera, the screen names its own output Uri and the picture is written there,
        // with no result data. For the gallery, the answer carries the picture's Uri as its data.
        if (camera) {
            picture((Uri) pick.intent.getParcelableExtra(MediaStore.EXTRA_OUTPUT));
        } else {
            answer = new Intent().setData(picture(Uri.fromFile(new File(Environment.getExternalStorageDirectory(), "DCIM/id.png"))));
        }
        shadowOf(changePro).receiveResult(pick.intent, Activity.RESULT_OK, answer);
        // The crop request is only started once the pick result has been received, so it is the
        // next result request.
        IntentForResult crop = shadowOf(changePro).getNextStartedActivityForResult();
        // The crop goes to a file of its own, not over the photo it cuts.
        assertNotEquals(crop.intent.getData().getPath(), ((Uri) crop.intent.getParcelableExtra("output")).getPath());
        // The crop result is an empty Intent, so the screen must read the cropped picture from the
        // output Uri it asked for.
        picture((Uri) crop.intent.getParcelableExtra("output"));
        shadowOf(changePro).receiveResult(crop.intent, Activity.RESULT_OK, new Intent());
        // Success shows as a changed hint on the attachment field, not as a toast.
        assertEquals("身份证附件已经添加", ((TextView) changePro.findViewById(R.id.tv_load_creidt)).getHint().toString());
    }

    @Test
    public void becomePartnerWithCameraPhotoAndParkThenBuySaysUnderReview() throws Exception {
        // User 2 is not a partner here: the buy button answers with the register-as-partner toast
        // and opens the form.
        Activity main = signIn(2);
        tab(main, 1);
        tap(main, R.id.btn_pro_buy, "请注册成为招商合伙人");
        final Activity changePro = next();
        assertTrue(changePro instanceof ChangeProActivity);
        type(changePro, R.id.edt_change_code, "11010519491231002X");
        type(changePro, R.id.edt_change_name, "王芳");
        addPhoto(changePro, true);

        changePro.findViewById(R.id.img_change_pro).performClick();
        // The park dialog is polled for rather than read at once, since it may appear after a
        // delay.
        waitFor(() -> ShadowDialog.getLatestDialog() instanceof ParkAllDialog);
        Dialog parks = ShadowDialog.getLatestDialog();
        final View wheel = parks.findViewById(R.id.list_parkall);
        // The drag distances are derived from the wheel's height, which stays 0 until layout.
        waitFor(() -> wheel.getHeight() > 0);
        // Eight parks: the wheel starts on the middle one (临港装备产业园); a drag of one item up.
        float y = wheel.getHeight() / 2f, up = y - wheel.getHeight() / 7f;
        wheel.dispatchTouchEvent(MotionEvent.obtain(0, 0, MotionEvent.ACTION_DOWN, 10, y, 0));
        wheel.dispatchTouchEvent(MotionEvent.obtain(0, 50, MotionEvent.ACTION_MOVE, 10, up, 0));
        wheel.dispatchTouchEvent(MotionEvent.obtain(0, 100, MotionEvent.ACTION_UP, 10, up, 0));
        // Commit copies the wheel's current park into the form's park field.
        parks.findViewById(R.id.tv_parkall_commit).performClick();
        assertEquals("徐汇滨江商务中心", text(changePro.getWindow().getDecorView(), R.id.tv_change_pro));

        changePro.findViewById(R.id.btn_change_commit).performClick();
        // Submission is asynchronous, so the test waits for the success toast before checking the
        // user's type.
        waitFor(() -> "提交成功".equals(ShadowToast.getTextOfLatestToast()));
        // After submitting, type 3 makes the buy button report the account as under review instead
        // of opening the form.
        assertEquals(3, App.user.getType().intValue());
        assertTrue(changePro.isFinishing());
        tap(main, R.id.btn_pro_buy, "您的账号正在审核中");
        // Signing in again reloads the user. Type 3 after this shows the application was stored
        // behind the login, not just on the in-memory user.
        signIn(2);
        assertEquals("the server keeps the application", 3, App.user.getType().intValue());
    }

    /** The ID number rule (wrong check digit, wrong length, valid), then name, then photo (gallery). */
    @Test
    public void partnerFormRefusesBadIdNumberEmptyNameAndMissingPhoto() throws Exception {
        Activity main = signIn(2);
        // The same form is reached from the third tab's person entry, not only from the buy
        // button.
        tab(main, 2);
        main.findViewById(R.id.tv_main_person).performClick();
        final Activity changePro = next();
        assertTrue(changePro instanceof ChangeProActivity);
        // Each fix exposes the next check in order: ID number, then name, then attachment, each
        // with its own toast.
        for (String wrong : new String[]{"110105194912310021", "11010519491231002"}) {
            type(changePro, R.id.edt_change_code, wrong);
            tap(changePro, R.id.btn_change_commit, "请输入正确身份证号码");
        }
        type(changePro, R.id.edt_change_code, "310115199003071239");
        tap(changePro, R.id.btn_change_commit, "星号为必填项");
        type(changePro, R.id.edt_change_name, "陈明");
        tap(changePro, R.id.btn_change_commit, "请上传附件");
        // The gallery path, so between the two tests both photo sources reach the crop step.
        addPhoto(changePro, false);
        changePro.findViewById(R.id.btn_change_commit).performClick();
        waitFor(() -> "提交成功".equals(ShadowToast.getTextOfLatestToast()));
    }

    /** A picker's entries, seen in its dropdown; none while nothing is attached. */
    private List<String> entries(Activity activity, int id) {
        // An empty list comes back when the click opens no popup, so a waitFor can poll until the
        // picker's data arrives. The popup is dismissed so the next click opens a fresh one and
        // the latest-popup lookup refers to it.
        activity.findViewById(id).performClick();
        List<String> out = new ArrayList<>();
        if (shadowOf(app).getLatestPopupWindow() != null) {
            ListView list = (ListView) shadowOf(app).getLatestPopupWindow().getContentView();
            for (int i = 0; i < list.getAdapter().getCount(); i++) {
                out.add(list.getAdapter().getItem(i).toString());
            }
            shadowOf(app).getLatestPopupWindow().dismiss();
        }
        return out;
    }

    /**
     * Expects the click to open a popup. The index is passed as both position and id.
     */
    private void pick(Activity activity, int id, int index) {
        activity.findViewById(id).performClick();
        ((ListView) shadowOf(app).getLatestPopupWindow().getContentView()).performItemClick(null, index, index);
    }

    /** The row at position once shown, scrolling the list to it as a user would. */
    private static View row(Activity activity, int listId, final int position) throws Exception {
        // Scrolls only once the adapter holds the position, then polls until a laid-out view
        // holder exists for it.
        final RecyclerView list = (RecyclerView) activity.findViewById(listId);
        waitFor(() -> {
            if (list.getAdapter().getItemCount() > position) {
                list.scrollToPosition(position);
            }
            return list.findViewHolderForAdapterPosition(position) != null;
        });
        return list.findViewHolderForAdapterPosition(position).itemView;
    }

    /**
     * setRefreshing alone does not notify the listener, so onRefresh is called on the activity
     * directly, which must implement the listener. The spinner turning off marks the reload as
     * done.
     */
    private static void pullDown(Activity activity, int swipeId) throws Exception {
        final SwipeRefreshLayout swipe = (SwipeRefreshLayout) activity.findViewById(swipeId);
        swipe.setRefreshing(true);
        ((SwipeRefreshLayout.OnRefreshListener) activity).onRefresh();
        waitFor(() -> !swipe.isRefreshing());
    }

    /** Picks district, park, product and mode: the index-to-id rule shows in the order's texts. */
    @Test
    public void entrustOrderFromFilledPickersRefusesBadContactAndLinksToOrders() throws Exception {
        // User 1 is a partner: the buy button opens the order form with no toast.
        Activity main = signIn(1);
        tab(main, 1);
        main.findViewById(R.id.btn_pro_buy).performClick();
        final Activity business = next();
        assertTrue(business instanceof BusinessActivity);
        // Nine entries: a prompt entry first (as the next assertion shows), then the parks.
        waitFor(() -> entries(business, R.id.spinner_8).size() == 9);
        assertEquals("[园区选择, 张江智造园, 紫竹科技园]", entries(business, R.id.spinner_8).subList(0, 3).toString());
        int[] pickers = {R.id.spinner_1, R.id.spinner_2, R.id.spinner_3, R.id.spinner_4, R.id.spinner_5, R.id.spinner_6, R.id.spinner_7};
        String[] lasts = {"徐汇区", "仓库", "3000㎡以上", "租赁", "文化创意", "成熟期", "配套"};
        for (int i = 0; i < pickers.length; i++) {
            List<String> entries = entries(business, pickers[i]);
            assertEquals(lasts[i], entries.get(entries.size() - 1));
        }

        // The name is checked before the phone. The phone check rejects a 10-digit number and
        // accepts the 11-digit one.
        type(business, R.id.edt_business_phone, "13912345678");
        tap(business, R.id.btn_order_commit, "请输入项目联系人");
        type(business, R.id.edt_business_name, "孙先生");
        type(business, R.id.edt_business_phone, "1391234567");
        tap(business, R.id.btn_order_commit, "联系人手机格式错误");
        type(business, R.id.edt_business_phone, "13912345678");
        // The index is a position in the picker's list, prompt included. The texts asserted on the
        // new order show which entries these positions chose.
        pick(business, R.id.spinner_1, 5);
        pick(business, R.id.spinner_8, 6);
        pick(business, R.id.spinner_2, 3);
        pick(business, R.id.spinner_4, 2);
        business.findViewById(R.id.btn_order_commit).performClick();
        // A successful submit shows a snackbar. Its action finishes the form and opens the order
        // list.
        waitFor(() -> business.findViewById(android.support.design.R.id.snackbar_action) != null);
        TextView link = (TextView) business.findViewById(android.support.design.R.id.snackbar_action);
        assertEquals("查看", link.getText().toString());
        link.performClick();
        assertTrue(business.isFinishing());
        Activity orders = next();
        assertTrue(orders instanceof OrderActivity);
        // The new order is at row 0, so the list shows newest first.
        View top = row(orders, R.id.list_order_content, 0);
        assertEquals("徐汇区-徐汇滨江商务中心", text(top, R.id.tv_order_title));
        assertEquals("研发楼 租赁 已提交", text(top, R.id.tv_order_msg) + " " + text(top, R.id.tv_order_flag) + " " + text(top, R.id.tv_order_step));
        assertEquals("联系人: 孙先生", text(top, R.id.tv_order_name));
        assertEquals("手机号: 13912345678", text(top, R.id.tv_order_phone));
    }

    /** 我的订单 from 我的园; a new order whose pickers stayed on their prompts shows on a pull. */
    @Test
    public void ordersFromMyTabAndPullShowsNewOrderWithUnpickedFieldsLeftOut() throws Exception {
        Activity main = signIn(1);
        tab(main, 2);
        main.findViewById(R.id.rel_pro_order).performClick();
        Activity orders = next();
        assertTrue(orders instanceof OrderActivity);
        // Three orders already exist for user 1. Each row shows contact, step and mode, and an
        // order with no mode shows the undecided text.
        String[] seeded = {"赵经理 已提交 交易方式待定", "张先生 洽谈中 租赁", "刘女士 佣金已到账 购买"};
        for (int i = 0; i < 3; i++) {
            View row = row(orders, R.id.list_order_content, i);
            assertEquals("联系人: " + seeded[i], text(row, R.id.tv_order_name) + " " + text(row, R.id.tv_order_step) + " " + text(row, R.id.tv_order_flag));
        }
        assertEquals("浦东新区-张江智造园", text(row(orders, R.id.list_order_content, 1), R.id.tv_order_title));

        // Opened directly and submitted with only contact and phone, so every picker stays on its
        // prompt.
        final Activity business = open(BusinessActivity.class);
        type(business, R.id.edt_business_name, "周女士");
        type(business, R.id.edt_business_phone, "15000001111");
        business.findViewById(R.id.btn_order_commit).performClick();
        waitFor(() -> business.findViewById(android.support.design.R.id.snackbar_action) != null);
        // The already open list only shows the new order after a pull reloads it, bringing the
        // count from 3 to 4.
        pullDown(orders, R.id.swp_order_content);
        assertEquals(4, ((RecyclerView) orders.findViewById(R.id.list_order_content)).getAdapter().getItemCount());
        View top = row(orders, R.id.list_order_content, 0);
        assertEquals("联系人: 周女士", text(top, R.id.tv_order_name));
        assertEquals("交易方式待定", text(top, R.id.tv_order_flag));
        // With district, park and product left unpicked, the title and description views are
        // hidden, not shown empty.
        assertEquals(View.GONE, top.findViewById(R.id.tv_order_title).getVisibility());
        assertEquals(View.GONE, top.findViewById(R.id.tv_order_msg).getVisibility());
    }

    @Test
    public void statusAndTypeTexts() {
        // Status i maps to steps[i] for 0 to 7. Type i % 3 maps to flags, with a null type for
        // multiples of 3. For example, i = 4 gives type 1, so the row reads step 4 and the
        // purchase flag. Both i = 0 and i = 3 take flags[0] through a null type.
        String[] steps = {"已取消", "已提交", "已确认", "已推送", "已接单", "洽谈中", "等待佣金", "佣金已到账"};
        String[] flags = {"交易方式待定", "购买", "租赁"};
        List<BaseEntrustOrderVoList> list = new ArrayList<>();
        // The adapter is built on the empty list and items are added afterwards, so binding
        // position i relies on it reading the same list object.
        OrderContentAdapter adapter = new OrderContentAdapter(app, list);
        for (int i = 0; i < steps.length; i++) {
            list.add(new BaseEntrustOrderVoList());
            list.get(i).setStatus(i);
            list.get(i).setType(i % 3 == 0 ? null : i % 3);
            // A new holder is created for each position, with a bare FrameLayout as its parent.
            OrderContentAdapter.OrderView holder = adapter.createViewHolder(new FrameLayout(app), 0);
            adapter.bindViewHolder(holder, i);
            assertEquals(steps[i] + " " + flags[i % 3], text(holder.itemView, R.id.tv_order_step) + " " + text(holder.itemView, R.id.tv_order_flag));
        }
    }

    /** Tapping an order opens its track: newest step first and marked current. */
    @Test
    public void orderTrackNewestFirstAndPullReloads() throws Exception {
        signIn(1);
        Activity orders = open(OrderActivity.class);
        // Tapping row 2's card opens that order's track.
        row(orders, R.id.list_order_content, 2).findViewById(R.id.card_home_content).performClick();
        Activity step = next();
        assertTrue(step instanceof StepActivity);
        // The same checks run before and after one pull, so a reload must give the same seven
        // steps in the same order, with none added twice.
        for (int pull = 0; pull < 2; pull++) {
            View first = row(step, R.id.list_step_content, 0), second = row(step, R.id.list_step_content, 1);
            assertEquals(7, ((RecyclerView) step.findViewById(R.id.list_step_content)).getAdapter().getItemCount());
            assertEquals("佣金¥12800.00已到账,请在我的钱包查看", text(first, R.id.tv_step_msg));
            assertEquals("2016-04-10 09:00", text(first, R.id.tv_step_time));
            // Only the newest step shows the current marker. The second row hides it.
            assertEquals(View.VISIBLE, first.findViewById(R.id.view_step_check).getVisibility());
            assertEquals(View.GONE, first.findViewById(R.id.view_step_un).getVisibility());
            assertEquals("交易完成,等待佣金结算", text(second, R.id.tv_step_msg));
            assertEquals(View.GONE, second.findViewById(R.id.view_step_check).getVisibility());
            if (pull == 0) {
                pullDown(step, R.id.swp_step_content);
            }
        }
    }
}
