/*
 * Follows an order from a product's suite list to the order page and then to the user's list of
 * needs, all against the stub server. Sign-in goes through the splash auto-login for a saved user,
 * so after signIn the detail page has to be opened again to show the signed-in state. place()
 * opens the order page directly with a suite id and a type, as the confirm dialog does, and waits
 * for the server's order number. Type 1 is a purchase and type 2 a rental. Orders placed in a test
 * are what its needs list later shows.
 */
package com.dorsavel.parkmore;

import android.app.Activity;
import android.app.Dialog;
import android.content.Intent;
import android.support.v4.view.ViewPager;
import android.support.v4.widget.SwipeRefreshLayout;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.widget.TextView;

import com.ogaclejapan.smarttablayout.SmartTabLayout;

import org.junit.Test;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowToast;

import java.util.List;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

/** Issue 7: renting or buying a suite from the product detail, and 我的需求. */
public class SuiteOrderTest extends AppRun {

    /** The saved user signs in through the splash's auto-login; returns the main screen. */
    private Activity signIn(int userId) throws Exception {
        saveLogin(app, userId);
        // Auto-login runs on the splash, so App.user is set by the time next() returns the main
        // screen.
        open(SplashActivity.class);
        return next();
    }

    /** The product detail (product 1, A栋 of 张江智造园) as a park page opens it, with its suites shown. */
    private Activity detail() throws Exception {
        final Activity detail = open(new Intent(app, DetailActivity.class).putExtra("ProID", 1));
        // Waits until the row at adapter position 1 is laid out; it is the first suite row the
        // tests press.
        waitFor(() -> row(detail, 1) != null);
        return detail;
    }

    private static View row(Activity activity, int position) {
        RecyclerView.ViewHolder holder = ((RecyclerView) activity.findViewById(R.id.list_content_view))
                .findViewHolderForAdapterPosition(position);
        // findViewHolderForAdapterPosition returns null for a row that is not laid out yet, which
        // the waits treat as not ready.
        return holder == null ? null : holder.itemView;
    }

    private static String text(Activity activity, int id) {
        return ((TextView) activity.findViewById(id)).getText().toString();
    }

    /** Opens NeedUserActivity as the confirm dialog does and waits for its order. */
    private Activity place(int suiteId, int type) throws Exception {
        final Activity need = open(new Intent(app, NeedUserActivity.class).putExtra("SUITEID", suiteId).putExtra("TYPE", type));
        // The order number is filled in only after the server accepts the order, so a non-empty
        // number means the order exists.
        waitFor(() -> text(need, R.id.tv_need_number).length() > 0);
        return need;
    }

    @Test
    public void rentSignedOutOpensLoginSignedInPlacesOrderAndLinksToNeeds() throws Exception {
        Activity detail = detail();
        row(detail, 1).findViewById(R.id.btn_detail_zu).performClick();
        // Signed out, the rent button shows a toast and opens login without showing the confirm
        // dialog.
        assertEquals("请先登录", ShadowToast.getTextOfLatestToast());
        assertEquals(LoginActivity.class.getName(), shadowOf(app).getNextStartedActivity().getComponent().getClassName());
        assertNull(ShadowDialog.getLatestDialog());

        // The main screen signIn returns is not needed; the detail is opened again as the
        // signed-in user.
        signIn(2);
        detail = detail();
        row(detail, 2).findViewById(R.id.btn_detail_zu).performClick();
        Dialog dialog = ShadowDialog.getLatestDialog();
        // The dialog names the suite in row 2, with 租赁 for renting.
        assertEquals("租赁A栋5层整层研发楼一间", ((TextView) dialog.findViewById(R.id.tv_call_msg)).getText().toString());
        dialog.findViewById(R.id.tv_call_phone).performClick();
        Activity need = next();
        assertTrue(need instanceof NeedUserActivity);
        // Numbers for suite orders begin with S.
        waitFor(() -> text(need, R.id.tv_need_number).startsWith("订单号: S"));
        assertEquals("租赁", text(need, R.id.tv_need_flag));
        assertEquals("张江智造园5层整层", text(need, R.id.tv_need_title));
        assertEquals("联系人: 王女士", text(need, R.id.tv_need_name));
        assertEquals("手机号码: 13900000011", text(need, R.id.tv_need_phone));
        // The time is shown as year-month-day and hours:minutes.
        assertTrue(text(need, R.id.tv_need_time).matches("\\d{4}-\\d\\d-\\d\\d \\d\\d:\\d\\d"));

        // The snackbar with the 查看 link appears after the order; its action finishes the order
        // page and opens the needs list.
        waitFor(() -> need.findViewById(android.support.design.R.id.snackbar_action) != null);
        TextView link = (TextView) need.findViewById(android.support.design.R.id.snackbar_action);
        assertEquals("查看", link.getText().toString());
        link.performClick();
        assertTrue(need.isFinishing());
        assertTrue(next() instanceof NeedActvity);
    }

