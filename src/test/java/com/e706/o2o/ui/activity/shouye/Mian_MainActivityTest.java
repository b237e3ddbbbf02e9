/*
 * Drives the shop home, which is tab 0 of MainActivity's pager, against the stub server. It checks
 * loading, failure and retry, paging by drag, pull-to-refresh, the empty tip, each inner tab's
 * list and detail screen, the search entries and the nearby tab's city picker. open() must run
 * before the helpers, because they all reach the pages through home. The helpers read list rows
 * through the list adapter, minus its footer. Most answers arrive off the main thread, so checks
 * wait with await instead of asserting at once.
 */
package com.e706.o2o.ui.activity.shouye;

import static com.e706.o2o.TestSupport.await;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.content.Intent;
import android.os.SystemClock;
import android.support.v4.app.Fragment;
import android.support.v4.view.ViewPager;
import android.view.MotionEvent;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ListView;
import android.widget.TextView;

import com.e706.o2o.R;
import com.e706.o2o.TestSupport;
import com.e706.o2o.app.Config;
import com.e706.o2o.data.cache.AppDataCache;
import com.e706.o2o.ui.activity.citylist.CityPickerActivity;
import com.e706.o2o.ui.activity.main.MainActivity;
import com.e706.o2o.ui.activity.user.myorder.OrderActivity;
import com.e706.o2o.ui.widget.pulltorefresh.PullToRefreshListView;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowLooper;
import org.robolectric.shadows.ShadowToast;

import stubserver.O2oServer;

@RunWith(RobolectricTestRunner.class)
public class Mian_MainActivityTest {

    /**
     * A fresh server for each test, started in setUp; tests switch it down to make requests fail.
     */
    private O2oServer server;
    private MainActivity host;
    private Mian_MainActivity home;

    @Before
    public void setUp() {
        server = TestSupport.startServer();
    }

    /** Starts the main screen, whose first tab is the shop home. */
    private void open() {
        host = Robolectric.buildActivity(MainActivity.class).setup().get();
        // The outer pager's item 0 is the shop home fragment. tab() and page() both reach their
        // pages through it.
        home = (Mian_MainActivity) ((PagerAdapter) ((ViewPager) host.findViewById(R.id.vp_mian)).getAdapter()).getItem(0);
        // Runs the work the new screen posted to the main looper, so the home's view exists before
        // the tests look it up.
        ShadowLooper.idleMainLooper();
    }

    /** Taps the shop home's tab at index and returns that tab's page. */
    private Fragment tab(int index) {
        // The tab strip's first child holds one child view per tab, in tab order, so index matches
        // the pager index used by page().
        ViewGroup tabs = (ViewGroup) ((ViewGroup) home.getView().findViewById(R.id.tab)).getChildAt(0);
        tabs.getChildAt(index).performClick();
        ShadowLooper.idleMainLooper();
        return page(index);
    }

    private Fragment page(int index) {
        ViewPager pages = (ViewPager) home.getView().findViewById(R.id.viewPager);
        return ((PagerAdapter) pages.getAdapter()).getItem(index);
    }

    private static PullToRefreshListView pull(Fragment tab) {
        return (PullToRefreshListView) tab.getView().findViewById(R.id.rlv_common);
    }

    /** The goods rows shown, without the load-more footer; -1 before the first answer. */
    private static int rows(Fragment tab) {
        ListView list = pull(tab).getRefreshableView();
        // Returns -1 while no adapter is set, so "not answered yet" differs from an empty list.
        // Otherwise the footer is left out of the count: for example, 10 goods plus the load-more
        // footer gives 10.
        return list.getAdapter() == null ? -1 : list.getAdapter().getCount() - list.getFooterViewsCount();
    }

