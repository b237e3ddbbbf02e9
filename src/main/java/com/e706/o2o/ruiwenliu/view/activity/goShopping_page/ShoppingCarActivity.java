/*
 * Loads a cart from the server, grouped by seller, and shows it in an expandable list where the
 * user chooses goods and sees a total, or switches to edit mode to delete goods and change counts
 * and attributes. shoppingCarList fetches the cart and hands a good answer to intiShoppingCar,
 * which builds groups (one GroupInfo per seller) and children (seller id to goods list), makes a
 * new adapter and registers this activity as its check, count and attribute callback. Adapter
 * callbacks change choice flags or counts, then calculate rebuilds the totals from groups and
 * children. isTrue holds the mode for the buttons, the labels and what a reload chooses. A delete,
 * an attribute change or a failed count update requests the list again, which replaces groups,
 * children and the adapter. An attribute change runs OnShoppingAttr, getShoppingPropertyList,
 * OnPopuwSendCode, a ConfirmDialog, OnUpdateAttr and then updateShoppingCar.
 */
package com.e706.o2o.ruiwenliu.view.activity.goShopping_page;

import android.content.Context;
import android.content.res.AssetManager;
import android.os.Bundle;
import android.view.View;
import android.widget.CheckBox;
import android.widget.ExpandableListView;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;

import com.alibaba.fastjson.JSON;
import com.e706.o2o.R;
import com.e706.o2o.app.Config;
import com.e706.o2o.logic.business.HttpErrorHelper;
import com.e706.o2o.ruiwenliu.BaseActivity;
import com.e706.o2o.ruiwenliu.adapter.ShopcartExpandableListViewAdapter;
import com.e706.o2o.ruiwenliu.adapter.lvAdapter;
import com.e706.o2o.ruiwenliu.bean.shoppingCar.Goods;
import com.e706.o2o.ruiwenliu.bean.shoppingCar.ShoppingCart;
import com.e706.o2o.ruiwenliu.bean.shoppingCar.shopping_car_list;
import com.e706.o2o.ruiwenliu.inter.OnPopuwSendCodeLister;
import com.e706.o2o.ruiwenliu.model.request_model_code;
import com.e706.o2o.ruiwenliu.utils.ConfirmDialog;
import com.e706.o2o.ruiwenliu.utils.shoppingCar_util.GroupInfo;
import com.liqi.nohttputils.RxNoHttpUtils;
import com.liqi.nohttputils.interfa.OnIsRequestListener;

import java.io.BufferedReader;
import java.io.IOException;
import java.io.InputStreamReader;
import java.util.ArrayList;
import java.util.HashMap;
import java.util.LinkedHashMap;
import java.util.List;
import java.util.Map;

/**
 * 功能描述：购物车页面
 */
public class ShoppingCarActivity extends BaseActivity<String> implements OnPopuwSendCodeLister, ShopcartExpandableListViewAdapter.CheckInterface, ShopcartExpandableListViewAdapter.ModifyCountInterface, ShopcartExpandableListViewAdapter.OnShoppingAttrLister, ConfirmDialog.OnUpdateAttrLister {
    @BindView(R.id.public_titlely_imgback)
    ImageView publicTitlelyImgback;
    @BindView(R.id.public_titlely_tvtitle)
    TextView publicTitlelyTvtitle;
    @BindView(R.id.public_titlely_tvput)
    TextView publicTitlelyTvput;
    @BindView(R.id.act_shoppingcar_lv)
    ExpandableListView actShoppingcarLv;
    @BindView(R.id.act_shoppingcar_chekbox)
    CheckBox actShoppingcarChekbox;
    @BindView(R.id.act_shoppingcar_price)
    TextView actShoppingcarPrice;
    @BindView(R.id.tv_delete)
    TextView tvDelete;
    @BindView(R.id.act_shoppingcar_pay)
    TextView actShoppingcarPay;
    /**
     * Replaced by a new dialog each time an attribute list arrives in OnPopuwSendCode.
     */
    private ConfirmDialog pp = null;
    private String[] title = new String[]{"标题一", "标题二", "标题三"};
    private String[] name = new String[]{"小鸟依人", "在水一方", "千变万化"};
    private String[] imgGroup = new String[]{"https://timgsa.baidu.com/timg?image&quality=80&size=b9999_10000&sec=1497585342273&di=3f88333ef5a1f4535140603cc07d3f70&imgtype=0&src=http%3A%2F%2Fp8.qhimg.com%2Ft01be331bb2f4cec767.jpg",
            "https://timgsa.baidu.com/timg?image&quality=80&size=b9999_10000&sec=1497585449090&di=287e82832e651a5339251db23432b3d5&imgtype=jpg&src=http%3A%2F%2Fimg0.imgtn.bdimg.com%2Fit%2Fu%3D1422258255%2C2549504141%26fm%3D214%26gp%3D0.jpg",
            "https://timgsa.baidu.com/timg?image&quality=80&size=b9999_10000&sec=1497585487476&di=f909952fc1f91e33cb37ff4ab6f65a2d&imgtype=0&src=http%3A%2F%2Fimg004.hc360.cn%2Fy1%2FM05%2FD2%2FF9%2FwKhQc1R-apOEQQbpAAAAACMwezw768.jpg"
    };

