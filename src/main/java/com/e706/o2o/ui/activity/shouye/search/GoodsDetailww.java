package com.e706.o2o.ui.activity.shouye.search;

import android.os.Bundle;
import android.os.Handler;
import android.util.Log;
import android.view.KeyEvent;
import android.view.View;
import android.webkit.WebView;
import android.webkit.WebViewClient;
import android.widget.Toast;

import com.e706.o2o.R;
import com.e706.o2o.ui.widget.dialog.LoadingDialog;
import com.framework.base.BaseWorkerFragmentActivity;
import com.umeng.socialize.ShareAction;
import com.umeng.socialize.UMShareListener;
import com.umeng.socialize.bean.SHARE_MEDIA;

import java.util.regex.Pattern;

public class GoodsDetailww extends BaseWorkerFragmentActivity {
    private WebView  orderWebview;

    private LoadingDialog mLoadingDialog;
    private Handler mHandler;
    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_order);
        setStatusBarTint(this);
        initView();
    }
    private void initView() {
        String  url = getIntent().getStringExtra("Url");
        orderWebview = (WebView) findViewById(R.id.wv_orderwebview);
        orderWebview.loadUrl(url);
        mLoadingDialog = new LoadingDialog(this);
        // Created on the main thread during onCreate, so runnables posted from the WebViewClient
        // run on the main thread's queue.
        mHandler = new Handler();

        orderWebview.getSettings().setJavaScriptEnabled(true);
        // Back is consumed only on key-down and only while the page has history. Then the page goes
        // back one step. Otherwise the event goes to default handling, which closes the screen.
        orderWebview.setOnKeyListener(new View.OnKeyListener() {
            public boolean onKey(View v, int keyCode, KeyEvent event) {
                if (event.getAction() == KeyEvent.ACTION_DOWN) {
                    if (keyCode == KeyEvent.KEYCODE_BACK && orderWebview.canGoBack()) {
                        orderWebview.goBack();
                        return true;
                    }
                }
                return false;
            }

        });
        orderWebview.setWebViewClient(new WebViewClient() {
            @Override
            public boolean shouldOverrideUrlLoading(WebView view, String url) {

                Log.i("GoodsDetail", url);

                // 拦截 mitchell:// 协议，按方法名处理返回与分享
                if (url.length() >= 11  && url.startsWith("mitchell://") ) {
                    int methodEnd = url.indexOf('?');
                    if (methodEnd < 0) methodEnd = url.length();
                    final String method = url.substring(11, methodEnd);

                    if (method.equals("back")) {
                        mHandler.post(new Runnable() {
                            @Override
                            public void run() {
                                orderWebview.goBack();
                            }
                        });
                    }else if(method.equals("share")){
                        mHandler.post(new Runnable() {
                            @Override
                            public void run() {
                                share();
                            }
                        });
                    }
                    return true;
                } else {

                    // The base WebViewClient returns false, so the WebView loads any other address
                    // itself.
                    return super.shouldOverrideUrlLoading(view, url);
                }
            }

        });
    }

    public boolean clickBack(String url){
        if (url.contains("mitchell://back")){
            return true;
        }else {
            return  false;
        }
    }

    /**
     * Same substring test as clickBack, applied to the share command.
     */
    public boolean clickShare(String url){
        if (url.contains("mitchell://share")){
            return true;
        }else {
            return  false;
        }
    }

    private Pattern mPattern = Pattern.compile("mitchell://w+\\?w+");

    //分享结果的回调：成功、失败、取消
    private UMShareListener umShareListener = new UMShareListener() {
        @Override
        public void onStart(SHARE_MEDIA platform) {
//分享开始的回调
        }

        @Override
        public void onResult(SHARE_MEDIA platform) {
            Toast.makeText(GoodsDetailww.this,platform + " 分享成功啦", Toast.LENGTH_SHORT).show();
        }

        @Override
        public void onError(SHARE_MEDIA platform, Throwable t) {
            Toast.makeText(GoodsDetailww.this,platform + " 分享失败啦", Toast.LENGTH_SHORT).show();
        }

        @Override
        public void onCancel(SHARE_MEDIA platform) {
            Toast.makeText(GoodsDetailww.this,platform + " 分享取消了", Toast.LENGTH_SHORT).show();
        }
    };

    /**
     * Builds a new ShareAction on each call, with the fixed text "Share" and four target
     * platforms. open() shows the chooser, and the chosen platform's outcome reaches
     * umShareListener.
     */
    public void share(){
        ShareAction shareAction = new ShareAction(GoodsDetailww.this);
        shareAction.withText("Share");
        shareAction.setDisplayList(SHARE_MEDIA.SINA,SHARE_MEDIA.QQ,SHARE_MEDIA.WEIXIN,SHARE_MEDIA.WEIXIN_CIRCLE);
        shareAction.setCallback(umShareListener);
        shareAction.open();
    }

    @Override
    public void onClick(View v) {

    }
}