    @Test
    public void recommendTabPagesRefreshesAndShowsItsTips() throws Exception {
        // The server is down before the screen opens, so the very first load fails and shows the
        // failure layout.
        server.setDown(true);
        open();
        Fragment recommend = page(0);
        View failed = recommend.getView().findViewById(R.id.layout_load_faile);
        await(() -> failed.isShown());

        server.setDown(false);
        // A tap on the failure layout asks again, now with the server up; the 10 rows are page 1.
        failed.performClick();
        await(() -> rows(recommend) == 10);

        // Dragging the list up past its middle asks for page 2; a failed page shows in the footer,
        // whose tap asks again.
        ListView list = pull(recommend).getRefreshableView();
        server.setDown(true);
        dragUp(recommend);
        // Positions 0 to 9 are goods, so position 10 is the load-more footer; its child 1 carries
        // the footer's text.
        ViewGroup footerView = (ViewGroup) list.getAdapter().getView(10, null, list);
        TextView footer = (TextView) footerView.getChildAt(1);
        await(() -> footer.getText().toString().equals(host.getString(R.string.load_more_failed)));
        server.setDown(false);
        footerView.performClick();
        // 10 rows from page 1 plus 2 from page 2 make 12.
        await(() -> rows(recommend) == 12);
        // Those rows leave the list past its middle, which asks for page 3 (empty): its answer
        // comes before the refresh below.
        await(() -> footerView.getVisibility() == View.GONE);

        // Pulling down refreshes: page 1 takes the place of the rows, and the next drag asks for
        // page 2 again; a failed refresh says so.
        pullDown(recommend);
        // Page 1 replaces the 12 rows, so the count drops back to 10 and a drag can fetch page 2
        // again.
        await(() -> rows(recommend) == 10);
        dragUp(recommend);
        await(() -> rows(recommend) == 12);
        server.setDown(true);
        pullDown(recommend);
        // With the server down, a refresh leaves the rows in place and only shows the failure
        // toast.
        await(() -> host.getString(R.string.common_text_refresh_failed).equals(ShadowToast.getTextOfLatestToast()));
        server.setDown(false);
        // With no goods on the server, the refresh answers with an empty list, which shows the
        // empty tip and its text.
        server.clearGoods();
        pullDown(recommend);
        TextView empty = (TextView) recommend.getView().findViewById(R.id.tv_tips_empty);
        await(() -> empty.isShown());
        assertEquals("您还没有服务反馈", empty.getText().toString());
    }

    @Test
    public void eachTabListsItsOwnGoodsAndOpensTheirDetail() throws Exception {
        // The nearby tab (index 5) lists goods for this city. Without a city it shows its kong tip
        // instead, as nearbyCityBarPicksACityAndReloadsItsList expects.
        AppDataCache.getInstance().setLocation("北京市");
        open();
        // Per tab: the rows of its server list and the detail screen of its first goods.
        int[] rows = {10, 4, 3, 2, 3, 2, 2};
        String[] firstIds = {"101", "101", "103", "401", "801", "801", "106"};
        Class<?>[] details = {GoodsDetailtj.class, GoodsDetail.class, GoodsDetail.class, GoodsDetailDhuan.class,
                GoodsDetail.class, GoodsDetail.class, GoodsDetailDhuan.class};
        for (int i = 0; i < rows.length; i++) {
            Fragment tab = tab(i);
            // Copied into a local because the lambda passed to await needs an effectively final
            // value.
            int expected = rows[i];
            await(() -> rows(tab) == expected);
            ListView list = pull(tab).getRefreshableView();
            list.performItemClick(list.getAdapter().getView(0, null, list), 0, 0);
            // getNextStartedActivity pops the intent the row click started, so each loop pass sees
            // only its own tab's detail intent.
            Intent detail = shadowOf(host).getNextStartedActivity();
            assertEquals(details[i].getName(), detail.getComponent().getClassName());
            assertEquals(firstIds[i], detail.getStringExtra("id"));
        }
        // Back on the first tab, its rows are still there.
        Fragment first = tab(0);
        // There is no await here: the rows must still be in place the moment tab 0 is shown again,
        // without a new answer.
        assertEquals(10, rows(first));
        assertTrue(pull(first).getRefreshableView().isShown());
    }

    @Test
    public void aListTabWhosePageIsMadeAgainShowsItsRowsAgain() throws Exception {
        open();
        Fragment fresh = tab(1);
        await(() -> rows(fresh) == 4);
        // commitNow runs the detach and the attach at once, so the fragment's view is rebuilt
        // before the second await.
        fresh.getFragmentManager().beginTransaction().detach(fresh).commitNow();
        fresh.getFragmentManager().beginTransaction().attach(fresh).commitNow();
        await(() -> rows(fresh) == 4);
    }

