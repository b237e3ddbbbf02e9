/*
 * Builds the user profile tab. When the view is created, the fragment finds its widgets, registers
 * itself as their click listener, and then sends three independent POST requests: profile info,
 * the hlb balance and the zlb balance. Each response stores its parsed entity in a field and calls
 * initDataView, which fills in whatever has arrived so far, so the screen fills correctly whatever
 * order the responses land in. Most clicks open OrderActivity with a page URL built from a Config
 * prefix plus the cached session id; a few open native screens or the scanner. The QR icon opens a
 * dimmed popup whose image comes from a separate request.
 */
package com.e706.o2o.ui.activity.main;

import android.content.Intent;
import android.graphics.drawable.BitmapDrawable;
import android.os.Bundle;
import android.util.Log;
import android.view.Gravity;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.view.WindowManager;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.PopupWindow;
import android.widget.RelativeLayout;
import android.widget.TextView;
import android.widget.Toast;

import com.e706.o2o.R;
import com.e706.o2o.app.Config;
import com.e706.o2o.data.cache.AppDataCache;
import com.e706.o2o.data.entity.MyEwmEntity;
import com.e706.o2o.data.entity.MyHlabaEntity;
import com.e706.o2o.data.entity.MyZlabaEntity;
import com.e706.o2o.data.entity.UserEntity;
import com.e706.o2o.logic.business.HttpErrorHelper;
import com.e706.o2o.logic.business.HttpParamHelper;
import com.e706.o2o.logic.business.HttpParseHelper;
import com.e706.o2o.ui.activity.qrcode.CaptureActivity;
import com.e706.o2o.ui.activity.user.MyHlabaActivity;
import com.e706.o2o.ui.activity.user.MyZlabaActivity;
import com.e706.o2o.ui.activity.user.myorder.OrderActivity;
import com.e706.o2o.ui.widget.custom.RoundImageView;
import com.e706.o2o.ui.widget.dialog.LoadingDialog;
import com.framework.base.BaseWorkerFragment;
import com.framework.network.AsyncHttpTask;
import com.framework.network.HttpError;
import com.framework.network.HttpHandler;
import com.nostra13.universalimageloader.core.ImageLoader;
import com.umeng.socialize.UMShareListener;
import com.umeng.socialize.bean.SHARE_MEDIA;

import java.util.ArrayList;
import java.util.List;

/**
 * @desc 首页-我的页面
 */

public class MainUserFragment extends BaseWorkerFragment implements View.OnClickListener {

    /**
     * Request code paired with RESULT_CODE in onActivityResult. A result is read only when it
     * carries both values.
     */
    private final int REQUEST_DODE = 99;
    private final int RESULT_CODE = 100;

    private TextView hlb_number;
    private TextView zlb_number;
    private TextView username;
    private TextView xinyong;
    private TextView dengji;
    private ImageView setting;
    private ImageView erwim;
    private LinearLayout hlb;
    private LinearLayout zlb;
    private ImageView saoma;
    /**
     * Points into the popup's layout, not the fragment's, and is reassigned each time popup2
     * builds a new popup.
     */
    private ImageView erweim;
    private RoundImageView headimage;
    private ImageView mMessage;
    private RelativeLayout allOrderList;
    private TextView toBePaid;
    private TextView toBeShipped;
    private TextView toBeReceived;
    private TextView toBeComment;

    private RelativeLayout userAddress;
    private RelativeLayout userAccount;
    private RelativeLayout userRecommend;
    private RelativeLayout userCollection;
    private RelativeLayout userEvaluate;

    private TextView userHistory;
    private TextView userFeekback;
    private TextView userAboutAs;

    private List<UserEntity> mDespositList;
    /**
     * Set by the user-info callback. initDataView shows nothing at all until this is non-null.
     */
    private UserEntity mUserEntity;
    /**
     * Parsed from the "data" key of the hlb response. It stays null until that response succeeds.
     */
    private MyHlabaEntity mMyHlabaEntity;
    /**
     * Parsed from the whole zlb response body, not from a nested key like the other two entities.
     */
    private MyZlabaEntity mMyZlabaEntity;
    private MyEwmEntity myEwmEntity;
    /**
     * Replaced each time popup2 runs, so only the most recent popup is referenced.
     */
    private PopupWindow popupWindow;

