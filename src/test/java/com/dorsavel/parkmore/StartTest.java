/*
 * Checks the launch path from the splash and the main screen's tabs, reading which activity opens
 * next and what the views show. The first test depends on the welcome pages being remembered as
 * seen, because its second splash goes straight to the main screen. enterButton finds the welcome
 * page on screen by matching each page's left edge to the pager's scroll position.
 */
package com.dorsavel.parkmore;

import android.app.Activity;
import android.support.v4.view.ViewPager;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import com.dorsavel.parkmore.app.App;

import org.junit.Test;
import org.robolectric.Robolectric;
import org.robolectric.android.controller.ActivityController;
import org.robolectric.shadows.ShadowToast;

import java.util.Arrays;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;

/** Issues 2 and 3: the start, with and without a saved login, and the main screen's tabs. */
public class StartTest extends AppRun {

    @Test
    public void firstRunShowsWelcomeOnceThenGoesStraightToMain() throws Exception {
        open(SplashActivity.class);
        Activity welcome = next();
        assertTrue(welcome instanceof WelcomeActivity);
        ViewPager pages = (ViewPager) welcome.findViewById(R.id.vp_wel_view);
        // Four welcome pages; only the last, index 3, shows the enter button.
        assertEquals(4, pages.getAdapter().getCount());
        for (int page = 0; page < 4; page++) {
            pages.setCurrentItem(page, false);
            pass(100);
            assertEquals(page == 3, enterButton(pages) != null);
        }
        enterButton(pages).performClick();
        assertTrue(next() instanceof MainActivity);
        assertTrue(welcome.isFinishing());

        // This second launch in the same test skips the welcome pages, so finishing them must have
        // been saved.
        open(SplashActivity.class);
        assertTrue(next() instanceof MainActivity);
    }

    @Test
    public void savedLoginIsRestoredAndAnUnknownOneStartsAGuest() throws Exception {
        saveLogin(app, 1);
        open(SplashActivity.class);
        assertTrue(next() instanceof MainActivity);
        // Auto-login restores user 1 with phone 13800000002 and type 2.
        assertEquals("13800000002", App.user.getPhone());
        assertEquals(2, App.user.getType().intValue());

        // An id the stub does not know gives the 用户不存在 toast and leaves the app with no user.
        saveLogin(app, 999);
        open(SplashActivity.class);
        assertTrue(next() instanceof MainActivity);
        assertEquals("用户不存在", ShadowToast.getTextOfLatestToast());
        assertNull(App.user);
    }

    @Test
    public void tabsSetTheTitleAndButtonsAndBackAsksAgain() throws Exception {
        Activity main = open(MainActivity.class);
        ViewPager tabs = (ViewPager) main.findViewById(R.id.vp_main_home);
        TextView title = (TextView) main.findViewById(R.id.tv_main_title);
        View ads = main.findViewById(R.id.btrn_main_ads);
        View person = main.findViewById(R.id.tv_main_person);
        String[] titles = {"园区秀", "托项目", "我的园"};
        // The order 1, 2, 0 ends on the first tab after moving away from it; that tab alone shows
        // the ads button.
        for (int tab : new int[] {1, 2, 0}) {
            tabs.setCurrentItem(tab);
            pass(100);
            assertEquals(titles[tab], title.getText().toString());
            assertEquals(tab == 0, ads.getVisibility() == View.VISIBLE);
            assertEquals(View.GONE, person.getVisibility());
        }
        // A type 1 user on the 我的园 tab makes the person button show; for a guest it stayed hidden
        // on every tab.
        App.user = new com.dorsavel.parkmore.bean.LoginUser();
        App.user.setType(1);
        tabs.setCurrentItem(2);
        pass(100);
        assertEquals(View.VISIBLE, person.getVisibility());

        // The first back press shows the exit prompt and keeps the activity open.
        main.onBackPressed();
        pass(500);
        assertTrue(texts(main).contains("再次点击返回退出"));
        assertFalse(main.isFinishing());
    }

    /** Rebuilt by the system (rotation, or a process restored): the pages come back as they were. */
    @Test
    public void welcomeAndMainSurviveBeingRecreated() throws Exception {
        ActivityController<WelcomeActivity> welcome = Robolectric.buildActivity(WelcomeActivity.class).setup();
        ((ViewPager) welcome.get().findViewById(R.id.vp_wel_view)).setCurrentItem(3, false);
        pass(100);
        // recreate tears the activity down and builds it again as the system would, handing saved
        // state to the new instance.
        welcome.recreate();
        pass(100);
        ViewPager pages = (ViewPager) welcome.get().findViewById(R.id.vp_wel_view);
        assertEquals(3, pages.getCurrentItem());
        assertTrue(enterButton(pages) != null);

        ActivityController<MainActivity> main = Robolectric.buildActivity(MainActivity.class).setup();
        main.recreate();
        // The rebuilt main screen loads the park list on its first tab again.
        waitFor(() -> texts(main.get()).containsAll(Arrays.asList("园区秀", "张江智造园")));
    }

    /** The enter button if the page on screen shows it, else null. */
    private static View enterButton(ViewGroup pages) {
        for (int i = 0; i < pages.getChildCount(); i++) {
            View button = pages.getChildAt(i).findViewById(R.id.btn_ok);
            // Only the page whose left edge equals the pager's scroll position is on screen; a
            // neighbouring page kept by the pager may also hold a btn_ok.
            if (pages.getChildAt(i).getLeft() == pages.getScrollX() && button.getVisibility() == View.VISIBLE) {
                return button;
            }
        }
        return null;
    }
}
