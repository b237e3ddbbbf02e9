/*
 * Finds the activity's views by id, stores them in its bound fields, and sends clicks on the back
 * image, the title action and the pay button to onViewClicked. The short constructor uses the
 * window's decor view as the root, so it works only once setContentView has run. The three
 * clickable views are kept so that unbind can remove their listeners, and target doubles as a flag
 * that allows one unbind.
 */
package com.e706.o2o.ruiwenliu.view.activity.goShopping_page;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.view.View;
import android.widget.CheckBox;
import android.widget.ExpandableListView;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.e706.o2o.R;

public class ShoppingCarActivity_ViewBinding implements Unbinder {
  /**
   * Set to null by unbind; a second unbind sees null and throws.
   */
  private ShoppingCarActivity target;

  private View viewPublicTitlelyImgback;

  private View viewPublicTitlelyTvput;

  private View viewActShoppingcarPay;

  @UiThread
  public ShoppingCarActivity_ViewBinding(ShoppingCarActivity target) {
    // The views are looked up from the decor view, so the layout must already be set.
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public ShoppingCarActivity_ViewBinding(final ShoppingCarActivity target, View source) {
    this.target = target;

    View view;
    // findRequiredView fails when a view with this id is missing, with the text naming the field
    // and method.
    view = Utils.findRequiredView(source, R.id.public_titlely_imgback, "field 'publicTitlelyImgback' and method 'onViewClicked'");
    target.publicTitlelyImgback = Utils.castView(view, R.id.public_titlely_imgback, "field 'publicTitlelyImgback'", ImageView.class);
    viewPublicTitlelyImgback = view;
    // DebouncingOnClickListener passes clicks to doClick while suppressing rapid repeats, so a
    // double tap gives one onViewClicked.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View clicked) {
        target.onViewClicked(clicked);
      }
    });
    target.publicTitlelyTvtitle = Utils.findRequiredViewAsType(source, R.id.public_titlely_tvtitle, "field 'publicTitlelyTvtitle'", TextView.class);
    view = Utils.findRequiredView(source, R.id.public_titlely_tvput, "field 'publicTitlelyTvput' and method 'onViewClicked'");
    target.publicTitlelyTvput = Utils.castView(view, R.id.public_titlely_tvput, "field 'publicTitlelyTvput'", TextView.class);
    viewPublicTitlelyTvput = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View clicked) {
        target.onViewClicked(clicked);
      }
    });
    target.actShoppingcarLv = Utils.findRequiredViewAsType(source, R.id.act_shoppingcar_lv, "field 'actShoppingcarLv'", ExpandableListView.class);
    target.actShoppingcarChekbox = Utils.findRequiredViewAsType(source, R.id.act_shoppingcar_chekbox, "field 'actShoppingcarChekbox'", CheckBox.class);
    target.actShoppingcarPrice = Utils.findRequiredViewAsType(source, R.id.act_shoppingcar_price, "field 'actShoppingcarPrice'", TextView.class);
    target.tvDelete = Utils.findRequiredViewAsType(source, R.id.tv_delete, "field 'tvDelete'", TextView.class);
    view = Utils.findRequiredView(source, R.id.act_shoppingcar_pay, "field 'actShoppingcarPay' and method 'onViewClicked'");
    target.actShoppingcarPay = Utils.castView(view, R.id.act_shoppingcar_pay, "field 'actShoppingcarPay'", TextView.class);
    viewActShoppingcarPay = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View clicked) {
        target.onViewClicked(clicked);
      }
    });
  }

  @Override
  @CallSuper
  public void unbind() {
    ShoppingCarActivity target = this.target;
    // Unbinding twice throws instead of clearing fields that are already null.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.publicTitlelyImgback = null;
    target.publicTitlelyTvtitle = null;
    target.publicTitlelyTvput = null;
    target.actShoppingcarLv = null;
    target.actShoppingcarChekbox = null;
    target.actShoppingcarPrice = null;
    target.tvDelete = null;
    target.actShoppingcarPay = null;

    // Removing the listeners drops the views' references to the activity through doClick.
    viewPublicTitlelyImgback.setOnClickListener(null);
    viewPublicTitlelyImgback = null;
    viewPublicTitlelyTvput.setOnClickListener(null);
    viewPublicTitlelyTvput = null;
    viewActShoppingcarPay.setOnClickListener(null);
    viewActShoppingcarPay = null;
  }
}
