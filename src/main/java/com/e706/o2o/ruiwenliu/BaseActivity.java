/*
 * Provides a generic base activity for the app's screens, covering navigation, exit broadcasts, a
 * shared loading dialog and request callbacks. Each navigation helper builds an explicit Intent,
 * attaches an optional Bundle, then starts the target or returns a result, and applies a slide
 * animation. Exit works through broadcasts: myExit sends "ExitApp", optionally with a suffix, and
 * every activity whose mBrocast (registered in onResume) or mTwoExitBrocast (registered through
 * onResume_two_exitActivity) matches that action finishes. The networking library asks getDialog
 * for a progress dialog, which is created once, reused for later requests and hidden by
 * closeDialog. onDestroy unregisters mBrocast, cancels mRunningTask and dismisses mAlertDialog.
 */
package com.e706.o2o.ruiwenliu;

import android.app.AlertDialog;
import android.app.Dialog;
import android.app.ProgressDialog;
import android.content.BroadcastReceiver;
import android.content.Context;
import android.content.Intent;
import android.content.IntentFilter;
import android.os.AsyncTask;
import android.os.Bundle;
import android.support.v7.widget.RecyclerView;
import android.view.KeyEvent;
import android.view.Window;
import android.widget.Toast;

import com.e706.o2o.R;
import com.e706.o2o.app.TthjkApplication;
import com.e706.o2o.ruiwenliu.inter.activityInfoInter;
import com.e706.o2o.ruiwenliu.utils.LogUtil;
import com.e706.o2o.ruiwenliu.utils.dialog.LoadingDialog;
import com.e706.o2o.ruiwenliu.view.activity.HLBActivity;
import com.e706.o2o.ruiwenliu.view.activity.web.webviewActivity;
import com.e706.o2o.ruiwenliu.view.receiver.BroadCastManager;
import com.liqi.nohttputils.interfa.DialogGetListener;
import com.liqi.nohttputils.interfa.OnIsRequestListener;
import com.zhy.autolayout.AutoLayoutActivity;

/**
 * T is the type parameter passed to OnIsRequestListener, the request callback interface
 * implemented here next to DialogGetListener, which supplies the loading dialog.
 */
