/*
 * Checks that showCustomToast puts its message into the toast's custom view, and that with the
 * flags false and true the loading image is GONE.
 */
package com.e706.o2o.ruiwenliu.utils;

import static org.junit.Assert.assertEquals;

import android.app.Activity;
import android.view.View;
import android.widget.TextView;

import com.e706.o2o.R;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowToast;

@RunWith(RobolectricTestRunner.class)
public class ToastUtilsTest {

    @Test
    public void customToastShowsItsTextWithoutTheIcon() {
        Activity activity = Robolectric.setupActivity(Activity.class);
        new ToastUtils(activity).showCustomToast("已加入购物车", false, true, activity);

        // The custom toast is read back through Robolectric's latest-toast record, since it is
        // never drawn on screen.
        View view = ShadowToast.getLatestToast().getView();
        assertEquals("已加入购物车", ((TextView) view.findViewById(R.id.text_tip)).getText().toString());
        assertEquals(View.GONE, view.findViewById(R.id.image_loading).getVisibility());
    }
}
