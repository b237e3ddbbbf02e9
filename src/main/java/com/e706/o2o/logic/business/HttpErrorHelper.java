/*
 * Decides whether an HTTP response counts as failed and builds a message for the user. Each
 * isRequestError overload first treats a non-null HttpError or an empty body as an error, then
 * parses the body as JSON. The two-argument form requires a top-level status of 200000, while the
 * Activity and Context forms require code 0 both at the top level and inside the nested result
 * object. Any parse failure or missing field is also reported as an error. The Activity form can
 * show a toast, whose text comes from getRequestErrorReason.
 */
package com.e706.o2o.logic.business;

import android.app.Activity;
import android.content.Context;
import android.text.TextUtils;
import android.widget.Toast;

import com.e706.o2o.R;
import com.e706.o2o.app.TthjkApplication;
import com.framework.network.HttpError;
import com.framework.util.StringUtil;

import org.json.JSONObject;

public class HttpErrorHelper {

    /**
     * For example, {"status":"200000"} gives false and {"status":"500"} gives true; a body without
     * status makes getString throw, and the catch then marks it as an error.
     */
    public static boolean isRequestError(String result, HttpError error) {
        boolean isError = false;
        if (error == null && !StringUtil.isEmpty(result)) {
            isError = false;
            try {
                JSONObject json = new JSONObject(result);
                if (json != null)
                {
                    isError=!json.getString("status").equals("200000");
                }

            } catch (Exception e) {
                isError = true;
                e.printStackTrace();
            }
        } else {
            isError = true;
        }
        return isError;
    }
    public static boolean isRequestError(Activity activity, String result, HttpError error, boolean isNeedToast) {
        boolean isError = false;
        if (error != null) {
            isError = true;
        } else if (StringUtil.isEmpty(result)) {
            isError = true;
        } else {
            isError = false;
            try {
                JSONObject json = new JSONObject(result);
                // optJSONObject returns null when result is absent, so the nested code check below
                // then throws and lands in the catch, which marks an error and shows the fixed
                // connectivity toast.
                JSONObject resultData = json.optJSONObject("result");
                if (json != null)
                {
                    // Both checks run on their own, so when both codes are non-zero the user can
                    // see two toasts, first the top-level reason and then the nested one.
                    if(!json.getString("code").equals("0"))
                    {
                        isError = true;
                        if(isNeedToast)
                        {
                            Toast.makeText(activity, getRequestErrorReason(activity, result, error), Toast.LENGTH_LONG).show();
                        }
                    }
                    if(!resultData.getString("code").equals("0"))
                    {
                        isError = true;
                        if(isNeedToast) {
                            // Passes the nested object as text so that the reason is read from its
                            // own msg or message fields.
                            Toast.makeText(activity, getRequestErrorReason(activity, resultData.toString(), error), Toast.LENGTH_LONG).show();
                        }
                    }
                }

            } catch (Exception e) {
                isError = true;
                if (isNeedToast) {
                    Toast.makeText(activity, "网络不给力", Toast.LENGTH_LONG).show();
                }
                e.printStackTrace();
            }
        }
        return isError;
    }

    /**
     * Applies the same two code checks as the Activity form but never shows a toast, so it can be
     * called with any Context.
     */
    public static boolean isRequestError(Context context, String result, HttpError error, boolean isNeedToast) {
        boolean isError = false;
        if (error != null || StringUtil.isEmpty(result)) {
            isError = true;
        } else {
            isError = false;
            try {
                JSONObject json = new JSONObject(result);
                JSONObject resultData = json.optJSONObject("result");
                if (json != null)
                {
                    if(!json.getString("code").equals("0")){
                        isError = true;
                    }
                    if(!resultData.getString("code").equals("0")){
                        isError = true;
                    }
                }
            } catch (Exception e) {
                isError = true;
                e.printStackTrace();
            }
        }
        return isError;
    }




    /**
     * Keeps the network-error string resource for an HttpError, an empty body or unparsable JSON,
     * and otherwise takes msg, falling back to message. optString returns an empty string for a
     * missing key, so a JSON body with neither field gives an empty reason.
     */
    public static String getRequestErrorReason(Activity activity, String result, HttpError error) {
        String errorReason = TthjkApplication.getInstance().getString(R.string.common_text_error_net);
        if (error != null || StringUtil.isEmpty(result)) {
            errorReason = TthjkApplication.getInstance().getString(R.string.common_text_error_net);
        } else {
            try {
                JSONObject json = new JSONObject(result);
                if (json != null) {
                    errorReason = json.optString("msg");
                    if (TextUtils.isEmpty(errorReason)) {
                        errorReason = json.optString("message");
                    }
                }
            } catch (Exception e) {
                e.printStackTrace();
            }
        }

        return errorReason;
    }


}
