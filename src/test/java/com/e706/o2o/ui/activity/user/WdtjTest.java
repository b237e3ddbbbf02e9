/*
 * Opens Wdtj for a user id given in the id extra and checks the stub server's answer. User 1's
 * list shows an order number and a service name in row 1. User 2 has no feedback, so the empty tip
 * is shown with its text.
 */
package com.e706.o2o.ui.activity.user;

import static org.junit.Assert.assertEquals;

import android.content.Intent;
import android.view.View;
import android.widget.ListView;
import android.widget.TextView;

import com.e706.o2o.R;
import com.e706.o2o.TestSupport;
import com.e706.o2o.ui.widget.pulltorefresh.PullToRefreshListView;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

@RunWith(RobolectricTestRunner.class)
public class WdtjTest {

    private Wdtj open(String userId) {
        // The id extra picks which user's feedback the screen asks for.
        Intent intent = new Intent(RuntimeEnvironment.getApplication(), Wdtj.class).putExtra("id", userId);
        return Robolectric.buildActivity(Wdtj.class, intent).setup().get();
    }

    @Test
    public void listsTheFeedbackOfTheGivenUserOrTheEmptyTip() throws Exception {
        TestSupport.startServer();
        Wdtj activity = open("1");
        ListView list = ((PullToRefreshListView) activity.findViewById(R.id.rlv_common)).getRefreshableView();
        // Waits only for the adapter; the rows are read as soon as it is set.
        TestSupport.await(() -> list.getAdapter() != null);
        View row = list.getAdapter().getView(1, null, list);
        assertEquals("订单编号HLB202312020007", ((TextView) row.findViewById(R.id.tv_orderid)).getText().toString());
        assertEquals("检查方案", ((TextView) row.findViewById(R.id.tv_name)).getText().toString());

        Wdtj empty = open("2");
        TextView tip = (TextView) empty.findViewById(R.id.tv_tips_empty);
        // Both the text and the visibility must hold, since the tip view can hold its text while
        // hidden.
        TestSupport.await(() -> "您还没有服务反馈".equals(tip.getText().toString()) && tip.isShown());
    }
}
