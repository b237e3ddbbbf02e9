// Stand-in for base-adapter's list adapter, which no registry serves.
package com.zhy.adapter.abslistview;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseAdapter;

import java.util.List;

/**
 * A list adapter over datas, one layoutId row each; subclasses bind a row in convert.
 */
public abstract class CommonAdapter<T> extends BaseAdapter {
    /**
     * base-adapter keeps the context and data list in protected fields that subclasses can use.
     * Here they are private, so subclasses reach items only through getItem.
     */
    private final Context mContext;
    private final int mLayoutId;
    private final List<T> mDatas;

    public CommonAdapter(Context context, int layoutId, List<T> datas) {
        mContext = context;
        mLayoutId = layoutId;
        mDatas = datas;
    }

    @Override
    public int getCount() {
        return mDatas.size();
    }

    @Override
    public T getItem(int position) {
        return mDatas.get(position);
    }

    @Override
    public long getItemId(int position) {
        return position;
    }

    @Override
    public View getView(int position, View convertView, ViewGroup parent) {
        ViewHolder holder;
        if (convertView == null) {
            convertView = LayoutInflater.from(mContext).inflate(mLayoutId, parent, false);
            holder = new ViewHolder(convertView);
            onViewHolderCreated(holder, convertView);
            convertView.setTag(holder);
        } else {
            holder = (ViewHolder) convertView.getTag();
        }
        convert(holder, getItem(position), position);
        return convertView;
    }

    /** Called once for each new row. */
    public void onViewHolderCreated(ViewHolder holder, View itemView) {
    }

    protected abstract void convert(ViewHolder viewHolder, T item, int position);
}
