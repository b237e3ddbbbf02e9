/*
 * Checks the user tab fragment hosted in a bare FragmentActivity: the profile it fetches from the
 * stub server for a logged-in user, where each entry leads, the QR popup, and the message shown
 * when there is no session. open attaches a new fragment so that its view exists at once, and
 * click taps a view and returns the next started Intent.
 */
package com.e706.o2o.ui.activity.main;

import static com.e706.o2o.TestSupport.text;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.content.Intent;
import android.support.v4.app.FragmentActivity;
import android.view.View;
import android.widget.ImageView;
import android.widget.PopupWindow;

import com.e706.o2o.R;
import com.e706.o2o.TestSupport;
import com.e706.o2o.app.Config;
import com.e706.o2o.ui.activity.qrcode.CaptureActivity;
import com.e706.o2o.ui.activity.user.MyHlabaActivity;
import com.e706.o2o.ui.activity.user.MyZlabaActivity;
import com.e706.o2o.ui.activity.user.myorder.OrderActivity;
import com.nostra13.universalimageloader.core.ImageLoader;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowToast;

@RunWith(RobolectricTestRunner.class)
public class MainUserFragmentTest {

    private View open(FragmentActivity host) {
        MainUserFragment fragment = new MainUserFragment();
        // commitNow runs the transaction immediately, so getView is not null when open returns.
        host.getSupportFragmentManager().beginTransaction().add(android.R.id.content, fragment).commitNow();
        return fragment.getView();
    }

    private static Intent click(FragmentActivity host, View root, int id) {
        root.findViewById(id).performClick();
        // Null when the tap started nothing, so callers that go on to call getComponent fail at
        // that point.
        return shadowOf(host).getNextStartedActivity();
    }

    @Test
    public void showsTheUserAndOpensEachEntry() throws Exception {
        TestSupport.startServer();
        String session = TestSupport.login("13800000001", "123456");
        FragmentActivity host = Robolectric.setupActivity(FragmentActivity.class);
        View root = open(host);
        // Waiting on both balances makes sure the profile answer has been applied before the other
        // fields are read.
        TestSupport.await(() -> "85".equals(text(root, R.id.zlb_number)) && "120.50".equals(text(root, R.id.hlb_number)));
        assertEquals("小红", text(root, R.id.user_name));
        assertEquals("信用值 85", text(root, R.id.xiyong));
        assertEquals("黄金会员", text(root, R.id.dengj));

        // Each row pairs an entry view with the Config address it should open; two entries share
        // ORDER_LIST.
        Object[][] pages = {
                {R.id.RLt_my_all_order_list, Config.ORDER_LIST}, {R.id.tv_to_be_paid, Config.TOBEPAID},
                {R.id.tv_to_be_shipped, Config.TOBESHIPPED}, {R.id.tv_to_be_received, Config.TOBERECEIVED},
                {R.id.tv_to_be_comment, Config.TOBECOMMENT}, {R.id.wdzh, Config.ORDER_LIST},
                {R.id.wddz, Config.CONSIGNEEADDRESS}, {R.id.wdtj, Config.MYRECOMMEND},
                {R.id.RLt_user_collect, Config.MYCOLLECTION}, {R.id.RLt_user_evaluate, Config.MYEVALUATE},
                {R.id.tv_user_history, Config.HISTORY}, {R.id.tv_user_feekback, Config.FEEDBACK},
                {R.id.tv_user_aboutus, Config.USABOUTGENE}, {R.id.iv_seting, Config.SETING}};
        for (Object[] page : pages) {
            Intent intent = click(host, root, (Integer) page[0]);
            assertEquals(OrderActivity.class.getName(), intent.getComponent().getClassName());
            // Every entry opens OrderActivity, with its address followed by the session id in the
            // Url extra.
            assertEquals(page[1] + session, intent.getStringExtra("Url"));
        }
        assertEquals(MyHlabaActivity.class.getName(), click(host, root, R.id.hlb).getComponent().getClassName());
        assertEquals(MyZlabaActivity.class.getName(), click(host, root, R.id.zlb).getComponent().getClassName());
        assertEquals(CaptureActivity.class.getName(), click(host, root, R.id.saoma).getComponent().getClassName());

        // The QR popup shows the image of the path that EWM answers.
        root.findViewById(R.id.erwim).performClick();
        // The popup is taken from the application shadow as the latest one shown anywhere in the
        // app.
        PopupWindow popup = shadowOf(host.getApplication()).getLatestPopupWindow();
        assertTrue(popup.isShowing());
        ImageView code = (ImageView) popup.getContentView().findViewById(R.id.erweim);
        // The image loads in the background, so the test waits until a URI is bound to the view;
        // startsWith allows more text after the path.
        TestSupport.await(() -> ImageLoader.getInstance().getLoadingUriForView(code) != null);
        assertTrue(ImageLoader.getInstance().getLoadingUriForView(code).startsWith("http://qrcode.example/qrcode/user1.png"));
    }

    @Test
    public void withoutASessionShowsTheServerMessage() throws Exception {
        TestSupport.startServer();
        FragmentActivity host = Robolectric.setupActivity(FragmentActivity.class);
        open(host);
        // No login is done here, and the server's 请先登录 message is expected to reach a toast.
        TestSupport.await(() -> "请先登录".equals(ShadowToast.getTextOfLatestToast()));
    }
}
