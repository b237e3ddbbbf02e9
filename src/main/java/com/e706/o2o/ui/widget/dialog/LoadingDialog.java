/*
 * Fixes the base loading dialog's theme to R.style.Alert_Dialog_Style, so callers pass only a
 * Context.
 */
package com.e706.o2o.ui.widget.dialog;

import android.content.Context;

import com.e706.o2o.R;

/**
 * 加载对话框 of the ui screens, in the app's dialog theme.
 */
public class LoadingDialog extends com.e706.o2o.ruiwenliu.utils.dialog.LoadingDialog {

    public LoadingDialog(Context context) {
        super(context, R.style.Alert_Dialog_Style);
    }
}
