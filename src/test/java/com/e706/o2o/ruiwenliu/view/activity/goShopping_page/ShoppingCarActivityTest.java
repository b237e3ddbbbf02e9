/*
 * Robolectric tests of the cart screen against the stub server. The cart is opened either directly
 * after a login or from the launcher's cart tab. show() waits for the cart adapter, which arrives
 * after an asynchronous load, then lays out the expandable list so its rows exist. row() and box()
 * address rows by flat position, and box() picks the shop header's check box or the goods row's
 * one. The tests cover totals and 全选, plus and minus checked against the server's own cart,
 * deleting in edit mode, a cart that fails to load, and the attribute dialog moving a line to
 * another variant.
 */
package com.e706.o2o.ruiwenliu.view.activity.goShopping_page;

import static com.e706.o2o.TestSupport.await;
import static com.e706.o2o.TestSupport.text;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Dialog;
import android.content.Intent;
import android.view.View;
import android.widget.CheckBox;
import android.widget.ExpandableListAdapter;
import android.widget.ExpandableListView;
import android.widget.GridView;
import android.widget.ListView;
import android.widget.TextView;

import com.alibaba.fastjson.JSON;
import com.e706.o2o.R;
import com.e706.o2o.TestSupport;
import com.e706.o2o.app.Config;
import com.e706.o2o.data.cache.AppDataCache;
import com.e706.o2o.ruiwenliu.bean.shoppingCar.Goods;
import com.e706.o2o.ruiwenliu.bean.shoppingCar.ShoppingCart;
import com.e706.o2o.ruiwenliu.bean.shoppingCar.shopping_car_list;
import com.e706.o2o.ruiwenliu.model.request_model_code;
import com.e706.o2o.ruiwenliu.view.activity.HLBActivity;
import com.e706.o2o.ruiwenliu.view.activity.HLBActivityTest;

import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowLooper;
import org.robolectric.shadows.ShadowToast;

import java.io.IOException;
import java.io.UncheckedIOException;
import java.net.URL;
import java.util.Scanner;

/**
 * The cart of seed user 13800000001: 红喇叭自营店 with 纯棉T恤 红色 M (59.00 × 2) and 保温杯 (10.00 × 1),
 * then 绿野农庄 with 土鸡蛋 (36.00 × 1). Flat rows: 0 shop, 1 T恤, 2 保温杯, 3 shop, 4 土鸡蛋.
 */
@RunWith(RobolectricTestRunner.class)
public class ShoppingCarActivityTest {
    /**
     * Set by show() and read by the row and box helpers; a test that opens the screen another way
     * sets it directly.
     */
    private ShoppingCarActivity activity;
    private ExpandableListView list;

    @Before
    public void startServer() {
        TestSupport.startServer();
    }

    /** Logs the seed user in and opens the cart screen directly. */
    private void openCart() throws Exception {
        TestSupport.login("13800000001", "123456");
        show(Robolectric.setupActivity(ShoppingCarActivity.class));
    }

    private void show(ShoppingCarActivity cart) throws Exception {
        activity = cart;
        list = activity.findViewById(R.id.act_shoppingcar_lv);
        // The adapter is set only once the cart load has answered, so this polls for it before
        // touching rows.
        await(() -> list.getExpandableListAdapter() != null);
        // The list has no child rows until it has been measured and laid out.
        layout(list);
    }

    /** Taps the launcher's tab and returns the screen that it starts, or null. */
    private static Intent tap(HLBActivity launcher, int id) {
        // Earlier intents are cleared so that a tap which starts nothing returns null rather than
        // a stale intent.
        shadowOf(launcher).clearNextStartedActivities();
        HLBActivityTest.tap(launcher, id);
        return shadowOf(launcher).getNextStartedActivity();
    }

