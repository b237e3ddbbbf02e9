/*
 * Builds a focusable, full-width popup from dialog_headline, fills its grid with the channel names
 * in list order and highlights the one at the selected index. Taps go to an optional
 * OnUpdateMenuListener: a grid item passes its position, and the close image calls closeDialog(0).
 * Neither tap dismisses the popup itself, so that is left to the listener.
 */
package com.e706.o2o.ruiwenliu.utils.dialog;

import android.app.Activity;
import android.graphics.Color;
import android.graphics.drawable.ColorDrawable;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.AdapterView;
import android.widget.ArrayAdapter;
import android.widget.GridView;
import android.widget.PopupWindow;

import com.e706.o2o.R;
import com.e706.o2o.ruiwenliu.bean.homePager.homepager_menu.Data;

import java.util.ArrayList;
import java.util.List;

/**
 * The home page's channel drop-down: every channel name, the selected one marked. A pick reports
 * its position, the close button asks to close.
 */
public class headlineDialog extends PopupWindow {
    private OnUpdateMenuListener onUpdateMenuListener;

    public headlineDialog(Activity activity, List<Data> listData, final int selected) {
        // The last argument makes the popup focusable, so it takes key input while it is shown.
        super(LayoutInflater.from(activity).inflate(R.layout.dialog_headline, null),
                ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.WRAP_CONTENT, true);
        // A background lets a touch outside close the drop-down.
        setBackgroundDrawable(new ColorDrawable(Color.WHITE));
        List<String> names = new ArrayList<>();
        // A null list gives an empty grid rather than an exception. Positions reported later still
        // index into the caller's list.
        if (listData != null) {
            for (Data data : listData) {
                names.add(data.getChannel_name());
            }
        }
        GridView grid = (GridView) getContentView().findViewById(R.id.dialog_headline_grid);
        grid.setAdapter(new ArrayAdapter<String>(activity, R.layout.item_headline, names) {
            @Override
            public View getView(int position, View convertView, ViewGroup parent) {
                View view = super.getView(position, convertView, parent);
                // Grid views are recycled, so the selection is set on every call in both
                // directions; otherwise a reused view could keep an old highlight. A selected
                // index outside the list highlights nothing.
                view.setSelected(position == selected);
                return view;
            }
        });
        grid.setOnItemClickListener(new AdapterView.OnItemClickListener() {
            @Override
            public void onItemClick(AdapterView<?> parent, View view, int position, long id) {
                // The listener is read at tap time, so setOnUpdateMenuListener may be called after
                // construction. When no listener is set, taps do nothing.
                if (onUpdateMenuListener != null) {
                    onUpdateMenuListener.onUpdateMenu(position);
                }
            }
        });
        getContentView().findViewById(R.id.dialog_headline_imgclose).setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                if (onUpdateMenuListener != null) {
                    // 0 is the only type this popup ever sends.
                    onUpdateMenuListener.closeDialog(0);
                }
            }
        });
    }

    public void setOnUpdateMenuListener(OnUpdateMenuListener onUpdateMenuListener) {
        this.onUpdateMenuListener = onUpdateMenuListener;
    }

    public interface OnUpdateMenuListener {
        void onUpdateMenu(int postion);

        void closeDialog(int type);
    }
}