    private lvAdapter adapter = null;
    private List<Goods> listShopping = null;
    private List<ShoppingCart> listShoppingCar = null;
    private String agent_id = "";
    private double totalPrice = 0.00;// 总价格
    private int totalCount = 0;// 总数量
    /**
     * Null until the first list loads; every loop over it looks up that group's goods in children
     * by the group id.
     */
    private List<GroupInfo> groups = null;// 组元素列表
    /**
     * Keyed by seller id, the same value each GroupInfo carries as its id, so groups and children
     * must be rebuilt together.
     */
    private Map<String, List<Goods>> children = null;// 子元素列表
    /**
     * Null until the first good list answer, which is why the edit button does nothing before
     * then.
     */
    private ShopcartExpandableListViewAdapter selva;
    /**
     * True is browse mode (pay label, nothing chosen is deleted), false is edit mode (the pay
     * button deletes); it also decides whether a reload chooses everything.
     */
    private boolean isTrue = true;
    private List<ShoppingCart> listCar = null;

    private List<HashMap<Integer, Boolean>> listHasMap = null;
    private int cc = 0;
    /**
     * Set to this activity in intiView; it receives the attribute list fetched by
     * getShoppingPropertyList.
     */
    private OnPopuwSendCodeLister onPopuwSendCodeLister = null;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_shopping_car);
        // Binding comes before intiView, which writes to the bound title views and checkbox.
        ButterKnife.bind(this);
        intiView();
    }

    //读取assets中的文件内容
    public static String getJson(String fileName, Context context) {
        // Lines are joined without separators, so line breaks are lost. On IOException whatever
        // was read so far is returned, possibly an empty string. The reader closes the asset.
        StringBuilder stringBuilder = new StringBuilder();
        AssetManager assetManager = context.getAssets();
        try (BufferedReader bf = new BufferedReader(new InputStreamReader(
                    assetManager.open(fileName)))) {
            String line;
            while ((line = bf.readLine()) != null) {
                stringBuilder.append(line);
            }
        } catch (IOException e) {
            e.printStackTrace();
        }
        return stringBuilder.toString();
    }

    /**
     * Sends the first list request; until its answer arrives groups is null, which is why the
     * select-all listener tests it.
     */
    private void intiView() {
        pp = new ConfirmDialog(this);
        publicTitlelyTvput.setVisibility(View.VISIBLE);
        publicTitlelyTvput.setText("编辑");
        publicTitlelyTvtitle.setText("购物车");
        shoppingCarList("1");
        setOnPopuwSendCodeLister(this);

        // 全选: chooses every shop and good, or clears them, and the totals follow.
        actShoppingcarChekbox.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                boolean isChecked = actShoppingcarChekbox.isChecked();
                for (int i = 0; groups != null && i < groups.size(); i++) {
                    groups.get(i).setChoosed(isChecked);
                    // The group flag is set first because checkGroup only changes the goods; each
                    // call also recalculates, so the total is rebuilt once per seller.
                    checkGroup(i, isChecked);
                }
            }
        });
    }

    /**
     * Called for each good list answer, so it throws away all earlier choices and counts held on
     * the screen.
     */
    private void intiShoppingCar(String result) {
        children = new LinkedHashMap<>();
        groups = new ArrayList<GroupInfo>();// 组元素列表
        // The whole answer is parsed at once; a missing data object makes the getData calls below
        // throw.
        shopping_car_list sl = JSON.parseObject(result, shopping_car_list.class);
        listShoppingCar = new ArrayList<>();
        listShoppingCar = sl.getData().getShoppingCart();
        // The label shows the server's total until the next calculate, since doCheckAll below does
        // not recalculate.
        actShoppingcarPrice.setText("￥" + sl.getData().getTotal());
        for (int i = 0; i < listShoppingCar.size(); i++) {
            // Each seller becomes a group that starts unchosen.
            groups.add(new GroupInfo(listShoppingCar.get(i).getAgent_id(), listShoppingCar.get(i).getAgent_name(), false));


            List<Goods> listGoodes = new ArrayList<>();
            listGoodes = listShoppingCar.get(i).getGoods();
            // The goods list is the one held by the parsed cart, so flag and count changes made
            // through the adapter land in the same objects; a repeated seller id would leave two
            // groups sharing the later list.
            children.put(listShoppingCar.get(i).getAgent_id(), listGoodes);
        }
        selva = new ShopcartExpandableListViewAdapter(
                groups, children, this);
        selva.setCheckInterface(this);
        selva.setModifyCountInterface(this);
        selva.setOnShoppingAttrLister(this);

        actShoppingcarLv.setAdapter(selva);
        actShoppingcarLv.setGroupIndicator(null);
        // Every seller starts expanded, with no group arrow.
        for (int i = 0; i < selva.getGroupCount(); i++) {
            actShoppingcarLv.expandGroup(i);
        }


        // Only browse mode chooses everything; a reload in edit mode starts with nothing chosen, so
        // the next delete takes only what the user picks.
        if (isTrue) {
            doCheckAll();
        }
        // After doCheckAll this is true; in edit mode it is false, except for an empty cart, where
        // isAllCheck has nothing to reject and returns true.
        actShoppingcarChekbox.setChecked(isAllCheck());
    }

    @OnClick({R.id.public_titlely_imgback, R.id.public_titlely_tvput, R.id.act_shoppingcar_pay})
    public void onViewClicked(View view) {
        switch (view.getId()) {
            case R.id.public_titlely_imgback:
                finishActivity();
                break;
            // showUpdateNum(1) is sent on entering edit mode and 2 on leaving; the pay label loses
            // its count until the next calculate.
            case R.id.public_titlely_tvput:
                // Edit mode needs the loaded list.
                if (selva == null) {
                    break;
                }
                if (isTrue) {
                    publicTitlelyTvput.setText("完成");
                    isTrue = false;
                    selva.showUpdateNum(1);
                    actShoppingcarPay.setText("删除");
                } else {
                    publicTitlelyTvput.setText("编辑");
                    isTrue = true;
                    selva.showUpdateNum(2);
                    actShoppingcarPay.setText("去结算");
                }
                selva.notifyDataSetChanged();

                break;
            case R.id.act_shoppingcar_pay:
                // In browse mode the pay button does nothing here.
                if (!isTrue) {
                    // Ids of the chosen goods across every seller go to the server in one request;
                    // the screen changes only when the reload answers.
                    deleteShoppingCar(deleteItem());
                }
                break;

            default:
                break;
        }
    }

    /**
     * 删除选中的条目
     */
    protected void doDelete() {
        // Removes chosen sellers and chosen goods from the local lists only, with no server
        // request.
        List<GroupInfo> toBeDeleteGroups = new ArrayList<GroupInfo>();// 待删除的组元素列表
        for (int i = 0; i < groups.size(); i++) {
            GroupInfo group = groups.get(i);
            if (group.isChoosed()) {
                toBeDeleteGroups.add(group);
                // After remove the next group moves into index i, so i is stepped back to check
                // it.
                groups.remove(i);
                i--;
            } else {
                    List<Goods> childs = new ArrayList<>();
                    childs = children.get(group.getId());
                    for (int j = 0; j < childs.size(); j++) {
                    if (childs.get(j).isChoosed()) {
                        childs.remove(j);
                        // Same index step back as for groups, so neighbouring chosen goods are not
                        // skipped.
                        j--;
                    }
                }
            }
        }
        selva.notifyDataSetChanged();
    }

    /**
     * Joins the chosen goods ids with commas; for chosen ids 5 and 9 it builds "5,9," and returns
     * "5,9", and with nothing chosen it returns "".
     */
    private String deleteItem() {
        String deleteIdGroup = "";
        for (int i = 0; i < groups.size(); i++) {
            List<Goods> childs = children.get(groups.get(i).getId());
            for (int j = 0; j < childs.size(); j++) {
                if (childs.get(j).isChoosed()) {
                    deleteIdGroup = deleteIdGroup + childs.get(j).getId() + ",";
                }
            }
        }
        String springStr = "";
        // Used only when the string ends with a comma, so the empty case never reaches substring
        // with -1.
        int strLength = deleteIdGroup.length() - 1;
        if (deleteIdGroup.endsWith(",")) {
            springStr = deleteIdGroup.substring(0, strLength);
        }else {
            springStr = deleteIdGroup;
        }
        return springStr;
    }

    /**
     * 全选和反选 注意：点击全选按钮首先要更新组元素，再更新子元素
     */
    @Override
    public void checkGroup(int groupPosition, boolean isChecked) {
        // Only the goods change here; the caller sets the group flag before calling.
        GroupInfo group = groups.get(groupPosition);
        List<Goods> childs = children.get(group.getId());
        for (int i = 0; i < childs.size(); i++) {
            childs.get(i).setChoosed(isChecked);
        }

        selva.notifyDataSetChanged();
        calculate();
    }

    @Override
    public void checkChild(int groupPosition, int childPosition,
                           boolean isChecked) {
        // The clicked good is part of the comparison, so its flag must already equal isChecked for
        // the group to become chosen; for goods A chosen and B not, checking B makes both match
        // and chooses the group.
        boolean allChildSameState = true;// 判断改组下面的所有子元素是否是同一种状态
        GroupInfo group = groups.get(groupPosition);
        List<Goods> childs = children.get(group.getId());
        for (int i = 0; i < childs.size(); i++) {
            // 如果发现有一个子元素和其他不同，那么跳出循环
            if (childs.get(i).isChoosed() != isChecked) {
                allChildSameState = false;
                break;
            }
        }
        // 如果所有子元素状态相同，那么对应的组元素也设置成这种状态
        if (allChildSameState) {
            group.setChoosed(isChecked);
        } else {// 否则，组元素一律设置为未选中状态
            group.setChoosed(false);
        }

        selva.notifyDataSetChanged();
        calculate();
    }

    // 增加
    @Override
    public void doIncrease(int groupPosition, int childPosition,
                           View showCountView, boolean isChecked, String shoppingId, String number, String agentId) {
        // The count is stored as a string; a value that is not a whole number makes parseInt
        // throw.
        Goods product = (Goods) selva.getChild(groupPosition, childPosition);
        int currentCount = Integer.parseInt(product.getGoods_number());
        currentCount++;
        // The model and the visible count change before the server is asked. A failed request
        // reloads the list with the server's counts.
        product.setGoods_number("" + currentCount);
        ((TextView) showCountView).setText("" + currentCount);
        // The server request uses the ids passed in by the adapter, not fields read from product.
        updateShoppingCarNum(shoppingId, currentCount + "", agentId);
        selva.notifyDataSetChanged();
        calculate();
    }

    // 减少
    @Override
    public void doDecrease(int groupPosition, int childPosition,
                           View showCountView, boolean isChecked, String shoppingId, String number, String agentId) {
        Goods product = (Goods) selva.getChild(groupPosition, childPosition);
        int currentCount = Integer.parseInt(product.getGoods_number());
        // A count never drops below 1; at 1 nothing changes and no request is sent.
        if (currentCount == 1)
            return;
        currentCount--;
        product.setGoods_number(currentCount + "");
        ((TextView) showCountView).setText("" + currentCount);
        updateShoppingCarNum(shoppingId, currentCount + "", agentId);
        selva.notifyDataSetChanged();
        calculate();
    }

    /**
     * 判断购物车中元素是否全部选中
     */
    private boolean isAllCheck() {
        // Only group flags are read, so goods chosen one by one count as all chosen only once
        // checkChild has set their group; an empty cart returns true.
        for (GroupInfo group : groups) {
            if (!group.isChoosed())
                return false;
        }
        return true;
    }

    /**
     * 全部选中
     */
    private void doCheckAll() {
        // Sets flags and redraws, but leaves the totals and the select-all box for the caller.
        for (int i = 0; i < groups.size(); i++) {
            groups.get(i).setChoosed(true);
            GroupInfo group = groups.get(i);
            List<Goods> childs = children.get(group.getId());
            for (int j = 0; j < childs.size(); j++) {
                childs.get(j).setChoosed(true);
            }
        }
        selva.notifyDataSetChanged();
    }

    /**
     * 统计操作 1.先清空全局计数器<br>
     * 2.遍历所有子元素，只要是被选中状态的，就进行相关的计算操作<br>
     * 3.给底部的textView进行数据填充
     */
    private void calculate() {
        // Counts chosen lines, not pieces: a good at "2.5" with count "3" and one at "10" with
        // count "1" give totalCount 2 and totalPrice 17.5, shown as "￥17.5".
        totalCount = 0;
        totalPrice = 0.00;
        for (int i = 0; i < groups.size(); i++) {
            GroupInfo group = groups.get(i);
            List<Goods> childs = children.get(group.getId());
            for (int j = 0; j < childs.size(); j++) {
                Goods product = childs.get(j);
                if (product.isChoosed()) {
                    totalCount++;
                    double price = Double.parseDouble(product.getGoods_price());
                    int number = Integer.parseInt(product.getGoods_number());
                    totalPrice += (price * number);
                }
            }
        }
        actShoppingcarPrice.setText("￥" + totalPrice);
        // The select-all box follows the group flags after each change.
        actShoppingcarChekbox.setChecked(isAllCheck());
        if (isTrue) {
            actShoppingcarPay.setText("去结算(" + totalCount + ")");
        } else {
            actShoppingcarPay.setText("删除(" + totalCount + ")");
        }

    }

    /**
     * 删除购物车
     */
    private void deleteShoppingCar(String id) {
        Map<String, Object> params = new LinkedHashMap<>();
        // Base request parameters come from request_model_code, and the ids are added to them.
        HashMap<String, Object> hashMap = request_model_code.getInstance().getRequsetParms();
        hashMap.put("id", id);
        // Parameters pass through getRequsetEnciphermentParms before sending. Success reloads the
        // list, rebuilding the adapter with nothing chosen (edit mode). Errors leave the screen as
        // it was.
        RxNoHttpUtils.rxNohttpRequest()
                .post()
                .url(Config.SHOPPING_DELETE_CAR)
                .addParameter(request_model_code.getInstance().getRequsetEnciphermentParms(hashMap))
                .setQueue(false)
                .builder(String.class, new OnIsRequestListener<String>() {
                    @Override
                    public void onNext(String result) {
                        shoppingCarList("1");
                    }

                    @Override
                    public void onError(Throwable e) {

                    }
                }).requestRxNoHttp();

    }

    /**
     * 购物车修改属性
     *
     * @param good_id
     * @param cart_id
     * @param is_point
     *
     */
    private void updateShoppingCar(String good_id, String cart_id, String is_point, String goods_type) {
        // Sends the new goods id, cart entry and is_point; success reloads the list in the current
        // mode, errors are dropped.
        Map<String, Object> params = new LinkedHashMap<>();
        HashMap<String, Object> hashMap = request_model_code.getInstance().getRequsetParms();
        hashMap.put("good_id", good_id);
        hashMap.put("cart_id", cart_id);
        hashMap.put("is_point", is_point);
        RxNoHttpUtils.rxNohttpRequest()
                .post()
                .url(Config.SHOPPING_UPDATE_CAR)
                .addParameter(request_model_code.getInstance().getRequsetEnciphermentParms(hashMap))
                .setQueue(false)
                .builder(String.class, new OnIsRequestListener<String>() {
                    @Override
                    public void onNext(String result) {
                        shoppingCarList("1");
                    }

                    @Override
                    public void onError(Throwable e) {

                    }
                }).requestRxNoHttp();

    }

    /**
     * 买家更新购物车数量
     *
     * @param id      购物车条目id
     * @param number  商品数量
     * @param agentId 销售订购商品的商家ID
     */
    public void updateShoppingCarNum(String id, String number, String agentId) {
        // Success keeps the count already set by doIncrease or doDecrease; only a failure reloads.
        Map<String, Object> params = new LinkedHashMap<>();
        HashMap<String, Object> hashMap = request_model_code.getInstance().getRequsetParms();
        hashMap.put("id", id);
        hashMap.put("number", number);
        hashMap.put("agentId", agentId);
        RxNoHttpUtils.rxNohttpRequest()
                .post()
                .url(Config.SHOPPING_UPDATE_CAR_NUM)
                .addParameter(request_model_code.getInstance().getRequsetEnciphermentParms(hashMap))
                .setQueue(false)
                .builder(String.class, new OnIsRequestListener<String>() {
                    @Override
                    public void onNext(String result) {


                    }

                    // A failure is told, and the list reloads so that the counts are the server's.
                    @Override
                    public void onError(Throwable e) {
                        customToast(getString(R.string.common_text_error_net));
                        shoppingCarList("1");
                    }
                }).requestRxNoHttp();

    }

    /**
     * 获取购物车列表
     *
     * @param goods_type 商品类型
     */
    public void shoppingCarList(String goods_type) {
        // goods_type goes in the path and the fixed parameters in the query, for "1" giving
        // ".../goods_type/1?" plus those parameters.
        String shopping_list_url = Config.SHOPPING_CAR_LIST + "/goods_type/" + goods_type + "?" + request_model_code.getInstance().getfixedParameter();
        RxNoHttpUtils.rxNohttpRequest()
                .get()
                .url(shopping_list_url)
                .setQueue(false)
                .builder(String.class, new OnIsRequestListener<String>() {
                    @Override
                    public void onNext(String result) {
                        // An answer with an error status, such as a session the server no longer
                        // knows, has no cart to show.
                        if (HttpErrorHelper.isRequestError(result, null)) {
                            customToast(HttpErrorHelper.getRequestErrorReason(ShoppingCarActivity.this, result, null));
                            return;
                        }
                        intiShoppingCar(result);
                    }

                    @Override
                    public void onError(Throwable e) {
                        customToast(getString(R.string.common_text_error_net));
                    }
                }).requestRxNoHttp();

    }

    /**
     * 获取商品属性列表
     *
     * @param relevence_id
     * @param is_point
     * @param agentId
     * @param keys
     *
     */
    public void getShoppingPropertyList(String relevence_id, String is_point, String agentId, String keys, int postion, String cart_id, View v) {

        // Values are joined into the query just as given.
        String shopping_list_url = Config.SHOPPING_CAR_property + "?relevence_id=" + relevence_id + "&is_point=" + is_point + "&agentId=" + agentId + "&" + request_model_code.getInstance().getfixedParameter();
        RxNoHttpUtils.rxNohttpRequest()
                .get()
                .url(shopping_list_url)
                .setQueue(false)
                .builder(String.class, new OnIsRequestListener<String>() {
                    @Override
                    public void onNext(String result) {
                        // The answer goes on with type 2, which opens the attribute dialog; it is
                        // not checked for an error status, and network errors are dropped.
                        onPopuwSendCodeLister.OnPopuwSendCode(result, keys, is_point, cart_id, 2);//属性回调

                    }

                    @Override
                    public void onError(Throwable e) {

                    }
                }).requestRxNoHttp();

    }

    /**
     * 设置接口回调
     *
     * @param onPopuwSendCodeLister
     */
    public void setOnPopuwSendCodeLister(OnPopuwSendCodeLister onPopuwSendCodeLister) {
        this.onPopuwSendCodeLister = onPopuwSendCodeLister;
    }

    //回调属性
    @Override
    public void OnPopuwSendCode(String result, String keys, String is_point, String cart_id, int type) {
        // Only type 2 opens a dialog, and each one replaces pp.
        if (type == 2) {
            pp = new ConfirmDialog(this, result, keys, is_point, cart_id);
            pp.show();
            // The dialog reports the chosen attribute through OnUpdateAttr.
            pp.setOnUpdateAttrListerss(this);

        }
    }

    @Override
    public void OnShoppingAttr(String relevence_id, String is_point, String agentId, String key, int postion, String cart_id, View v) {
        // Relays the adapter's attribute request; only the first four values and cart_id are used
        // by the request and the dialog.
        getShoppingPropertyList(relevence_id, is_point, agentId, key, postion, cart_id, v);
    }

    //属性回调
    @Override
    public void OnUpdateAttr(String good_id, String cart_id, String is_point) {
        // goods_type is fixed to "1" and is not sent with the update.
        updateShoppingCar(good_id, cart_id, is_point, "1");
    }
}