    @Test
    public void theLaunchersCartTabOpensTheCartEachTimeAndTheBackArrowClosesIt() throws Exception {
        TestSupport.loginOnScreen("13800000001", "123456");
        HLBActivity launcher = HLBActivityTest.launch();
        Intent opened = tap(launcher, R.id.tv_shopcar);
        assertEquals(ShoppingCarActivity.class.getName(), opened.getComponent().getClassName());
        // The cart is built from the exact intent the launcher sent, so anything that intent
        // carries reaches the screen.
        show(Robolectric.buildActivity(ShoppingCarActivity.class, opened).setup().get());
        assertEquals(2, list.getExpandableListAdapter().getGroupCount());
        assertEquals("纯棉T恤 红色 M", text(row(1), R.id.adapter_shoppingcarcontextly_tvname));

        activity.findViewById(R.id.public_titlely_imgback).performClick();
        assertTrue(activity.isFinishing());
        // The home tab starts no activity; a later tap on the cart tab starts the cart screen
        // again.
        assertNull(tap(launcher, R.id.tv_main));
        assertEquals(ShoppingCarActivity.class.getName(), tap(launcher, R.id.tv_shopcar).getComponent().getClassName());
    }

    @After
    public void reopenClicks() {
        ShadowLooper.idleMainLooper(); // ButterKnife's click gate is static: reopen it for later tests
    }

    @Test
    public void listsTheCartByShopAllCheckedAndChecksRecomputeTheTotal() throws Exception {
        openCart();
        assertEquals(2, list.getExpandableListAdapter().getGroupCount());
        assertTrue(list.isGroupExpanded(0) && list.isGroupExpanded(1));
        assertEquals("红喇叭自营店", text(row(0), R.id.adapter_shoppingcarheader_tvtitle));
        assertEquals("纯棉T恤 红色 M", text(row(1), R.id.adapter_shoppingcarcontextly_tvname));
        assertEquals("*2", text(row(1), R.id.adapter_shoppingcarcontextly_num));
        // A goods line with points shows its price followed by "+" and the points amount.
        assertEquals("￥10.00+200紫喇叭", text(row(2), R.id.adapter_shoppingcarcontextly_price));
        assertEquals("土鸡蛋 30枚", text(row(4), R.id.adapter_shoppingcarcontextly_tvname));
        for (int i = 0; i < 5; i++) {
            assertTrue(box(i).isChecked());
        }
        assertTrue(((CheckBox) activity.findViewById(R.id.act_shoppingcar_chekbox)).isChecked());
        // 59.00 × 2 + 10.00 × 1 + 36.00 × 1 = 164.00; the first total keeps two decimals.
        assertEquals("￥164.00", text(activity.getWindow().getDecorView(), R.id.act_shoppingcar_price));

        box(2).performClick(); // uncheck 保温杯: its shop unchecks too
        layout(list);
        assertFalse(box(0).isChecked());
        // 164 − 10 = 154. A recomputed total shows one decimal place, and the pay count is 2
        // because it counts checked lines (T恤 and 土鸡蛋), not the total quantity.
        assertEquals("￥154.0", text(activity.getWindow().getDecorView(), R.id.act_shoppingcar_price));
        assertEquals("去结算(2)", text(activity.getWindow().getDecorView(), R.id.act_shoppingcar_pay));

        box(3).performClick(); // uncheck 绿野农庄 and its goods
        layout(list);
        assertFalse(box(4).isChecked());
        // 154 − 36 = 118.
        assertEquals("￥118.0", text(activity.getWindow().getDecorView(), R.id.act_shoppingcar_price));

        box(0).performClick(); // check 红喇叭自营店 and all its goods
        layout(list);
        assertTrue(box(2).isChecked());
        // 118 + 10 = 128, with the T恤 and 保温杯 lines checked, which again makes two lines.
        assertEquals("￥128.0", text(activity.getWindow().getDecorView(), R.id.act_shoppingcar_price));
        assertEquals("去结算(2)", text(activity.getWindow().getDecorView(), R.id.act_shoppingcar_pay));

        // 全选 shows whether every shop is chosen; a tap chooses all, or clears all.
        CheckBox all = activity.findViewById(R.id.act_shoppingcar_chekbox);
        // 全选 is off because 绿野农庄 is still unchecked.
        assertFalse(all.isChecked());
        all.performClick();
        layout(list);
        assertTrue(box(3).isChecked() && box(4).isChecked());
        // Choosing all adds the eggs back: 128 + 36 = 164.0.
        assertEquals("￥164.0", text(activity.getWindow().getDecorView(), R.id.act_shoppingcar_price));
        all.performClick();
        layout(list);
        assertFalse(box(0).isChecked() || box(1).isChecked() || box(4).isChecked());
        assertEquals("去结算(0)", text(activity.getWindow().getDecorView(), R.id.act_shoppingcar_pay));
    }

