/*
 * Provides an activity base for a titled pull-to-refresh list that is filled by POST requests.
 * Subclasses supply the URL, the parameters, the parsing and the adapter. Each trigger (opening
 * the screen, the tips-layout retry, pull-down, the middle-visible callback, a tap on the footer)
 * sends a MSG_BACK_* code. handleBackgroundMessage turns that code into getList, whose HTTP
 * callback sends back the matching MSG_UI_* success or failure code. handleUiMessage then updates
 * the footer, the tips layout and the refresh state, calls the subclass parser and setAdapter, and
 * keeps mCurPageIndex in step.
 */
package com.e706.o2o.ui.base;

import android.os.Message;
import android.view.View;
import android.widget.AdapterView;
import android.widget.BaseAdapter;
import android.widget.ImageView;
import android.widget.ListView;
import android.widget.TextView;

import com.e706.o2o.R;
import com.e706.o2o.logic.business.HttpErrorHelper;
import com.e706.o2o.ui.widget.custom.TipsLayout;
import com.e706.o2o.ui.widget.dialog.LoadingDialog;
import com.e706.o2o.ui.widget.pulltorefresh.LoadMoreFtView;
import com.e706.o2o.ui.widget.pulltorefresh.PullToRefreshBase;
import com.e706.o2o.ui.widget.pulltorefresh.PullToRefreshListView;
import com.framework.base.BaseEnitity;
import com.framework.base.BaseWorkerFragmentActivity;
import com.framework.network.AsyncHttpTask;
import com.framework.network.HttpError;
import com.framework.network.HttpHandler;

import java.util.Hashtable;
import java.util.List;

/**
 * 只能不停获取数据用,post请求
 */
public abstract class BaseNoCreateListActivity<T extends BaseEnitity> extends BaseWorkerFragmentActivity implements AdapterView.OnItemClickListener, AdapterView.OnItemLongClickListener {

    /**
     * Codes 0x101 to 0x103 name the three request kinds. Each MSG_UI_* code names one outcome of
     * one kind, so all nine must stay distinct.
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
    protected ImageView mIvBack;
    protected TextView mTvTitle;
    protected TipsLayout mTlLoading;
    protected ListView mListView;
    protected PullToRefreshListView mPullRefreshListView;

    protected BaseAdapter mAdapter;
    /**
     * Page counter that this class changes only in handleUiMessage. It starts at 1, rises by one
     * on each successful first load or load-more, and is reset to 2 by a refresh. Building the
     * request from it is left to getRequestParam.
     */
    protected int mCurPageIndex = 1;
    /**
     * Starts hidden and is made visible each time a load-more starts.
     */
    protected LoadMoreFtView mFootview;

    protected LoadingDialog mLoadingDialog;