    @Test
    public void searchBarAndBoxOpenTheSearchPage() {
        open();
        // The search bar and the search box must both open OrderActivity on the mobile/search URL.
        for (int id : new int[] {R.id.search, R.id.search_sy}) {
            home.getView().findViewById(id).performClick();
            Intent search = shadowOf(host).getNextStartedActivity();
            assertEquals(OrderActivity.class.getName(), search.getComponent().getClassName());
            assertEquals(Config.HTTP_URL + "mobile/search", search.getStringExtra("Url"));
        }
    }

    @Test
    public void nearbyCityBarPicksACityAndReloadsItsList() throws Exception {
        open();
        Fragment nearby = tab(5);
        TextView kong = (TextView) nearby.getView().findViewById(R.id.kong);
        // No city is set in this test, so the nearby tab first shows its kong tip.
        await(() -> kong.isShown());

        nearby.getView().findViewById(R.id.citydw).performClick();
        Intent request = shadowOf(host).getNextStartedActivity();
        CityPickerActivity picker = Robolectric.buildActivity(CityPickerActivity.class, request).setup().get();
        ListView cities = (ListView) picker.findViewById(R.id.lv_city);
        cities.performItemClick(null, 0, 0); // the failed location: nothing to pick
        assertFalse(picker.isFinishing());
        cities.performItemClick(null, 1, 0);
        assertTrue(picker.isFinishing());
        // Row 1 is the first pickable city; picking it finishes the picker with RESULT_OK and the
        // city name.
        assertEquals(Activity.RESULT_OK, shadowOf(picker).getResultCode());
        Intent picked = shadowOf(picker).getResultIntent();
        assertEquals("北京", picked.getStringExtra("name"));

        // Hands the picker's result back to the screen that started it, as if the picker had
        // returned. The tab then reloads for 北京 and hides kong.
        shadowOf(host).receiveResult(request, Activity.RESULT_OK, picked);
        await(() -> rows(nearby) == 2 && !kong.isShown());
        ViewGroup tabs = (ViewGroup) ((ViewGroup) home.getView().findViewById(R.id.tab)).getChildAt(0);
        // The picked city also replaces the text of tab 5 in the strip.
        assertEquals("北京", ((TextView) tabs.getChildAt(5)).getText().toString());

        // 广州 has no goods.
        nearby.getView().findViewById(R.id.citydw).performClick();
        // Skips the picker this time and returns 广州 directly as the result.
        shadowOf(host).receiveResult(shadowOf(host).getNextStartedActivity(), Activity.RESULT_OK, new Intent().putExtra("name", "广州"));
        await(() -> kong.isShown());
        assertEquals("当前城市暂时没有数据", kong.getText().toString());
    }

    /** Drags the list up past its middle, in five strokes of a finger. */
    private static void dragUp(Fragment tab) {
        // Every event shares one time stamp, so the list sees each stroke as instant.
        long now = SystemClock.uptimeMillis();
        for (int stroke = 0; stroke < 5; stroke++) {
            // Each stroke goes down at y 300, then moves in 20 px steps to y 20 (14 moves), then
            // lifts. Five strokes carry the list far enough to ask for the next page.
            pull(tab).dispatchTouchEvent(MotionEvent.obtain(now, now, MotionEvent.ACTION_DOWN, 10, 300, 0));
            for (int y = 280; y >= 20; y -= 20) {
                pull(tab).dispatchTouchEvent(MotionEvent.obtain(now, now, MotionEvent.ACTION_MOVE, 10, y, 0));
            }
            pull(tab).dispatchTouchEvent(MotionEvent.obtain(now, now, MotionEvent.ACTION_UP, 10, 20, 0));
        }
    }

    /** Drags the list down from its top. */
    private static void pullDown(Fragment tab) {
        // Scrolls to the first row and lets layout run, so the list is at its top before the pull.
        pull(tab).getRefreshableView().setSelection(0);
        ShadowLooper.idleMainLooper();
        long now = SystemClock.uptimeMillis();
        // Only a down event and an up event, 390 px apart, with no moves between them.
        pull(tab).dispatchTouchEvent(MotionEvent.obtain(now, now, MotionEvent.ACTION_DOWN, 10, 10, 0));
        pull(tab).dispatchTouchEvent(MotionEvent.obtain(now, now, MotionEvent.ACTION_UP, 10, 400, 0));
    }
}