    @Test
    public void plusAndMinusChangeTheCountOnScreenAndServerDownToOne() throws Exception {
        openCart();
        // Edit mode is needed for the plus and minus controls to be usable.
        activity.findViewById(R.id.public_titlely_tvput).performClick(); // 编辑 shows + and -
        layout(list);
        // 保温杯 already has a count of 1, so minus leaves it at 1 and the count never goes below
        // one.
        row(2).findViewById(R.id.adapter_shoppingcarcontextly_remove).performClick();
        assertEquals("1", text(row(2), R.id.adapter_shoppingcarcontextly_mynum));

        row(2).findViewById(R.id.adapter_shoppingcarcontextly_add).performClick();
        layout(list);
        assertEquals("2", text(row(2), R.id.adapter_shoppingcarcontextly_mynum));
        // The plus is sent to the server asynchronously; line "3" is the 保温杯 line, and this polls
        // until the server holds 2 for it.
        awaitServerCount("3", "2");

        row(2).findViewById(R.id.adapter_shoppingcarcontextly_remove).performClick();
        layout(list);
        assertEquals("1", text(row(2), R.id.adapter_shoppingcarcontextly_mynum));
        awaitServerCount("3", "1");
    }

    @Test
    public void editDeletesTheCheckedLinesAndDoneSwitchesBack() throws Exception {
        openCart();
        View root = activity.getWindow().getDecorView();
        root.findViewById(R.id.public_titlely_tvput).performClick();
        assertEquals("完成", text(root, R.id.public_titlely_tvput));
        assertEquals("删除", text(root, R.id.act_shoppingcar_pay));
        ShadowLooper.idleMainLooper(); // ButterKnife takes the next click once the looper has run

        box(0).performClick(); // uncheck 红喇叭自营店: only 土鸡蛋 stays checked
        ExpandableListAdapter before = list.getExpandableListAdapter();
        root.findViewById(R.id.act_shoppingcar_pay).performClick();
        // A delete reloads the cart and installs a new adapter, so the wait compares the adapter
        // against the one held before the delete.
        await(() -> list.getExpandableListAdapter() != before);
        assertEquals(1, list.getExpandableListAdapter().getGroupCount());
        // The 绿野农庄 shop disappears with its only line, leaving 红喇叭自营店 with its two goods.
        assertEquals(2, list.getExpandableListAdapter().getChildrenCount(0));
        layout(list);
        assertFalse(box(1).isChecked() || box(2).isChecked()); // a second delete takes only new picks
        ShadowLooper.idleMainLooper();

        root.findViewById(R.id.public_titlely_tvput).performClick();
        assertEquals("编辑", text(root, R.id.public_titlely_tvput));
        assertEquals("去结算", text(root, R.id.act_shoppingcar_pay));
    }

    @Test
    public void aCartThatCannotLoadSaysWhyAndEditWaitsForIt() throws Exception {
        // An unknown session makes the load fail with "请先登录"; edit mode then stays off because no
        // cart was loaded.
        AppDataCache.getInstance().setSessionId("gone");
        activity = Robolectric.setupActivity(ShoppingCarActivity.class);
        View root = activity.getWindow().getDecorView();
        await(() -> ShadowToast.getTextOfLatestToast() != null);
        assertEquals("请先登录", ShadowToast.getTextOfLatestToast());
        root.findViewById(R.id.public_titlely_tvput).performClick();
        assertEquals("编辑", text(root, R.id.public_titlely_tvput));
    }

