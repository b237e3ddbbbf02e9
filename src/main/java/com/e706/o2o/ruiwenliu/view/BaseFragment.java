/*
 * Abstract fragment base that wires a layout, network state and navigation helpers around the host
 * activity. onAttach stores the activity in mActivity. onCreateView then records network
 * availability, inflates getLayoutId(), binds views with ButterKnife, points the receiver's
 * callback at this fragment and calls initView, and onActivityCreated later calls initData. The
 * connectivity receiver is registered only between onResume and onPause. getDialog gives the HTTP
 * request library one lazily built loading dialog.
 */
package com.e706.o2o.ruiwenliu.view;

import android.app.Dialog;
import android.app.ProgressDialog;
import android.content.Context;
import android.content.Intent;
import android.content.IntentFilter;
import android.net.ConnectivityManager;
import android.os.Bundle;
import android.support.v4.app.Fragment;
import android.support.v4.app.FragmentActivity;
import android.support.v7.widget.RecyclerView;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.view.Window;
import android.widget.Toast;

import butterknife.ButterKnife;

import com.e706.o2o.R;
import com.e706.o2o.ruiwenliu.utils.dialog.LoadingDialog;
import com.e706.o2o.ruiwenliu.view.activity.web.webviewActivity;
import com.e706.o2o.ruiwenliu.view.receiver.NetReceiver;
import com.liqi.nohttputils.interfa.DialogGetListener;
import com.liqi.nohttputils.interfa.OnIsRequestListener;

public abstract class BaseFragment<T> extends Fragment implements OnIsRequestListener<T>, NetReceiver.onNet_isBool, DialogGetListener {
    /**
     * Null until onAttach runs; every helper below depends on it.
     */
    public FragmentActivity mActivity;
    protected LoadingDialog mDialog;
    /**
     * The receiver and filter are created once in the constructor and reused across every resume
     * and pause cycle.
     */
    NetReceiver mReceiver;
    IntentFilter mFilter;
    /**
     * Starts true and is overwritten by checkNetworkState each time the view is created.
     */
    public boolean isBoolNet = true;

    public BaseFragment() {
        mReceiver = new NetReceiver();
        mFilter = new IntentFilter();
    }


    @Override
    public void onAttach(Context context) {
        super.onAttach(context);
        // Throws ClassCastException if the host is not a FragmentActivity.
        mActivity = (FragmentActivity) context;
    }

    public boolean isEmptyString(String text) {
        // Whitespace-only text counts as empty, so "  " gives true.
        return null == text || text.trim().length() == 0;
    }

    /**
     * 初始化布局
     */
    protected abstract void initView(View view, Bundle savedInstanceState);

    /**
     * 初始化Data
     */
    public abstract void initData();