public abstract class BaseActivity<T> extends AutoLayoutActivity implements activityInfoInter, DialogGetListener,
		OnIsRequestListener<T> {
	private final static String TAG = "BaseActivity";

	/**
	 * Subclasses assign this task; onDestroy cancels it only if it is set and not already
	 * cancelled.
	 */
	protected AsyncTask mRunningTask;

	/**
	 * Created lazily by getDialog(String) and reused for each request; closeDialog only dismisses
	 * it, so the same instance is kept.
	 */
	protected LoadingDialog mDialog;

	/**
	 * Dismissed and cleared in onDestroy when set.
	 */
	protected AlertDialog mAlertDialog;

	// 网络连接变化的意图过滤器
	IntentFilter mFilter = new IntentFilter();

	private int xinGeCode = 0;

	/**
	 * Finishes this activity when the plain "ExitApp" broadcast arrives; onResume registers it and
	 * onDestroy unregisters it.
	 */
	protected BroadcastReceiver mBrocast = new BroadcastReceiver() {
		public void onReceive(Context context, Intent intent) {
			finish();
		}
	};

	/**
	 * Closes the activity on the suffixed "ExitApp" action. It is kept apart from mBrocast, so each
	 * receiver is unregistered once.
	 */
	protected BroadcastReceiver mTwoExitBrocast = new BroadcastReceiver() {
		public void onReceive(Context context, Intent intent) {
			finish();
		}
	};

	public void intiData() {
	};

	@Override
	public void startactivity(Class<?> activity) {
		startActivity(new Intent(this, activity));
	}

	@Override
	public void startActionActivity(Class<?> activity) {
		startActivity(new Intent(this, activity));
		// overridePendingTransition must follow startActivity to apply to that transition.
		overridePendingTransition(R.anim.push_left_in, R.anim.push_right_out);
	}

	/**
	 * 结束当前页面，并启动新页面。
	 */
	@Override
	public void startfinishactivity(Class<?> activity) {
		startActivity(new Intent(this, activity));
		// The animation is set after both startActivity and finish so that it applies to this
		// combined transition.
		finish();
		overridePendingTransition(R.anim.push_left_in, R.anim.push_right_out);
	}

	/**
	 * 判断RecyclerView是否滑动到底部
	 */
	protected boolean isSlideToBottom(RecyclerView recyclerView) {
		// The bottom is reached when the visible extent plus the scroll offset meets the total
		// range: extent 800 and offset 1200 against range 2000 give true. A null view gives false.
		return recyclerView != null && recyclerView.computeVerticalScrollExtent()
				+ recyclerView.computeVerticalScrollOffset() >= recyclerView.computeVerticalScrollRange();
	}

	@Override
	public void startOnAcitityResult(Class<?> activity, int requestCode) {
		startActivityForResult(new Intent(this, activity), requestCode);
		overridePendingTransition(R.anim.push_left_in, R.anim.push_right_out);
	}

	public void intentWebParameterAcitvity(String hUrl) {
		Intent ti = new Intent(this, webviewActivity.class);
		Bundle parameter = new Bundle();
		parameter.putString("webUrl", hUrl);
		// The URL goes under "webUrl" and type 4 under "webtype"; PicLoopAdapter uses the same
		// keys with type 7.
		parameter.putInt("webtype", 4);
		ti.putExtras(parameter);
		startActivity(ti);
		overridePendingTransition(R.anim.push_left_in, R.anim.push_right_out);
	}

	@Override
	public void startOnAcitityResult(Class<?> activity, Bundle parameter, int requestCode) {
		Intent ti = new Intent(this, activity);
		// A null Bundle is accepted, and the Intent then carries no extras.
		if (parameter != null) {
			ti.putExtras(parameter);
		}
		startActivityForResult(ti, requestCode);
		overridePendingTransition(R.anim.push_left_in, R.anim.push_right_out);
	}

	@Override
	public void intentParameterAcitvity(Class<?> activity, Bundle parameter) {
		Intent ti = new Intent(this, activity);
		if (parameter != null) {
			ti.putExtras(parameter);
		}
		startActivity(ti);
		overridePendingTransition(R.anim.push_left_in, R.anim.push_right_out);
	}

	/**
	 * 结束当前Activity
	 */
	@Override
	public void finishActivity() {
		finish();
		overridePendingTransition(R.anim.slide_in_left, R.anim.slide_out_right);
	}

	@Override
	public void myExit() {
		Intent intent = new Intent();
		// Every activity whose mBrocast is registered receives this broadcast and finishes itself.
		intent.setAction("ExitApp");
		sendBroadcast(intent);
		// Calls super.finish() so this activity also closes directly.
		super.finish();
		overridePendingTransition(R.anim.slide_in_left, R.anim.slide_out_right);
	}

	@Override
	public void myExit(String exitName) {
		Intent intent = new Intent();
		// The suffix reaches only activities that registered mTwoExitBrocast with the same
		// exitName; for example, exitName "A" gives the action "ExitAppA".
		intent.setAction("ExitApp" + exitName);
		sendBroadcast(intent);
		super.finish();
		overridePendingTransition(R.anim.slide_in_left, R.anim.slide_out_right);
	}

	/**
	 * Registers mTwoExitBrocast for the suffixed action; exitName must match the one later passed
	 * to myExit(String).
	 */
	public void onResume_two_exitActivity(String exitName) {
		IntentFilter filter = new IntentFilter();
		filter.addAction("ExitApp" + exitName);
		registerReceiver(mTwoExitBrocast, filter);
	}

	/**
	 * Must be paired with onResume_two_exitActivity, because unregistering a receiver that is not
	 * registered throws IllegalArgumentException.
	 */
	public void onDestroy_two_exitActivity(String exitName) {
		unregisterReceiver(mTwoExitBrocast);
	}

	/**
	 * Brings up the launcher without finishing this activity.
	 */
	public void goHome() {
		Intent intent = new Intent();
		intent.setAction(Intent.ACTION_MAIN);
		intent.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
		intent.addCategory(Intent.CATEGORY_HOME);
		startActivity(intent);
	}

	@Override
	public void setResultData(Class<?> activity, Bundle parameter, int resultCode) {
		Intent ti = new Intent(this, activity);
		if (parameter != null) {
			ti.putExtras(parameter);
		}
		// The caller's onActivityResult receives this Intent, including its extras, together with
		// resultCode; the finish that follows delivers it.
		setResult(resultCode, ti);
		finish();
		overridePendingTransition(R.anim.slide_in_left, R.anim.slide_out_right);
	}

	/**
	 * 若应用状态标记为-1，则重置标记并返回到起始页面
	 */
	public void checkAppStatus() {
		// flag lives on the application instance. Setting it back to 0 before the restart stops
		// the next check from restarting again.
		if (TthjkApplication.getInstance().flag == -1) {
			TthjkApplication.getInstance().flag = 0;
			Intent intent = new Intent(this, HLBActivity.class);
			// Combining NEW_TASK with CLEAR_TASK removes the activities already in the task, so
			// HLBActivity starts as the root.
			intent.setFlags(Intent.FLAG_ACTIVITY_NEW_TASK | Intent.FLAG_ACTIVITY_CLEAR_TASK);
			startActivity(intent);
		}
	}

	@Override
	public void customToast(String content) {
		Toast toast = Toast.makeText(this, content, Toast.LENGTH_SHORT);
		toast.show();
	}

	public void onResume() {
		super.onResume();
		IntentFilter filter = new IntentFilter();
		filter.addAction("ExitApp");
		mFilter.addAction("android.net.conn.CONNECTIVITY_CHANGE");
		// The filter is rebuilt on each call and holds only "ExitApp"; onDestroy undoes this
		// registration.
		registerReceiver(mBrocast, filter);
	};

	protected void onPause() {
		super.onPause();
	}

	@Override
	protected void onStop() {
		LogUtil.d(TAG, getClass().getSimpleName() + " onStop() invoked!!");
		super.onStop();
	}

	public void onDestroy() {
		LogUtil.d(TAG, getClass().getSimpleName() + " onDestroy() invoked!!");
		super.onDestroy();
		unregisterReceiver(mBrocast);
		if (null != mRunningTask && !mRunningTask.isCancelled()) {
			// cancel(false) does not interrupt a running doInBackground, but onCancelled then runs
			// instead of onPostExecute.
			mRunningTask.cancel(false);
			mRunningTask = null;
		}
		if (null != mAlertDialog) {
			mAlertDialog.dismiss();
			mAlertDialog = null;
		}
	}

	@Override
	public boolean onKeyDown(int keyCode, KeyEvent event) {
		// Back finishes with the reverse slide animation; other keys are not handled here.
		if (keyCode == KeyEvent.KEYCODE_BACK) {
			finish();
			overridePendingTransition(R.anim.slide_in_left, R.anim.slide_out_right);
		}
		return false;
	}

	public boolean isEmptyString(String str) {
		// Whitespace-only input counts as empty, so "  " gives true.
		if (str == null || str.trim().length() == 0) {
			return true;
		}
		return false;
	}

	public void onNext(String response) {
	}

	@Override
	public void onError(Throwable e) {
	}

	@Override
	public Dialog getDialog() {
		// isHttpShoDialog is fixed to true, so the dialog is returned with requestHint() as its
		// message.
		return isHttpShoDialog() ? getDialog(requestHint()) : null;
	}

	protected ProgressDialog getDialog(String content) {
		// Built only on first use; later calls just update the message on the same instance.
		if (mDialog == null) {
			mDialog = new LoadingDialog(this, R.style.Alert_Dialog_Style);
			mDialog.requestWindowFeature(Window.FEATURE_NO_TITLE);
			mDialog.setCanceledOnTouchOutside(false);
			mDialog.setProgressStyle(ProgressDialog.STYLE_SPINNER);
		}
		mDialog.setMessage(content);
		return mDialog;
	}

	/**
	 * Subclasses may override this to change the message that getDialog() shows.
	 */
	protected String requestHint() {
		// 请求提示信息
		return "正在请求中,请稍后...";
	}

	protected void closeDialog() {
		// Does nothing when the dialog was never created or is already hidden.
		if (mDialog != null && mDialog.isShowing()) {
			mDialog.dismiss();
		}
	}

	/**
	 * Description:是否显示Progress dialog.默认true
	 */
	private boolean isHttpShoDialog() {
		return true;
	}

	/** 用来发送广播 */
	public void sendBroadCast(int exchang_shopping) {
		// Broadcasts the "shopping" action with the int under "exchang_shopping" through
		// BroadCastManager, then closes this activity through finishActivity.
		Intent intent = new Intent();
		intent.putExtra("exchang_shopping", exchang_shopping);
		intent.setAction("shopping");
		BroadCastManager.getInstance().sendBroadCast(this, intent);
		finishActivity();
	}
}
