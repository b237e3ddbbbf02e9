/*
 * Runs the app's main screen: five bottom tabs, each backed by a fragment that is created on first
 * selection and then only shown or hidden inside the single container R.id.act_main_fragment. On
 * creation it shows a loading dialog and fetches update info. A differing version string opens an
 * update dialog, and a matching one on Android 7.0 and later asks the user to turn on GPS. On each
 * resume it requests any missing permissions and listens for connectivity changes. A "shopping"
 * broadcast can switch tabs, and mSelectIndex is the shared record of the open tab that
 * FragmentTrantions keeps, saves and restores.
 */
package com.e706.o2o.ruiwenliu.view.activity;

import android.Manifest;
import android.app.AlertDialog;
import android.content.BroadcastReceiver;
import android.content.Context;
import android.content.DialogInterface;
import android.content.Intent;
import android.content.IntentFilter;
import android.content.pm.PackageManager;
import android.graphics.drawable.Drawable;
import android.location.LocationManager;
import android.net.ConnectivityManager;
import android.net.Uri;
import android.os.Build;
import android.os.Bundle;
import android.provider.Settings;
import android.support.v4.app.ActivityCompat;
import android.support.v4.app.FragmentActivity;
import android.support.v4.app.FragmentTransaction;
import android.support.v4.content.ContextCompat;
import android.view.KeyEvent;
import android.view.View;
import android.widget.TextView;
import android.widget.Toast;

import com.alibaba.fastjson.JSON;
import com.e706.o2o.R;
import com.e706.o2o.app.Config;
import com.e706.o2o.app.TthjkApplication;
import com.e706.o2o.data.cache.AppDataCache;
import com.e706.o2o.logic.business.HttpErrorHelper;
import com.e706.o2o.logic.business.HttpParamHelper;
import com.e706.o2o.ruiwenliu.bean.app_update_bean.app_update_bean;
import com.e706.o2o.ruiwenliu.utils.glide.GlideCatchUtil;
import com.e706.o2o.ruiwenliu.utils.updateAPP.CommonDialog;
import com.e706.o2o.ruiwenliu.utils.updateAPP.updateApk;
import com.e706.o2o.ruiwenliu.view.fragment.Main_HomePager;
import com.e706.o2o.ruiwenliu.view.fragment.goShoppingCarFragment;
import com.e706.o2o.ruiwenliu.view.fragment.goShoppingFragment;
import com.e706.o2o.ruiwenliu.view.fragment.lifeFragment;
import com.e706.o2o.ruiwenliu.view.fragment.personalCenter;
import com.e706.o2o.ruiwenliu.view.receiver.BroadCastManager;
import com.e706.o2o.ruiwenliu.view.receiver.NetReceiver;
import com.e706.o2o.ui.activity.login.Login;
import com.e706.o2o.ui.adapter.MainPagerAdapter;
import com.e706.o2o.ui.widget.dialog.LoadingDialog;
import com.framework.network.AsyncHttpTask;
import com.framework.network.HttpError;
import com.framework.network.HttpHandler;
import com.framework.util.ScreenUtil;
import com.umeng.socialize.UMShareAPI;

import java.io.UnsupportedEncodingException;
import java.net.URLDecoder;
import java.util.ArrayList;
import java.util.List;

public class HLBActivity extends FragmentActivity implements NetReceiver.onNet_isBool, ActivityCompat.OnRequestPermissionsResultCallback, View.OnClickListener {
    // 以index区分界面
    private int mSelectIndex = -1;
    private boolean isExit = false;
    /**
     * The five fragment fields stay null until their tab is first opened; FragmentTrantions then
     * adds each one once and afterwards only shows or hides it, so a non-null field means the
     * fragment is already in the container.
     */
    private Main_HomePager mMainMianFragment = null;
    private goShoppingCarFragment mMainShopCarFragmet = null;
    private goShoppingFragment mMainShopingFragment =null;
    private lifeFragment mMainLifeFragment;
    private personalCenter myCenter;
    private MainPagerAdapter mMainPagerAdapter;

