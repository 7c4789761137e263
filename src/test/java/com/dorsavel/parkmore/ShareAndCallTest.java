/*
 * Drives a park page and the project tab as a user would, then checks what reached the share
 * library and the queue of started activities. The share tests open the share dialog on park 1 and
 * read back the library's last share params, its platform and any started chooser intent. The call
 * tests open the hotline dialog and confirm it. answer() then has to consume the permission
 * request right after the click that asked for it. checkCall takes the next started activity, so
 * each started intent has to be consumed in order.
 */
package com.dorsavel.parkmore;

import android.app.Activity;
import android.app.Dialog;
import android.content.Intent;
import android.content.pm.PackageManager;
import android.view.ViewGroup;
import android.widget.TextView;

import org.junit.Test;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowToast;

import cn.sharesdk.framework.Platform;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertSame;
import static org.robolectric.Shadows.shadowOf;

/** Issue 12: share a park; call a park or the company. */
public class ShareAndCallTest extends AppRun {

    /**
     * Same string as Manifest.permission.CALL_PHONE; answer() checks the request against it and
     * grants or refuses it.
     */
    private static final String CALL = "android.permission.CALL_PHONE";

    @Test
    public void shareParkToWechatMomentsMoreAndNotWeibo() throws Exception {
        final Activity content = openPark();
        // Expected share text for park 1; the chooser's text further down is this string followed
        // directly by url, with no separator.
        String text = "园多多向您推荐，精品园区-张江智造园";
        String url = app.getString(R.string.url_root) + "/share/park?id=1";
        content.findViewById(R.id.shape).performClick();
        Dialog share = ShadowDialog.getLatestDialog();

        share.findViewById(R.id.btn_share_weichat).performClick();
        // Waiting for the success text makes sure the Wechat share has finished before its params
        // are read; the Moments share below is checked at once.
        waitFor(() -> texts(content).contains("分享成功"));
        checkShare("Wechat", text, url);

        share.findViewById(R.id.btn_share_wechatall).performClick();
        checkShare("WechatMoments", text, url);

        // Kept so the test can show that the Weibo click leaves the last share untouched: the same
        // params object, and no started activity after the pause.
        Platform.ShareParams last = Platform.getLastShareParams();
        share.findViewById(R.id.btn_share_weibo).performClick();
        pass(500);
        assertSame(last, Platform.getLastShareParams());
        assertNull(shadowOf(app).getNextStartedActivity());

        share.findViewById(R.id.btn_share_more).performClick();
        // The 更多 button hands off to the system chooser, whose EXTRA_INTENT carries the plain-text
        // share.
        Intent chooser = shadowOf(app).getNextStartedActivity();
        assertEquals(Intent.ACTION_CHOOSER, chooser.getAction());
        Intent send = chooser.getParcelableExtra(Intent.EXTRA_INTENT);
        assertEquals(Intent.ACTION_SEND, send.getAction());
        assertEquals("text/plain", send.getType());
        assertEquals(text + url, send.getStringExtra(Intent.EXTRA_TEXT));
    }

    /** A park with no pictures: its page opens and shares, with no image. */
    @Test
    public void shareAParkWithNoPictures() throws Exception {
        // Park 8 has no pictures; it is opened the same way openPark() opens park 1.
        final Activity content = open(new Intent(app, ContentActivity.class).putExtra("ShowID", 8).putExtra("Index", 1));
        waitFor(() -> texts(content).contains("嘉定物流园"));
        content.findViewById(R.id.shape).performClick();
        ShadowDialog.getLatestDialog().findViewById(R.id.btn_share_weichat).performClick();
        waitFor(() -> texts(content).contains("分享成功"));
        assertEquals("园多多向您推荐，精品园区-嘉定物流园", Platform.getLastShareParams().text);
        // With no picture the share goes out with a null imageUrl, not the upload path that
        // checkShare expects for park 1.
        assertNull(Platform.getLastShareParams().imageUrl);
    }

