/*
 * Resets a forgotten password by phone: the user asks for an SMS code, then submits phone, code
 * and new password to the reset endpoint. The back icon, eye icon, code link and submit button all
 * use this activity as their click listener, so every tap lands in onClick. Both requests go
 * through AsyncHttpTask with the one LoadingDialog shown before posting and dismissed in the
 * handler's onFinish, and HttpErrorHelper turns any failure into the toast text. A successful
 * reset shows a toast and closes the screen, while a failure leaves the form as typed.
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

public class ForgetPwd extends BaseWorkerFragmentActivity {

    private ImageView iv_black, lookPwd;
    private TextView tv_title, tvVerify;
    private ClearEditText forgetPhone, newPwd, cetVerify;
    private Button btnSubmit;
    private LoadingDialog mLoadingDialog;
    /**
     * False means the next tap on the eye icon unmasks the new password; showPassword() flips it
     * after each tap.
     */
    private Boolean showPassword = false;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_login_fogetpwd);
        setStatusBarTint(this);
        intview();
    }

    private void intview() {
        iv_black = (ImageView) findViewById(R.id.iv_back);
        lookPwd = (ImageView) findViewById(R.id.iv_fg_lookpwd);
        forgetPhone = (ClearEditText) findViewById(R.id.forget_phone);
        newPwd = (ClearEditText) findViewById(R.id.newpwd);
        cetVerify = (ClearEditText) findViewById(R.id.cet_verify);
        tv_title = (TextView) findViewById(R.id.tv_title);
        tv_title.setText("忘记密码");
        tvVerify = (TextView) findViewById(R.id.tv_verify);
        btnSubmit = (Button) findViewById(R.id.btn_fg_submit);
        iv_black.setOnClickListener(this);
        lookPwd.setOnClickListener(this);
        tvVerify.setOnClickListener(this);
        btnSubmit.setOnClickListener(this);
        // Created once and shared by getCode and Submit, which each set the message again before
        // showing it.
        mLoadingDialog = new LoadingDialog(this);
    }

    @Override
    public void onClick(View v) {
        switch (v.getId()) {
            case R.id.iv_fg_lookpwd:
                showPassword();
                break;
            //获取验证码
            case R.id.tv_verify:
                getCode();
                break;
            case R.id.btn_fg_submit:
                // Submit runs only when checkInPut finds phone, new password and code all
                // non-empty; otherwise checkInPut has already shown a toast.
                if (checkInPut()) {
                    Submit();
                }
                break;
            case R.id.iv_back:
                finish();
                break;
        }
    }

    /*确定提交*/
    private void Submit() {
        // Values are trimmed as in checkInPut, so surrounding spaces are never sent; note that the
        // request helper takes the password before the code.
        String account = forgetPhone.getText().toString().trim();
        String verify = cetVerify.getText().toString().trim();
        String password = newPwd.getText().toString().trim();
        mLoadingDialog.setMessage("请稍等...");
        mLoadingDialog.show();
        AsyncHttpTask.post(Config.USER_RESETPWD,
                HttpParamHelper.getInstance().getSetNewPwdRequestParm(account, password, verify),
                new HttpHandler<String>("", String.class) {
                    @Override
                    public void onFinish(String data, HttpError error) {
                        // Dismissed before the result is checked, so the dialog closes on both the
                        // error and the success path.
                        mLoadingDialog.dismiss();
                        if (HttpErrorHelper.isRequestError(data, error)) {
                            showToast(HttpErrorHelper.getRequestErrorReason(ForgetPwd.this, data, error));
                        } else {
                            showToast("密码重置成功，请登录");
                            // Closing only on success keeps the typed values after an error, so
                            // the user can correct them and submit again.
                            finishAnimationActivity();
                        }
                    }
                }, false, false, true);

    }

    /*点击获取验证码*/
    private void getCode() {
        // Read untrimmed, unlike in Submit, so only a truly empty field is rejected here and a
        // value of spaces is sent as typed.
        String no = forgetPhone.getText().toString();
        if (TextUtils.isEmpty(no)) {
            showToast("请先输入手机号");
        } else {
            mLoadingDialog.setMessage("请稍等...");
            mLoadingDialog.show();
            AsyncHttpTask.post(Config.USER_SENDSMS, HttpParamHelper.getInstance().getSetNewPwdCodeRequestParm(no), new HttpHandler<String>("", String.class) {
                @Override
                public void onFinish(String data, HttpError error) {
                    mLoadingDialog.dismiss();
                    if (HttpErrorHelper.isRequestError(data, error)) {
                        showToast(HttpErrorHelper.getRequestErrorReason(ForgetPwd.this, data, error));
                    } else {
                        showToast("验证码已发送");
                    }
                }
            }, false, false, true);
            //进行倒计时
            CountDownTimerUtils downTimerUtils = new CountDownTimerUtils(tvVerify, 60000L, 1000L);
            // The countdown on tvVerify starts as soon as the request is posted, without waiting
            // for onFinish, so it runs even when sending the code fails.
            downTimerUtils.start();
        }

    }

    /**
     * Applies the transformation opposite to the current flag (plain text when false, masked when
     * true), then flips the flag; postInvalidate requests a redraw so the change shows.
     */
    private void showPassword() {
        if (!showPassword) {
            newPwd.setTransformationMethod(HideReturnsTransformationMethod.getInstance());
        } else {
            newPwd.setTransformationMethod(PasswordTransformationMethod.getInstance());
        }
        showPassword = !showPassword;
        newPwd.postInvalidate();
    }

    /**
     * Checks run in the order phone, password, code; the first empty one shows its toast and
     * returns false, so one tap gives at most one message, and all-space entries count as empty
     * after trimming.
     */
    private boolean checkInPut() {
        String phone = forgetPhone.getText().toString().trim();
        String code = cetVerify.getText().toString().trim();
        String pwd = newPwd.getText().toString().trim();

        if (TextUtils.isEmpty(phone)) {
            showToast("请先输入手机号");
            return false;
        } else if (TextUtils.isEmpty(pwd)) {
            showToast("请先输入密码");
            return false;
        } else if (TextUtils.isEmpty(code)) {
            showToast("请先输入验证码");
            return false;
        } else {
            return true;
        }
    }
}
