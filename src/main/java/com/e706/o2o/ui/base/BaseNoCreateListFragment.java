/*
 * Provides a fragment base for a pull-to-refresh list that is filled by POST requests, with no
 * title bar and no layout of its own. The subclass inflates its view and must pass it to initView,
 * which looks up the views, wires the triggers and starts the first load. Each trigger sends a
 * MSG_BACK_* code, which handleBackgroundMessage turns into getList. The HTTP callback sends the
 * matching MSG_UI_* outcome, and handleUiMessage applies it to the footer, the tips layout and
 * mCurPageIndex before calling the subclass parser and setAdapter.
 */
package com.e706.o2o.ui.base;

import android.os.Message;
import android.view.View;
import android.widget.AdapterView;
import android.widget.BaseAdapter;
import android.widget.ListView;

import com.e706.o2o.R;
import com.e706.o2o.logic.business.HttpErrorHelper;
import com.e706.o2o.ui.widget.custom.TipsLayout;
import com.e706.o2o.ui.widget.dialog.LoadingDialog;
import com.e706.o2o.ui.widget.pulltorefresh.LoadMoreFtView;
import com.e706.o2o.ui.widget.pulltorefresh.PullToRefreshBase;
import com.e706.o2o.ui.widget.pulltorefresh.PullToRefreshListView;
import com.framework.base.BaseEnitity;
import com.framework.base.BaseWorkerFragment;
import com.framework.network.AsyncHttpTask;
import com.framework.network.HttpError;
import com.framework.network.HttpHandler;

import java.util.Hashtable;
import java.util.List;

/**
 * 只能不停获取数据用,post请求
 *
 */
public abstract class BaseNoCreateListFragment<T extends BaseEnitity> extends BaseWorkerFragment implements AdapterView.OnItemClickListener, AdapterView.OnItemLongClickListener {

    /**
     * Three request kinds, each with one success and one failure reply code; all nine values must
     * stay distinct.
     */
    protected static final int MSG_BACK_GET_LIST = 0x101;
    protected static final int MSG_BACK_LOAD_MORE_LIST = 0x102;
    protected static final int MSG_BACK_REFERSH_LIST = 0x103;
    protected static final int MSG_UI_GET_LIST_FAILED = 0x104;
    protected static final int MSG_UI_GET_LIST_SUCCESS = 0x105;
    protected static final int MSG_UI_LOAD_MORE_LIST_FAILED = 0x107;
    protected static final int MSG_UI_LOAD_MORE_LIST_SUCCESS = 0x106;
    protected static final int MSG_UI_REFERSH_LIST_FAILED = 0x109;
    protected static final int MSG_UI_REFERSH_LIST_SUCCESS = 0x108;

    // ---ui---
    protected TipsLayout mTlLoading;
    protected ListView mListView;
    protected PullToRefreshListView mPullRefreshListView;

    protected BaseAdapter mAdapter;
    /**
     * Page counter that this class changes only in handleUiMessage. It starts at 1, rises by one
     * per successful first load or load-more, and is set to 2 after a refresh.
     */
    protected int mCurPageIndex = 1;
    /**
     * Hidden at first and made visible whenever a load-more starts.
     */
    protected LoadMoreFtView mFootview;

    protected LoadingDialog mLoadingDialog;

    /**
     * The view must contain tl_loading and rlv_common, or a lookup returns null and the next call
     * on it throws. The first request is sent before this method returns.
     */
    protected void initView(View view) {

        mTlLoading = (TipsLayout) view.findViewById(R.id.tl_loading);
        mPullRefreshListView = (PullToRefreshListView) view.findViewById(R.id.rlv_common);
        mPullRefreshListView.mMyflag = true;
        mListView = mPullRefreshListView.getRefreshableView();
        mListView.setDivider(null);
        // The fragment is registered for item clicks and long clicks but implements neither
        // method, so subclasses must.
        mListView.setOnItemClickListener(this);
        mListView.setOnItemLongClickListener(this);
        mListView.setSelector(R.drawable.common_transparent);

        // Needs the fragment attached to an activity, since the footer is built from
        // getActivity().
        mFootview = new LoadMoreFtView(getActivity());
        mFootview.setText("");
        // A tap on the footer repeats the load-more. A failed load-more leaves mCurPageIndex as it
        // was, so the retry sees the same value.
        mFootview.setmLoadagain(new LoadMoreFtView.LoadAgain() {

            @Override
            public void loadDataAgain() {
                mFootview.setVisibility(View.VISIBLE);
                mFootview.setStatus(1);
                sendEmptyBackgroundMessage(MSG_BACK_LOAD_MORE_LIST);
            }
        });
        mFootview.setVisibility(View.GONE);
        mListView.addFooterView(mFootview);

        // Pull-down sends a refresh, which uses getRefreshRequestParam for its parameters.
        mPullRefreshListView.setOnRefreshListener(new PullToRefreshBase.OnRefreshListener<ListView>() {
            @Override
            public void onRefresh(PullToRefreshBase<ListView> refreshView) {
                sendEmptyBackgroundMessage(MSG_BACK_REFERSH_LIST);
            }
        });

        // The only other load-more trigger besides the footer tap.
        mPullRefreshListView.setOnMiddleVisibleListener(new PullToRefreshBase.OnMiddleItemVisibleListener() {
            @Override
            public void onMiddleVisible() {
                mFootview.setVisibility(View.VISIBLE);
                mFootview.setStatus(1);
                sendEmptyBackgroundMessage(MSG_BACK_LOAD_MORE_LIST);
            }
        });

        // On layout_load_faile the tips layout is hidden and the first load is sent again; other
        // ids do nothing.
        mTlLoading.setITipsLayoutListener(new TipsLayout.ITipsLayoutListener() {
            @Override
            public void onTipLayoutClick(int btnId) {
                switch (btnId) {
                    case R.id.layout_load_faile:
                        mTlLoading.hide();
                        sendEmptyBackgroundMessage(MSG_BACK_GET_LIST);
                        break;
                }
            }
        });

        // The tips layout is hidden while the first load runs.
        mTlLoading.hide();
        sendEmptyBackgroundMessage(MSG_BACK_GET_LIST);
    }

