/*
 * Exercises the registration screen's input checks and a full sign-up against the stub server,
 * reading each outcome from the toast that a click leaves. The second test ends by logging in with
 * the new account, which shows that the server stored it.
 */
package com.e706.o2o.ui.activity.login;

import static com.e706.o2o.TestSupport.toastAfterClick;
import static com.e706.o2o.TestSupport.type;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;

import android.widget.TextView;

import com.e706.o2o.R;
import com.e706.o2o.TestSupport;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;

import stubserver.O2oServer;

@RunWith(RobolectricTestRunner.class)
public class LoginRegisterActivityTest {
    @Test
    public void emptyFieldsAreReportedInTheOrderTheyAreChecked() throws Exception {
        LoginRegisterActivity activity = Robolectric.setupActivity(LoginRegisterActivity.class);
        assertEquals("请先输入手机号", toastAfterClick(activity, R.id.tv_verify));
        assertEquals("请先输入手机号", toastAfterClick(activity, R.id.btn_register));
        type(activity, R.id.cet_phone, "13900000009");
        assertEquals("请先输入密码", toastAfterClick(activity, R.id.btn_register));
        type(activity, R.id.cet_pwd, "pw1");
        // The two passwords are compared before the code is checked, so an empty confirmation is
        // reported as a mismatch rather than as missing.
        assertEquals("两次密码输入不同", toastAfterClick(activity, R.id.btn_register));
        type(activity, R.id.cet_repwd, "pw1");
        assertEquals("请先输入验证码", toastAfterClick(activity, R.id.btn_register));
    }

    @Test
    public void theSentCodeCreatesTheUserWhoCanThenLogIn() throws Exception {
        O2oServer server = TestSupport.startServer();
        LoginRegisterActivity activity = Robolectric.setupActivity(LoginRegisterActivity.class);
        type(activity, R.id.cet_phone, "13900000009");
        assertEquals("验证码已发送", toastAfterClick(activity, R.id.tv_verify));
        TextView codeButton = (TextView) activity.findViewById(R.id.tv_verify);
        // Once a code is sent the button is disabled and shows the seconds left, starting at 60秒.
        assertFalse(codeButton.isEnabled());
        assertEquals("60秒", codeButton.getText().toString());
        String code = server.lastSmsCode("13900000009");

        type(activity, R.id.cet_pwd, "pw1");
        type(activity, R.id.cet_repwd, "pw1");
        // A wrong code is refused first; afterwards, with the right code, a changed confirmation
        // shows that the mismatch check still runs before registering.
        type(activity, R.id.cet_verify, "x" + code);
        assertEquals("验证码错误", toastAfterClick(activity, R.id.btn_register));
        type(activity, R.id.cet_verify, code);
        type(activity, R.id.cet_repwd, "pw2");
        assertEquals("两次密码输入不同", toastAfterClick(activity, R.id.btn_register));
        type(activity, R.id.cet_repwd, "pw1");
        assertEquals("注册成功，请登录", toastAfterClick(activity, R.id.btn_register));
        assertTrue(activity.isFinishing());
        // Logging in with the new number and password confirms that the account now exists on the
        // server.
        TestSupport.login("13900000009", "pw1");
    }
}
