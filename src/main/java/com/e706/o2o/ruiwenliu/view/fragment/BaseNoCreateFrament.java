/*
 * Loads a paged list from a server into a pull-to-refresh ListView and keeps it in step with three
 * kinds of request: first load, load-more and pull-down refresh. User actions and the end of
 * initView post a background message. handleBackgroundMessage turns it into getList on the worker
 * side, and the HTTP callback answers with a matching UI success or failure message.
 * handleUiMessage then calls the subclass's parse hook, moves mCurPageIndex and calls setAdapter.
 * Subclasses supply the URL, the request parameters for each kind, parsing, the adapter and the
 * data list.
 */
package com.e706.o2o.ruiwenliu.view.fragment;

import android.graphics.drawable.ColorDrawable;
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

import java.util.HashMap;
import java.util.List;

public abstract class BaseNoCreateFrament<T extends BaseEnitity> extends BaseWorkerFragment implements AdapterView.OnItemClickListener, AdapterView.OnItemLongClickListener {
    /**
     * Background request codes (257 to 259) and the UI result codes (260 to 265) derived from
     * them; getList maps each background code to its own success and failure pair.
     */
    protected static final int MSG_BACK_GET_LIST = 257;
    protected static final int MSG_BACK_LOAD_MORE_LIST = 258;
    protected static final int MSG_BACK_REFERSH_LIST = 259;
    protected static final int MSG_UI_GET_LIST_FAILED = 260;
    protected static final int MSG_UI_GET_LIST_SUCCESS = 261;
    protected static final int MSG_UI_LOAD_MORE_LIST_SUCCESS = 262;
    protected static final int MSG_UI_LOAD_MORE_LIST_FAILED = 263;
    protected static final int MSG_UI_REFERSH_LIST_SUCCESS = 264;
    protected static final int MSG_UI_REFERSH_LIST_FAILED = 265;

    protected PullToRefreshListView mPullRefreshListView;
    protected TipsLayout mTlLoading;
    protected ListView mListView;
    protected LoadMoreFtView mFootview;
    /**
     * Next page number. After the first load succeeds it is 2, and after one load-more it is 3;
     * refresh sets it back to 2.
     */
    protected int mCurPageIndex = 1;
    protected BaseAdapter mAdapter;
    protected LoadingDialog mLoadingDialog;


    /**
     * Must run before any message handling, because the handlers use mTlLoading,
     * mPullRefreshListView and mFootview, which are bound here. It ends by posting the first load.
     */
    protected void initView(View view) {
        mTlLoading = (TipsLayout) view.findViewById(R.id.tl_loading);
        mPullRefreshListView = (PullToRefreshListView) view.findViewById(R.id.rlv_common);
        mPullRefreshListView.mMyflag=true;
        int colors = getResources().getColor(R.color.linColor);

        mListView = mPullRefreshListView.getRefreshableView();
        //TODO: 去掉listview的默认分隔线
        mListView.setDivider(null);
        // The null divider is replaced at once by a 2-pixel line in the linColor resource.
        mListView.setDivider(new ColorDrawable(colors));
        mListView.setDividerHeight(2);
        // 设置ListItem的监听
        mListView.setOnItemClickListener(this);
        mListView.setOnItemLongClickListener(this);
        // 设置ListItem的点击效果
        mListView.setSelector(R.drawable.common_transparent);
        //TODO: 加载滚动到后所显示的数据
        mFootview = new LoadMoreFtView(getActivity());
        mFootview.setText("");
        // Retry from the footer goes through the same load-more message as scrolling, so both
        // paths share one result handler.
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

        //TODO: 下拉刷新
        mPullRefreshListView.setOnRefreshListener(new PullToRefreshBase.OnRefreshListener<ListView>() {
            @Override
            public void onRefresh(PullToRefreshBase<ListView> refreshView) {
                sendEmptyBackgroundMessage(MSG_BACK_REFERSH_LIST);
            }
        });

        //TODO: 滚动到中间位置时加载更多。
        mPullRefreshListView.setOnMiddleVisibleListener(new PullToRefreshBase.OnMiddleItemVisibleListener() {
            @Override
            public void onMiddleVisible() {
                mFootview.setVisibility(View.VISIBLE);
                mFootview.setStatus(1);
                sendEmptyBackgroundMessage(MSG_BACK_LOAD_MORE_LIST);
            }
        });

        //TODO：初层时提示view的点击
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
        // The tips layout starts hidden, and the first load is posted to the worker side.
        mTlLoading.hide();
        sendEmptyBackgroundMessage(MSG_BACK_GET_LIST);
    }

