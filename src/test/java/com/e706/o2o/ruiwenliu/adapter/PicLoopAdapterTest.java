/*
 * Checks the endless ad-pager adapter. Building it fills the dots layout with one indicator per
 * ad, the first drawn as current. Each page position is mapped onto an ad by taking it modulo the
 * ad count. A click opens webviewActivity with the ad URL plus interface=1 and the cached session
 * id, joined by "&" when the URL already has a query and by "?" when it has none. With no ads the
 * pager produces no page.
 */
package com.e706.o2o.ruiwenliu.adapter;

import static org.junit.Assert.assertEquals;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.content.Intent;
import android.support.v4.view.ViewPager;
import android.view.View;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.LinearLayout;

import com.e706.o2o.R;
import com.e706.o2o.data.cache.AppDataCache;
import com.e706.o2o.ruiwenliu.bean.goshopping.advertisementImg.Ad_parameter;
import com.e706.o2o.ruiwenliu.view.activity.web.webviewActivity;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;

import java.util.ArrayList;
import java.util.List;

@RunWith(RobolectricTestRunner.class)
public class PicLoopAdapterTest {

    @Test
    public void threeAdsGiveThreeDotsAndWrappedPagesOpenTheirAdWithTheFixedParameters() {
        Activity activity = Robolectric.setupActivity(Activity.class);
        // The session id is read from the cache when the click builds the URL, so it must be set
        // before the tap.
        AppDataCache.getInstance().setSessionId("s1");
        List<Ad_parameter> ads = new ArrayList<>();
        for (String url : new String[]{"http://h5.example/a.html", "http://h5.example/b.html?id=2", "http://h5.example/c.html"}) {
            Ad_parameter ad = new Ad_parameter();
            ad.setAdURL(url);
            ads.add(ad);
        }
        LinearLayout dots = new LinearLayout(activity);
        PicLoopAdapter adapter = new PicLoopAdapter(ads, activity, dots, 0);

        // One dot per ad: three ads give three children.
        assertEquals(3, dots.getChildCount());
        // Dot 0 uses yuanquan_up2 to mark the current ad; the others use yuanquan_down2.
        assertEquals(R.drawable.yuanquan_up2, shadowOf(((ImageView) dots.getChildAt(0)).getDrawable()).getCreatedFromResId());
        assertEquals(R.drawable.yuanquan_down2, shadowOf(((ImageView) dots.getChildAt(2)).getDrawable()).getCreatedFromResId());

        // Page 4 of the endless pager is the second ad, whose URL already has a query.
        adapter.instantiateItem(new FrameLayout(activity), 4).performClick();
        Intent intent = shadowOf(activity).getNextStartedActivity();
        assertEquals(webviewActivity.class.getName(), intent.getComponent().getClassName());
        assertEquals("http://h5.example/b.html?id=2&interface=1&session_id=s1", intent.getStringExtra("webUrl"));

        // 3 mod 3 = 0 selects the first ad, which has no query, so the parameters start with "?".
        adapter.instantiateItem(new FrameLayout(activity), 3).performClick();
        assertEquals("http://h5.example/a.html?interface=1&session_id=s1",
                shadowOf(activity).getNextStartedActivity().getStringExtra("webUrl"));
    }

    @Test
    public void noAdsGiveAnEmptyPager() {
        Activity activity = Robolectric.setupActivity(Activity.class);
        ViewPager pager = new ViewPager(activity);
        activity.setContentView(pager);
        pager.setAdapter(new PicLoopAdapter(new ArrayList<Ad_parameter>(), activity, new LinearLayout(activity), 1));
        // Measuring and laying out the pager makes it ask the adapter for pages; zero children
        // shows that an empty ad list offers none.
        pager.measure(View.MeasureSpec.makeMeasureSpec(720, View.MeasureSpec.EXACTLY),
                View.MeasureSpec.makeMeasureSpec(300, View.MeasureSpec.EXACTLY));
        pager.layout(0, 0, 720, 300);
        assertEquals(0, pager.getChildCount());
    }
}
