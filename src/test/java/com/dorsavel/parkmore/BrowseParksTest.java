/*
 * Drives the park-browsing screens end to end against the StubServer that AppRun starts. It covers
 * the home category list with pull-to-refresh, a category's park list with its header groups, and
 * the park detail and product detail screens. It also binds the price and decoration texts of two
 * adapters without any activity. Activities are opened from intents and the main looper is run
 * until the expected views appear, and the helpers read views by their ids. Tests that stop the
 * server start a new one on the same port before they end.
 */
package com.dorsavel.parkmore;

import android.app.Activity;
import android.content.Intent;
import android.net.Uri;
import android.support.v4.view.ViewPager;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.view.MotionEvent;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import com.dorsavel.parkmore.adapter.ContentHeadersAdapter;
import com.dorsavel.parkmore.adapter.HomeContentAdapter;
import com.dorsavel.parkmore.adapter.ShowHeadersAdapter;
import com.dorsavel.parkmore.bean.parklist.detail.Detail;
import com.dorsavel.parkmore.server.StubServer;
import com.google.gson.Gson;

import org.junit.Test;
import org.robolectric.Robolectric;
import org.robolectric.android.controller.ActivityController;
import org.robolectric.annotation.Config;
import org.robolectric.annotation.GraphicsMode;
import org.robolectric.shadows.ShadowToast;

import java.net.HttpURLConnection;
import java.net.URL;
import java.util.ArrayList;
import java.util.Arrays;
import java.util.List;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

/** Issue 4: browse parks — categories, a category's parks, park detail, product detail. */
@Config(qualifiers = "h2400dp")
@GraphicsMode(GraphicsMode.Mode.NATIVE)
public class BrowseParksTest extends AppRun {

    @Test
    public void homeListsCategoriesReloadsAndKeepsListWhenServerFails() throws Exception {
        Activity main = open(MainActivity.class);
        final RecyclerView list = (RecyclerView) main.findViewById(R.id.list_home_content);
        // Rows bind only after the server answers, so the looper runs until the first one is laid
        // out.
        waitFor(() -> list.getChildCount() > 0);
        assertEquals(3, list.getAdapter().getItemCount());
        assertTrue(texts(main).containsAll(Arrays.asList("产业园区", "张江智造园", "0.9元/M2/天", "35套待租售",
                "商务办公", "徐汇滨江商务中心", "4.2元/M2/天", "15套待租售")));

        final View refresh = main.findViewById(R.id.refresh_show);
        pull(refresh);
        // While the reload is in flight the list sits 120 px down, and it returns to 0 once the
        // answer arrives.
        assertEquals(120f, list.getTranslationY(), 1f);
        waitFor(() -> list.getTranslationY() == 0);

        // With the server gone, the same pull must end in the error toast, with the list back at 0
        // and the rows from the earlier load kept.
        server.stop();
        pull(refresh);
        waitFor(() -> "网络错误".equals(ShadowToast.getTextOfLatestToast()));
        assertEquals(0f, list.getTranslationY(), 0f);
        assertTrue(texts(main).containsAll(Arrays.asList("产业园区", "张江智造园", "商务办公")));
        // A new server on the url_root port means the @After hook again stops a running one.
        server = StubServer.start(Uri.parse(app.getString(R.string.url_root)).getPort());
    }

    /** The main screen closes while a reload is on its way: the late reply finds no views, and is dropped. */
    @Test
    public void leavingWhileTheListLoads() throws Exception {
        // A controller is kept instead of open() so that the activity can be destroyed
        // mid-request.
        ActivityController<MainActivity> main = Robolectric.buildActivity(MainActivity.class).setup();
        final RecyclerView list = (RecyclerView) main.get().findViewById(R.id.list_home_content);
        waitFor(() -> list.getChildCount() > 0);
        server.stop();
        // Clearing earlier toasts means the final null check sees only what follows the destroy.
        ShadowToast.reset();
        pull(main.get().findViewById(R.id.refresh_show));
        main.destroy();
        // Twenty-five rounds of 20 ms looper time plus 20 ms real sleep give the failed request
        // time to come back after the destroy.
        for (int i = 0; i < 25; i++) {
            pass(20);
            Thread.sleep(20);
        }
        assertNull("the failed reload is not shown on a closed screen", ShadowToast.getTextOfLatestToast());
        server = StubServer.start(Uri.parse(app.getString(R.string.url_root)).getPort());
    }

