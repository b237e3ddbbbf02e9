/*
 * Copies a web view and a linear layout from the given root view into the fragment's fields, then
 * clears them on unbind. Each lookup fails if its id is absent or if the view found has another
 * type.
 */
package com.e706.o2o.ui.activity.main;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.view.View;
import android.webkit.WebView;
import android.widget.LinearLayout;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.e706.o2o.R;

public class MainShopingFragment_ViewBinding implements Unbinder {
  private MainShopingFragment target;
  @UiThread
  public MainShopingFragment_ViewBinding(MainShopingFragment target, View source) {
    this.target = target;
    target.wvOrderwebview = Utils.findRequiredViewAsType(source, R.id.wv_orderwebview, "field 'wvOrderwebview'", WebView.class);
    target.activityOrder = Utils.findRequiredViewAsType(source, R.id.activity_order, "field 'activityOrder'", LinearLayout.class);
  }

  @CallSuper
  @Override
  public void unbind() {
    MainShopingFragment target = this.target;
    // Unbind works once; a second call throws because the first call nulled target.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.wvOrderwebview = null;
    target.activityOrder = null;
  }
}
