/*
 * Provides a fragment base that inflates its own untitled list layout and fills the list through
 * POST requests. onCreateView inflates the layout and calls initViewData, which wires every
 * trigger, sends the first load and then turns load-more off. Triggers send a MSG_BACK_* code;
 * handleBackgroundMessage runs getList, and the HTTP callback answers with the matching MSG_UI_*
 * code. handleUiMessage applies that reply to the refresh widget, the tips layout and
 * mCurPageIndex, and calls the subclass parser and setAdapter.
 */
package com.e706.o2o.ui.base;

import android.os.Bundle;
import android.os.Message;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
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
 */
public abstract class BaseNoTitleListFragment<T extends BaseEnitity> extends BaseWorkerFragment implements AdapterView.OnItemClickListener, AdapterView.OnItemLongClickListener {

    /**
     * Three request kinds, each paired with one success and one failure reply code. All nine
     * values must stay distinct.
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
     * Page counter that this class changes only in handleUiMessage: 1 at start, plus one per
     * successful first load or load-more, and 2 after a refresh.
     */
    protected int mCurPageIndex = 1;
    /**
     * Hidden at first and shown whenever a load-more starts.
     */
    protected LoadMoreFtView mFootview;

    protected LoadingDialog mLoadingDialog;

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        // Inflated with no parent, so initViewData can run on the returned view before the
        // fragment's container receives it.
        View view = inflater.inflate(R.layout.common_base_no_title_list, null);
        initViewData(view);
        return view;
    }

    /**
     * The layout must hold tl_loading and rlv_common. The first request is already sent before
     * load-more is switched off at the end.
     */
    protected void initViewData(View view) {
        mTlLoading = (TipsLayout) view.findViewById(R.id.tl_loading);
        mPullRefreshListView = (PullToRefreshListView) view.findViewById(R.id.rlv_common);
        mPullRefreshListView.mMyflag = true;
        mListView = mPullRefreshListView.getRefreshableView();
        mListView.setDivider(null);
        // The fragment is registered for item clicks and long clicks but defines neither handler,
        // so subclasses must.
        mListView.setOnItemClickListener(this);
        mListView.setOnItemLongClickListener(this);
        mListView.setSelector(R.drawable.common_transparent);

        // Uses getActivity(), so the fragment must be attached when this runs.
        mFootview = new LoadMoreFtView(getActivity());
        mFootview.setText("");
        // A footer tap repeats the load-more with mCurPageIndex unchanged, because a failure never
        // moves it.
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

        // Pull-down sends a refresh, which takes its parameters from getRefreshRequestParam.
        mPullRefreshListView.setOnRefreshListener(new PullToRefreshBase.OnRefreshListener<ListView>() {
            @Override
            public void onRefresh(PullToRefreshBase<ListView> refreshView) {
                sendEmptyBackgroundMessage(MSG_BACK_REFERSH_LIST);
            }
        });

        // Set here, but cleared again by the setLoadMoreAble(false) call at the end of this
        // method.
        mPullRefreshListView.setOnMiddleVisibleListener(new PullToRefreshBase.OnMiddleItemVisibleListener() {
            @Override
            public void onMiddleVisible() {
                mFootview.setVisibility(View.VISIBLE);
                mFootview.setStatus(1);
                sendEmptyBackgroundMessage(MSG_BACK_LOAD_MORE_LIST);
            }
        });

        // Only layout_load_faile re-sends the first load; any other id does nothing.
        mTlLoading.setITipsLayoutListener(new TipsLayout.ITipsLayoutListener() {
            @Override
            public void onTipLayoutClick(int btnId) {
                switch (btnId) {
                    case R.id.layout_load_faile:
                        mTlLoading.show(1);
                        sendEmptyBackgroundMessage(MSG_BACK_GET_LIST);
                        break;
                }
            }
        });

        mTlLoading.show(1);
        sendEmptyBackgroundMessage(MSG_BACK_GET_LIST);

        // Removes the footer and the middle-visible callback right after they are set, so this
        // fragment starts with load-more off.
        setLoadMoreAble(false);    // 禁止加载更多

    }

    /**
     * Affects pull-down only, not load-more.
     */
    protected void setRefreshAble(boolean able) {
        mPullRefreshListView.setPullToRefreshEnabled(able);
    }

    /**
     * 是否可以加载更多
     *
     * @param able true：可以加载更多，false：禁止加载更多
     */
    protected void setLoadMoreAble(boolean able) {
        // Only false changes anything: it removes the footer and the middle-visible callback, so
        // neither can start a load-more.
        if (!able) {
            mListView.removeFooterView(mFootview);//取消
            // 把事件要取消
            mPullRefreshListView.setOnMiddleVisibleListener(null);
        }

    }

    /**
     * 空页面显示
     */
    protected void showEmptyView(String tips) {
        // The tips text is passed through unchanged; this class never calls the method itself.
        mTlLoading.show(5, tips);
    }

    /**
     * A refresh uses getRefreshRequestParam, and the other kinds use getRequestParam. For an
     * unknown type, what stays 0 in the reply and handleUiMessage ignores it.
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
                // A failure is reported as the failure of its request type, with the reason as obj.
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
                    return;
                }
                // Any other result is reported as a success of its request type, with the raw data
                // as obj.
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
                // After a failed first load, the retry on the tips layout is the only way shown to
                // try again.
                mTlLoading.show(2);
                break;

            case MSG_UI_REFERSH_LIST_FAILED:
                mPullRefreshListView.onRefreshComplete();
                showToast(R.string.common_text_refresh_failed);
                break;

            case MSG_UI_LOAD_MORE_LIST_SUCCESS:

                // The counter rises before parsing, so parseRequestListResult sees the next page
                // number.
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

    /**
     * Read on every request, so it may change between calls.
     */
    protected abstract String getRequestUrl();

    /**
     * 如果要参数传递在这里处理
     */
    protected abstract Hashtable<String, Object> getRequestParam();

    /**
     * Receives responses from the first load and from load-more.
     */
    protected abstract void parseRequestListResult(String result);

    /**
     * Receives refresh responses, before mCurPageIndex is set to 2.
     */
    protected abstract void parseRefreshRequestListResult(String result);

    /**
     * Called after every successful parse. mAdapter is never assigned in this class, so creating
     * it falls to the subclass.
     */
    protected abstract void setAdapter();

    protected abstract List<T> getDataList();

    protected abstract Hashtable<String, Object> getRefreshRequestParam();

    /**
     * The dialog is dismissed and the field nulled only while the dialog is showing.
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
