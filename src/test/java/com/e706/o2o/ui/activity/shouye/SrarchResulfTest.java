/*
 * Opens SrarchResulf and checks that both of its search bars are visible. Then it opens
 * GzflActivity and checks that its content frame holds exactly one child, the layout it set.
 */
package com.e706.o2o.ui.activity.shouye;

import static org.junit.Assert.assertEquals;

import android.view.View;
import android.view.ViewGroup;

import com.e706.o2o.R;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;

@RunWith(RobolectricTestRunner.class)
public class SrarchResulfTest {

    @Test
    public void resultShowsBothBarsAndGzflShowsItsLayout() {
        SrarchResulf result = Robolectric.setupActivity(SrarchResulf.class);
        assertEquals(View.VISIBLE, result.findViewById(R.id.search_tw_se).getVisibility());
        assertEquals(View.VISIBLE, result.findViewById(R.id.search_tw_qx).getVisibility());

        GzflActivity gzfl = Robolectric.setupActivity(GzflActivity.class);
        assertEquals(1, ((ViewGroup) gzfl.findViewById(android.R.id.content)).getChildCount());
    }
}
