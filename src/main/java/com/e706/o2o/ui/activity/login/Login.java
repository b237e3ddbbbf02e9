/*
 * Logs in with phone and password, stores the returned session id and the credentials in
 * AppDataCache, then opens MainActivity. onCreate first starts a one-shot AMap location request
 * whose listener writes a place string into AppDataCache, independent of the form. Saved
 * credentials are prefilled by indata, and one text watcher on both fields keeps the login button
 * disabled and the hint labels shown while either field is empty. The forgot-password and register
 * links open ForgetPwd and LoginRegisterActivity.
 */
package com.e706.o2o.ui.activity.login;

import android.content.Intent;
import android.os.Bundle;
import android.text.Editable;
import android.text.TextUtils;
import android.text.TextWatcher;
import android.text.method.HideReturnsTransformationMethod;
import android.text.method.PasswordTransformationMethod;
import android.view.View;
import android.widget.Button;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.TextView;

import com.amap.api.location.AMapLocation;
import com.amap.api.location.AMapLocationClient;
import com.amap.api.location.AMapLocationClientOption;
import com.amap.api.location.AMapLocationListener;
import com.e706.o2o.R;
import com.e706.o2o.app.Config;
import com.e706.o2o.data.cache.AppDataCache;
import com.e706.o2o.data.entity.UserEntity;
import com.e706.o2o.logic.business.HttpErrorHelper;
import com.e706.o2o.logic.business.HttpParamHelper;
import com.e706.o2o.ui.activity.citylist.utils.StringUtils;
import com.e706.o2o.ui.activity.main.MainActivity;
import com.e706.o2o.ui.widget.dialog.LoadingDialog;
import com.framework.base.BaseWorkerFragmentActivity;
import com.framework.network.AsyncHttpTask;
import com.framework.network.HttpError;
import com.framework.network.HttpHandler;

import org.json.JSONObject;