    /**
     * The layout is inflated with a null parent, so the root view does not take layout params from
     * the container.
     */
    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        //加载布局
        View view = inflater.inflate(R.layout.fragment_user, null);
        // Order matters: intview creates mLoadingDialog and every view that initData and its
        // callbacks use.
        intview(view);//控件初始化
        initData();//控件数据
        //返回布局层级树的顶层视图
        return view;
    }

    /*
    * 控件初始化
    * */
    private void intview(View view) {
        headimage = (RoundImageView) view.findViewById(R.id.roundedImageView);//圆角头像
        username = (TextView) view.findViewById(R.id.user_name);//昵称
        xinyong = (TextView) view.findViewById(R.id.xiyong);//信用值
        dengji = (TextView) view.findViewById(R.id.dengj);//等级
        hlb_number = (TextView) view.findViewById(R.id.hlb_number);//红啦币数量
        zlb_number = (TextView) view.findViewById(R.id.zlb_number);//种啦币数量
        setting = (ImageView) view.findViewById(R.id.iv_seting);//设置

        erwim = (ImageView) view.findViewById(R.id.erwim);//二维码
        hlb = (LinearLayout) view.findViewById(R.id.hlb);//红啦币
        zlb = (LinearLayout) view.findViewById(R.id.zlb);//种啦币
        saoma = (ImageView) view.findViewById(R.id.saoma);//扫码
        mMessage = (ImageView) view.findViewById(R.id.xiaox);//消息
        allOrderList = (RelativeLayout) view.findViewById(R.id.RLt_my_all_order_list);  //全部订单
        toBePaid = (TextView) view.findViewById(R.id.tv_to_be_paid);            //待付款
        toBeShipped = (TextView) view.findViewById(R.id.tv_to_be_shipped);      //待发货
        toBeReceived = (TextView) view.findViewById(R.id.tv_to_be_received);    //待收货
        toBeComment = (TextView) view.findViewById(R.id.tv_to_be_comment);      //待评价
        userAddress = (RelativeLayout) view.findViewById(R.id.wddz);            //我的地址
        userAccount = (RelativeLayout) view.findViewById(R.id.wdzh);            //我的账户
        userRecommend = (RelativeLayout) view.findViewById(R.id.wdtj);          //我的推荐
        userCollection = (RelativeLayout) view.findViewById(R.id.RLt_user_collect);     //我的收藏
        userEvaluate = (RelativeLayout) view.findViewById(R.id.RLt_user_evaluate);      //我的评价
        userHistory = (TextView) view.findViewById(R.id.tv_user_history);       //浏览历史
        userFeekback = (TextView) view.findViewById(R.id.tv_user_feekback);     //意见反馈
        userAboutAs = (TextView) view.findViewById(R.id.tv_user_aboutus);       //关于我们

        // mLoadingDialog is not declared in this class but inherited. It must exist before
        // initData calls show on it.
        mLoadingDialog = new LoadingDialog(getActivity());//等待对话框

        //点击事件
        userAddress.setOnClickListener(this);       //我的地址
        userAccount.setOnClickListener(this);       //我的账户
        userRecommend.setOnClickListener(this);     //我的推荐
        setting.setOnClickListener(this);           //设置
        erwim.setOnClickListener(this);             //二维码
        allOrderList.setOnClickListener(this);      //全部订单
        toBePaid.setOnClickListener(this);          //代付款
        toBeShipped.setOnClickListener(this);       //待发货
        toBeReceived.setOnClickListener(this);      //待收货
        toBeComment.setOnClickListener(this);       //待评价
        userCollection.setOnClickListener(this);    //我的收藏
        userEvaluate.setOnClickListener(this);      //我的评价
        userHistory.setOnClickListener(this);       //浏览历史
        userFeekback.setOnClickListener(this);      //意见反馈
        userAboutAs.setOnClickListener(this);       //关于我们
        hlb.setOnClickListener(this);               //红啦币
        zlb.setOnClickListener(this);               //种啦币
        saoma.setOnClickListener(this);             //扫码
        mMessage.setOnClickListener(this);          //消息
    }

    /*
    * 控件的数据请求
    * */
    private void initData() {
        mDespositList = new ArrayList<>();
        //等待对话框
        mLoadingDialog.setMessage("请稍等...");
        // One dialog covers all three requests below. Each callback dismisses it, so it closes
        // when the first request finishes, not the last.
        mLoadingDialog.show();

        //请求用户信息
        AsyncHttpTask.post(Config.USER, HttpParamHelper.getInstance().getUserRequestParm(), new HttpHandler<String>("", String.class) {

            @Override
            public void onFinish(String data, HttpError error) {
                mLoadingDialog.dismiss();
                // On failure only a toast is shown. mUserEntity keeps its previous value (null on
                // the first load), so initDataView leaves the profile empty.
                if (HttpErrorHelper.isRequestError(data, error)) {
                    showToast(HttpErrorHelper.getRequestErrorReason(getActivity(), data, error));
                } else {
                    //获取解析后的数据
                    mUserEntity = HttpParseHelper.getInstance().parserResultResponse(data, "userInfo", UserEntity.class);
                    //初始化控件
                    initDataView();
                }
            }
        }, false, false, true);

        //请求红啦币
        AsyncHttpTask.post(Config.USER_HLB, HttpParamHelper.getInstance().getUserRequestParm(), new HttpHandler<String>("", String.class) {

            // Runs independently of the user-info request. If this one finishes first,
            // initDataView does nothing yet; the balance appears once the user-info callback calls
            // initDataView again.
            @Override
            public void onFinish(String data, HttpError error) {
                mLoadingDialog.dismiss();
                if (HttpErrorHelper.isRequestError(data, error)) {
                    showToast(HttpErrorHelper.getRequestErrorReason(getActivity(), data, error));
                } else {
                    //获取解析后的数据
                    mMyHlabaEntity = HttpParseHelper.getInstance().parserResultResponse(data, "data", MyHlabaEntity.class);
                    //初始化控件
                    initDataView();
                }
            }
        }, false, false, true);

        //请求种啦币
        AsyncHttpTask.post(Config.USER_ZLB, HttpParamHelper.getInstance().getUserRequestParm(), new HttpHandler<String>("", String.class) {

            @Override
            public void onFinish(String data, HttpError error) {
                // Dismissing an already closed dialog here covers the case where this request is
                // not the first to finish.
                mLoadingDialog.dismiss();
                if (HttpErrorHelper.isRequestError(data, error)) {
                    showToast(HttpErrorHelper.getRequestErrorReason(getActivity(), data, error));
                } else {
                    //获取解析后的数据
                    mMyZlabaEntity = HttpParseHelper.getInstance().parserResponse(data, MyZlabaEntity.class);
                    //初始化控件
                    initDataView();
                }
            }
        }, false, false, true);
    }

    /*
    * 控件的赋值
    * */
    private void initDataView() {
        // Called after each response, so whichever response arrives last fills in everything that
        // is available. Nothing is shown until user info exists; the hlb count also needs the hlb
        // entity, and the zlb count the zlb entity.
        if (mUserEntity != null) {
            //头像
            ImageLoader.getInstance().displayImage(mUserEntity.getHeadimgurl(), headimage);
            //昵称
            username.setText(mUserEntity.getNickname());
            //信用值
            xinyong.setText("信用值 " + mUserEntity.getPoint());
            //等级
            dengji.setText(mUserEntity.getLevel());

            // A balance appears only when both user info and its own entity are present. For
            // example, if the zlb request fails, the hlb count still shows while zlb_number is
            // never set.
            if (mMyHlabaEntity != null) {
                //红啦币个数
                hlb_number.setText(mMyHlabaEntity.getMoney());
            }
            if (mMyZlabaEntity != null) {
                //种啦币个数
                zlb_number.setText(mMyZlabaEntity.getPoint());
            }
        }
    }

    /**
     * Most entries open the same OrderActivity and pass the page to load in the "Url" extra. The
     * session id is appended straight after the Config prefix with no separator, so each prefix
     * must already end where the id belongs.
     */
    @Override
    public void onClick(View v) {
        switch (v.getId()) {
            // Each tap builds a new popup and sends a new QR request.
            case R.id.erwim://二维码
                popup2();
                break;
            case R.id.RLt_my_all_order_list://全部订单
                Intent order = new Intent();
                order.setClass(getActivity(), OrderActivity.class);
                // The session id is read at click time, so a change in the cache is picked up by
                // the next click.
                order.putExtra("Url", Config.ORDER_LIST + AppDataCache.getInstance().getSessionId());
                startActivity(order);
                break;
            case R.id.tv_to_be_paid://待付款
                Intent paid = new Intent();
                paid.setClass(getActivity(), OrderActivity.class);
                paid.putExtra("Url", Config.TOBEPAID + AppDataCache.getInstance().getSessionId());
                startActivity(paid);
                break;
            case R.id.tv_to_be_shipped://待发货
                Intent shipped = new Intent();
                shipped.setClass(getActivity(), OrderActivity.class);
                shipped.putExtra("Url", Config.TOBESHIPPED + AppDataCache.getInstance().getSessionId());
                startActivity(shipped);
                break;
            case R.id.tv_to_be_received://待收货
                Intent received = new Intent();
                received.setClass(getActivity(), OrderActivity.class);
                received.putExtra("Url", Config.TOBERECEIVED + AppDataCache.getInstance().getSessionId());
                startActivity(received);
                break;
            case R.id.tv_to_be_comment://代评价
                Intent comment = new Intent();
                comment.setClass(getActivity(), OrderActivity.class);
                comment.putExtra("Url", Config.TOBECOMMENT + AppDataCache.getInstance().getSessionId());
                startActivity(comment);
                break;
            case R.id.wdzh://我的账户
                Intent account = new Intent();
                account.setClass(getActivity(), OrderActivity.class);
                account.putExtra("Url", Config.ORDER_LIST + AppDataCache.getInstance().getSessionId());
                startActivity(account);
                break;
            // The two balance screens are native activities and are started without extras.
            case R.id.hlb://红啦币
                Intent intent = new Intent(getActivity(), MyHlabaActivity.class);
                startActivity(intent);
                break;
            case R.id.zlb://种啦币
                Intent intentzlb = new Intent(getActivity(), MyZlabaActivity.class);
                startActivity(intentzlb);
                break;
            case R.id.wddz://我的地址
                Intent wddz = new Intent();
                wddz.setClass(getActivity(), OrderActivity.class);
                wddz.putExtra("Url", Config.CONSIGNEEADDRESS + AppDataCache.getInstance().getSessionId());
                startActivity(wddz);
                break;
            case R.id.wdtj://我的推荐
                Intent recommend = new Intent();
                recommend.setClass(getActivity(), OrderActivity.class);
                recommend.putExtra("Url", Config.MYRECOMMEND + AppDataCache.getInstance().getSessionId());
                startActivity(recommend);
                break;
            case R.id.RLt_user_collect://我的收藏
                Intent collect = new Intent();
                collect.setClass(getActivity(), OrderActivity.class);
                collect.putExtra("Url", Config.MYCOLLECTION + AppDataCache.getInstance().getSessionId());
                startActivity(collect);
                break;
            case R.id.RLt_user_evaluate://我的评价
                Intent evaluate = new Intent();
                evaluate.setClass(getActivity(), OrderActivity.class);
                evaluate.putExtra("Url", Config.MYEVALUATE + AppDataCache.getInstance().getSessionId());
                startActivity(evaluate);
                break;
            case R.id.tv_user_history:            //浏览历史
                Intent history = new Intent();
                history.setClass(getActivity(), OrderActivity.class);
                history.putExtra("Url", Config.HISTORY + AppDataCache.getInstance().getSessionId());
                startActivity(history);
                break;
            case R.id.tv_user_feekback:            //意见反馈
                Intent feekback = new Intent();
                feekback.setClass(getActivity(), OrderActivity.class);
                feekback.putExtra("Url", Config.FEEDBACK + AppDataCache.getInstance().getSessionId());
                startActivity(feekback);
                break;
            case R.id.tv_user_aboutus:            //关于我们
                Intent aboutus = new Intent();
                aboutus.setClass(getActivity(), OrderActivity.class);
                aboutus.putExtra("Url", Config.USABOUTGENE + AppDataCache.getInstance().getSessionId());
                startActivity(aboutus);
                break;
            case R.id.iv_seting:                //设置
                Intent seting = new Intent();
                seting.setClass(getActivity(), OrderActivity.class);
                seting.putExtra("Url", Config.SETING + AppDataCache.getInstance().getSessionId());
                startActivity(seting);
                break;
            // The scanner is started without a request code, so its result never reaches
            // onActivityResult here.
            case R.id.saoma://扫码
                Intent scan = new Intent(getActivity(), CaptureActivity.class);
                startActivity(scan);
                break;
        }
    }

    @Override
    public void onActivityResult(int requestCode, int resultCode, Intent data) {
        // Both codes must match. Any other result goes straight to super without being read.
        if (requestCode == REQUEST_DODE && resultCode == RESULT_CODE) {
            String s = data.getStringExtra("data").toString();
            Log.i("====", "返回的结果：" + s);
        }
        super.onActivityResult(requestCode, resultCode, data);
    }

    //初始化二维码
    private void popup2() {
        LayoutInflater inflater = LayoutInflater.from(getActivity());
        //引入窗口配置文件
        View view = inflater.inflate(R.layout.myerweima, null);
        // 创建PopupWindow对象
        popupWindow = new PopupWindow(view, ViewGroup.LayoutParams.WRAP_CONTENT, ViewGroup.LayoutParams.WRAP_CONTENT, true);
        // 设置内容视图
        popupWindow.setContentView(view);
        //设置二维码
        erweim = (ImageView) view.findViewById(R.id.erweim);

        //请求二维码
        AsyncHttpTask.post(Config.EWM, HttpParamHelper.getInstance().getUserEwmRequestParm(), new HttpHandler<String>("", String.class) {
            @Override
            public void onFinish(String data, HttpError error) {

                mLoadingDialog.dismiss();
                // On error only a toast appears, and the popup stays open with no image in erweim.
                if (HttpErrorHelper.isRequestError(data, error)) {
                    showToast(HttpErrorHelper.getRequestErrorReason(getActivity(), data, error));
                } else {
                    //获取二维码url
                    myEwmEntity = HttpParseHelper.getInstance().parserResponse(data, MyEwmEntity.class);
                    //显示二维码
                    ImageLoader.getInstance().displayImage("http://qrcode.example" + myEwmEntity.getUserQRCode(), erweim);
                }
            }
        }, false, false, true);

        //设置背景
        popupWindow.setBackgroundDrawable(new BitmapDrawable());
        // 设置外部可点击
        popupWindow.setOutsideTouchable(true);
        //外部变暗
        WindowManager.LayoutParams params = getActivity().getWindow().getAttributes();
        // Dims the whole activity window to half opacity while the popup is shown. The dismiss
        // listener below sets the opacity back to 1.
        params.alpha = 0.5f;
        getActivity().getWindow().setAttributes(params);

        //在dismiss中恢复透明度
        popupWindow.setOnDismissListener(new PopupWindow.OnDismissListener() {
            // Runs on each way the popup can close, whether by an outside touch or the back key,
            // so full opacity is restored every time.
            @Override
            public void onDismiss() {
                WindowManager.LayoutParams params = getActivity().getWindow().getAttributes();
                params.alpha = 1f;
                getActivity().getWindow().setAttributes(params);
            }
        });
        //设置dialog在控件的中间
        popupWindow.showAtLocation(inflater.inflate(R.layout.fragment_user, null),
                Gravity.CENTER, 0, 0);
    }

    /**
     * Share outcome listener. It shows a toast naming the platform on success, error and cancel,
     * and does nothing when sharing starts.
     */
    private UMShareListener umShareListener = new UMShareListener() {
        @Override
        public void onStart(SHARE_MEDIA platform) {
        }

        @Override
        public void onResult(SHARE_MEDIA platform) {
            Toast.makeText(getActivity(), platform + " 分享成功啦", Toast.LENGTH_SHORT).show();
        }

        @Override
        public void onError(SHARE_MEDIA platform, Throwable t) {
            Toast.makeText(getActivity(), platform + " 分享失败啦", Toast.LENGTH_SHORT).show();
        }

        @Override
        public void onCancel(SHARE_MEDIA platform) {
            Toast.makeText(getActivity(), platform + " 分享取消了", Toast.LENGTH_SHORT).show();
        }
    };
}
