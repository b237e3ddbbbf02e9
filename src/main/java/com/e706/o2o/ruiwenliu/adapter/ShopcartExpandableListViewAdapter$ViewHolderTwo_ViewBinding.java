/*
 * Finds each view of a cart child row by its id inside the source view and stores it in the
 * matching field of a ViewHolderTwo. unbind later sets those fields back to null. The constructor
 * must run once per holder before the adapter reads its fields, and unbind can succeed only once.
 */
package com.e706.o2o.ruiwenliu.adapter;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.view.View;
import android.widget.CheckBox;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.e706.o2o.R;

public class ShopcartExpandableListViewAdapter$ViewHolderTwo_ViewBinding implements Unbinder {
  /**
   * This is kept so that unbind clears the same holder the constructor filled; setting it to null
   * is what marks the bindings as cleared.
   */
  private ShopcartExpandableListViewAdapter.ViewHolderTwo target;

  @UiThread
  public ShopcartExpandableListViewAdapter$ViewHolderTwo_ViewBinding(ShopcartExpandableListViewAdapter.ViewHolderTwo target, View source) {
    this.target = target;

    // findRequiredViewAsType throws if source has no view with this id or the view is not of the
    // given class; the quoted text names the field in that error. This id is bound as a CheckBox,
    // not as an image.
    target.adapterShoppingcarcontextlyImg = Utils.findRequiredViewAsType(source, R.id.adapter_shoppingcarcontextly_img, "field 'adapterShoppingcarcontextlyImg'", CheckBox.class);
    target.adapterShoppingcarcontextlyImgurl = Utils.findRequiredViewAsType(source, R.id.adapter_shoppingcarcontextly_imgurl, "field 'adapterShoppingcarcontextlyImgurl'", ImageView.class);
    target.adapterShoppingcarcontextlyTvname = Utils.findRequiredViewAsType(source, R.id.adapter_shoppingcarcontextly_tvname, "field 'adapterShoppingcarcontextlyTvname'", TextView.class);
    target.adapterShoppingcarcontextlyTvcolor = Utils.findRequiredViewAsType(source, R.id.adapter_shoppingcarcontextly_tvcolor, "field 'adapterShoppingcarcontextlyTvcolor'", TextView.class);
    target.adapterShoppingcarcontextlyPrice = Utils.findRequiredViewAsType(source, R.id.adapter_shoppingcarcontextly_price, "field 'adapterShoppingcarcontextlyPrice'", TextView.class);
    target.adapterShoppingcarcontextlyNum = Utils.findRequiredViewAsType(source, R.id.adapter_shoppingcarcontextly_num, "field 'adapterShoppingcarcontextlyNum'", TextView.class);
    target.tvId = Utils.findRequiredViewAsType(source, R.id.adapter_shoppingcarcontextly_tvid, "field 'tvId'", TextView.class);
    target.imgRemove = Utils.findRequiredViewAsType(source, R.id.adapter_shoppingcarcontextly_remove, "field 'imgRemove'", ImageView.class);
    target.imgAdd = Utils.findRequiredViewAsType(source, R.id.adapter_shoppingcarcontextly_add, "field 'imgAdd'", ImageView.class);
    target.tvMyNum = Utils.findRequiredViewAsType(source, R.id.adapter_shoppingcarcontextly_mynum, "field 'tvMyNum'", TextView.class);
    target.lin = Utils.findRequiredViewAsType(source, R.id.adapter_shoppingcarcontextly_lin, "field 'lin'", LinearLayout.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    ShopcartExpandableListViewAdapter.ViewHolderTwo target = this.target;
    // A second unbind call fails here because the first call already set target to null.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    // Each field is set to null so the holder no longer keeps references to the row's views.
    target.adapterShoppingcarcontextlyImg = null;
    target.adapterShoppingcarcontextlyImgurl = null;
    target.adapterShoppingcarcontextlyTvname = null;
    target.adapterShoppingcarcontextlyTvcolor = null;
    target.adapterShoppingcarcontextlyPrice = null;
    target.adapterShoppingcarcontextlyNum = null;
    target.tvId = null;
    target.imgRemove = null;
    target.imgAdd = null;
    target.tvMyNum = null;
    target.lin = null;
  }
}
