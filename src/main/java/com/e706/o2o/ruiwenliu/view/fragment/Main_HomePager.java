/*
 * Home screen fragment that fetches the list of news channels and builds a tab strip and ViewPager
 * from it, with one homePagerFragment per channel. Tab index, pager index and listData index line
 * up, so a channel found by its jump URL (the points link or the live link) is remembered by
 * index. Clicking that tab opens a separate activity, and onStop then moves the pager back to tab
 * 0. A header button toggles a headlineDialog drop-down that can jump to any channel. The top bar
 * also opens search and system-message web pages, with a login check for messages.
 */
package com.e706.o2o.ruiwenliu.view.fragment;

import android.content.Intent;
import android.net.Uri;
import android.os.Bundle;
import android.support.v4.view.ViewPager;
import android.view.View;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.PopupWindow;
import android.widget.RelativeLayout;
import android.widget.TextView;
import android.widget.Toast;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;
import butterknife.Unbinder;

import com.alibaba.fastjson.JSON;
import com.e706.o2o.R;
import com.e706.o2o.app.Config;
import com.e706.o2o.app.TthjkApplication;
import com.e706.o2o.data.cache.AppDataCache;
import com.e706.o2o.ruiwenliu.adapter.viewPagerAdapter;
import com.e706.o2o.ruiwenliu.bean.homePager.homepager_menu.Data;
import com.e706.o2o.ruiwenliu.bean.homePager.homepager_menu.homepager_list_data;
import com.e706.o2o.ruiwenliu.model.request_model_code;
import com.e706.o2o.ruiwenliu.utils.dialog.headlineDialog;
import com.e706.o2o.ruiwenliu.view.BaseFragment;
import com.e706.o2o.ruiwenliu.view.activity.exchange_mall.exchangeActivity;
import com.e706.o2o.ruiwenliu.view.activity.exchange_mall.multimediaActivity;
import com.e706.o2o.ruiwenliu.view.receiver.BroadCastManager;
import com.e706.o2o.ui.activity.login.Login;
import com.e706.o2o.ui.activity.shouye.SlideTabView;
import com.liqi.nohttputils.RxNoHttpUtils;
import com.liqi.nohttputils.interfa.OnIsRequestListener;
import com.yanzhenjie.nohttp.rest.CacheMode;

import java.util.ArrayList;
import java.util.List;

/**
 * 主页。
 */

public class Main_HomePager extends BaseFragment<String> {
    /**
     * Views bound by ButterKnife in initView; they are only valid between bind and unbind in
     * onDestroyView.
     */
    @BindView(R.id.act_main_tabview)
    SlideTabView actMainTabview;
    @BindView(R.id.act_main_img)
    ImageView actMainImg;
    @BindView(R.id.act_main_viewpager)
    ViewPager actMainViewpager;
    @BindView(R.id.act_main_tvselete)
    TextView tvSelete;
    @BindView(R.id.dialog_headline_relayoutshow)
    RelativeLayout reShow;
    @BindView(R.id.logo)
    ImageView logo;
    @BindView(R.id.search)
    LinearLayout search;
    @BindView(R.id.news)
    ImageView news;
    @BindView(R.id.top_logo)
    LinearLayout topLogo;
    @BindView(R.id.search_sy)
    EditText searchSy;
    @BindView(R.id.search_tw)
    EditText searchTw;
    @BindView(R.id.search_tw_qx)
    LinearLayout searchTwQx;
    @BindView(R.id.search_tw_se)
    LinearLayout searchTwSe;
    @BindView(R.id.top_news)
    LinearLayout topNews;
    @BindView(R.id.mact_tv)
    TextView mactTv;
    @BindView(R.id.quxiao)
    TextView quxiao;
    /**
     * Set in initView and released in onDestroyView.
     */
    Unbinder unbinder;
    /**
     * 选择城市
     */
    private static final int REQUEST_CODE_PICK_CITY = 233;
    /**
     * True while the headline drop-down is meant to be open. Every close path sets it back to
     * false, so the next header tap opens the dialog again.
     */
    private boolean isShow = false;
    /**
     * Tab index of the points channel, or -1 until one is found; -1 never matches a tab index, so
     * no tab opens exchangeActivity before then.
     */
    private int exchange_shopping = -1;
    /**
     * Tab index of the live channel once requestHomePager finds it; compared with clicked tab
     * indexes and with newIndex.
     */
    private int vedio = 1110;
    private viewPagerAdapter adapter = null;
    private List<homePagerFragment> listFragment = null;
    private List<String> listTitle = null;
    private List<Data> listData = null;
    private String webUrl = "";
    /**
     * Index of the last points or live tab clicked, and the selection passed to headlineDialog.
     * onStop uses it to tell whether to reset to tab 0.
     */
    private int newIndex = 0;