    /**
     * Turns the pull-down gesture on or off; the refresh message is only sent from that gesture.
     */
    protected void setRefreshAble(boolean able) {
        mPullRefreshListView.setPullToRefreshEnabled(able);
    }

    /**
     * 显示列表为空时的图片
     *
     * @param tips
     */
    protected void showEmptyView(String tips) {
        mTlLoading.show(5, tips);
    }

    /**
     * Runs on the worker side via handleBackgroundMessage. Only the refresh type uses the refresh
     * parameters; first load and load-more share getRequestParam.
     */
    protected void getList(final int type) {
        HashMap<String, Object> request = null;
        if (type == MSG_BACK_REFERSH_LIST) {
            request = getRefreshRequestParam();
        } else {
            request = getRequestParam();
        }
        getRequestUrl();
        AsyncHttpTask.get(getRequestUrl(), request, new HttpHandler<String>("", String.class) {
            @Override
            public void onFinish(String data, HttpError error) {
                // On failure msg.obj holds a readable reason, and on success it holds the raw
                // response text. The type passed in picks the what code, and only the three
                // background codes reach here from handleBackgroundMessage.
                if (HttpErrorHelper.isRequestError(data, error)) {
                    Message msg = new Message();
                    if (type == MSG_BACK_GET_LIST) {
                        msg.what = MSG_UI_GET_LIST_FAILED;
                    } else if (type == MSG_BACK_LOAD_MORE_LIST) {
                        msg.what = MSG_UI_LOAD_MORE_LIST_FAILED;
                    } else if (type == MSG_BACK_REFERSH_LIST) {
                        msg.what = MSG_UI_REFERSH_LIST_FAILED;
                    }
                    msg.obj = HttpErrorHelper.getRequestErrorReason(getActivity(), data, error);
                    sendUiMessage(msg);
                } else {
                    Message msg = new Message();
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

    /**
     * Parameters for first load and load-more; mCurPageIndex is protected, so a subclass can read
     * it here to choose the page.
     */
    protected abstract HashMap<String, Object> getRequestParam();

    protected abstract String getRequestUrl();

    /**
     * Called on first-load and load-more success before setAdapter, so the adapter sees the new
     * items.
     */
    protected abstract void parseRequestListResult(String result);

    protected abstract HashMap<String, Object> getRefreshRequestParam();

    /**
     * Called on refresh success instead of parseRequestListResult, so a subclass can replace the
     * list rather than add to it.
     */
    protected abstract void parseRefreshRequestListResult(String result);

    protected abstract void setAdapter();

    protected abstract List<T> getDataList();

    /**
     * Codes other than the three background codes are ignored.
     */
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
        }
    }

    /**
     * Runs on the UI side. Success cases parse before setAdapter. The load-more and refresh cases
     * call onRefreshComplete so the pull view leaves its loading state whether the request passed
     * or failed.
     */
    @Override
    public void handleUiMessage(Message msg) {
        switch (msg.what) {
            // A first-load failure shows the tips layout, whose failed button retries through the
            // listener set in initView.
            case MSG_UI_GET_LIST_FAILED:
                mTlLoading.show(2);
                break;
            case MSG_UI_GET_LIST_SUCCESS:
                mCurPageIndex++;
                parseRequestListResult(msg.obj.toString());
                mTlLoading.hide();
                setAdapter();
                break;
            // Load-more success advances the page only on success, so a failed page is asked for
            // again on retry.
            case MSG_UI_LOAD_MORE_LIST_SUCCESS:
                mCurPageIndex++;
                parseRequestListResult(msg.obj.toString());
                mPullRefreshListView.onRefreshComplete();
                setAdapter();
                mFootview.setStatus(5);
                break;
            // The page index is left unchanged, and the footer status lets loadDataAgain repeat
            // the same page.
            case MSG_UI_LOAD_MORE_LIST_FAILED:
                mPullRefreshListView.onRefreshComplete();
                mFootview.setStatus(4);
                break;
            case MSG_UI_REFERSH_LIST_SUCCESS:
                mPullRefreshListView.onRefreshComplete();
                parseRefreshRequestListResult(msg.obj.toString());
                // A refresh reloads page 1, so the next load-more asks for page 2.
                mCurPageIndex = 2;
                setAdapter();
                break;
            // A failed refresh keeps the current list and page index and only shows a toast.
            case MSG_UI_REFERSH_LIST_FAILED:
                mPullRefreshListView.onRefreshComplete();
                showToast(R.string.common_text_refresh_failed);
                break;
        }
    }

    /**
     * Dismisses the loading dialog only if it is still showing, and drops the reference.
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
