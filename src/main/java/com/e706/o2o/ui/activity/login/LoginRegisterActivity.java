/*
 * Registers a new account: the user asks for an SMS code for a phone number, then submits phone,
 * password, repeated password and code to the register endpoint. Every clickable view uses this
 * activity as its listener, so all taps go through onClick, and the two eye icons each toggle one
 * password field. Both network calls share one LoadingDialog, shown before posting and dismissed
 * in onFinish, with HttpErrorHelper turning failures into toast text. A successful registration
 * shows a toast and closes the screen so the user can log in.
 */
package com.e706.o2o.ui.activity.login;

import android.os.Bundle;
import android.text.TextUtils;
import android.text.method.HideReturnsTransformationMethod;
import android.text.method.PasswordTransformationMethod;
import android.view.View;
import android.widget.Button;
import android.widget.ImageView;
import android.widget.TextView;

import com.e706.o2o.R;
import com.e706.o2o.app.Config;
import com.e706.o2o.logic.business.HttpErrorHelper;
import com.e706.o2o.logic.business.HttpParamHelper;
import com.e706.o2o.ui.widget.dialog.LoadingDialog;
import com.framework.base.BaseWorkerFragmentActivity;
import com.framework.network.AsyncHttpTask;
import com.framework.network.HttpError;
import com.framework.network.HttpHandler;
import com.framework.util.ClearEditText;
import com.framework.util.CountDownTimerUtils;

public class LoginRegisterActivity extends BaseWorkerFragmentActivity {
    private ImageView iv_black, showPwd, showRePwd;
    private TextView tv_title, tvVerify;
    private ClearEditText Phone, Password, RePassword, Verify;
    private Button Register;
    private LoadingDialog mLoadingDialog;
    /**
     * Each password field has its own flag, so the two eye icons show or mask their fields
     * separately; false means the next tap unmasks.
     */
    private Boolean showPassword = false;
    private Boolean showRePassword = false;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_login_register);
        setStatusBarTint(this);
        initView();
        initData();
    }

    private void initView() {
        iv_black = (ImageView) findViewById(R.id.iv_back);
        tv_title = (TextView) findViewById(R.id.tv_title);
        tv_title.setText("注册");
        Phone = (ClearEditText) findViewById(R.id.cet_phone);
        Password = (ClearEditText) findViewById(R.id.cet_pwd);
        RePassword = (ClearEditText) findViewById(R.id.cet_repwd);
        Verify = (ClearEditText) findViewById(R.id.cet_verify);
        tvVerify = (TextView) findViewById(R.id.tv_verify);
        Register = (Button) findViewById(R.id.btn_register);
        showPwd = (ImageView) findViewById(R.id.iv_show_pwd);
        showRePwd = (ImageView) findViewById(R.id.iv_show_repwd);
        iv_black.setOnClickListener(this);
        tvVerify.setOnClickListener(this);
        Register.setOnClickListener(this);
        showRePwd.setOnClickListener(this);
        showPwd.setOnClickListener(this);
        mLoadingDialog = new LoadingDialog(this);

    }

    private void initData() {

    }

    /*点击获取验证码*/
    private void getCode() {
        // Read untrimmed, so only a truly empty field is rejected here and a value of spaces is
        // sent as typed.
        String no = Phone.getText().toString();
        if (TextUtils.isEmpty(no)) {
            showToast("请先输入手机号");
        } else {
            mLoadingDialog.setMessage("请稍等...");
            mLoadingDialog.show();
            // Uses the registration parameter builder, getSendCodeRequestParm, while ForgetPwd
            // posts to the same USER_SENDSMS endpoint with getSetNewPwdCodeRequestParm.
            AsyncHttpTask.post(Config.USER_SENDSMS, HttpParamHelper.getInstance().getSendCodeRequestParm(no), new HttpHandler<String>("", String.class) {
                @Override
                public void onFinish(String data, HttpError error) {
                    mLoadingDialog.dismiss();
                    if (HttpErrorHelper.isRequestError(data, error)) {
                        showToast(HttpErrorHelper.getRequestErrorReason(LoginRegisterActivity.this, data, error));
                    } else {
                        showToast("验证码已发送");
                    }
                }
            }, false, false, true);
            CountDownTimerUtils downTimerUtils = new CountDownTimerUtils(tvVerify, 60000L, 1000L);
            // The countdown starts as soon as the request is posted, before onFinish, so it runs
            // even when sending the code fails.
            downTimerUtils.start();
        }
    }

    /*注册*/
    private void register() {
        // Trimmed values are sent, matching checkInPut; the helper receives them in the order
        // phone, password, repeated password, code.
        String phone = Phone.getText().toString().trim();
        String Code = Verify.getText().toString().trim();
        String password = Password.getText().toString().trim();
        String rePassword = RePassword.getText().toString().trim();
        mLoadingDialog.setMessage("请稍等...");
        mLoadingDialog.show();
        AsyncHttpTask.post(Config.USER_REGISTER,
                HttpParamHelper.getInstance().getRegisterRequestParm(phone, password, rePassword, Code),
                new HttpHandler<String>("", String.class) {
                    @Override
                    public void onFinish(String data, HttpError error) {
                        // Dismissed before the result is checked, so the dialog closes on both the
                        // error and the success path.
                        mLoadingDialog.dismiss();
                        if (HttpErrorHelper.isRequestError(data, error)) {
                            showToast(HttpErrorHelper.getRequestErrorReason(LoginRegisterActivity.this, data, error));
                        } else {
                            showToast("注册成功，请登录");
                            // Closing only on success keeps the form filled after an error so the
                            // user can correct it and try again.
                            finishAnimationActivity();
                        }
                    }
                }, false, false, true);
    }

    /**
     * Tests phone, password, repeated password and code in that order; the first one empty after
     * trimming shows its toast and returns false, and both password values are sent to the server
     * as entered.
     */
    private boolean checkInPut() {
        String phone = Phone.getText().toString().trim();
        String code = Verify.getText().toString().trim();
        String pwd = Password.getText().toString().trim();
        String Repwd = RePassword.getText().toString().trim();

        if (TextUtils.isEmpty(phone)) {
            showToast("请先输入手机号");
            return false;
        }else if (TextUtils.isEmpty(pwd)) {
                showToast("请先输入密码");
                return false;
        } else if(TextUtils.isEmpty(Repwd)){
                showToast("两次密码输入不同");
                return false;
        } else if (TextUtils.isEmpty(code)) {
            showToast("请先输入验证码");
            return false;
        } else {
            return true;
        }

    }

    @Override
    public void onClick(View v) {
        // Registration goes through checkInPut first, while the code link calls getCode directly,
        // which does its own phone check.
        switch (v.getId()) {
            //获取验证码
            case R.id.tv_verify:
                getCode();
                break;
            case R.id.iv_show_pwd:
                if (!showPassword) {
                    Password.setTransformationMethod(HideReturnsTransformationMethod.getInstance());
                } else {
                    Password.setTransformationMethod(PasswordTransformationMethod.getInstance());
                }
                showPassword = !showPassword;
                Password.postInvalidate();
                break;
            case R.id.iv_show_repwd:
                if (!showRePassword) {
                    RePassword.setTransformationMethod(HideReturnsTransformationMethod.getInstance());
                } else {
                    RePassword.setTransformationMethod(PasswordTransformationMethod.getInstance());
                }
                showRePassword = !showRePassword;
                RePassword.postInvalidate();
                break;
            //注册
            case R.id.btn_register:
                if (checkInPut()) {
                    register();
                }
                break;
            case R.id.iv_back:
                finish();
                break;
        }
    }

}
