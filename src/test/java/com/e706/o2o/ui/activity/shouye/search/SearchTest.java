/*
 * Opens Search and checks that both search bars are visible and that a click on quxiao finishes
 * the activity.
 */
package com.e706.o2o.ui.activity.shouye.search;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;

import android.view.View;

import com.e706.o2o.R;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;

@RunWith(RobolectricTestRunner.class)
public class SearchTest {

    @Test
    public void showsBothBarsAndCancelClosesIt() {
        Search activity = Robolectric.setupActivity(Search.class);
        assertEquals(View.VISIBLE, activity.findViewById(R.id.search_tw_se).getVisibility());
        assertEquals(View.VISIBLE, activity.findViewById(R.id.search_tw_qx).getVisibility());

        // performClick runs the listener at once, so isFinishing is already true on the next line.
        activity.findViewById(R.id.quxiao).performClick();
        assertTrue(activity.isFinishing());
    }
}