    @Test
    public void categoryParksUnderTwoHeadersOffsetByOneAndReload() throws Exception {
        Activity main = open(MainActivity.class);
        final RecyclerView home = (RecyclerView) main.findViewById(R.id.list_home_content);
        waitFor(() -> home.getChildCount() > 0);
        // Tapping the first category's image starts the category screen, which next() then opens.
        home.getChildAt(0).findViewById(R.id.fra_home_img).performClick();
        Activity park = next();
        assertEquals("产业园区", text(park.findViewById(R.id.tv_v_title)));
        final RecyclerView list = (RecyclerView) park.findViewById(R.id.list_home_content);
        // More than three children means the leading row and the first parks are bound.
        waitFor(() -> list.getChildCount() > 3);

        // Row 0 is the empty leading row; parks 1..5 follow, most favourited first.
        ShowHeadersAdapter adapter = (ShowHeadersAdapter) list.getAdapter();
        assertEquals(6, adapter.getItemCount());
        // The leading row has no title view, so its lookup gives null.
        assertEquals(null, list.findViewHolderForAdapterPosition(0).itemView.findViewById(R.id.tv_show_title));
        assertEquals(Arrays.asList("张江智造园", "12套待租售", "3"), rowTexts(list, 1));
        assertEquals(Arrays.asList("紫竹科技园", "3套待租售", "2"), rowTexts(list, 2));
        ImageView mark = (ImageView) park.findViewById(R.id.img_show_collect);
        assertEquals(R.mipmap.ic_park_collect_un, shadowOf(mark.getDrawable()).getCreatedFromResId());

        // Header groups: rows 1-3 under 人气园区, rows 4-5 under 更多园区, row 0 none.
        long a = adapter.getHeaderId(1), b = adapter.getHeaderId(4);
        // Row 0 belongs to no group and reports -1. Rows 1 and 3 share one id, and rows 4 and 5
        // share another.
        assertTrue(a != b && a == adapter.getHeaderId(3) && b == adapter.getHeaderId(5) && adapter.getHeaderId(0) == -1);
        assertEquals("人气园区", header(adapter, list, 1));
        assertEquals("更多园区", header(adapter, list, 4));

        // Another user favourites 紫竹科技园; pulling down shows its new count.
        post("/api/user-park/favorite", "parkId=2&userId=1");
        pull(park.findViewById(R.id.refresh_show));
        waitFor(() -> rowTexts(list, 2).contains("3"));

        // Tapping row 2 opens the park at list index 1 and hands on the row position.
        list.findViewHolderForAdapterPosition(2).itemView.findViewById(R.id.card_home_content).performClick();
        Intent intent = shadowOf(app).getNextStartedActivity();
        assertEquals(2, intent.getIntExtra("ShowID", 0));
        assertEquals(2, intent.getIntExtra("Index", 0));
        // Opening the captured intent shows that the detail loads the park ShowID names.
        final Activity content = open(intent);
        waitFor(() -> texts(content).contains("紫竹科技园"));
    }

