/*
 * Checks how HttpErrorHelper sorts responses. Only a JSON body with status 200000 and no HttpError
 * passes; a missing status, a non-JSON or empty body, or any HttpError counts as an error. The
 * reason text comes from "msg" first, then "message", and is "" when valid JSON has neither. A
 * network error or an unparsable body gives the app's common_text_error_net string.
 */
package com.e706.o2o.logic.business;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;

import com.e706.o2o.R;
import com.e706.o2o.app.TthjkApplication;
import com.framework.network.HttpError;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

@RunWith(RobolectricTestRunner.class)
public class HttpErrorHelperTest {

    @Test
    public void onlyStatus200000WithoutAnErrorPasses() {
        assertFalse(HttpErrorHelper.isRequestError("{\"status\":200000,\"data\":{}}", null));
        assertTrue(HttpErrorHelper.isRequestError("{\"status\":400100,\"msg\":\"密码错误\"}", null));
        assertTrue(HttpErrorHelper.isRequestError("{\"msg\":\"no status\"}", null));
        assertTrue(HttpErrorHelper.isRequestError("<html>", null));
        assertTrue(HttpErrorHelper.isRequestError("", null));
        // The HttpError decides the result even though the body itself reports success.
        assertTrue(HttpErrorHelper.isRequestError("{\"status\":200000}", new HttpError(500, "Server Error")));
    }

    @Test
    public void reasonComesFromMsgThenMessageElseTheNetworkText() {
        String net = TthjkApplication.getInstance().getString(R.string.common_text_error_net);
        assertEquals("密码错误", HttpErrorHelper.getRequestErrorReason(null,
                "{\"status\":400100,\"msg\":\"密码错误\",\"message\":\"other\"}", null));
        assertEquals("会话已过期", HttpErrorHelper.getRequestErrorReason(null,
                "{\"status\":400200,\"message\":\"会话已过期\"}", null));
        // Valid JSON with neither key gives an empty reason, not the network text.
        assertEquals("", HttpErrorHelper.getRequestErrorReason(null, "{\"status\":400300}", null));
        // The HttpError takes precedence over the "msg" the body carries.
        assertEquals(net, HttpErrorHelper.getRequestErrorReason(null, "{\"msg\":\"x\"}",
                new HttpError(-1, "refused")));
        assertEquals(net, HttpErrorHelper.getRequestErrorReason(null, "<html>", null));
    }
}
