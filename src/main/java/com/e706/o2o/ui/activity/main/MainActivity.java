/*
 * Hosts the five bottom tabs and the pages behind them. Each tab TextView sends clicks to onClick,
 * which maps the tab to a page index and calls switchTab. switchTab marks one tab as selected and
 * moves the pager to that page. initView must run before initViewData, because initViewData sets
 * icons on the views that initView looks up. The back key opens a confirm dialog, and its sure
 * button, handled in onClick, closes the screen and exits the application. Activity results are
 * also passed on to the share SDK.
 */
package com.e706.o2o.ui.activity.main;

import android.content.Intent;
import android.graphics.drawable.Drawable;
import android.os.Bundle;
import android.support.v4.app.Fragment;
import android.view.KeyEvent;
import android.view.View;
import android.widget.TextView;

import com.e706.o2o.R;
import com.e706.o2o.app.TthjkApplication;
import com.e706.o2o.ui.activity.shouye.Mian_MainActivity;
import com.e706.o2o.ui.adapter.MainPagerAdapter;
import com.e706.o2o.ui.widget.custom.NoScrollViewPager;
import com.e706.o2o.ui.widget.dialog.TipDialog;
import com.framework.base.BaseWorkerFragmentActivity;
import com.framework.util.ScreenUtil;
import com.umeng.socialize.UMShareAPI;

import java.util.ArrayList;

/**
 * 首页
 */
public class MainActivity extends BaseWorkerFragmentActivity {


    private NoScrollViewPager nNoScrollViewPager;

    private TextView mTvMain;
    private TextView mTvShopping;
    private TextView mTvLife;
    private TextView mTvShopCar;
    private TextView mTvUser;

    private MainPagerAdapter mMainPagerAdapter;
    private MainLifeFragment mMainLifeFragment;
    private MainShopingFragment mMainShopingFragment;
    private MainShopCarH5Fragment mMainShopCarFragmet;
    private Mian_MainActivity mMainMianFragment;
    private MainUserFragment mMainUserFragment;


    /**
     * Pages in tab order. A page's position in this list is the index that onClick passes to
     * switchTab, from 0 for tv_main to 4 for tv_user.
     */
    private ArrayList<Fragment> mFragmentList = null;

    /**
     * Index of the tab now shown. It starts at -1 so that the first switchTab(0) from initViewData
     * is not skipped by the same-index check.
     */
    private int mSelectIndex = -1;