    private static String flagOfRow(RecyclerView list, int position) {
        return ((TextView) list.findViewHolderForAdapterPosition(position).itemView.findViewById(R.id.tv_need_flag)).getText().toString();
    }

    @Test
    public void needsFromMyTabListOrdersNewestFirstAndPullReloads() throws Exception {
        Activity main = signIn(2);
        // A buy order for suite 3 is placed before the list opens, so the list starts with exactly
        // one row.
        place(3, 1);
        ((SmartTabLayout) main.findViewById(R.id.tab_home_fras)).getTabAt(2).performClick();
        assertEquals(2, ((ViewPager) main.findViewById(R.id.vp_main_home)).getCurrentItem());
        main.findViewById(R.id.rel_person_need).performClick();
        final Activity needs = next();
        assertTrue(needs instanceof NeedActvity);
        final RecyclerView list = (RecyclerView) needs.findViewById(R.id.list_need_content);
        waitFor(() -> list.getAdapter().getItemCount() == 1 && list.findViewHolderForAdapterPosition(0) != null);
        assertEquals("购买", flagOfRow(list, 0));

        place(5, 2);
        final SwipeRefreshLayout swipe = (SwipeRefreshLayout) needs.findViewById(R.id.swp_need_content);
        // setRefreshing(true) alone does not call the listener, so onRefresh is called directly as
        // a pull would; the wait then needs the spinner off and the second row laid out.
        swipe.setRefreshing(true);
        ((NeedActvity) needs).onRefresh();
        waitFor(() -> !swipe.isRefreshing() && list.findViewHolderForAdapterPosition(1) != null);
        assertEquals(2, list.getAdapter().getItemCount());
        List<String> shown = texts(needs);
        // Newest first: the rental of suite 5, at 紫竹科技园, comes before the earlier purchase of
        // suite 3 at 张江智造园.
        assertTrue(shown.toString(), shown.indexOf("紫竹科技园3层301室") < shown.indexOf("张江智造园3层301室"));
        assertEquals("租赁", flagOfRow(list, 0));
        assertEquals("购买", flagOfRow(list, 1));
        // The list labels the phone 手机号, shorter than the order page's 手机号码.
        assertTrue(shown.contains("联系人: 王女士") && shown.contains("手机号: 13900000011"));
    }

    /** Type 1 reads 购买 (type 2, 租赁, in the rent test); a type the server refuses shows no type. */
    @Test
    public void typeOneIsBuyAndARefusedTypeShowsNone() throws Exception {
        signIn(2);
        assertEquals("购买", text(place(3, 1), R.id.tv_need_flag));
        // Type 3 is neither buy nor rent; the stub refuses it, giving the 访问失败 toast.
        Activity refused = open(new Intent(app, NeedUserActivity.class).putExtra("SUITEID", 3).putExtra("TYPE", 3));
        waitFor(() -> "访问失败".equals(ShadowToast.getTextOfLatestToast()));
        // With the order refused, the type and number fields stay empty.
        assertEquals("", text(refused, R.id.tv_need_flag));
        assertEquals("", text(refused, R.id.tv_need_number));
    }
}
