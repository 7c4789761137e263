/*
 * Checks the favourite control on a park's detail screen and the 我的收藏 list against the StubServer.
 * A guest is sent to login, and signing in re-checks both the heart and the open category list.
 * Each tap then toggles the park's favourite, and the collection list drops a park cancelled from
 * its detail. The row helper packs a list row into one "name count mark" string so that whole rows
 * compare at once.
 */
package com.dorsavel.parkmore;

import android.app.Activity;
import android.content.Intent;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.view.ViewGroup;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.TextView;

import com.dorsavel.parkmore.app.App;

import org.junit.Test;
import org.robolectric.annotation.Config;
import org.robolectric.shadows.ShadowToast;

import java.util.Arrays;
import java.util.List;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

/** Issue 6: favourite a park on its detail screen, and 我的收藏. */
@Config(qualifiers = "h2400dp")
public class FavouritesTest extends AppRun {

    @Test
    public void favouriteAndCancelFollowedByTheRightParkListRow() throws Exception {
        // A guest opens 产业园区 (as the home list does) and its third park, 嘉定汽车产业园.
        Activity park = open(new Intent(app, ParkActivity.class).putExtra("PARKNAME", "产业园区").putExtra("PARKID", 1));
        final RecyclerView list = (RecyclerView) park.findViewById(R.id.list_home_content);
        // The six children are the leading empty row and five parks.
        waitFor(() -> list.getChildCount() == 6);
        assertEquals("嘉定汽车产业园 1 un", row(list, 3));
        list.findViewHolderForAdapterPosition(3).itemView.findViewById(R.id.card_home_content).performClick();
        final Activity content = next();
        final ImageView heart = (ImageView) content.findViewById(R.id.collect);
        waitFor(() -> texts(content).contains("嘉定汽车产业园"));
        // The heart's drawable is compared by the resource it was created from.
        assertEquals(R.mipmap.ic_content_collect_un, res(heart));

        // Signed out: the ♥ asks for a login. Signing in as 王女士, who favours this park,
        // re-checks the heart and reloads the list with her marks.
        content.findViewById(R.id.fra_collect).performClick();
        assertEquals("请先登录", ShadowToast.getTextOfLatestToast());
        Activity login = next();
        assertTrue(login instanceof LoginActivity);
        // Signing in happens on the login screen while the park list and the detail stay open, so
        // the waits below check that both update after login.
        signIn(login, "13900000011");
        waitFor(() -> res(heart) == R.mipmap.ic_content_collect_check);
        waitFor(() -> row(list, 3).equals("嘉定汽车产业园 1 check"));
        // The other four rows are captured here so the test can show that each later tap changes
        // only row 3.
        List<String> others = Arrays.asList(row(list, 1), row(list, 2), row(list, 4), row(list, 5));
        assertEquals(Arrays.asList("张江智造园 3 check", "紫竹科技园 2 check", "新桥工业园 0 un", "临港装备产业园 0 un"), others);

        // A tap cancels: heart and the same row go back, the other rows stay.
        content.findViewById(R.id.fra_collect).performClick();
        waitFor(() -> texts(content).contains("取消关注成功"));
        assertEquals(R.mipmap.ic_content_collect_un, res(heart));
        // Cancelling lowers the row's favourite count from 1 to 0 and clears its mark.
        assertEquals("嘉定汽车产业园 0 un", row(list, 3));
        assertEquals(others, Arrays.asList(row(list, 1), row(list, 2), row(list, 4), row(list, 5)));

        // A second tap favourites it again.
        content.findViewById(R.id.fra_collect).performClick();
        waitFor(() -> texts(content).contains("关注成功,请在「收藏」中查看"));
        assertEquals(R.mipmap.ic_content_collect_check, res(heart));
        assertEquals("嘉定汽车产业园 1 check", row(list, 3));
        assertEquals(others, Arrays.asList(row(list, 1), row(list, 2), row(list, 4), row(list, 5)));
    }

    @Test
    public void myFavouritesListOpensDetailAndDropsACancelledPark() throws Exception {
        // Saving user 2 as signed in makes the splash log in automatically, as the App.user check
        // confirms.
        saveLogin(app, 2);
        open(SplashActivity.class);
        Activity main = next();
        assertEquals(2, App.user.getId().intValue());
        // Child 0 of the tab layout holds the tab views, and child 2 is the third tab.
        ViewGroup tabs = (ViewGroup) ((ViewGroup) main.findViewById(R.id.tab_home_fras)).getChildAt(0);
        tabs.getChildAt(2).performClick();
        main.findViewById(R.id.rel_person_collect).performClick();
        final Activity collect = next();
        assertTrue(collect instanceof CollectActivity);
        final RecyclerView list = (RecyclerView) collect.findViewById(R.id.list_collect_content);
        waitFor(() -> list.getChildCount() == 3);
        // The first visible text is skipped. The rest are the title, then the name, rent, stock
        // and address of each of the three rows.
        assertEquals(Arrays.asList("我的收藏",
                "张江智造园", "45000元/月", "在售12套", "上海市浦东新区科苑路88号",
                "紫竹科技园", "36000元/月", "在售3套", "上海市闵行区东川路555号",
                "嘉定汽车产业园", "28000元/月", "在售12套", "上海市嘉定区安亭镇墨玉路1000号"),
                texts(collect).subList(1, 14));

        // Child 1 is 紫竹科技园, which user 2 has favourited, so its heart opens checked.
        list.getChildAt(1).findViewById(R.id.rel_collect_view).performClick();
        final Activity content = next();
        final ImageView heart = (ImageView) content.findViewById(R.id.collect);
        waitFor(() -> texts(content).contains("紫竹科技园"));
        assertEquals(R.mipmap.ic_content_collect_check, res(heart));
        content.findViewById(R.id.fra_collect).performClick();
        waitFor(() -> texts(content).contains("取消关注成功"));
        content.findViewById(R.id.black).performClick();
        assertTrue(content.isFinishing());
        // After the detail closes, the collection list shows two rows, with the cancelled park
        // gone.
        waitFor(() -> list.getChildCount() == 2);
        assertEquals(Arrays.asList("张江智造园", "嘉定汽车产业园"), Arrays.asList(
                title(list.getChildAt(0)), title(list.getChildAt(1))));
    }

    private void signIn(Activity login, final String phone) throws Exception {
        ((EditText) login.findViewById(R.id.edt_login_phone)).setText(phone);
        login.findViewById(R.id.btn_login_code).performClick();
        // The StubServer keeps the code it sent to the phone, so the test waits until that code
        // exists and then types it in.
        waitFor(() -> server.codeFor(phone) != null);
        ((EditText) login.findViewById(R.id.edt_login_code)).setText(server.codeFor(phone));
        login.findViewById(R.id.btn_login).performClick();
        // Login is complete once App.user is set.
        waitFor(() -> App.user != null);
    }

    private static int res(ImageView image) {
        return shadowOf(image.getDrawable()).getCreatedFromResId();
    }

    private static String title(View row) {
        return ((TextView) row.findViewById(R.id.tv_collect_title)).getText().toString();
    }

    /** A park row as "name favourites mark". */
    private static String row(RecyclerView list, int position) {
        // Any mark drawable other than the checked one is written as un.
        View row = list.findViewHolderForAdapterPosition(position).itemView;
        return ((TextView) row.findViewById(R.id.tv_show_title)).getText() + " "
                + ((TextView) row.findViewById(R.id.tv_show_favorite)).getText() + " "
                + (res((ImageView) row.findViewById(R.id.img_show_collect)) == R.mipmap.ic_content_collect_check ? "check" : "un");
    }
}