    /**
     * Binding must come first because intiDatas leads to code that uses the bound views once the
     * response arrives.
     */
    @Override
    protected void initView(View view, Bundle savedInstanceState) {
        unbinder = ButterKnife.bind(this, view);
        intiDatas();
    }

    private void intiDatas() {
        listFragment = new ArrayList<>();
        listTitle = new ArrayList<>();
        requestHomePager();


    }

    @Override
    protected int getLayoutId() {
        return R.layout.activity_main_;
    }


    /**
     * Shows the logo, search and news parts of the top bar.
     */
    @Override
    public void initData() {
        topLogo.setVisibility(View.VISIBLE);
        search.setVisibility(View.VISIBLE);
        topNews.setVisibility(View.VISIBLE);


    }

    /**
     * 请求头部分类
     */
    private void requestHomePager() {
        // The cache key lets CacheMode.REQUEST_NETWORK_FAILED_READ_CACHE fall back to the stored
        // channel list when the network request fails.
        RxNoHttpUtils
                .rxNohttpRequest()
                .get()
                .url(Config.HOMEPAGER_TITLE)
                .setQueue(false)
                .setCacheKey("main_homepager")
                .setCacheMode(CacheMode.REQUEST_NETWORK_FAILED_READ_CACHE)
                .builder(String.class, new OnIsRequestListener<String>() {
                    @Override
                    public void onNext(String s) {
                        // An answer that comes after the page has gone (the screen was made again)
                        // has no page to fill.
                        if (!isAdded()) {
                            return;
                        }
                        homepager_list_data ab = JSON.parseObject(s, homepager_list_data.class);
                        // Tabs are built only when the status equals 200000; any other status
                        // leaves the screen with no tabs.
                        if (ab.getStatus() == 200000) {
                            listData = new ArrayList<>();
                            listData = ab.getData();
                            // Each channel adds one title and one fragment at the same position,
                            // which keeps tab, pager and listData indexes equal. If two channels
                            // share a matching link, the later index wins.
                            for (int i = 0; i < listData.size(); i++) {
                                listTitle.add(listData.get(i).getChannel_name());
                                String jump_url = listData.get(i).getJump_url();
                                if (!isEmptyString(jump_url)) {
                                    if (jump_url.equals("mitchell://point")) {
                                        //有积分模块
                                        exchange_shopping = i;
                                        webUrl = listData.get(i).getJump_url();
                                    } else if (jump_url.equals("mitchell://live")) {
                                        //有直播
                                        vedio = i;
                                        webUrl = listData.get(i).getJump_url();
                                    }
                                }
                                homePagerFragment hpf = new homePagerFragment(listData.get(i).getNews_channel_id());
                                listFragment.add(hpf);
                            }
                            adapter = new viewPagerAdapter(getChildFragmentManager(), listFragment);
                            actMainViewpager.setAdapter(adapter);
                            actMainTabview.initTab(listTitle, actMainViewpager);
                            // Only the points and live tabs open activities; clicking any other
                            // tab just makes sure the tab strip is visible.
                            actMainTabview.setOnTabViewIteamClicklinner(new SlideTabView.onTabViewIteamClicklinner() {//子Tab 点击监听事件
                                @Override
                                public void onIteamClick(int inxdx) {

                                    isShow = false;
                                    actMainTabview.setVisibility(View.VISIBLE);
                                    if (exchange_shopping == inxdx) {
                                        /***积分**/
                                        newIndex = inxdx;
                                        startActionActivity(exchangeActivity.class);
                                    } else if (vedio == inxdx) {
                                        /***视频**/
                                        newIndex = inxdx;
                                        startActionActivity(multimediaActivity.class);
                                    }
                                }
                            });
                        }
                    }

                    @Override
                    public void onError(Throwable throwable) {

                    }
                })
                .requestRxNoHttp();
    }


    @Override
    public void onPause() {
        super.onPause();
    }

    /**
     * If the user left through the points or live tab, the pager and tab strip return to tab 0.
     * For example, clicking tab 3 (points) sets newIndex to 3, and the next onStop resets both to
     * 0 and clears newIndex.
     */
    @Override
    public void onStop() {
        //每次进入都显示上面
        if (exchange_shopping == newIndex || vedio == newIndex) {
            newIndex = 0;
            actMainViewpager.setCurrentItem(0);
            actMainTabview.refresh(0);
        }

        super.onStop();
    }

    @Override
    public void onNext(String s) {

    }

    @Override
    public void onError(Throwable throwable) {

    }

    @Override
    public void onDestroyView() {
        super.onDestroyView();
        unbinder.unbind();
    }

