package com.e706.o2o.ui.activity.user;

import com.e706.o2o.R;
import com.e706.o2o.TestSupport;

import android.widget.TextView;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;

@RunWith(RobolectricTestRunner.class)
public class LabaActivityTest {

    @Test
    public void hlbScreenShowsTheMoneyBalance() throws Exception {
        TestSupport.startServer();
        TestSupport.login("13800000001", "123456");
        MyHlabaActivity activity = Robolectric.setupActivity(MyHlabaActivity.class);
        TextView balance = (TextView) activity.findViewById(R.id.zh_hlb);
        TestSupport.await(() -> "120.50".equals(balance.getText().toString()));
    }
}