    @Test
    public void parkDetailShowsEverySectionAndUnknownParkToasts() throws Exception {
        final Activity content = open(parkIntent(1));
        final RecyclerView list = (RecyclerView) content.findViewById(R.id.list_content_view);
        waitFor(() -> list.getChildCount() == 5);
        // An extra 100 ms of looper time runs work posted after the five sections bind, before any
        // text is read.
        pass(100);
        assertTrue(texts(content).containsAll(Arrays.asList("1/2", "张江智造园", "产业园区",
                "￥3.5元/M2/天", "￥28000元/M2", "浦东新区", "交付时间: 现房", "智能制造", "生物医药",
                "最新优惠: 首年租金九折", "简装", "每栋2部3吨货梯", "800kg/M2", "A栋", "D栋",
                "投资方: 上海张江集团", "总体量: 20万M2", "物业费: 8元/M2/月", "距浦东机场30公里")));

        // Six tags: a full first row, two in the second row, no third row.
        assertEquals(Arrays.asList("交通便利", "政策优惠", "独栋研发", "可注册"), shown((ViewGroup) content.findViewById(R.id.lin_title_01)));
        assertEquals(Arrays.asList("人才公寓", "双地铁"), shown((ViewGroup) content.findViewById(R.id.lin_title_02)));
        assertEquals(View.GONE, content.findViewById(R.id.lin_title_03).getVisibility());
        ((ViewPager) content.findViewById(R.id.vp_title_img)).setCurrentItem(1);
        // Moving the image pager to its second page changes the counter from 1/2 to 2/2.
        assertEquals("2/2", text(content.findViewById(R.id.tv_title_count)));

        // Five products: the grid shows two rows and its expand control, which opens the third.
        ViewGroup more = (ViewGroup) content.findViewById(R.id.list_more_view);
        View grid = more.getChildAt(0);
        assertEquals(View.VISIBLE, more.getChildAt(1).getVisibility());
        // The grid's collapsed height is recorded so the test can show that the tap enlarges it
        // after 600 ms of looper time.
        int closed = grid.getLayoutParams().height;
        more.getChildAt(1).performClick();
        pass(600);
        assertTrue(grid.getLayoutParams().height > closed);
        assertTrue(texts(content).contains("E栋"));

        // The long information text shows two lines and its expand control.
        ViewGroup info = (ViewGroup) content.findViewById(R.id.tv_info_more);
        assertEquals(View.VISIBLE, info.getChildAt(1).getVisibility());
        // While collapsed the text is capped at two lines; the tap lifts the cap to
        // Integer.MAX_VALUE.
        assertEquals(2, ((TextView) info.getChildAt(0)).getMaxLines());
        info.getChildAt(1).performClick();
        assertEquals(Integer.MAX_VALUE, ((TextView) info.getChildAt(0)).getMaxLines());

        // Park 99 gets no detail, and the screen shows the 访问出错 toast instead.
        open(parkIntent(99));
        waitFor(() -> "访问出错".equals(ShadowToast.getTextOfLatestToast()));
    }

    @Test
    public void productDetailFromTile() throws Exception {
        final Activity content = open(parkIntent(1));
        // The tile exists only once the detail has loaded, so its presence serves as the wait
        // condition.
        waitFor(() -> content.findViewById(R.id.img_type_view) != null);
        content.findViewById(R.id.img_type_view).performClick();
        final Activity detail = next();
        final RecyclerView list = (RecyclerView) detail.findViewById(R.id.list_content_view);
        // Three bound sections mark the product detail as loaded.
        waitFor(() -> list.getChildCount() == 3);
        pass(100);
        View bar = detail.findViewById(R.id.appbar_detail);
        assertEquals("A栋", text(bar.findViewById(R.id.tv_detail_title)));
        TextView count = (TextView) bar.findViewById(R.id.tv_detail_count);
        assertEquals("1/2", count.getText().toString());
        ((ViewPager) detail.findViewById(R.id.vp_detail_imgs)).setCurrentItem(1);
        assertEquals("2/2", count.getText().toString());
        // Four tags: only the first three show.
        assertEquals(Arrays.asList("可分割", "南北通透", "随时入驻"), shown((ViewGroup) detail.findViewById(R.id.tv_detail_tag1).getParent()));
        assertTrue(texts(detail).containsAll(Arrays.asList("总面积:7500M2", "剩余面积:1600M2",
                "张江智造园A栋,空间方正,采光良好,可按需分割,配备中央空调与独立配电。",
                "3层301室", "3", "￥3.5元/M2/天", "￥28000元/M2", "5层整层", "2", "￥29000元/M2")));
    }