    /**
     * Must run after the content view that holds tv_title, iv_back, tl_loading and rlv_common is
     * set. A missing id yields null, and the next call on that view throws.
     */
    protected void initViewData() {
        mTvTitle = (TextView) findViewById(R.id.tv_title);
        mIvBack = (ImageView) findViewById(R.id.iv_back);
        mTlLoading = (TipsLayout) findViewById(R.id.tl_loading);
        mIvBack.setVisibility(View.VISIBLE);
        mIvBack.setOnClickListener(this);


        mPullRefreshListView = (PullToRefreshListView) findViewById(R.id.rlv_common);
        mPullRefreshListView.mMyflag = true;
        mListView = mPullRefreshListView.getRefreshableView();
        mListView.setDivider(null);
        // The class names both listener interfaces but implements neither method, so each concrete
        // subclass must handle item clicks and long clicks.
        mListView.setOnItemClickListener(this);
        mListView.setOnItemLongClickListener(this);
        mListView.setSelector(R.drawable.common_transparent);

        mFootview = new LoadMoreFtView(this);
        mFootview.setText("");
        // A tap on the footer repeats the load-more. A failure leaves mCurPageIndex unchanged, so
        // the retry sees the same value.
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


        // Pull-down sends a refresh, which builds its request from getRefreshRequestParam rather
        // than getRequestParam.
        mPullRefreshListView.setOnRefreshListener(new PullToRefreshBase.OnRefreshListener<ListView>() {
            @Override
            public void onRefresh(PullToRefreshBase<ListView> refreshView) {
                sendEmptyBackgroundMessage(MSG_BACK_REFERSH_LIST);
            }
        });

        // Load-more starts from this callback of the list widget. setLoadMoreUnable clears it.
        mPullRefreshListView.setOnMiddleVisibleListener(new PullToRefreshBase.OnMiddleItemVisibleListener() {
            @Override
            public void onMiddleVisible() {
                mFootview.setVisibility(View.VISIBLE);
                mFootview.setStatus(1);
                sendEmptyBackgroundMessage(MSG_BACK_LOAD_MORE_LIST);
            }
        });

        mTvTitle.setText(getListTitle());

        // Only the layout_load_faile button repeats the first load; any other button id falls
        // through and does nothing.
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

        // The first load starts as soon as wiring ends, so getRequestUrl and getRequestParam must
        // already work at this point.
        mTlLoading.show(1);
        sendEmptyBackgroundMessage(MSG_BACK_GET_LIST);

    }

    protected void setRefreshAble(boolean able) {
        mPullRefreshListView.setPullToRefreshEnabled(able);
    }

    /**
     * After this call, neither the footer nor the middle-visible callback can start a load-more,
     * and nothing in this class restores them.
     */
    protected void setLoadMoreUnable() {
        mListView.removeFooterView(mFootview);//取消

        // 把事件要取消
        mPullRefreshListView.setOnMiddleVisibleListener(null);

    }

    /**
     * Only the back arrow is handled; it closes the activity through the base class's animated
     * finish.
     */
    @Override
    public void onClick(View v) {
        switch (v.getId()) {

            case R.id.iv_back:
                super.finishAnimationActivity();
                break;

            default:
                break;
        }

    }

    /**
     * Picks the parameters by kind: a refresh uses getRefreshRequestParam, the other two kinds use
     * getRequestParam. If type is none of the three, msg.what keeps its default of 0 and
     * handleUiMessage drops the message.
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
                    // The handleUiMessage failure cases in this class never read this reason.
                    msg.obj = HttpErrorHelper.getRequestErrorReason(BaseNoCreateListActivity.this, data, error);
                    sendUiMessage(msg);
                } else {
                    Message msg = new Message();
                    // This raw response string is what the parse methods receive.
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
                mTlLoading.show(2);
                break;

            case MSG_UI_REFERSH_LIST_FAILED:
                mPullRefreshListView.onRefreshComplete();
                showToast(R.string.common_text_refresh_failed);
                break;

            case MSG_UI_LOAD_MORE_LIST_SUCCESS:

                // The counter rises before parsing, so parseRequestListResult already sees the
                // next page number.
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
                // Refresh results go to their own parser, while first-load and load-more results
                // share parseRequestListResult.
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
     * Read once in initViewData and shown in tv_title.
     */
    protected abstract String getListTitle();

    protected abstract String getRequestUrl();

    /**
     * 如果要参数传递在这里处理
     */
    protected abstract Hashtable<String, Object> getRequestParam();

    /**
     * Called on each successful first load or load-more, after mCurPageIndex has risen.
     */
    protected abstract void parseRequestListResult(String result);

    /**
     * Called on each successful refresh, before mCurPageIndex is set to 2.
     */
    protected abstract void parseRefreshRequestListResult(String result);

    /**
     * Runs after every successful parse. mAdapter is never assigned in this class, so creating it
     * falls to the subclass.
     */
    protected abstract void setAdapter();

    protected abstract List<T> getDataList();

    protected abstract Hashtable<String, Object> getRefreshRequestParam();

    /**
     * The dialog is dismissed and its reference dropped only while it is showing; a hidden dialog
     * keeps its reference.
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