    @OnClick({R.id.news, R.id.mact_tv, R.id.search, R.id.quxiao, R.id.search_tw, R.id.search_sy, R.id.search_tw_se,
            R.id.search_tw_qx, R.id.dialog_headline_imgclose, R.id.dialog_headline_relayoutshow})
    public void onViewClicked(View view) {
        // The header button toggles the drop-down by isShow. Closing restores the tab strip, hides
        // the selection label and resets the menu icon.
        switch (view.getId()) {
            case R.id.dialog_headline_relayoutshow:
                if (!isShow) {
                    showDialog();
                    isShow = true;
                } else {
                    actMainTabview.setVisibility(View.VISIBLE);
                    tvSelete.setVisibility(View.GONE);
                    actMainImg.setImageResource(R.drawable.nav_tab_menu_normol);
                    isShow = false;
                }
                break;
            case R.id.dialog_headline_imgclose:
                actMainTabview.setVisibility(View.VISIBLE);
                tvSelete.setVisibility(View.GONE);
                break;
            case R.id.search:
                // Both search entries open the same search page, with request parameters added by
                // request_model_code.
                Uri.Builder builder = Uri.parse(Config.APP_SEARCH).buildUpon();
                String hUrl = request_model_code.getInstance().getGetRequestParameter(builder);

                intentWebParameterAcitvity(hUrl);
                break;
            case R.id.search_sy:
                Uri.Builder builderNews = Uri.parse(Config.APP_SEARCH).buildUpon();
                String hUrlNews = request_model_code.getInstance().getGetRequestParameter(builderNews);
                intentWebParameterAcitvity(hUrlNews);
                break;
            case R.id.news:
                // When getSessionId equals the empty string, it opens Login, shows a prompt and
                // calls exitMainActivity. Otherwise it opens the system-message page with request
                // parameters added.
                if ("".equals(AppDataCache.getInstance().getSessionId())) {
                    startActivity(new Intent(getActivity(), Login.class));
                    Toast.makeText(getActivity(), "亲，请先登录", Toast.LENGTH_SHORT).show();//提示登录
                    TthjkApplication.getInstance().exitMainActivity();
                } else {
                    Uri.Builder builderNewsMess = Uri.parse("/News/getSystemMessage.html").buildUpon();
                    String hUrlNewsMess = request_model_code.getInstance().getGetRequestParameter(builderNewsMess);
                    intentWebParameterAcitvity(hUrlNewsMess);

                }
                break;
            default:
                break;
        }
    }

    @Override
    public void net_isBool(boolean isbool) {
        // Retries the channel request once after the network comes back, and only if no titles
        // were loaded. Setting isBoolNet stops further retries from later network callbacks.
        if (isbool && listTitle.size() == 0 && !isBoolNet) {
            isBoolNet = true;
            requestHomePager();
        }
    }

    /**
     * Hides the tab strip while the drop-down is open. The dialog gets listData and newIndex, so
     * it needs the channel response to have arrived first.
     */
    private void showDialog() {
        actMainTabview.setVisibility(View.GONE);
        tvSelete.setVisibility(View.VISIBLE);
        actMainImg.setImageResource(R.drawable.nav_tab2_menu_normol);
        final headlineDialog dialog = new headlineDialog(getActivity(), listData, newIndex);
        dialog.showAsDropDown(reShow);
        dialog.setOnDismissListener(new PopupWindow.OnDismissListener() {
            @Override
            public void onDismiss() {
                actMainTabview.setVisibility(View.VISIBLE);
                tvSelete.setVisibility(View.GONE);
                actMainImg.setImageResource(R.drawable.nav_tab_menu_normol);
                isShow = false;
            }
        });
        // The chosen position moves both the tab strip and the pager, which works because their
        // indexes match listData.
        dialog.setOnUpdateMenuListener(new headlineDialog.OnUpdateMenuListener() {
            @Override
            public void onUpdateMenu(int postion) {
                actMainTabview.setVisibility(View.VISIBLE);
                tvSelete.setVisibility(View.GONE);
                actMainTabview.refresh(postion);
                actMainViewpager.setCurrentItem(postion);
                dialog.dismiss();
                actMainImg.setImageResource(R.drawable.nav_tab_menu_normol);
                isShow = false;
            }

            @Override
            public void closeDialog(int type) {
                actMainTabview.setVisibility(View.VISIBLE);
                tvSelete.setVisibility(View.GONE);
                dialog.dismiss();
                actMainImg.setImageResource(R.drawable.nav_tab_menu_normol);
                isShow = false;
            }
        });
    }

    /**
     * 发送广播
     *
     * @param exchang_shopping
     */
    public void sendBroadCast(int exchang_shopping) {
        Intent intent = new Intent();
        intent.putExtra("exchang_shopping", exchang_shopping);
        intent.setAction("shopping");
        BroadCastManager.getInstance().sendBroadCast(getActivity(), intent);
    }
}