    @Test
    public void callParkWhenThePermissionIsDeniedThenGranted() throws Exception {
        Activity content = openPark();
        content.findViewById(R.id.float_content_call).performClick();
        // The dialog shows the park's own hotline, which is also the number dialled below.
        assertEquals("热线:021-50801234", dialogMsg());

        // Denied: the code's toast and no call.
        ShadowDialog.getLatestDialog().findViewById(R.id.tv_call_phone).performClick();
        answer(content, false);
        // The toast is asserted with the exact text the code shows on a refusal, although the
        // request is for the call permission.
        assertEquals("permission_camera_denied", ShadowToast.getTextOfLatestToast());
        assertNull(shadowOf(app).getNextStartedActivity());

        // Granted: the park's number is dialled.
        content.findViewById(R.id.float_content_call).performClick();
        ShadowDialog.getLatestDialog().findViewById(R.id.tv_call_phone).performClick();
        answer(content, true);
        checkCall("tel:021-50801234");

        // Already granted: dialled without asking again.
        content.findViewById(R.id.float_content_call).performClick();
        ShadowDialog.getLatestDialog().findViewById(R.id.tv_call_phone).performClick();
        // checkCall takes the very next started activity, so a permission request started here
        // would fail its action check.
        checkCall("tel:021-50801234");
    }

    @Test
    public void callTheCompanyFromTheProjectTab() throws Exception {
        Activity main = open(MainActivity.class);
        // The first child of tab_home_fras holds the tab views; child 1 is the 托项目 tab, whose
        // btn_pro_park calls the company line, not a park.
        ViewGroup tabs = (ViewGroup) ((ViewGroup) main.findViewById(R.id.tab_home_fras)).getChildAt(0);
        tabs.getChildAt(1).performClick();
        // Lets the page switch settle before the button on the new tab is looked up.
        pass(500);
        main.findViewById(R.id.btn_pro_park).performClick();
        assertEquals("热线:400-000-0000", dialogMsg());
        ShadowDialog.getLatestDialog().findViewById(R.id.tv_call_phone).performClick();
        answer(main, false);
        assertEquals("permission_camera_denied", ShadowToast.getTextOfLatestToast());
        assertNull(shadowOf(app).getNextStartedActivity());

        main.findViewById(R.id.btn_pro_park).performClick();
        ShadowDialog.getLatestDialog().findViewById(R.id.tv_call_phone).performClick();
        answer(main, true);
        checkCall("tel:400-000-0000");
    }

    private Activity openPark() throws Exception {
        // ShowID 1 is 张江智造园; waiting for its name makes sure the page has loaded before any button
        // is pressed.
        final Activity content = open(new Intent(app, ContentActivity.class).putExtra("ShowID", 1).putExtra("Index", 1));
        waitFor(() -> texts(content).contains("张江智造园"));
        return content;
    }

    private static String dialogMsg() {
        // Reads the message line of the latest dialog, which holds the hotline text in the call
        // dialog.
        return ((TextView) ShadowDialog.getLatestDialog().findViewById(R.id.tv_call_msg)).getText().toString();
    }

    /** The user answers the system's dialog for the call permission the app just asked for. */
    private void answer(Activity activity, boolean grant) {
        // The permission request shows up as a started activity with ACTION_REQUEST_PERMISSIONS;
        // taking it here also removes it from the queue that checkCall reads next.
        Intent ask = shadowOf(app).getNextStartedActivity();
        assertEquals(PackageManager.ACTION_REQUEST_PERMISSIONS, ask.getAction());
        assertEquals(CALL, shadowOf(activity).getLastRequestedPermission().requestedPermissions[0]);
        if (grant) {
            // Granting in the shadow first means a later permission check by the app sees the
            // grant, which is what lets the third call in the park test go ahead without asking.
            shadowOf(app).grantPermissions(CALL);
        }
        // Delivers the outcome to the activity in the extras the platform uses for permission
        // results: one permission name and one matching grant code.
        shadowOf(activity).receiveResult(ask, Activity.RESULT_OK, new Intent()
                .putExtra("android.content.pm.extra.REQUEST_PERMISSIONS_NAMES", new String[]{CALL})
                .putExtra("android.content.pm.extra.REQUEST_PERMISSIONS_RESULTS",
                        new int[]{grant ? PackageManager.PERMISSION_GRANTED : PackageManager.PERMISSION_DENIED}));
    }

    private void checkCall(String number) {
        Intent call = shadowOf(app).getNextStartedActivity();
        assertEquals(Intent.ACTION_CALL, call.getAction());
        assertEquals(number, call.getDataString());
    }

    private void checkShare(String platform, String text, String url) {
        Platform.ShareParams params = Platform.getLastShareParams();
        assertEquals(platform, Platform.getLastSharePlatform().getName());
        assertEquals(Platform.SHARE_WEBPAGE, params.shareType);
        assertEquals(text, params.text);
        assertEquals(url, params.url);
        // The image is the park's upload picture under the same url_root, here 1.png for park 1.
        assertEquals(app.getString(R.string.url_root) + "/upload/park/1.png", params.imageUrl);
    }
}
