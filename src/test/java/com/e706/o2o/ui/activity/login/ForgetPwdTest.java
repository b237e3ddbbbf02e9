/*
 * Exercises the password-reset screen: the order in which it checks for empty fields, and a full
 * reset against the stub server, from code request to a login with the new password. Every outcome
 * is read from the toast that a click leaves.
 */
package com.e706.o2o.ui.activity.login;

import static com.e706.o2o.TestSupport.toastAfterClick;
import static com.e706.o2o.TestSupport.type;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertThrows;
import static org.junit.Assert.assertTrue;

import com.e706.o2o.R;
import com.e706.o2o.TestSupport;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowLooper;

import java.util.concurrent.TimeUnit;

import stubserver.O2oServer;

@RunWith(RobolectricTestRunner.class)
public class ForgetPwdTest {
    @Test
    public void emptyFieldsAreReportedInTheOrderTheyAreChecked() throws Exception {
        ForgetPwd activity = Robolectric.setupActivity(ForgetPwd.class);
        // The code button and submit both check the phone first; submit then checks the new
        // password and then the code, so each field is filled only after its message has been
        // seen.
        assertEquals("请先输入手机号", toastAfterClick(activity, R.id.tv_verify));
        assertEquals("请先输入手机号", toastAfterClick(activity, R.id.btn_fg_submit));
        type(activity, R.id.forget_phone, "13800000001");
        assertEquals("请先输入密码", toastAfterClick(activity, R.id.btn_fg_submit));
        type(activity, R.id.newpwd, "new1");
        assertEquals("请先输入验证码", toastAfterClick(activity, R.id.btn_fg_submit));
    }

    @Test
    public void aCodeForAKnownNumberSetsTheNewPassword() throws Exception {
        O2oServer server = TestSupport.startServer();
        ForgetPwd activity = Robolectric.setupActivity(ForgetPwd.class);
        type(activity, R.id.forget_phone, "13900000009");
        // An unregistered number is refused, and the server records no SMS code for it.
        assertEquals("该手机号未注册", toastAfterClick(activity, R.id.tv_verify));
        assertNull(server.lastSmsCode("13900000009"));
        // Idling a full minute lets that countdown run out, so the button can be used again for
        // the second number.
        ShadowLooper.idleMainLooper(60, TimeUnit.SECONDS); // the code button counts down

        type(activity, R.id.forget_phone, "13800000001");
        assertEquals("验证码已发送", toastAfterClick(activity, R.id.tv_verify));
        String code = server.lastSmsCode("13800000001");
        type(activity, R.id.newpwd, "new1");
        // A code prefixed with x cannot match, so the wrong-code path is hit before the real code
        // is sent.
        type(activity, R.id.cet_verify, "x" + code);
        assertEquals("验证码错误", toastAfterClick(activity, R.id.btn_fg_submit));
        type(activity, R.id.cet_verify, code);
        assertEquals("密码重置成功，请登录", toastAfterClick(activity, R.id.btn_fg_submit));
        assertTrue(activity.isFinishing());
        // Logging in with the new password must succeed.
        TestSupport.login("13800000001", "new1");
        // The old password must now be refused; TestSupport.login reports the server's message
        // through an AssertionError, which is checked for 密码错误.
        AssertionError refused = assertThrows(AssertionError.class, () -> TestSupport.login("13800000001", "123456"));
        assertTrue(refused.getMessage(), refused.getMessage().contains("密码错误"));
    }
}