    @Test
    public void pricesFromCentsAndDecorationTexts() throws Exception {
        // The adapters are driven directly, with a bare RecyclerView as parent and no activity or
        // server.
        RecyclerView parent = new RecyclerView(app);
        parent.setLayoutManager(new LinearLayoutManager(app));
        List<com.dorsavel.parkmore.bean.parklist.List> beans = new ArrayList<>();
        HomeContentAdapter home = new HomeContentAdapter(app, beans);
        HomeContentAdapter.ContentView card = home.onCreateViewHolder(parent, 0);
        List<String> prices = new ArrayList<>();
        // Each round sets the price on bean 0 and rebinds position 0. A new bean is appended each
        // time, but only the first is ever bound.
        for (Integer cents : new Integer[]{null, 5, 90, 1234, 2800000}) {
            beans.add(new com.dorsavel.parkmore.bean.parklist.List());
            beans.get(0).setParkPrice(cents);
            home.onBindViewHolder(card, 0);
            prices.add(text(card.itemView.findViewById(R.id.tv_home_price)));
        }
        // Cents are divided by 100 with no trailing zeros: null shows 0, 5 gives 0.05, 90 gives
        // 0.9 and 2800000 gives 28000.
        assertEquals(Arrays.asList("0元/M2/天", "0.05元/M2/天", "0.9元/M2/天", "12.34元/M2/天", "28000元/M2/天"), prices);

        // Gson's lenient parsing accepts the unquoted keys and builds only the nested data,
        // industry and empty tag list objects that the loop sets the decoration on.
        Detail detail = new Gson().fromJson("{data:{industry:{industryTypeList:[]}}}", Detail.class);
        ContentHeadersAdapter adapter = new ContentHeadersAdapter(detail, app);
        RecyclerView.ViewHolder lead = adapter.onCreateViewHolder(parent, ContentHeadersAdapter.CONTENT_LEAD);
        List<String> decorations = new ArrayList<>();
        for (int value = 1; value <= 4; value++) {
            detail.getData().getIndustry().setDecoration(value);
            // Each decoration value from 1 to 4 is bound into the lead row at position 1, and its
            // renovation text is read every time.
            adapter.onBindViewHolder(lead, 1);
            decorations.add(text(lead.itemView.findViewById(R.id.tv_lead_renovate)));
        }
        assertEquals(Arrays.asList("毛坯", "简装", "精装", "拎包入住"), decorations);
    }

    private Intent parkIntent(int id) {
        // Builds a detail intent for the given park id, with Index fixed at 1.
        return new Intent(app, ContentActivity.class).putExtra("ShowID", id).putExtra("Index", 1);
    }

    private static String text(View view) {
        return ((TextView) view).getText().toString();
    }

    private static List<String> rowTexts(RecyclerView list, int position) {
        // A position with no bound holder returns null here and the read then throws, so callers
        // wait for layout first.
        View row = list.findViewHolderForAdapterPosition(position).itemView;
        return Arrays.asList(text(row.findViewById(R.id.tv_show_title)), text(row.findViewById(R.id.tv_show_count)), text(row.findViewById(R.id.tv_show_favorite)));
    }

    private static String header(ShowHeadersAdapter adapter, RecyclerView list, int position) {
        // A fresh header holder is bound to the group of the given row, and its title is read.
        RecyclerView.ViewHolder holder = adapter.onCreateHeaderViewHolder(list);
        adapter.onBindHeaderViewHolder(holder, position);
        return text(holder.itemView.findViewById(R.id.tv_show_title));
    }

    /** The visible texts of one row of tags. */
    private static List<String> shown(ViewGroup group) {
        List<String> out = new ArrayList<>();
        for (int i = 0; i < group.getChildCount(); i++) {
            // Hidden and gone tags are skipped, so a row showing two of four tags gives a two-item
            // list.
            if (group.getChildAt(i).getVisibility() == View.VISIBLE) {
                out.add(((TextView) group.getChildAt(i)).getText().toString());
            }
        }
        return out;
    }

    /** A finger pulling the list down well past the refresh threshold. */
    private static void pull(View view) {
        int[] actions = {MotionEvent.ACTION_DOWN, MotionEvent.ACTION_MOVE, MotionEvent.ACTION_MOVE, MotionEvent.ACTION_UP};
        for (int i = 0; i < 4; i++) {
            // The events are 0 to 3 ms apart at x 100: down at y 10, moves to 60 and then to 900,
            // and up at 900, so the drag spans 890 px.
            view.dispatchTouchEvent(MotionEvent.obtain(0, i, actions[i], 100, i == 0 ? 10 : i == 1 ? 60 : 900, 0));
        }
    }

    /** A request from another phone, straight to the server. */
    private void post(String path, String form) throws Exception {
        HttpURLConnection http = (HttpURLConnection) new URL(app.getString(R.string.url_root) + path).openConnection();
        http.setDoOutput(true);
        // setDoOutput turns the request into a POST, and getResponseCode sends it and must see
        // 200.
        http.getOutputStream().write(form.getBytes("UTF-8"));
        assertEquals(200, http.getResponseCode());
    }
}
