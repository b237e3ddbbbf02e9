/*
 * Builds the list once in onCreate: the located city at index 0, then each valid line of the
 * bundled city file. One adapter shows the list and prints a letter header above the first city of
 * every pinyin group. List positions are indexes into mCities, which onItemClick reads to return
 * the chosen name. The back icon and a pick both finish the screen.
 */
package com.e706.o2o.ui.activity.citylist;

import android.content.Intent;
import android.os.Bundle;
import android.text.TextUtils;
import android.view.View;
import android.widget.AdapterView;
import android.widget.ListView;

import com.e706.o2o.R;
import com.e706.o2o.data.cache.AppDataCache;
import com.e706.o2o.ui.activity.citylist.model.City;
import com.e706.o2o.ui.activity.citylist.model.LocateState;
import com.e706.o2o.ui.activity.citylist.utils.PinyinUtils;
import com.framework.base.BaseWorkerFragmentActivity;
import com.zhy.adapter.abslistview.CommonAdapter;
import com.zhy.adapter.abslistview.ViewHolder;

import java.util.ArrayList;
import java.util.List;
import java.util.Scanner;

/**
 * 城市选择: the located city first, then the bundled cities grouped by the first letter of their
 * pinyin. A pick returns RESULT_OK with the city in extra "name".
 */
public class CityPickerActivity extends BaseWorkerFragmentActivity implements AdapterView.OnItemClickListener {

	/**
	 * Index 0 is always the location row; the rest keep the file's order, which the letter headers
	 * rely on.
	 */
	private final List<City> mCities = new ArrayList<City>();
	private int mLocateState;

	@Override
	protected void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		setContentView(R.layout.activity_city_list);
		findViewById(R.id.iv_back).setOnClickListener(this);

		// The place that Login stored from the location service; pinyin "0" heads it with "定位".
		String location = AppDataCache.getInstance().getLocation();
		// An empty or null place counts as a failed location.
		mLocateState = TextUtils.isEmpty(location) ? LocateState.FAILED : LocateState.SUCCESS;
		mCities.add(new City(mLocateState == LocateState.SUCCESS ? location : getString(R.string.city_locate_failed), "0"));
		// The bundled file holds "name,pinyin" a line, in pinyin order.
		Scanner in = new Scanner(getResources().openRawResource(R.raw.cities), "UTF-8");
		while (in.hasNextLine()) {
			// Only lines with exactly two fields are kept. "杭州,hangzhou" is kept. A blank line or
			// "杭州," splits to one field, and a line with an extra comma splits to three; both are
			// skipped.
			String[] city = in.nextLine().split(",");
			if (city.length == 2) {
				mCities.add(new City(city[0], city[1]));
			}
		}
		in.close();

		ListView list = (ListView) findViewById(R.id.lv_city);
		list.setAdapter(new CommonAdapter<City>(this, R.layout.item_city, mCities) {
			@Override
			protected void convert(ViewHolder holder, City city, int position) {
				String letter = PinyinUtils.getFirstLetter(city.getPinyin());
				// The letter shows above the first city of its group only.
				boolean first = position == 0
						|| !letter.equals(PinyinUtils.getFirstLetter(mCities.get(position - 1).getPinyin()));
				holder.getView(R.id.tv_letter).setVisibility(first ? View.VISIBLE : View.GONE);
				holder.setText(R.id.tv_letter, letter);
				holder.setText(R.id.tv_name, city.getName());
			}
		});
		list.setOnItemClickListener(this);
	}

	@Override
	public void onItemClick(AdapterView<?> parent, View view, int position, long id) {
		// A failed location has no city to pick.
		if (position == 0 && mLocateState != LocateState.SUCCESS) {
			return;
		}
		Intent data = new Intent();
		// The position equals the mCities index because the list has no header views. A successful
		// location returns its place name.
		data.putExtra("name", mCities.get(position).getName());
		setResult(RESULT_OK, data);
		finish();
	}

	@Override
	public void onClick(View v) {
		if (v.getId() == R.id.iv_back) {
			finish();
		}
	}
}
