/*
 * ProgressDialog that adds only the themed constructor, so callers choose its look through a style
 * resource.
 */
package com.e706.o2o.ruiwenliu.utils.dialog;

import android.app.ProgressDialog;
import android.content.Context;

/**
 * 加载对话框: the spinner shown while a request runs, in the given theme.
 */
public class LoadingDialog extends ProgressDialog {

    public LoadingDialog(Context context, int theme) {
        super(context, theme);
    }
}