public class Login extends BaseWorkerFragmentActivity implements View.OnClickListener {
    private Button login;
    private AMapLocationClient mLocationClient;
    private int loginType;
    private TextView register, fotgetpwd, tv_title, tv_name_hint, tv_pwd_hint;
    private EditText et_name, et_pwd;
    private UserEntity userEntity;
    private LoadingDialog mLoadingDialog;
    /**
     * True while the password field shows plain text; the eye-icon branch in onClick flips it.
     */
    private Boolean showPassword = false;
    private ImageView lookPwd;
    private String openId = "";
    private String thirdImg = "";

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_login);
        setStatusBarTint(this);
        // Location is started before initView, and its listener writes only to AppDataCache, never
        // to any view, so it does not depend on the views existing.
        initLocation();
        initView();
        indata();

    }

    private void initView() {
        login = (Button) findViewById(R.id.bt_login);
        register = (TextView) findViewById(R.id.regiter);
        fotgetpwd = (TextView) findViewById(R.id.fogetpwd);
        tv_title = (TextView) findViewById(R.id.tv_title);
        tv_name_hint = (TextView) findViewById(R.id.tv_name_hint);
        tv_pwd_hint = (TextView) findViewById(R.id.tv_pwd_hint);
        et_name = (EditText) findViewById(R.id.phone);
        et_pwd = (EditText) findViewById(R.id.pwd);
        // One watcher serves both fields because it reads both on every change, whichever field
        // fired it.
        et_name.addTextChangedListener(textWatcher);
        et_pwd.addTextChangedListener(textWatcher);
        lookPwd = (ImageView) findViewById(R.id.iv_lookpwd);
        mLoadingDialog = new LoadingDialog(this);
        login.setOnClickListener(this);
        // Disabled until the watcher sees both fields non-empty; login() itself makes no emptiness
        // check.
        login.setEnabled(false);
        register.setOnClickListener(this);
        fotgetpwd.setOnClickListener(this);
        lookPwd.setOnClickListener(this);
    }

    private void indata() {
        tv_title.setText("登录");
        String phone = AppDataCache.getInstance().getUserMobile();
        String pwd = AppDataCache.getInstance().getUserPwd();
        // Both saved values must be present to prefill; because the watcher is already attached,
        // setText runs it and the login button is enabled at once.
        if (!TextUtils.isEmpty(phone) && !TextUtils.isEmpty(pwd)) {
            et_name.setText(phone);
            et_pwd.setText(pwd);
            // Puts the cursor at the end of the prefilled phone number.
            et_name.setSelection(phone.length());
        }
    }

    private void login() {
        // Read untrimmed, and these same untrimmed strings are what get cached after a successful
        // login.
        String phone = et_name.getText().toString();
        String pwd = et_pwd.getText().toString();
        mLoadingDialog.setMessage("请稍等...");
        mLoadingDialog.show();

        AsyncHttpTask.post(Config.USER_LOGIN, HttpParamHelper.getInstance().getRegisterLoginParm(phone, pwd),
                new HttpHandler<String>("", String.class) {
                    @Override
                    public void onFinish(String data, HttpError error) {
                        mLoadingDialog.dismiss();
                        if (HttpErrorHelper.isRequestError(data, error)) {
                            showToast(HttpErrorHelper.getRequestErrorReason(Login.this, data, error));
                        } else {
                            // If the body is not JSON, or has no "data" object so responseData is
                            // null, the exception is caught and printed, and the login still goes
                            // on below.
                            try {
                                JSONObject response = new JSONObject(data);
                                JSONObject responseData = response.optJSONObject("data");
                                String sessionId = responseData.optString("session_id");
                                // An empty session id leaves any previously cached id in place.
                                if (!TextUtils.isEmpty(sessionId)) {
                                    AppDataCache.getInstance().setSessionId(sessionId);
                                }
                            } catch (Exception e) {
                                e.printStackTrace();
                            }
                            // Credentials are cached even when no session id was parsed, and
                            // indata reads them back to prefill the form next time.
                            AppDataCache.getInstance().setUserMobile(phone);
                            AppDataCache.getInstance().setUserPwd(pwd);
                            // Reached for every non-error response, whether or not a session id
                            // was found.
                            startAnimationActivity(new Intent(Login.this, MainActivity.class));
                        }
                    }
                }, false, false, true);
    }

    /*监听输入框输入*/
    private TextWatcher textWatcher = new TextWatcher() {
        @Override
        public void beforeTextChanged(CharSequence s, int start, int count, int after) {

        }

        @Override
        public void onTextChanged(CharSequence s, int start, int before, int count) {
            String phone = et_name.getText().toString();
            String pwd = et_pwd.getText().toString();

            // INVISIBLE rather than GONE keeps the hint's space, so the layout does not shift as
            // the user types.
            if (phone.length() > 0) {
                tv_name_hint.setVisibility(View.INVISIBLE);
            } else {
                tv_name_hint.setVisibility(View.VISIBLE);
            }
            if (pwd.length() > 0) {
                tv_pwd_hint.setVisibility(View.INVISIBLE);
            } else {
                tv_pwd_hint.setVisibility(View.VISIBLE);
            }
            // Example: phone "1" with an empty password keeps the button disabled; typing one
            // password character enables it, and clearing either field disables it again.
            if (phone.length() > 0 && pwd.length() > 0) {
                login.setEnabled(true);
            } else {
                login.setEnabled(false);

            }
        }

        @Override
        public void afterTextChanged(Editable s) {

        }
    };

    /**
     * Asks for a single high-accuracy fix; error code 0 counts as success, any other code stores
     * the label "周边", and a null result changes nothing in the cache.
     */
    public void initLocation() {
        mLocationClient = new AMapLocationClient(this);
        AMapLocationClientOption option = new AMapLocationClientOption();

        //高精度定位模式
        option.setLocationMode(AMapLocationClientOption.AMapLocationMode.Hight_Accuracy);

        //只定位一次
        option.setOnceLocation(true);
        mLocationClient.setLocationOption(option);
        mLocationClient.setLocationListener(new AMapLocationListener() {
            @Override
            public void onLocationChanged(AMapLocation aMapLocation) {
                if (aMapLocation != null) {
                    if (aMapLocation.getErrorCode() == 0) {
                        String cityString = aMapLocation.getCity();
                        String district = aMapLocation.getDistrict();
                        double latitude = aMapLocation.getLatitude();
                        double longitude = aMapLocation.getLongitude();
                        // The city and district are combined by StringUtils.extractLocation; an
                        // empty result leaves the cached location unchanged rather than clearing
                        // it.
                        String location = StringUtils.extractLocation(cityString, district);
                        if (!TextUtils.isEmpty(location)) {
                            AppDataCache.getInstance().setLocation(location);
                        }

                    } else {
                        AppDataCache.getInstance().setLocation("周边");
                    }
                }
            }
        });//设置定位监听
        mLocationClient.startLocation();
    }

    /**
     * Handles the eye icon, the login button and both links; the eye branch applies the
     * transformation opposite to the current flag, flips the flag, then requests a redraw.
     */
    @Override
    public void onClick(View v) {
        switch (v.getId()) {
            case R.id.iv_lookpwd:
                if (!showPassword) {
                    et_pwd.setTransformationMethod(HideReturnsTransformationMethod.getInstance());
                } else {
                    et_pwd.setTransformationMethod(PasswordTransformationMethod.getInstance());
                }
                showPassword = !showPassword;
                et_pwd.postInvalidate();
                break;
            case R.id.bt_login:
                login();

                break;
            case R.id.fogetpwd:
                startActivity(new Intent(Login.this, ForgetPwd.class));

                break;
            case R.id.regiter:
                startActivity(new Intent(Login.this, LoginRegisterActivity.class));

                break;
        }
    }
}