    /**
     * Time in milliseconds of the last back press that showed the exit toast; it starts at 0, so
     * the first back press always shows the toast.
     */
    private long mExitTime;
    private TextView mTvMain;
    private TextView mTvShopping;
    private TextView mTvLife;
    private TextView mTvShopCar;
    private TextView mTvUser;
    //Fragment 更新Handler的接受
    private LocalReceiver mReceiver = null;
    /**
     * Created in intiUpdateApp, which onCreate calls before any onResume, so the registerReceiver
     * call in onResume never gets a null receiver.
     */
    NetReceiver netReceiver = null;
    IntentFilter mFilter = new IntentFilter();
    protected LoadingDialog mLoadingDialog;


    /**
     * app必要的权限。
     */
    protected String[] needPermissions = {

            Manifest.permission.ACCESS_COARSE_LOCATION,
            Manifest.permission.ACCESS_FINE_LOCATION,
            Manifest.permission.WRITE_EXTERNAL_STORAGE,
            Manifest.permission.READ_EXTERNAL_STORAGE,
            Manifest.permission.READ_PHONE_STATE,
            Manifest.permission.CAMERA
    };



    /**
     * The code onRequestPermissionsResult checks, so that only results of checkPermissions' own
     * request open the missing-permission dialog.
     */
    private static final int PERMISSON_REQUESTCODE = 0;
    /**
     * onActivityResult matches this code to the GPS settings request.
     */
    private static final int GPS_REQUEST_CODE=3;
    /**
     * 判断是否需要检测，防止不停的弹框
     */
    private boolean isNeedCheck = true;
    /**
     * Mirrors the "isKill" flag read back from a saved state; while it is true, the saved tab
     * index is reopened.
     */
    private boolean isKills = false ;
    @Override
    protected void onCreate(Bundle savedInstanceState) {
        // Order matters: intiUpdateApp must create netReceiver before onResume registers it, and
        // initView must find the tab TextViews before initViewData styles them and opens tab 1.
        // Because tab 1 is already open, a restored index of 1 is then skipped by the duplicate
        // guard in FragmentTrantions.
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_main);
        intiUpdateApp();
        initView();
        initViewData();
        // A saved state only holds isKill when onSaveInstanceState wrote it. Its tab is opened
        // once the tab views exist. The tab index falls back to 0, which is outside 1..5, so
        // FragmentTrantions then switches nothing.
        if(savedInstanceState != null){
            isKills = savedInstanceState.getBoolean("isKill",false);
            if(isKills){
                FragmentTrantions(savedInstanceState.getInt("mSelectIndex",0));
            }
        }
    }


    private void  openGPSSettings(){
        boolean isOpen;
        // Asks only about the GPS provider, so the prompt appears whenever that provider is off,
        // even if network location is available.
        LocationManager alm = (LocationManager)this.getSystemService( Context.LOCATION_SERVICE );
        isOpen = alm.isProviderEnabled( android.location.LocationManager.GPS_PROVIDER);
        if(!isOpen){
            AlertDialog.Builder builder = new AlertDialog.Builder(this );
            builder.setTitle("提示" );
            builder.setMessage("亲，麻烦您开启下GPS！");
            builder.setPositiveButton( "确定" ,  new DialogInterface.OnClickListener() {
                @Override
                public void onClick(DialogInterface dialog, int which) {
                    Intent intent = new Intent( Settings.ACTION_LOCATION_SOURCE_SETTINGS);
                    // Opened for a result with GPS_REQUEST_CODE, so returning from the settings
                    // screen runs the GPS branch of onActivityResult.
                    startActivityForResult(intent,GPS_REQUEST_CODE);
                    dialog .dismiss();
                }
            });
            builder.setNegativeButton( "取消" ,  new DialogInterface.OnClickListener() {
                public void onClick(DialogInterface dialog, int which) {
                    dialog.dismiss();
                }
            }) ;
            builder.create().show();
        }

    }


    /*
    * 初始化网络监听并检查更新
    * */
    private void intiUpdateApp() {
        // Creates the connectivity receiver and makes this activity its listener, then sends the
        // update check while the loading dialog covers the screen.
        netReceiver = new NetReceiver();
        netReceiver.setOnNetisBool(this);
        mLoadingDialog = new LoadingDialog(HLBActivity.this);
        mLoadingDialog.setMessage("请稍等...");
        mLoadingDialog.show();
        AsyncHttpTask.get(Config.APP_UPDATE, HttpParamHelper.getInstance().getUserRequestParm(), new HttpHandler<String>("", String.class) {
            @Override
            public void onFinish(String data, HttpError error) {
                // Dismissed before the error check, so the loading dialog also closes when the
                // request fails and the method returns early.
                mLoadingDialog.dismiss();
                if (HttpErrorHelper.isRequestError(data, error)) {
                    return;
                }
                try {
                    // The response body is URL-encoded and is decoded as UTF-8 before
                    // JSON.parseObject maps it onto app_update_bean.
                    String json = URLDecoder.decode(data, "utf-8");
                    app_update_bean ab = JSON.parseObject(json, app_update_bean.class);
                    if(ab.getData() != null){
                       String version = ab.getData().getVersion();
                       String num = getResources().getString(R.string.app_version_number);
                        // Plain string equality against the app_version_number resource, so any
                        // difference, older or newer, counts as an update: with a server "1.3" and
                        // a local "1.2", checkVersion runs and no GPS prompt is shown here.
                        if(version.equals(num)){
                            if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.N) {
                                openGPSSettings();
                            }
                        }else{
                            String updateInfo = ab.getData().getUpgradeInfo();
                            // The server returns a relative download path, which is joined to
                            // Config.HTTP_URL to form the full APK address.
                            String appUrl = Config.HTTP_URL + ab.getData().getDownload();
                            // Read as 0 for an optional update or 1 for a forced one;
                            // checkVersion's negative button branches on it.
                            int appType = ab.getData().getNeedUpdate();

                            checkVersion(updateInfo,appUrl,appType);
                        }
                    }

                } catch (UnsupportedEncodingException e) {
                    e.printStackTrace();
                }
            }
        }, false, false, true);
    }

    @Override
    public void onResume() {
        super.onResume();
        // isNeedCheck turns false after a permission result with any denial, so later resumes of
        // this activity instance stop asking again.
        if (isNeedCheck) {
            checkPermissions(needPermissions);
        }
        mFilter.addAction(ConnectivityManager.CONNECTIVITY_ACTION);
        // Registered for connectivity changes on every resume, and unregistered on pause.
        registerReceiver(netReceiver, mFilter);

    }

    @Override
    protected void onPause() {
        super.onPause();
        unregisterReceiver(netReceiver);
    }

    //当Activity 被系统回收了，也就是存在被回收的，通过onSaveInstanceState和onRestoreInstanceState保存数据
    @Override
    protected void onSaveInstanceState(Bundle outState) {
        // Always writes true, so any state saved by this activity leads onCreate and
        // onRestoreInstanceState to reopen the stored tab.
        outState.putBoolean("isKill",true);
        outState.putInt("mSelectIndex",mSelectIndex);
    }

    @Override
    protected void onRestoreInstanceState(Bundle savedInstanceState) {
        super.onRestoreInstanceState(savedInstanceState);
        // Runs after onCreate has already handled the same bundle; if the tab was reopened there,
        // mSelectIndex already equals the index and this second call changes nothing.
        if(savedInstanceState != null){
            isKills = savedInstanceState.getBoolean("isKill",false);
            if(isKills) {
                FragmentTrantions(savedInstanceState.getInt("mSelectIndex", 0));
            }
        }
    }

    /**
     * 检查并申请未授权的权限
     */
    private void checkPermissions(String... permissions) {
        List<String> needRequestPermissonList = findDeniedPermissions(permissions);
        // An empty list means every permission is granted, and no system request is made.
        if (null != needRequestPermissonList
                && needRequestPermissonList.size() > 0) {
            ActivityCompat.requestPermissions(this,
                    needRequestPermissonList.toArray(
                            new String[needRequestPermissonList.size()]),
                    PERMISSON_REQUESTCODE);
        }
    }

    /**
     * 获取权限集中需要申请权限的列表
     *
     * @param permissions
     * @return
     */
    private List<String> findDeniedPermissions(String[] permissions) {
        List<String> needRequestPermissonList = new ArrayList<String>();
        for (String perm : permissions) {
            // A permission is kept when it is not granted or when the system advises showing a
            // rationale for it, so one that was declined earlier is requested again.
            if (ContextCompat.checkSelfPermission(this,
                    perm) != PackageManager.PERMISSION_GRANTED
                    || ActivityCompat.shouldShowRequestPermissionRationale(
                    this, perm)) {
                needRequestPermissonList.add(perm);
            }
        }
        return needRequestPermissonList;
    }

    /**
     * 检测是否所有的权限都已经授权
     *
     * @param grantResults
     * @return
     */
    private boolean verifyPermissions(int[] grantResults) {
        // Returns true for an empty array, so a result with no grant entries does not open the
        // missing-permission dialog.
        for (int result : grantResults) {
            if (result != PackageManager.PERMISSION_GRANTED) {
                return false;
            }
        }
        return true;
    }


    @Override
    public void onRequestPermissionsResult(int requestCode,
                                           String[] permissions, int[] grantResults) {
        if (requestCode == PERMISSON_REQUESTCODE) {
            // One denied entry is enough to show the dialog; with six permissions and only CAMERA
            // refused, the dialog still appears.
            if (!verifyPermissions(grantResults)) {
                showMissingPermissionDialog();
                isNeedCheck = false;
            }
        }
    }

    /**
     * 显示提示信息
     */
    private void showMissingPermissionDialog() {
        AlertDialog.Builder builder = new AlertDialog.Builder(this);
        builder.setTitle(R.string.notifyTitle);
        builder.setMessage(R.string.notifyMsg);

        // 拒绝, 退出应用
        builder.setNegativeButton(R.string.cancel,
                new DialogInterface.OnClickListener() {

                    @Override
                    public void onClick(DialogInterface dialog, int which) {
                        // Declining leaves the screen entirely, as the note above says, by
                        // finishing this activity.
                        finish();
                    }
                });

        builder.setPositiveButton(R.string.setting,
                new DialogInterface.OnClickListener() {

                    @Override
                    public void onClick(DialogInterface dialog, int which) {
                        startAppSettings();
                    }
                });

        // Not cancelable, so back or an outside tap cannot close it; the user must choose settings
        // or leave.
        builder.setCancelable(false);

        builder.show();
    }

    /**
     * 启动应用的设置
     */
    private void startAppSettings() {
        Intent intent = new Intent(
                Settings.ACTION_APPLICATION_DETAILS_SETTINGS);
        // The "package:" URI makes the details screen open for this app rather than the app list.
        intent.setData(Uri.parse("package:" + getPackageName()));
        startActivity(intent);
    }


    private void requestmMyHlabaEntity() {

    }


    /**
     * 弹出版本更新提示
     *
     * @param appUpdateInfo
     * @param downloaderUrl
     * @param needUpdate
     */
    private void checkVersion(String appUpdateInfo, final String downloaderUrl, final int needUpdate) {
        // Builds the update prompt: accepting dismisses it and hands the full download URL to
        // updateApk, while declining branches on needUpdate.
        CommonDialog.Builder builder = new CommonDialog.Builder(this);
        builder.setTitle("更新提示");
        builder.setMessage(appUpdateInfo);
        builder.setPositiveButton("立即升级", new DialogInterface
                .OnClickListener() {
            @Override
            public void onClick(DialogInterface dialog, int which) {
                dialog.dismiss();
                new updateApk(downloaderUrl, HLBActivity.this);
            }
        });

        builder.setNegativeButton("下次再说", new DialogInterface.OnClickListener() {
            @Override
            public void onClick(DialogInterface dialog, int which) {
                // 0 closes the dialog and, on Android 7.0 and later, moves on to the GPS prompt as
                // the matching-version path does; 1 finishes this activity; other values take no
                // action.
                switch (needUpdate){
                    case 0:  //不强更
                        dialog.dismiss();
                        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.N) {
                            openGPSSettings();
                        }
                        break;
                    case 1:  //强更
                        finish();
                        break;
                    default:
                            break;
                }

            }
        });
        builder.create().show();
    }

    private void  initView(){
        // Passes this activity to TthjkApplication.addActivity before the views are wired.
        TthjkApplication.getInstance().addActivity(this);
        //首页
        mTvMain = (TextView) findViewById(R.id.tv_main);
        //购物
        mTvShopping= (TextView) findViewById(R.id.tv_shop);
        //生活
        mTvLife= (TextView) findViewById(R.id.tv_life);
        //购物车
          mTvShopCar= (TextView) findViewById(R.id.tv_shopcar);
        //个人中心
        mTvUser= (TextView) findViewById(R.id.tv_user);

        // All five tab views share this activity as their click listener, and onClick maps each
        // view id to a tab index.
        mTvMain.setOnClickListener(this);
        mTvShopping.setOnClickListener(this);
        mTvLife.setOnClickListener(this);
        mTvShopCar.setOnClickListener(this);
        mTvUser.setOnClickListener(this);
    }
    private void initViewData() {
        Drawable homeIcon;
        homeIcon = getResources().getDrawable(R.drawable.selector_tab_home);
        // setCompoundDrawables draws a drawable at its bounds, so each icon is given a 20dp
        // square, converted to pixels, before it is placed above its label.
        homeIcon.setBounds(0, 0, ScreenUtil.dip2px(20), ScreenUtil.dip2px(20));
        mTvMain.setCompoundDrawables(null, homeIcon, null, null);

        Drawable shoppingIcon;
        shoppingIcon = getResources().getDrawable(R.drawable.selector_tab_gw);
        shoppingIcon.setBounds(0, 0, ScreenUtil.dip2px(20), ScreenUtil.dip2px(20));
        mTvShopping.setCompoundDrawables(null, shoppingIcon, null, null);

        Drawable lifeIcon;
        lifeIcon = getResources().getDrawable(R.drawable.selector_tab_life);
        lifeIcon.setBounds(0, 0, ScreenUtil.dip2px(20), ScreenUtil.dip2px(20));
        mTvLife.setCompoundDrawables(null, lifeIcon, null, null);

        Drawable cartIcon;
        cartIcon = getResources().getDrawable(R.drawable.selector_tab_gwc);
        cartIcon.setBounds(0, 0, ScreenUtil.dip2px(20), ScreenUtil.dip2px(20));
        mTvShopCar.setCompoundDrawables(null, cartIcon, null, null);


        Drawable userIcon;
        userIcon = getResources().getDrawable(R.drawable.selector_tab_user);
        userIcon.setBounds(0, 0, ScreenUtil.dip2px(20), ScreenUtil.dip2px(20));
        mTvUser.setCompoundDrawables(null, userIcon, null, null);

          // The tab-switch receiver is registered before tab 1 is opened, so a "shopping"
          // broadcast from the first fragment can already switch tabs.
          intiReceiver();
            //当前指定第一个界面
            FragmentTrantions(1);

    }

    private void intiReceiver() {
        try {
            // The null check keeps repeated calls from registering a second receiver.
            if(mReceiver == null){
                IntentFilter filter = new IntentFilter();
                filter.addAction("shopping");
                mReceiver = new LocalReceiver();
                // Registered through BroadCastManager for the "shopping" action only.
                BroadCastManager.getInstance().registerReceiver(this,mReceiver,filter);
            }
        } catch (Exception e) {
            e.printStackTrace();
        }
    }

    @Override
    public void net_isBool(boolean isBool) {
    }

    @Override
    public void onDestroy() {
        super.onDestroy();
        // Both Glide caches, disk and memory, are emptied each time this activity is destroyed.
        GlideCatchUtil.getInstance().cleanCatchDisk();
        GlideCatchUtil.getInstance().clearCacheMemory();
        unregisterReceiver(mReceiver);
    }

    class LocalReceiver extends BroadcastReceiver{
        @Override
        public void onReceive(Context context, Intent intent) {
            // A missing "exchang_shopping" extra reads as 0 and falls to default; 1 opens tab 2
            // and 2 opens tab 1.
            int target =intent.getIntExtra("exchang_shopping",0);
            switch (target){
                case 1:  //跳到商城
                    FragmentTrantions(2);
                    break;
                case 2:
                    FragmentTrantions(1);
                    break;
                default:
                    break;
            }
        }
    }
    /**
     * Holds the transaction from the latest FragmentTrantions call; each call replaces it with a
     * new one.
     */
    private FragmentTransaction fragmentTransaction = null;

    /**
     * 切换主页fragment
     *
     * @param index
     */
    private void FragmentTrantions(int index) {
        // A transaction is begun and hides are queued on every call, but commit sits inside the
        // guard, so for a repeated or out-of-range index none of it is applied and the screen
        // stays as it was.
        fragmentTransaction = getSupportFragmentManager().beginTransaction();
        hideFragment(fragmentTransaction);
        //防止重复刷新界面
        if (mSelectIndex != index && index >= 1 && index <= 5) {
            // Exactly one tab view ends up selected, which drives the state selectors set as its
            // icons in initViewData.
            mTvMain.setSelected(index ==1);
            mTvShopping.setSelected(index == 2);
            mTvLife.setSelected(index == 3);
            mTvShopCar.setSelected(index == 4);
            mTvUser.setSelected(index == 5);

            // Set before the switch, so a later call with the same index is treated as a
            // duplicate.
            mSelectIndex = index;
            ContextCompat.getColor(HLBActivity.this, R.color.app_bg);
             switch (index) {
                case 1:
                    // First visit adds the new fragment to the container; later visits show the
                    // existing one, which hideFragment hid earlier in this same transaction.
                    if (mMainMianFragment == null) {
                        mMainMianFragment = new Main_HomePager();
                        fragmentTransaction.add(R.id.act_main_fragment, mMainMianFragment);
                    } else {
                        fragmentTransaction.show(mMainMianFragment);
                    }
                    break;
                case 2:
                    if (mMainShopingFragment == null) {
                        mMainShopingFragment = new goShoppingFragment();
                        fragmentTransaction.add(R.id.act_main_fragment, mMainShopingFragment);
                    } else {
                        fragmentTransaction.show(mMainShopingFragment);
                    }
                    break;
                case 3:
                    if (mMainLifeFragment == null) {
                        mMainLifeFragment = new lifeFragment();
                        fragmentTransaction.add(R.id.act_main_fragment, mMainLifeFragment);
                    } else {
                        fragmentTransaction.show(mMainLifeFragment);
                    }
                    break;
                case 4:
                    if (mMainShopCarFragmet == null) {
                        mMainShopCarFragmet = new goShoppingCarFragment();
                        fragmentTransaction.add(R.id.act_main_fragment, mMainShopCarFragmet);
                    } else {
                        fragmentTransaction.show(mMainShopCarFragmet);
                    }
                    break;
                case 5:
                    if (myCenter == null) {
                        myCenter = new personalCenter();
                        fragmentTransaction.add(R.id.act_main_fragment, myCenter);
                    } else {
                        fragmentTransaction.show(myCenter);
                    }
                    break;
            }
            // Runs once per accepted switch, applying the hides and the one add or show together.
            fragmentTransaction.commit();

        }
    }


    /**
     * hide所有fragment
     *
     * @param tran
     */
    private void hideFragment(FragmentTransaction tran) {
        ContextCompat.getColor(HLBActivity.this, R.color.colorTextG2);
        // Every fragment created so far is hidden, the current one included, so the caller must
        // show or add its target in the same transaction.
        if (mMainLifeFragment != null){
            tran.hide(mMainLifeFragment);
        }

        //home
        if (mMainMianFragment != null){
            tran.hide(mMainMianFragment);
        }
        //shopcar
        if (mMainShopCarFragmet != null){
            tran.hide(mMainShopCarFragmet);
        }
        //Shoping
        if (mMainShopingFragment != null){
            tran.hide(mMainShopingFragment);
        }

        //user
        if (myCenter != null) {
            tran.hide(myCenter);
        }
    }

    @Override
    public void onClick(View v) {
        // Tabs 1 to 3 open directly; the cart and user tabs need a session id, and an empty one
        // sends the user to Login and finishes this activity.
        switch (v.getId()){
            case R.id.tv_main:
                    FragmentTrantions(1);
                break;
            case R.id.tv_shop:
                    FragmentTrantions(2);
                break;
            case R.id.tv_life:
                    FragmentTrantions(3);
                break;
            case R.id.tv_shopcar: //购物车
                if("".equals(AppDataCache.getInstance().getSessionId())){
                     Intent intent = new Intent(HLBActivity.this, Login.class);
                     startActivity(intent);
                     finish();
                }else{
                     FragmentTrantions(4);
                }

                break;
            case R.id.tv_user:
                if("".equals(AppDataCache.getInstance().getSessionId())){
                    Intent intent = new Intent(HLBActivity.this, Login.class);
                    startActivity(intent);
                    finish();
                }else{
                    FragmentTrantions(5);
                }

                break;
            // finish and then TthjkApplication's exit are both called for the dialog's confirm
            // button.
            case R.id.dialog_btn_sure:
                finish();
                TthjkApplication.getInstance().exit();
                break;
        }
    }



    @Override
    public boolean onKeyDown(int keyCode, KeyEvent event) {
        if (keyCode == KeyEvent.KEYCODE_BACK) { //返回键两秒内按两次退出
            // Two back presses within 2000 ms finish the activity: a press at 10000 ms shows the
            // toast and stores 10000; a press at 11500 ms (gap 1500) finishes, while one at 12500
            // ms (gap 2500) shows the toast again and resets the timer.
            if (System.currentTimeMillis() - mExitTime > 2000) {
                Toast.makeText(HLBActivity.this, "再按一次退出程序", Toast.LENGTH_SHORT).show();
                mExitTime = System.currentTimeMillis();
            } else {
                finish();
            }
            // Returning true consumes every back press, so the default back handling never runs
            // for this key.
            return true;

        }
        return super.onKeyDown(keyCode, event);
    }
   @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
       switch (requestCode){
           // Matches the settings screen opened from openGPSSettings; the toast is shown whatever
           // result code comes back.
           case GPS_REQUEST_CODE:
               Toast.makeText(HLBActivity.this, "Gps已打开", Toast.LENGTH_SHORT).show();
               break;
           default:
                   break;
       }
        // Every result is also passed to UMShareAPI, and to lifeFragment only if that tab has been
        // created, since the field is null until then.
        UMShareAPI.get(this).onActivityResult(requestCode, resultCode, data);
        if (mMainLifeFragment != null) {
            mMainLifeFragment.onActivityResult(requestCode, resultCode, data);
        }
    }
}
