/*
 * Parses the whole address file into a JSONArray once, in the constructor. Every wheel's rows are
 * read from it through the current items of the wheels before it: cities() uses the province
 * wheel, and areas() uses both. Each refill installs a new AddressTextAdapter. Turning the
 * province wheel refills cities and then areas, while turning the city wheel refills only areas.
 */
package com.e706.o2o.ui.activity.user.select_address;

import android.content.Context;
import android.database.DataSetObservable;
import android.database.DataSetObserver;
import android.graphics.Color;
import android.graphics.drawable.ColorDrawable;
import android.view.Gravity;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.PopupWindow;
import android.widget.TextView;

import com.e706.o2o.R;
import com.e706.o2o.ui.activity.user.select_address.adapter.WheelViewAdapter;
import com.framework.util.ScreenUtil;

import org.json.JSONArray;
import org.json.JSONException;
import org.json.JSONObject;

import java.io.InputStream;
import java.util.ArrayList;
import java.util.List;
import java.util.Scanner;

/**
 * 选择地区: a popup of province, city and area wheels over the bundled address file
 * (res/raw/address). Turning a wheel refills the wheels after it, a tap on a row turns to it, and
 * the confirm button reports the three names to the OnAddressCListener.
 */
public class ChangeAddressPopwindow extends PopupWindow implements View.OnClickListener, OnWheelChangedListener,
        OnWheelClickedListener {

    /** Told the names of the picked province, city and area. */
    public interface OnAddressCListener {
        void onClick(String province, String city, String area);
    }

    /**
     * Kept for the adapters, which build rows and read colours with it.
     */
    private final Context context;
    private final WheelView wvProvince;
    private final WheelView wvCity;
    private final WheelView wvArea;
    /** [{name, city: [{name, area: [names]}]}] */
    private final JSONArray provinces;
    /**
     * May stay null; confirming then just dismisses.
     */
    private OnAddressCListener onAddressCListener;

    public ChangeAddressPopwindow(Context context) {
        // Full width, as tall as its content, and focusable so the back key can dismiss it.
        super(LayoutInflater.from(context).inflate(R.layout.pop_change_address, null),
                ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.WRAP_CONTENT, true);
        this.context = context;
        View view = getContentView();
        wvProvince = (WheelView) view.findViewById(R.id.wv_address_province);
        wvCity = (WheelView) view.findViewById(R.id.wv_address_city);
        wvArea = (WheelView) view.findViewById(R.id.wv_address_area);
        view.findViewById(R.id.btn_address_sure).setOnClickListener(this);
        // A background is set along with outside touchability so that a touch outside dismisses
        // the popup.
        setBackgroundDrawable(new ColorDrawable(Color.WHITE));
        setOutsideTouchable(true);

        InputStream in = context.getResources().openRawResource(R.raw.address);
        try {
            // The \\A delimiter makes next() return the whole stream as one token. Only a
            // JSONException is turned into IllegalStateException.
            provinces = new JSONArray(new Scanner(in, "UTF-8").useDelimiter("\\A").next());
        } catch (JSONException e) {
            throw new IllegalStateException("res/raw/address is not valid", e);
        }
        // All three wheels share this object as listener; onChanged tells them apart by identity.
        for (WheelView wheel : new WheelView[]{wvProvince, wvCity, wvArea}) {
            wheel.addChangingListener(this);
            wheel.addClickingListener(this);
        }
        wvProvince.setViewAdapter(new AddressTextAdapter(names(provinces)));
        // Fills the city and area wheels for the province wheel's current item.
        updateCities();
    }

    public void setAddresskListener(OnAddressCListener onAddressCListener) {
        this.onAddressCListener = onAddressCListener;
    }

    /** Turns the wheels to the given names; a name that the file lacks leaves its wheel as it is. */
    public void setAddress(String province, String city, String area) {
        // Order matters: cities() and areas() read the wheels already set, so each wheel is turned
        // before the next one is looked up.
        wvProvince.setCurrentItem(names(provinces).indexOf(province));
        wvCity.setCurrentItem(names(cities()).indexOf(city));
        wvArea.setCurrentItem(areas().indexOf(area));
    }

    @Override
    public void onChanged(WheelView wheel, int oldValue, int newValue) {
        if (wheel == wvProvince) {
            updateCities();
        } else if (wheel == wvCity) {
            updateAreas();
        }
    }

    @Override
    public void onItemClicked(WheelView wheel, int itemIndex) {
        wheel.setCurrentItem(itemIndex);
    }

    @Override
    public void onClick(View v) {
        if (onAddressCListener != null) {
            // Read once so the empty check and the lookup use the same list.
            List<String> areas = areas();
            // Each name is looked up again in the file by the wheels' current items. A city with
            // no "area" array reports the area as "".
            onAddressCListener.onClick(names(provinces).get(wvProvince.getCurrentItem()),
                    names(cities()).get(wvCity.getCurrentItem()),
                    areas.isEmpty() ? "" : areas.get(wvArea.getCurrentItem()));
        }
        dismiss();
    }

    private void updateCities() {
        // Cities are refilled first and areas after, since areas() reads the city wheel.
        wvCity.setViewAdapter(new AddressTextAdapter(names(cities())));
        updateAreas();
    }

    private void updateAreas() {
        wvArea.setViewAdapter(new AddressTextAdapter(areas()));
    }

    private JSONArray cities() {
        // Takes the object at the province wheel's index and returns its "city" array;
        // optJSONArray gives null when the key is missing.
        return provinces.optJSONObject(wvProvince.getCurrentItem()).optJSONArray("city");
    }

    private List<String> areas() {
        // optJSONArray returns null for a city without "area", and the loop's null check turns
        // that into an empty list.
        JSONArray areas = cities().optJSONObject(wvCity.getCurrentItem()).optJSONArray("area");
        List<String> list = new ArrayList<String>();
        for (int i = 0; areas != null && i < areas.length(); i++) {
            list.add(areas.optString(i));
        }
        return list;
    }

    private static List<String> names(JSONArray array) {
        List<String> list = new ArrayList<String>();
        // Takes each entry's "name" in order. optString gives "" when the key is absent, so list
        // indexes still match the wheel rows.
        for (int i = 0; i < array.length(); i++) {
            JSONObject item = array.optJSONObject(i);
            list.add(item.optString("name"));
        }
        return list;
    }

    /** One centred text row per name; the current row shows in the selected colour. */
    private class AddressTextAdapter implements WheelViewAdapter {
        private final List<String> items;
        /**
         * Observers register here; the item list stays the same for the adapter's life, since a
         * refill makes a new adapter.
         */
        private final DataSetObservable observable = new DataSetObservable();

        AddressTextAdapter(List<String> items) {
            this.items = items;
        }

        @Override
        public int getItemsCount() {
            return items.size();
        }

        @Override
        public View getItem(int index, View convertView, ViewGroup parent) {
            // Shares the blank row's styling, then sets the text.
            TextView row = (TextView) getEmptyItem(convertView, parent);
            row.setText(items.get(index));
            return row;
        }

        @Override
        public void registerDataSetObserver(DataSetObserver observer) {
            observable.registerObserver(observer);
        }

        @Override
        public void unregisterDataSetObserver(DataSetObserver observer) {
            observable.unregisterObserver(observer);
        }

        @Override
        public View getEmptyItem(View convertView, ViewGroup parent) {
            // A recycled TextView is reused and reset to blank text; any other view is replaced by
            // a new TextView.
            TextView row = convertView instanceof TextView ? (TextView) convertView : new TextView(context);
            row.setText("");
            row.setGravity(Gravity.CENTER);
            int padding = ScreenUtil.dip2px(12);
            row.setPadding(0, padding, 0, padding);
            row.setTextSize(16);
            row.setTextColor(context.getResources().getColorStateList(R.color.wheel_item_text));
            return row;
        }
    }
}
