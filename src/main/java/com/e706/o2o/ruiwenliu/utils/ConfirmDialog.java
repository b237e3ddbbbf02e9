/*
 * Shows a bottom dialog for picking one value per product attribute and reports the goods id that
 * matches the chosen combination. onCreate calls init, which inflates the layout and binds views
 * and the OK handler. It then parses the stored JSON to fill the header from goods_list[key],
 * seeds hasMap from the dash-separated key, and builds one grid row per attribute. Grid taps
 * overwrite hasMap entries, and OK joins them into a key whose goods_list id goes to the listener,
 * which must be set beforehand.
 */
package com.e706.o2o.ruiwenliu.utils;

import android.app.Activity;
import android.app.Dialog;
import android.content.Context;
import android.graphics.drawable.Drawable;
import android.os.Bundle;
import android.support.v4.content.ContextCompat;
import android.view.Gravity;
import android.view.LayoutInflater;
import android.view.View;
import android.view.Window;
import android.view.WindowManager;
import android.widget.AdapterView;
import android.widget.ImageView;
import android.widget.TextView;

import com.alibaba.fastjson.JSON;
import com.e706.o2o.R;
import com.e706.o2o.ruiwenliu.bean.shoppingCar.shoppingSku.Attr_list;
import com.e706.o2o.ruiwenliu.bean.shoppingCar.shoppingSku.Attr_value;
import com.e706.o2o.ruiwenliu.bean.shoppingCar.shoppingSku.sku;
import com.e706.o2o.ruiwenliu.utils.glide.GlideImgManager;
import com.e706.o2o.ruiwenliu.view.custView.myGridView;
import com.e706.o2o.ruiwenliu.view.custView.myListView;
import com.zhy.adapter.abslistview.CommonAdapter;
import com.zhy.adapter.abslistview.ViewHolder;
import com.zhy.autolayout.utils.AutoUtils;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;

import org.json.JSONException;
import org.json.JSONObject;

public class ConfirmDialog extends Dialog {

    private myListView lv;
    private Activity mac = null;
    private List<Attr_list> listAttr = null;
    /**
     * Maps each attribute id to its currently chosen value id. It is seeded from the key, then
     * changed by grid taps.
     */
    private HashMap<String, String> hasMap;
    private TextView tvPrive, tvOK, tvName;
    private ImageView img;
    private View conentView;
    private List<Attr_value> listValue = null;
    private String goodsId = "";  //拼接的规格Id
    private String carId = "";
    private String isPoint = "";  //是否是积分
    private String goods_type = "";

    /**
     * Leaves mac, jsonResult and mapKey unset, while init needs all three. Only the five-argument
     * constructor prepares what onCreate uses.
     */
    public ConfirmDialog(Context context) {
        super(context);
        hasMap = new HashMap<String, String>();
    }

    private OnUpdateAttrLister onupdate;

    private String jsonResult = "";
    private String mapKey = "";

    public interface OnUpdateAttrLister {
        void OnUpdateAttr(String rest, String cardid, String is_point);
    }

    /**
     * result is the full SKU JSON, and key is the dash-joined value ids of the current choice. If
     * key does not match an entry under data.goods_list, the header stays empty.
     */
    public ConfirmDialog(Activity context, String result, String key, String is_point, String cart_id) {
        super(context, R.style.Alert_Dialog_Style);
        mac = context;
        this.carId = cart_id;
        this.isPoint = is_point;
        mapKey = key;
        jsonResult = result;
        hasMap = new HashMap<String, String>();
    }


