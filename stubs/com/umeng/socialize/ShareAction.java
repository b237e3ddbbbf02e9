// Stand-in for the share service's share panel, which no registry serves.
package com.umeng.socialize;

import android.app.Activity;
import android.app.AlertDialog;
import android.content.DialogInterface;

import com.umeng.socialize.bean.SHARE_MEDIA;

/**
 * open() lists the display platforms. No platform client exists here: a pick reports onError for
 * that platform, a dismissal onCancel with no platform.
 */
public class ShareAction {
    private final Activity mActivity;
    private SHARE_MEDIA[] mPlatforms = new SHARE_MEDIA[0];
    private UMShareListener mListener;

    public ShareAction(Activity activity) {
        mActivity = activity;
    }

    /** Nothing is sent here, so the text is not kept. */
    public ShareAction withText(String text) {
        return this;
    }

    public ShareAction setDisplayList(SHARE_MEDIA... platforms) {
        mPlatforms = platforms;
        return this;
    }

    public ShareAction setCallback(UMShareListener listener) {
        mListener = listener;
        return this;
    }

    /**
     * Umeng's open() shows its own share board, and once a platform shares it calls onStart and
     * then onResult. This stub shows enum names in a plain dialog and never calls either method.
     */
    public void open() {
        String[] names = new String[mPlatforms.length];
        for (int i = 0; i < names.length; i++) {
            names[i] = mPlatforms[i].name();
        }
        new AlertDialog.Builder(mActivity)
                .setItems(names, new DialogInterface.OnClickListener() {
                    @Override
                    public void onClick(DialogInterface dialog, int which) {
                        mListener.onError(mPlatforms[which],
                                new IllegalStateException(mPlatforms[which] + " client not installed"));
                    }
                })
                .setOnCancelListener(new DialogInterface.OnCancelListener() {
                    @Override
                    public void onCancel(DialogInterface dialog) {
                        mListener.onCancel(null);
                    }
                })
                .show();
    }
}
