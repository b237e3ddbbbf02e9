/*
 * Builds the home screen: a ViewPager of fragments with a sliding tab strip and a top bar with
 * logo, search and news entries. When a session id is present it first posts a request for
 * category tags, parses each into a GzflEntity in resultList, and only then calls initView.
 * initView always adds seven fixed pages and titles, then one MainMoreFragment and one title per
 * category, so pages and titles line up by index. The top bar opens web pages in OrderActivity
 * with the session id attached, and the category button opens OrderSActivity for a result; an OK
 * result restarts the host activity so the page is rebuilt.
 */
package com.e706.o2o.ui.activity.shouye;

import android.app.Activity;
import android.content.Intent;
import android.os.Bundle;
import android.support.v4.app.Fragment;
import android.support.v4.view.ViewPager;
import android.util.Log;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.Toast;

import com.e706.o2o.R;
import com.e706.o2o.app.Config;
import com.e706.o2o.app.TthjkApplication;
import com.e706.o2o.data.cache.AppDataCache;
import com.e706.o2o.data.entity.GzflEntity;
import com.e706.o2o.logic.business.HttpErrorHelper;
import com.e706.o2o.logic.business.HttpParamHelper;
import com.e706.o2o.ui.activity.login.Login;
import com.e706.o2o.ui.activity.user.myorder.OrderActivity;
import com.e706.o2o.ui.widget.dialog.LoadingDialog;
import com.framework.base.BaseWorkerFragment;
import com.framework.network.AsyncHttpTask;
import com.framework.network.HttpError;
import com.framework.network.HttpHandler;
import com.google.gson.Gson;

import java.util.ArrayList;
import java.util.List;

import org.json.JSONArray;
import org.json.JSONException;
import org.json.JSONObject;

public class Mian_MainFragment extends BaseWorkerFragment implements View.OnClickListener {

    private ImageView gzfl;
    private EditText search_sy;

    private static final String INTENT_BROADCAST = "android.intent.action.MEDICAL_BROADCAST";
    /**
     * Passed with the category button's request and checked again in onActivityResult.
     */
    private static final int REQUEST_CODE_PICK_CITY = 233;

    private List<Fragment> list;
    private List<String> strings;
    private PagerAdapter adapter;

    private SlideTabView tabView;
    private ViewPager viewPager;
    private View root;
    private LinearLayout logo;
    private LinearLayout search;
    private LinearLayout news;

    private GzflEntity gzflEntity;
    /**
     * Filled by the category request and read by initView; with no session it stays empty and only
     * the seven fixed tabs are built.
     */
    List<GzflEntity> resultList = new ArrayList<GzflEntity>();

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        root = inflater.inflate(R.layout.fragment_mian, container, false);

        gjgl();

