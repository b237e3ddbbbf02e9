/*
 * Shows the page named by the "data" intent extra in a WebView with JavaScript enabled. Long-press
 * is swallowed, and the back key steps through the web history. Every link loads inside the same
 * view, and a link containing the back marker closes the activity.
 */
package com.e706.o2o.ui.activity.user.myorder;

import android.os.Bundle;
import android.view.KeyEvent;
import android.view.View;
import android.webkit.WebView;
import android.webkit.WebViewClient;

import com.e706.o2o.R;
import com.e706.o2o.ui.widget.dialog.LoadingDialog;
import com.framework.base.BaseWorkerFragmentActivity;

public class EweimaActivity extends BaseWorkerFragmentActivity {
	private LoadingDialog mLoadingDialog;
	private WebView orderWebview;

	@Override
	protected void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		setContentView(R.layout.activity_order);
		
		 setStatusBarTint(this);
	      
		initView();
	}


	private void initView() {
		// A missing "data" extra makes this line throw a NullPointerException before any view is
		// set up.
		String url = getIntent().getStringExtra("data").toString();

		orderWebview = (WebView) findViewById(R.id.wv_orderwebview);
		orderWebview.loadUrl(url);

		mLoadingDialog = new LoadingDialog(this);
		// 启用 JavaScript
		orderWebview.getSettings().setJavaScriptEnabled(true);
		// 对 webview 的返回键事件监听
		orderWebview.setOnKeyListener(new View.OnKeyListener() {
			public boolean onKey(View v, int keyCode, KeyEvent event) {
				// Back goes one page back while the WebView has history. Otherwise it returns false
				// and normal back handling closes the activity.
				if (event.getAction() == KeyEvent.ACTION_DOWN && keyCode == KeyEvent.KEYCODE_BACK && orderWebview.canGoBack()) {
					orderWebview.goBack();
					return true;
				}

				return false;
			}
		});

		/*
		 * 设置webview不会拷贝东西出去
		 */
		orderWebview.setOnLongClickListener(new View.OnLongClickListener() {
	
			@Override
			public boolean onLongClick(View v) {
				// Returning true consumes the long press, so the WebView never starts text
				// selection or its copy menu.
				return true;
			}
		});

		// 设置连接拦截
		orderWebview.setWebViewClient(new WebViewClient() {
			public boolean shouldOverrideUrlLoading(WebView view, String url) {
				// Each link is loaded in this same WebView, and returning true marks it as
				// handled; a back-marker URL is still loaded before the activity finishes.
				view.loadUrl(url);
				if (backClick(url)) {
					finishAnimationActivity();
				}
				return true;
			}

		});
	}

	/*
	 * 判断链接是否为返回指令
	 */
	public boolean backClick(String backUrl) {
		
		// This is a plain substring test, so the marker counts anywhere in the URL, including
		// inside a query string.
		return backUrl.contains("mitchell://back");
	}

	@Override
	public void onClick(View v) {
	
		
		
	}
	
}