    /**
     * Affects pull-down only, not load-more.
     */
    protected void setRefreshAble(boolean able) {
        mPullRefreshListView.setPullToRefreshEnabled(able);
    }

    /**
     * 空页面显示
     */
    protected void showEmptyView(String tips) {
        mTlLoading.show(5, tips);
    }

    /**
     * A refresh takes getRefreshRequestParam, and the other kinds take getRequestParam. An unknown
     * type leaves msg.what at its default of 0, which handleUiMessage ignores.
     */
    protected void getList(final int type) {
        Hashtable<String, Object> request;
        if (type == MSG_BACK_REFERSH_LIST) {
            request = getRefreshRequestParam();
        } else {
            request = getRequestParam();
        }
        // 请求的链接,参数
        AsyncHttpTask.post(getRequestUrl(), request, new HttpHandler<String>("", String.class) {
            @Override
            public void onFinish(String data, HttpError error) {
                if (HttpErrorHelper.isRequestError(data, error)) {
                    Message msg = new Message();
                    if (type == MSG_BACK_GET_LIST) {
                        msg.what = MSG_UI_GET_LIST_FAILED;
                    } else if (type == MSG_BACK_LOAD_MORE_LIST) {
                        msg.what = MSG_UI_LOAD_MORE_LIST_FAILED;
                    } else if (type == MSG_BACK_REFERSH_LIST) {
                        msg.what = MSG_UI_REFERSH_LIST_FAILED;
                    }
                    // getActivity() is read when the response arrives, not when the request is
                    // sent.
                    msg.obj = HttpErrorHelper.getRequestErrorReason(getActivity(), data, error);
                    sendUiMessage(msg);
                } else {
                    Message msg = new Message();
                    // On success the raw response string becomes obj and is later passed to a
                    // parse method.
                    msg.obj = data;
                    if (type == MSG_BACK_GET_LIST) {
                        msg.what = MSG_UI_GET_LIST_SUCCESS;
                    } else if (type == MSG_BACK_LOAD_MORE_LIST) {
                        msg.what = MSG_UI_LOAD_MORE_LIST_SUCCESS;
                    } else if (type == MSG_BACK_REFERSH_LIST) {
                        msg.what = MSG_UI_REFERSH_LIST_SUCCESS;
                    }
                    sendUiMessage(msg);
                }
            }
        }, false, false, true);
    }

    @Override
    public void handleBackgroundMessage(Message msg) {
        switch (msg.what) {
            case MSG_BACK_GET_LIST:
                getList(MSG_BACK_GET_LIST);
                break;
            case MSG_BACK_LOAD_MORE_LIST:
                getList(MSG_BACK_LOAD_MORE_LIST);
                break;
            case MSG_BACK_REFERSH_LIST:
                getList(MSG_BACK_REFERSH_LIST);
                break;
            default:
                break;
        }
    }

    @Override
    public void handleUiMessage(Message msg) {

        switch (msg.what) {

            case MSG_UI_LOAD_MORE_LIST_FAILED:

                mPullRefreshListView.onRefreshComplete();
                mFootview.setStatus(4);// 显示加载失败
                break;

            case MSG_UI_GET_LIST_FAILED:
                // After a failed first load, the tips-layout retry is the only way shown to try
                // again.
                mTlLoading.show(2);
                break;

            case MSG_UI_REFERSH_LIST_FAILED:
                mPullRefreshListView.onRefreshComplete();
                showToast(R.string.common_text_refresh_failed);
                break;

            case MSG_UI_LOAD_MORE_LIST_SUCCESS:

                // The increment comes before parsing, so the parser sees the page number for the
                // next request.
                mCurPageIndex++;
                parseRequestListResult(msg.obj.toString());
                mPullRefreshListView.onRefreshComplete();
                setAdapter();
                mFootview.setStatus(5);// 加载完成
                break;

            case MSG_UI_GET_LIST_SUCCESS:

                mCurPageIndex++;
                parseRequestListResult(msg.obj.toString());
                mTlLoading.hide();
                setAdapter();
                break;

            case MSG_UI_REFERSH_LIST_SUCCESS:
                mPullRefreshListView.onRefreshComplete();
                parseRefreshRequestListResult(msg.obj.toString());
                // A refresh reloads page 1, so the next load-more asks for page 2.
                mCurPageIndex = 2;
                setAdapter();
                break;
            default:
                break;
        }

    }

    protected abstract String getRequestUrl();

    /**
     * 如果要参数传递在这里处理
     */
    protected abstract Hashtable<String, Object> getRequestParam();

    /**
     * Receives first-load and load-more responses.
     */
    protected abstract void parseRequestListResult(String result);

    /**
     * Receives refresh responses, before mCurPageIndex is reset.
     */
    protected abstract void parseRefreshRequestListResult(String result);

    /**
     * Runs after each successful parse. This class never assigns mAdapter.
     */
    protected abstract void setAdapter();

    protected abstract List<T> getDataList();

    protected abstract Hashtable<String, Object> getRefreshRequestParam();

    /**
     * Dismisses the dialog and clears the field only when it is showing.
     */
    @Override
    public void onDestroy() {
        super.onDestroy();
        if (mLoadingDialog != null && mLoadingDialog.isShowing()) {
            mLoadingDialog.dismiss();
            mLoadingDialog = null;
        }
    }

}
