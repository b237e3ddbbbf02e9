/*
 * Logs in an account on the stub server, then checks the two balance screens. MyHlabaActivity
 * shows 120.50. MyZlabaActivity, reached from the user centre of HLBActivity, shows 85 and two log
 * entries without repeats, and its exchange button opens OrderActivity on Config.JFDUIHUAN.
 */
package com.e706.o2o.ui.activity.user;

import static org.junit.Assert.assertEquals;
import static org.robolectric.Shadows.shadowOf;

import android.content.Intent;
import android.view.View;
import android.widget.ListView;
import android.widget.TextView;

import com.e706.o2o.R;
import com.e706.o2o.TestSupport;
import com.e706.o2o.app.Config;
import com.e706.o2o.ruiwenliu.view.activity.HLBActivity;
import com.e706.o2o.ruiwenliu.view.activity.HLBActivityTest;
import com.e706.o2o.ui.activity.user.myorder.OrderActivity;
import com.e706.o2o.ui.widget.pulltorefresh.PullToRefreshListView;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowLooper;

@RunWith(RobolectricTestRunner.class)
public class LabaActivityTest {

    @Test
    public void hlbScreenShowsTheMoneyBalance() throws Exception {
        TestSupport.startServer();
        // The login comes before the screen opens, so its requests are made for this account.
        TestSupport.login("13800000001", "123456");
        MyHlabaActivity activity = Robolectric.setupActivity(MyHlabaActivity.class);
        TextView balance = (TextView) activity.findViewById(R.id.zh_hlb);
        // The balance arrives asynchronously, so the test waits for the text instead of asserting.
        TestSupport.await(() -> "120.50".equals(balance.getText().toString()));
    }

    @Test
    public void zlbScreenFromTheUserCentreShowsThePointsEachLogEntryOnceAndOpensTheExchange() throws Exception {
        TestSupport.startServer();
        TestSupport.login("13800000001", "123456");
        // Opens the screen the way a user would: the launcher's user tab, then its zlb row. The
        // intent the launcher started is then used to build the screen.
        HLBActivity launcher = HLBActivityTest.launch();
        HLBActivityTest.tap(launcher, R.id.tv_user);
        launcher.findViewById(R.id.zlb).performClick();
        Intent opened = shadowOf(launcher).getNextStartedActivity();
        MyZlabaActivity activity = Robolectric.buildActivity(MyZlabaActivity.class, opened).setup().get();
        TextView balance = (TextView) activity.findViewById(R.id.zh_zlb);
        ListView list = ((PullToRefreshListView) activity.findViewById(R.id.rlv_common)).getRefreshableView();
        // Waits for both answers, the balance and the log list, before counting rows.
        TestSupport.await(() -> "85".equals(balance.getText().toString()) && list.getAdapter() != null);
        // The laid-out list fits on the screen: it asks for no more rows.
        for (int i = 0; i < 5; i++) {
            ShadowLooper.idleMainLooper();
            Thread.sleep(100);
        }
        assertEquals(2, list.getAdapter().getCount() - list.getFooterViewsCount());
        // The second entry is the exchange, shown with a signed amount of -20.
        View row = list.getAdapter().getView(1, null, list);
        assertEquals("兑换保温杯", ((TextView) row.findViewById(R.id.zlb_title)).getText().toString());
        assertEquals("-20", ((TextView) row.findViewById(R.id.jiefn)).getText().toString());

        activity.findViewById(R.id.dh).performClick();
        Intent intent = shadowOf(activity).getNextStartedActivity();
        assertEquals(OrderActivity.class.getName(), intent.getComponent().getClassName());
        assertEquals(Config.JFDUIHUAN, intent.getStringExtra("Url"));
    }
}