        return root;
    }


    /**
     * The arguments bundle is empty; the fragment reads nothing from it.
     */
    public static Mian_MainFragment newInstance() {
        Bundle args = new Bundle();
        Mian_MainFragment fragment = new Mian_MainFragment();
        fragment.setArguments(args);
        return fragment;
    }

    // 已登录时先加载分类标签，再初始化页面
    private void gjgl() {

        // An empty session id means no user is logged in, so no category request is made and the
        // page is built at once.
        if ("".equals(AppDataCache.getInstance().getSessionId())) {
            initView();
        } else {
            mLoadingDialog = new LoadingDialog(getActivity());
            mLoadingDialog.setMessage("请稍等...");
            mLoadingDialog.show();

            AsyncHttpTask.post(Config.GZFL, HttpParamHelper
                            .getInstance().getgzflRequestParm(),
                    new HttpHandler<String>("", String.class) {
                        @Override
                        public void onFinish(String data, HttpError error) {
                            // Dismissed before the result is checked so the dialog closes on both
                            // success and failure.
                            mLoadingDialog.dismiss();
                            // In this branch initView is not called, so the tabs, pager and click
                            // handlers are never set up for this view.
                            if (HttpErrorHelper.isRequestError(data, error)) {
                                showToast(HttpErrorHelper
                                        .getRequestErrorReason(getActivity(), data, error));
                            } else {

                                JSONArray dta;
                                try {
                                    // A missing data object or array throws JSONException.
                                    dta = new JSONObject(data).getJSONObject("data").getJSONArray("data");
                                    // A view made again asks again: the new answer replaces the list.
                                    resultList.clear();


                                    Gson gson = new Gson();
                                    for (int i = 0; i < dta.length(); i++) {

                                        gzflEntity = gson.fromJson(dta.optJSONObject(i).toString(), GzflEntity.class);
                                        resultList.add(gzflEntity);

                                    }

                                } catch (JSONException e) {
                                    // A parse failure keeps whatever resultList already held
                                    // (older entries if it failed before the clear), and initView
                                    // below still runs.
                                    e.printStackTrace();
                                }
                                // Called after parsing so the category tabs exist before the pager
                                // and titles are built.
                                initView();
                            }

                        }
                    },
                    false, false, true);
        }

    }

    private void initView() {


        // All lookups go through root, so onCreateView must have inflated it before initView runs.
        gzfl = (ImageView) root.findViewById(R.id.gzfl);
        search_sy = (EditText) root.findViewById(R.id.search_sy);

        gzfl.setOnClickListener(this);
        search_sy.setOnClickListener(this);

        logo = (LinearLayout) root.findViewById(R.id.top_logo);
        logo.setVisibility(View.VISIBLE);

        search = (LinearLayout) root.findViewById(R.id.search);
        search.setVisibility(View.VISIBLE);

        news = (LinearLayout) root.findViewById(R.id.top_news);
        news.setVisibility(View.VISIBLE);
        search.setOnClickListener(this);

        news.setOnClickListener(new View.OnClickListener() {

            @Override
            public void onClick(View v) {

                // Without a session the login screen is opened and the main activity is closed
                // through the application object.
                if ("".equals(AppDataCache.getInstance().getSessionId())) {
                    startActivity(new Intent(getActivity(), Login.class));
                    Toast.makeText(getActivity(), "亲，请先登录", Toast.LENGTH_SHORT)
                            .show();
                    TthjkApplication.getInstance().exitMainActivity();
                } else {

                    Intent message = new Intent();
                    message.setClass(getActivity(), OrderActivity.class);
                    // The session id is appended as a query parameter of the page URL.
                    message.putExtra("Url",
                            "https://h5.mall.example/News/getSystemMessage.html?interface=1&session_id="
                            + AppDataCache.getInstance().getSessionId());
                    startActivity(message);
                }

            }
        });

        tabView = (SlideTabView) root.findViewById(R.id.tab);
        viewPager = (ViewPager) root.findViewById(R.id.viewPager);

        strings = new ArrayList<>();
        list = new ArrayList<>();

        // The order here must match the title order below: page i is shown under strings.get(i).
        list.add(new MainRecommendFragment());
        list.add(new MianNewFragment());
        list.add(new MainGengxFragment());
        list.add(new MainPresaleFragment());
        list.add(new MainLifeFragment());
        list.add(new MainPeripheryFragment());
        list.add(new MainDuhFragment());

        // Category pages follow the seven fixed ones; with three categories the pager holds ten
        // pages.
        for (int i = 0; i < resultList.size(); i++) {
            GzflEntity gzflEntitys = resultList.get(i);
            MainMoreFragment genlei = new MainMoreFragment();
            // The category is set straight on the field, not through arguments.
            genlei.feileiList = gzflEntitys;

            list.add(genlei);
        }

        // The child fragment manager is used because these pages live inside this fragment.
        adapter = new PagerAdapter(getChildFragmentManager(), list);
        viewPager.setAdapter(adapter);

        strings.add("推荐");
        strings.add("最新");
        strings.add("更新");
        strings.add("预售");
        strings.add("生活");
        strings.add("周边");
        strings.add("兑换");

        for (int i = 0; i < resultList.size(); i++) {
            GzflEntity gzflEntitys = resultList.get(i);

            String name = gzflEntitys.getTag_name();

            strings.add(name);
        }


        // Called after the adapter is set so the tab strip can bind to a populated pager.
        tabView.initTab(strings, viewPager);

    }

    @Override
    public void onClick(View v) {

        switch (v.getId()) {

            case R.id.gzfl:
                // Started for a result so onActivityResult can react when the user returns.
                startActivityForResult(new Intent(getActivity(), OrderSActivity.class), REQUEST_CODE_PICK_CITY);
                break;
            case R.id.search_sy:
                Intent searchIntent = new Intent();
                searchIntent.setClass(getActivity(), OrderActivity.class);
                searchIntent.putExtra("Url",
                        Config.SEARCH + AppDataCache.getInstance().getSessionId());
                startActivity(searchIntent);
                break;
            // The search bar and the search field open the same search page.
            case R.id.search:
                Intent order = new Intent();
                order.setClass(getActivity(), OrderActivity.class);
                order.putExtra("Url",
                        Config.SEARCH + AppDataCache.getInstance().getSessionId());
                startActivity(order);
                break;

        }

    }


    @Override
    public void onActivityCreated(Bundle savedInstanceState) {
        super.onActivityCreated(savedInstanceState);
    }

    @Override
    public void onDestroy() {
        super.onDestroy();

    }

    /**
     * fragment处理activity回传数据
     *
     * @param requestCode 请求标识码
     * @param resultCode  操作标识码
     * @param data        回传的数据
     */
    @Override
    public void onActivityResult(int requestCode,
                                 int resultCode, Intent data) {


        // The result is first forwarded to whichever page is currently shown.
        adapter.getItem(viewPager.getCurrentItem()).onActivityResult(requestCode, resultCode, data);

        // Any returned "name" relabels tab index 5, which is the sixth fixed title "周边".
        if (data != null && data.getStringExtra("name") != null) {
            String name = data.getStringExtra("name");
            if (tabView != null) {

                tabView.updataItem(5, name);
            }

        }

        // On an OK result the host activity is finished and started again with its own intent, so
        // the page and its category tabs are built anew; the tab strip is then told to remove all
        // adapter.getCount() items.
        if (requestCode == REQUEST_CODE_PICK_CITY) {
            if (resultCode == Activity.RESULT_OK) {
                Log.i("1618", "回传成功");
                final Intent intents = getActivity().getIntent();
                getActivity().finish();
                startActivity(intents);
                tabView.removeAllVeiw(adapter.getCount());

            }
        }

    }

}