    @Test
    public void attributeDialogMovesTheLineToThePickedVariant() throws Exception {
        openCart();
        TextView attrs = row(1).findViewById(R.id.adapter_shoppingcarcontextly_tvcolor);
        // Each attribute is shown as name:value followed by four spaces.
        assertEquals("颜色:红色    尺码:M    ", attrs.getText().toString());
        attrs.performClick();
        await(() -> ShadowDialog.getLatestDialog() != null);
        Dialog dialog = ShadowDialog.getLatestDialog();
        View content = dialog.findViewById(R.id.pop_custiompoply_tvok).getRootView();
        // The dialog's views must be laid out before its list and grids have child rows to
        // inspect.
        layout(content);
        assertEquals("纯棉T恤 红色 M", text(content, R.id.pop_custiompoply_name));
        ListView attrList = dialog.findViewById(R.id.pop_custiompoply_lv);
        GridView colours = attrList.getChildAt(0).findViewById(R.id.pop_custiompoply_gvcolor);
        GridView sizes = attrList.getChildAt(1).findViewById(R.id.pop_custiompoply_gvcolor);
        // popu_red marks the line's current value in each attribute grid, and popu_gray the other
        // values.
        assertEquals(R.drawable.popu_red, shadowOf(colours.getChildAt(0).findViewById(R.id.adapter_gvpopuly_tv).getBackground()).getCreatedFromResId());
        assertEquals(R.drawable.popu_gray, shadowOf(colours.getChildAt(1).findViewById(R.id.adapter_gvpopuly_tv).getBackground()).getCreatedFromResId());
        assertEquals(R.drawable.popu_red, shadowOf(sizes.getChildAt(0).findViewById(R.id.adapter_gvpopuly_tv).getBackground()).getCreatedFromResId());

        // The arguments are the item's view, its position and its id.
        colours.performItemClick(colours.getChildAt(1), 1, 1); // 白色
        sizes.performItemClick(sizes.getChildAt(1), 1, 1); // L
        ExpandableListAdapter before = list.getExpandableListAdapter();
        dialog.findViewById(R.id.pop_custiompoply_tvok).performClick();
        // Confirming reloads the cart, so the wait again looks for a new adapter before reading
        // the moved line.
        await(() -> list.getExpandableListAdapter() != before);
        layout(list);
        assertEquals("纯棉T恤 白色 L", text(row(1), R.id.adapter_shoppingcarcontextly_tvname));
        // The 白色 L variant has its own price, 58.00.
        assertEquals("￥58.00", text(row(1), R.id.adapter_shoppingcarcontextly_price));
    }

    /** Waits until the server's cart holds that count for that line. */
    private static void awaitServerCount(String lineId, String count) throws Exception {
        // The cart list is fetched the way the app fetches it, with goods_type/1 and the fixed
        // parameters that carry the current session.
        URL url = new URL(Config.SHOPPING_CAR_LIST + "/goods_type/1?" + request_model_code.getInstance().getfixedParameter());
        await(() -> {
            try (Scanner in = new Scanner(url.openStream(), "UTF-8")) {
                // The "\\A" delimiter makes next() return the whole response as one token.
                for (ShoppingCart shop : JSON.parseObject(in.useDelimiter("\\A").next(), shopping_car_list.class).getData().getShoppingCart()) {
                    for (Goods line : shop.getGoods()) {
                        if (line.getId().equals(lineId)) {
                            // The result is decided as soon as the line is found; if the line is
                            // missing, the poll returns false and keeps waiting.
                            return line.getGoods_number().equals(count);
                        }
                    }
                }
                return false;
            } catch (IOException e) {
                // The poll condition cannot throw IOException, so a read failure is rethrown
                // unchecked and fails the wait.
                throw new UncheckedIOException(e);
            }
        });
    }

    private View row(int flatPosition) {
        // getChildAt indexes only the rows on screen, so the first visible position is subtracted;
        // with the tall layout below, all five rows fit and that position is 0.
        return list.getChildAt(flatPosition - list.getFirstVisiblePosition());
    }

    private CheckBox box(int flatPosition) {
        View row = row(flatPosition);
        View header = row.findViewById(R.id.adapter_shoppingcarheader_img);
        // Shop header rows carry adapter_shoppingcarheader_img and goods rows carry
        // adapter_shoppingcarcontextly_img, so the header id is tried first.
        return (CheckBox) (header != null ? header : row.findViewById(R.id.adapter_shoppingcarcontextly_img));
    }

    private static void layout(View view) {
        // The width is exactly 720 and the height at most 4000, which leaves room for every cart
        // row at once.
        view.measure(View.MeasureSpec.makeMeasureSpec(720, View.MeasureSpec.EXACTLY),
                View.MeasureSpec.makeMeasureSpec(4000, View.MeasureSpec.AT_MOST));
        view.layout(0, 0, view.getMeasuredWidth(), view.getMeasuredHeight());
    }
}
