/*
 * Checks several user screens directly. Each account row closes MyAccountActivity, and the address
 * book opens NewAddressActivity. The region popup starts on 广西 / 南宁 / 西乡塘区, and a tap on its city
 * wheel changes city and area before OK writes the pick. SettingActivity shows a cache size above
 * zero for a 4096-byte file, and its clear button empties the cache directory and shows zero
 * again.
 */
package com.e706.o2o.ui.activity.user;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNotEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.content.Intent;
import android.text.format.Formatter;
import android.view.MotionEvent;
import android.view.View;
import android.widget.PopupWindow;
import android.widget.TextView;

import com.e706.o2o.R;
import com.e706.o2o.ui.activity.user.select_address.WheelView;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowToast;

import java.io.File;
import java.io.FileOutputStream;

@RunWith(RobolectricTestRunner.class)
public class UserSettingsScreensTest {

    @Test
    public void accountRowsCloseTheScreenAndTheAddressBookOpensNewAddress() {
        // Each row gets a fresh activity, because the first click already finishes the one it is
        // in.
        for (int row : new int[]{R.id.RLt_wdye, R.id.RLt_hlb, R.id.RLt_zlb}) {
            MyAccountActivity account = Robolectric.setupActivity(MyAccountActivity.class);
            account.findViewById(row).performClick();
            assertTrue(account.isFinishing());
        }

        MyAddressBookActivity book = Robolectric.setupActivity(MyAddressBookActivity.class);
        book.findViewById(R.id.xzdz).performClick();
        Intent next = shadowOf(book).getNextStartedActivity();
        assertEquals(NewAddressActivity.class.getName(), next.getComponent().getClassName());
    }

    private static String text(WheelView wheel) {
        // The middle child of the wheel is its selected row; the helper asserts that selection
        // before reading the text.
        View row = wheel.getChildAt(wheel.getChildCount() / 2);
        assertTrue(row.isSelected());
        return ((TextView) row).getText().toString();
    }

    @Test
    public void regionPickerStartsAtTheDefaultAndWritesThePick() {
        NewAddressActivity activity = Robolectric.setupActivity(NewAddressActivity.class);
        TextView region = (TextView) activity.findViewById(R.id.select_address_tv);
        region.performClick();
        // The region row opens a PopupWindow; the latest one recorded for the application is that
        // popup.
        PopupWindow popup = shadowOf(activity.getApplication()).getLatestPopupWindow();
        assertTrue(popup.isShowing());
        View content = popup.getContentView();
        WheelView province = (WheelView) content.findViewById(R.id.wv_address_province);
        WheelView city = (WheelView) content.findViewById(R.id.wv_address_city);
        WheelView area = (WheelView) content.findViewById(R.id.wv_address_area);
        assertEquals("广西", text(province));
        assertEquals("南宁", text(city));
        assertEquals("西乡塘区", text(area));

        // Tapping the row below the middle turns the city wheel to 柳州 and refills the areas.
        content.measure(View.MeasureSpec.makeMeasureSpec(720, View.MeasureSpec.EXACTLY),
                View.MeasureSpec.makeMeasureSpec(0, View.MeasureSpec.UNSPECIFIED));
        content.layout(0, 0, 720, content.getMeasuredHeight());
        int rowHeight = city.getChildAt(0).getHeight();
        // 3.5 row heights is the centre of the row at index 3. With 40 px rows, for example, y is
        // 140.
        float y = rowHeight * 3.5f;
        // A down and an up at the same point, with no move between them, act as a tap on that row.
        city.dispatchTouchEvent(MotionEvent.obtain(0, 0, MotionEvent.ACTION_DOWN, 10, y, 0));
        city.dispatchTouchEvent(MotionEvent.obtain(0, 0, MotionEvent.ACTION_UP, 10, y, 0));
        assertEquals("柳州", text(city));
        assertEquals("城中区", text(area));

        content.findViewById(R.id.btn_address_sure).performClick();
        assertFalse(popup.isShowing());
        // The text field joins the three names with no separator, while the toast joins them with
        // hyphens.
        assertEquals("广西柳州城中区", region.getText().toString());
        assertEquals("广西-柳州-城中区", ShadowToast.getTextOfLatestToast());
    }

    @Test
    public void settingShowsTheCacheSizeAndClearsIt() throws Exception {
        // Built but not set up: it serves only to reach the cache directory and write a 4096-byte
        // file before the real screen reads the size.
        SettingActivity probe = Robolectric.buildActivity(SettingActivity.class).get();
        try (FileOutputStream out = new FileOutputStream(new File(probe.getApplication().getCacheDir(), "img.cache"))) {
            out.write(new byte[4096]);
        }
        SettingActivity activity = Robolectric.setupActivity(SettingActivity.class);
        TextView size = (TextView) activity.findViewById(R.id.ch);
        // The zero size is formatted the same way the screen formats it, instead of being written
        // as a literal.
        String empty = Formatter.formatFileSize(activity, 0);
        assertNotEquals(empty, size.getText().toString());

        activity.findViewById(R.id.qchc).performClick();
        // The clear removes every file in the cache directory, not only the one written above.
        assertEquals(0, activity.getCacheDir().list().length);
        assertEquals(empty, size.getText().toString());
        assertEquals("清除成功", ShadowToast.getTextOfLatestToast());
    }
}