    private boolean isExit = false;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_main);
        setStatusBarTint(this);
        // initView must come first, because initViewData uses the TextViews and the pager that
        // initView assigns.
        initView();

        initViewData();
    }

    private void initView() {
        mTvMain = (TextView) findViewById(R.id.tv_main);
        mTvShopping = (TextView) findViewById(R.id.tv_shop);
        mTvLife = (TextView) findViewById(R.id.tv_life);
        mTvShopCar = (TextView) findViewById(R.id.tv_shopcar);
        mTvUser = (TextView) findViewById(R.id.tv_user);

        nNoScrollViewPager = (NoScrollViewPager) findViewById(R.id.vp_mian);

        mTvMain.setOnClickListener(this);
        mTvShopping.setOnClickListener(this);
        mTvLife.setOnClickListener(this);
        mTvShopCar.setOnClickListener(this);
        mTvUser.setOnClickListener(this);
    }

    private void initViewData() {
        //底部设置
        Drawable drawable = getResources().getDrawable(R.drawable.selector_tab_home);
        // setCompoundDrawables uses the drawable's own bounds, so they must be set before the
        // call. Each icon is a 20 dp square converted to pixels. The selector icon follows the
        // TextView's selected state, which switchTab sets.
        drawable.setBounds(0, 0, ScreenUtil.dip2px(20), ScreenUtil.dip2px(20));//大小
        mTvMain.setCompoundDrawables(null, drawable, null, null);

        Drawable drawable2 = getResources().getDrawable(R.drawable.selector_tab_gw);
        drawable2.setBounds(0, 0, ScreenUtil.dip2px(20), ScreenUtil.dip2px(20));//大小
        mTvShopping.setCompoundDrawables(null, drawable2, null, null);

        Drawable drawable3 = getResources().getDrawable(R.drawable.selector_tab_life);
        drawable3.setBounds(0, 0, ScreenUtil.dip2px(20), ScreenUtil.dip2px(20));//大小
        mTvLife.setCompoundDrawables(null, drawable3, null, null);

        Drawable drawable4 = getResources().getDrawable(R.drawable.selector_tab_gwc);
        drawable4.setBounds(0, 0, ScreenUtil.dip2px(20), ScreenUtil.dip2px(20));//大小
        mTvShopCar.setCompoundDrawables(null, drawable4, null, null);

        Drawable drawable5 = getResources().getDrawable(R.drawable.selector_tab_user);
        drawable5.setBounds(0, 0, ScreenUtil.dip2px(20), ScreenUtil.dip2px(20));//大小
        mTvUser.setCompoundDrawables(null, drawable5, null, null);

        mFragmentList = new ArrayList<>();
        mMainMianFragment = new Mian_MainActivity();
        mMainShopingFragment = new MainShopingFragment();
        mMainLifeFragment = new MainLifeFragment();
        mMainShopCarFragmet = new MainShopCarH5Fragment();
        mMainUserFragment = new MainUserFragment();

        mFragmentList.add(mMainMianFragment);
        mFragmentList.add(mMainShopingFragment);
        mFragmentList.add(mMainLifeFragment);
        mFragmentList.add(mMainShopCarFragmet);
        mFragmentList.add(mMainUserFragment);

        // A limit equal to the page count (5) keeps every page's fragment alive beside the current
        // one, so no page is destroyed and re-created when tabs change.
        nNoScrollViewPager.setOffscreenPageLimit(mFragmentList.size());
        mMainPagerAdapter = new MainPagerAdapter(getSupportFragmentManager());
        mMainPagerAdapter.setFragments(mFragmentList);
        nNoScrollViewPager.setAdapter(mMainPagerAdapter);
        // Opens the first tab. Because mSelectIndex is still -1, this call passes the guard in
        // switchTab.
        switchTab(0);

    }

    @Override
    public void onClick(View v) {
        switch (v.getId()) {
            case R.id.tv_main:
                switchTab(0);
                break;
            case R.id.tv_shop:
                switchTab(1);
                // reloadWeb runs on every click, even when this tab is already shown and switchTab
                // has returned early, so tapping the current tab reloads its page.
                if (mMainShopingFragment != null) {
                    mMainShopingFragment.reloadWeb();
                }
                break;
            case R.id.tv_life:
                switchTab(2);
                if (mMainLifeFragment != null) {
                    mMainLifeFragment.reloadWeb();
                }
                break;
            case R.id.tv_shopcar:
                switchTab(3);
                if (mMainShopCarFragmet != null) {
                    mMainShopCarFragmet.reloadWeb();
                }
                break;
            case R.id.tv_user:
                switchTab(4);
                break;
            // Confirm button of the exit dialog built in onKeyDown. It finishes this screen with
            // its animation, then asks the application to exit.
            case R.id.dialog_btn_sure:
                finishAnimationActivity();
                TthjkApplication.getInstance().exit();
                break;
            default:
                break;
        }
    }

    /**
     * 切换fragment
     */
    public void switchTab(int index) {
        // Ignores a repeated index and anything outside 0..4. For example, after switchTab(2),
        // another switchTab(2) changes nothing, and switchTab(5) or switchTab(-1) is dropped.
        if (mSelectIndex == index || index < 0 || index > 4) {
            return;
        } else {
            // Exactly one tab ends up selected, which switches both its icon and its text state.
            mTvMain.setSelected(index == 0 ? true : false);
            mTvShopping.setSelected(index == 1 ? true : false);
            mTvLife.setSelected(index == 2 ? true : false);
            mTvShopCar.setSelected(index == 3 ? true : false);
            mTvUser.setSelected(index == 4 ? true : false);

            // Passing false jumps straight to the page without the scroll animation.
            nNoScrollViewPager.setCurrentItem(index, false);
            mMainPagerAdapter.notifyDataSetChanged();
            // Stored after the pager has moved, so the guard compares against the page actually
            // shown.
            mSelectIndex = index;
        }
    }

    /**
     * 捕捉返回键按钮
     */
    @Override
    public boolean onKeyDown(int keyCode, KeyEvent event) {
        // Returning true consumes the back key, so the default finish never happens. A new dialog
        // is built on each press, and the only way out is its confirm button, handled in onClick.
        if (keyCode == KeyEvent.KEYCODE_BACK) {
            final TipDialog mTipDialog = new TipDialog(this, this);
            mTipDialog.setTitle("温馨提示");
            mTipDialog.setMessage("确定退出红喇叭?");
            mTipDialog.show();
            return true;
        } else {
            return super.onKeyDown(keyCode, event);
        }
    }

    //友盟分享回调
    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        // Forwards every result to the share SDK so it can complete the share flows it started
        // from this activity.
        UMShareAPI.get(this).onActivityResult(requestCode, resultCode, data);
    }
}