    protected abstract int getLayoutId();

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        // Works here because onAttach, which sets mActivity, always runs before onCreateView.
        isBoolNet = checkNetworkState();
        View view = LayoutInflater.from(mActivity).inflate(getLayoutId(), container, false);
        // Binding comes before initView so that bound fields are usable inside it.
        ButterKnife.bind(this, view);
        mReceiver.setOnNetisBool(this);
        initView(view, savedInstanceState);
        return view;
    }

    /**
     * 当方问recyclerView时,判断它的底部是否滑倒底部
     */
    protected boolean isSlideToBottom(RecyclerView recyclerView) {
        if (recyclerView == null) return false;
        // The list is at its bottom when extent plus offset reaches range: with range 1000, extent
        // 400 and offset 600, 1000 >= 1000 gives true. Content shorter than the view also gives
        // true.
        if (recyclerView.computeVerticalScrollExtent() + recyclerView.computeVerticalScrollOffset() >= recyclerView.computeVerticalScrollRange())
            return true;
        return false;
    }

    @Override
    public void onActivityCreated(Bundle savedInstanceState) {
        super.onActivityCreated(savedInstanceState);
        // initData runs only after onCreateView has built the view.
        initData();
    }

    /**
     * Unlike startActionActivity, this starts through the fragment and sets no transition
     * animation.
     */
    public void startactivity(Class<?> activity) {
        startActivity(new Intent(mActivity, activity));
    }

    /**
     * 网络监听的广播
     */
    @Override
    public void onResume() {
        super.onResume();
        // The receiver is registered with the activity on every resume and unregistered on pause,
        // so broadcasts arrive only while the fragment is resumed.
        mFilter.addAction("android.net.conn.CONNECTIVITY_CHANGE");
        // Adding the action again on each resume keeps a single copy, since IntentFilter skips an
        // action it already holds.
        mActivity.registerReceiver(mReceiver, mFilter);
    }

    @Override
    public void onPause() {
        super.onPause();
        // Unregistering a receiver that is not registered throws IllegalArgumentException, so this
        // must stay paired with the register call in onResume.
        mActivity.unregisterReceiver(mReceiver);
    }

    public void startActionActivity(Class<?> activity) {
        startActivity(new Intent(mActivity, activity));
        mActivity.overridePendingTransition(R.anim.push_left_in, R.anim.push_right_out);
    }

    /**
     * 判断网络监测是否连接
     *
     * @return true：连接 false:连接失败
     */
    public boolean checkNetworkState() {
        // Stays false when there is no active network.
        boolean flag = false;

        //得到网络连接信息
        ConnectivityManager manager = (ConnectivityManager) mActivity.getSystemService(Context.CONNECTIVITY_SERVICE);

        //去进行判断网络是否连接
        if (manager.getActiveNetworkInfo() != null) {

            flag = manager.getActiveNetworkInfo().isAvailable();

        }

        return flag;
    }

    /**
     * 跳到下一个页面,并关闭此页面
     *
     * @param activity
     */
    public void startfinishactivity(Class<?> activity) {
        mActivity.startActivity(new Intent(mActivity, activity));
        mActivity.finish();
        // The transition applies to the start and finish just requested.
        mActivity.overridePendingTransition(R.anim.push_left_in, R.anim.push_right_out);
    }

    /**
     * 调到下个界面，并等待返回结果
     *
     * @param activity
     * @param requestCode
     */
    public void startOnAcitityResult(Class<?> activity, int requestCode) {
        // Started through the activity, so the result arrives in the activity's onActivityResult,
        // not in the fragment's.
        mActivity.startActivityForResult(new Intent(mActivity, activity), requestCode);
        mActivity.overridePendingTransition(R.anim.push_left_in, R.anim.push_right_out);
    }

    /**
     * 界面调转带参数调转 比如转的时候，带一个数据过去
     * 一般Activity 调转
     *
     * @param activity
     * @param parameter
     * @param requestCode
     */
    public void startOnAcitityResult(Class<?> activity, Bundle parameter, int requestCode) {
        Intent ti = new Intent(mActivity, activity);
        // A null bundle starts the activity with no extras.
        if (parameter != null) {
            ti.putExtras(parameter);
        }
        mActivity.startActivityForResult(ti, requestCode);
        mActivity.overridePendingTransition(R.anim.push_left_in, R.anim.push_right_out);
    }

    public void intentParameterAcitvity(Class<?> activity, Bundle parameter) {
        Intent ti = new Intent(mActivity, activity);
        if (parameter != null) {
            ti.putExtras(parameter);
        }
        mActivity.startActivity(ti);
        mActivity.overridePendingTransition(R.anim.push_left_in, R.anim.push_right_out);
    }

    public void intentWebParameterAcitvity(String hUrl) {
        Intent ti = new Intent(mActivity, webviewActivity.class);
        Bundle parameter = new Bundle();
        // Passes the url under "webUrl" and the fixed value 4 under "webtype".
        parameter.putString("webUrl", hUrl);
        parameter.putInt("webtype", 4);
        ti.putExtras(parameter);
        mActivity.startActivity(ti);
        mActivity.overridePendingTransition(R.anim.push_left_in, R.anim.push_right_out);
    }

    @Override
    public void onDestroy() {
        super.onDestroy();
    }

    /**
     * 显示Toast
     */
    public void customToast(final String message) {
        final Toast toast = Toast.makeText(mActivity, message, Toast.LENGTH_SHORT);
        toast.show();
    }


    /**
     * 自定义finish方法
     */
    public void finishActivity() {
        mActivity.finish();
        // Uses slide animations, unlike the push animations of the forward navigation helpers.
        mActivity.overridePendingTransition(R.anim.slide_in_left, R.anim.slide_out_right);
    }

    private boolean isHttpShoDialog() {
        // Always true, so getDialog() always returns the loading dialog.
        return true;
    }

    /**
     * 获取请求网络提示信息
     *
     * @return
     */
    private String requestHint() {
        return "";
    }

    @Override
    public Dialog getDialog() {
        // With requestHint returning "", the dialog shows an empty message.
        return isHttpShoDialog() ? getDialog(requestHint()) : null;
    }

    protected ProgressDialog getDialog(String content) {
        // Built once and then reused. requestWindowFeature has to run before the dialog shows its
        // content, which is why it sits in this creation branch.
        if (mDialog == null) {
            mDialog = new LoadingDialog(mActivity, R.style.Alert_Dialog_Style);
            mDialog.requestWindowFeature(Window.FEATURE_NO_TITLE);
            mDialog.setCanceledOnTouchOutside(false);
            mDialog.setProgressStyle(ProgressDialog.STYLE_SPINNER);
        }
        // The message is replaced on every call, including calls that reuse the existing dialog.
        mDialog.setMessage(content);
        return mDialog;
    }


}