    public void init() {
        // Content is set before intiView looks views up. intiView runs before intiJson because
        // intiJson writes into img, tvName and tvPrive.
        conentView = LayoutInflater.from(mac).inflate(R.layout.pop_custiompoply, null);
        setContentView(conentView);
        intiView();
        intiJson(jsonResult, mac, mapKey);
        Window dialogWindow = getWindow();
        WindowManager.LayoutParams lp = dialogWindow.getAttributes();
        dialogWindow.setGravity(Gravity.BOTTOM); // 此处可以设置dialog显示的位置
        dialogWindow.setWindowAnimations(R.style.AnimationPreview); // 添加动画
        int h = mac.getWindowManager().getDefaultDisplay().getHeight();
        int w = mac.getWindowManager().getDefaultDisplay().getWidth();
        lp.width = w; // 宽度
        // Integer division runs first: a 1920-pixel screen gives 1920 / 10 = 192, times 7 = 1344
        // pixels tall. Width spans the whole screen.
        lp.height = h / 10 * 7; // 高度
        dialogWindow.setAttributes(lp);
    }


    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        init();
    }

    public void setOnUpdateAttrListerss(OnUpdateAttrLister onupdate) {
        this.onupdate = onupdate;
    }

    private void intiView() {
        img = (ImageView) conentView.findViewById(R.id.pop_custiompoply_img);
        tvName = (TextView) conentView.findViewById(R.id.pop_custiompoply_name);
        tvPrive = (TextView) conentView.findViewById(R.id.pop_custiompoply_price);
        tvOK = (TextView) conentView.findViewById(R.id.pop_custiompoply_tvok);
        lv = (myListView) conentView.findViewById(R.id.pop_custiompoply_lv);
        tvOK.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                int size = hasMap.size();
                // Joins the chosen value ids in listAttr order with dashes, with none after the
                // last. Choices 12 and 34 give 12-34, the same form as the goods_list keys.
                for (int i = 0; i < listAttr.size(); i++) {
                    if (i == listAttr.size() - 1) {
                        goodsId = goodsId + hasMap.get(listAttr.get(i).getId());
                        break;
                    }
                    goodsId = goodsId + hasMap.get(listAttr.get(i).getId()) + "-";
                }
                String myIds = getGoodsId(jsonResult, goodsId);
                // Throws NullPointerException if no listener was set. When the key is absent,
                // getGoodsId returns an empty string and that is what the listener receives.
                onupdate.OnUpdateAttr(myIds, carId, isPoint);
                ConfirmDialog.this.dismiss();
            }
        });
    }

    private void intiJson(final String json, Activity ac, String key) {
        sku skuResult = JSON.parseObject(json, sku.class);
        listAttr = new ArrayList<Attr_list>();
        // Any other status leaves listAttr empty, hasMap empty and no adapter set, so the dialog
        // shows no rows.
        if (skuResult.getStatus() == 200000) {
            listAttr = skuResult.getData().getAttr_list();
            try {
                JSONObject jsonOb = new JSONObject(json);
                JSONObject goods_list = jsonOb.getJSONObject("data").getJSONObject("goods_list");
                JSONObject keyObj = goods_list.getJSONObject(key);
                String goods_id = keyObj.getString("id");
                String goods_price = keyObj.getString("goods_price");
                String goods_name = keyObj.getString("goods_name");
                String goods_image = keyObj.getString("goods_image");
                GlideImgManager.glideLoader(mac, goods_image, img, 3);
                tvName.setText(goods_name);
                tvPrive.setText(goods_price);
            } catch (JSONException e) {
                e.printStackTrace();
            }
            // Part i of the key becomes attribute i's selection, so the key needs at least as many
            // parts as attr_list has entries. With two attributes, key 12-34 maps the first
            // attribute's id to 12 and the second's to 34.
            String[] spStr = key.split("-");
            // 初始化字典
            for (int i = 0; i < listAttr.size(); i++) {
                hasMap.put(listAttr.get(i).getId(), spStr[i]);
            }
            lvAdapter adapter = new lvAdapter(ac, R.layout.adapter_lvpopuly, listAttr, spStr);
            lv.setAdapter(adapter);
        }
    }

    // 根据拼接的规格key返回goods_list中对应的id
    private String getGoodsId(final String json, String key) {
        // Returns the id field of goods_list[key], or an empty string when data, goods_list or
        // that entry is missing.
        String goodId = "";
        sku skuResult = JSON.parseObject(json, sku.class);
        try {
            JSONObject jsonOb = new JSONObject(json);
            JSONObject goods_list = jsonOb.getJSONObject("data").getJSONObject("goods_list");
            JSONObject keyObj = goods_list.getJSONObject(key);
            goodId = keyObj.getString("id");
        } catch (JSONException e) {
            e.printStackTrace();
        }
        return goodId;
    }

    /**
     * Builds one list row per attribute: a label with the attribute name and a grid of its values.
     */
    class lvAdapter extends CommonAdapter<Attr_list> {
        private Context ac;
        private String[] strGroup;

        public lvAdapter(Context context, int layoutId, List<Attr_list> datas, String[] str) {
            super(context, layoutId, datas);
            ac = context;
            strGroup = str;
        }

        @Override
        public void onViewHolderCreated(ViewHolder holder, View itemView) {
            super.onViewHolderCreated(holder, itemView);
            AutoUtils.autoSize(itemView);
        }

        @Override
        protected void convert(ViewHolder viewHolder, final Attr_list item, int position) {
            final myGridView gvColor = (myGridView) viewHolder.getView(R.id.pop_custiompoply_gvcolor);
            listValue = new ArrayList<Attr_value>();
            listValue = item.getAttr_value();
            // A fresh grid adapter is made on each bind, with its selection taken from hasMap. A
            // reused row therefore shows this attribute's current choice, not the previous row's.
            final gvColorAdapter colorAdapter = new gvColorAdapter(ac, R.layout.adapter_gvpopuly, listValue);
            gvColor.setAdapter(colorAdapter);
            String myItemId = hasMap.get(item.getId());
            if (myItemId != null) {
                colorAdapter.setSelectColor(myItemId);
                colorAdapter.notifyDataSetChanged();
            }
            gvColor.setOnItemClickListener(new AdapterView.OnItemClickListener() {
                @Override
                public void onItemClick(AdapterView<?> parent, View view, int pos, long id) {
                    // Reads the value id that gvColorAdapter.convert wrote into
                    // adapter_gvpopuly_tvid, rather than using pos.
                    TextView tv = (TextView) view.findViewById(R.id.adapter_gvpopuly_tvid);
                    String tvItem = tv.getText().toString().trim();
                    String key = item.getId();
                    // Only this attribute's entry changes; the joined key is built later, when OK
                    // is tapped.
                    hasMap.put(item.getId(), tvItem);
                    colorAdapter.setSelectColor(tvItem);
                    colorAdapter.notifyDataSetChanged();
                }
            });
            viewHolder.setText(R.id.pop_custiompoply_tvcolor, item.getAttr_name());
        }

    }

    class gvColorAdapter extends CommonAdapter<Attr_value> {
        private String arrtId = "";
        private Context ac;

        public gvColorAdapter(Context context, int layoutId, List<Attr_value> datas) {
            super(context, layoutId, datas);
            ac = context;
        }

        public void setSelectColor(String arrtId) {
            this.arrtId = arrtId;
        }

        @Override
        public void onViewHolderCreated(ViewHolder holder, View itemView) {
            super.onViewHolderCreated(holder, itemView);
            AutoUtils.autoSize(itemView);
        }

        @Override
        protected void convert(ViewHolder viewHolder, Attr_value item, int position) {
            final Drawable Red = ContextCompat.getDrawable(ac, R.drawable.popu_red);
            final Drawable gray = ContextCompat.getDrawable(ac, R.drawable.popu_gray);
            TextView tv = (TextView) viewHolder.getView(R.id.adapter_gvpopuly_tv);
            // Only the option whose id equals the stored selection gets the red background; all
            // others get gray. The selection is empty until setSelectColor, so nothing starts
            // highlighted.
            if (arrtId.equals(item.getId())) {
                tv.setBackgroundResource(R.drawable.popu_red);
            } else {
                tv.setBackgroundResource(R.drawable.popu_gray);
            }
            viewHolder.setText(R.id.adapter_gvpopuly_tv, item.getAttr_value());
            // The id goes into a second TextView, where the grid's click listener reads the
            // selection from.
            viewHolder.setText(R.id.adapter_gvpopuly_tvid, item.getId());
        }

    }
}
