/*
 * Wires Main_HomePager's views from its inflated layout. The constructor looks up each view by id
 * and casts it into the fragment's field. For clickable views it also attaches a listener that
 * forwards to target.onViewClicked. The binding keeps the fragment and every clicked view so that
 * unbind can null the fields and drop the listeners when the fragment's view goes away. A second
 * unbind throws.
 */
package com.e706.o2o.ruiwenliu.view.fragment;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.support.v4.view.ViewPager;
import android.view.View;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.e706.o2o.R;
import com.e706.o2o.ui.activity.shouye.SlideTabView;

public class Main_HomePager_ViewBinding implements Unbinder {
  /**
   * The fragment being bound; it is null after unbind, which is how a repeated unbind is detected.
   */
  private Main_HomePager target;
  /**
   * Clicked views are held here, apart from the fragment's fields, because unbind must still reach
   * them to clear their listeners after it has nulled those fields. The close icon has no field at
   * all.
   */
  private View viewDialogHeadlineRelayoutshow;
  private View viewSearch;
  private View viewNews;
  private View viewSearchSy;
  private View viewSearchTw;
  private View viewSearchTwQx;
  private View viewSearchTwSe;
  private View viewMactTv;
  private View viewQuxiao;
  private View viewDialogHeadlineImgclose;

  @UiThread
  public Main_HomePager_ViewBinding(final Main_HomePager target, View source) {
    this.target = target;

    View view;
    // Every bound and clicked view is required: the layout activity_main_ holds each of them. The
    // ten clicked views all reach onViewClicked, which acts on five of them.
    target.actMainTabview = Utils.findRequiredViewAsType(source, R.id.act_main_tabview, "field 'actMainTabview'", SlideTabView.class);
    target.actMainImg = Utils.findRequiredViewAsType(source, R.id.act_main_img, "field 'actMainImg'", ImageView.class);
    target.actMainViewpager = Utils.findRequiredViewAsType(source, R.id.act_main_viewpager, "field 'actMainViewpager'", ViewPager.class);
    target.tvSelete = Utils.findRequiredViewAsType(source, R.id.act_main_tvselete, "field 'tvSelete'", TextView.class);
    // For clickable views the lookup and the cast are two steps, so the same view can be stored in
    // a field and also kept for its listener; the description names both uses in any error.
    view = Utils.findRequiredView(source, R.id.dialog_headline_relayoutshow, "field 'reShow' and method 'onViewClicked'");
    target.reShow = Utils.castView(view, R.id.dialog_headline_relayoutshow, "field 'reShow'", RelativeLayout.class);
    viewDialogHeadlineRelayoutshow = view;
    // DebouncingOnClickListener shares one enabled flag across all its instances, so two taps in
    // the same main-thread pass reach onViewClicked only once. The clicked view is passed on
    // unchanged.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View clicked) {
        target.onViewClicked(clicked);
      }
    });
    target.logo = Utils.findRequiredViewAsType(source, R.id.logo, "field 'logo'", ImageView.class);
    view = Utils.findRequiredView(source, R.id.search, "field 'search' and method 'onViewClicked'");
    target.search = Utils.castView(view, R.id.search, "field 'search'", LinearLayout.class);
    viewSearch = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View clicked) {
        target.onViewClicked(clicked);
      }
    });
    view = Utils.findRequiredView(source, R.id.news, "field 'news' and method 'onViewClicked'");
    target.news = Utils.castView(view, R.id.news, "field 'news'", ImageView.class);
    viewNews = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View clicked) {
        target.onViewClicked(clicked);
      }
    });
    target.topLogo = Utils.findRequiredViewAsType(source, R.id.top_logo, "field 'topLogo'", LinearLayout.class);
    view = Utils.findRequiredView(source, R.id.search_sy, "field 'searchSy' and method 'onViewClicked'");
    // Taps on these EditTexts also reach onViewClicked.
    target.searchSy = Utils.castView(view, R.id.search_sy, "field 'searchSy'", EditText.class);
    viewSearchSy = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View clicked) {
        target.onViewClicked(clicked);
      }
    });
    view = Utils.findRequiredView(source, R.id.search_tw, "field 'searchTw' and method 'onViewClicked'");
    target.searchTw = Utils.castView(view, R.id.search_tw, "field 'searchTw'", EditText.class);
    viewSearchTw = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View clicked) {
        target.onViewClicked(clicked);
      }
    });
    view = Utils.findRequiredView(source, R.id.search_tw_qx, "field 'searchTwQx' and method 'onViewClicked'");
    target.searchTwQx = Utils.castView(view, R.id.search_tw_qx, "field 'searchTwQx'", LinearLayout.class);
    viewSearchTwQx = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View clicked) {
        target.onViewClicked(clicked);
      }
    });
    view = Utils.findRequiredView(source, R.id.search_tw_se, "field 'searchTwSe' and method 'onViewClicked'");
    target.searchTwSe = Utils.castView(view, R.id.search_tw_se, "field 'searchTwSe'", LinearLayout.class);
    viewSearchTwSe = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View clicked) {
        target.onViewClicked(clicked);
      }
    });
    target.topNews = Utils.findRequiredViewAsType(source, R.id.top_news, "field 'topNews'", LinearLayout.class);
    view = Utils.findRequiredView(source, R.id.mact_tv, "field 'mactTv' and method 'onViewClicked'");
    target.mactTv = Utils.castView(view, R.id.mact_tv, "field 'mactTv'", TextView.class);
    viewMactTv = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View clicked) {
        target.onViewClicked(clicked);
      }
    });
    view = Utils.findRequiredView(source, R.id.quxiao, "field 'quxiao' and method 'onViewClicked'");
    target.quxiao = Utils.castView(view, R.id.quxiao, "field 'quxiao'", TextView.class);
    viewQuxiao = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View clicked) {
        target.onViewClicked(clicked);
      }
    });
    // The close icon is looked up only for its listener: no field is cast or assigned, so unbind
    // has just the listener to clear.
    view = Utils.findRequiredView(source, R.id.dialog_headline_imgclose, "method 'onViewClicked'");
    viewDialogHeadlineImgclose = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View clicked) {
        target.onViewClicked(clicked);
      }
    });
  }

  /**
   * Call once, when the fragment's view is destroyed; it undoes everything the constructor set.
   */
  @Override
  @CallSuper
  public void unbind() {
    Main_HomePager target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    // Cleared first, so that a second call fails at the check above instead of running again.
    this.target = null;

    // Nulling the fields lets the destroyed view tree be freed while the fragment lives on.
    target.actMainTabview = null;
    target.actMainImg = null;
    target.actMainViewpager = null;
    target.tvSelete = null;
    target.reShow = null;
    target.logo = null;
    target.search = null;
    target.news = null;
    target.topLogo = null;
    target.searchSy = null;
    target.searchTw = null;
    target.searchTwQx = null;
    target.searchTwSe = null;
    target.topNews = null;
    target.mactTv = null;
    target.quxiao = null;

    // Removing the listeners drops their captured reference to target, so the views no longer keep
    // the fragment reachable.
    viewDialogHeadlineRelayoutshow.setOnClickListener(null);
    viewDialogHeadlineRelayoutshow = null;
    viewSearch.setOnClickListener(null);
    viewSearch = null;
    viewNews.setOnClickListener(null);
    viewNews = null;
    viewSearchSy.setOnClickListener(null);
    viewSearchSy = null;
    viewSearchTw.setOnClickListener(null);
    viewSearchTw = null;
    viewSearchTwQx.setOnClickListener(null);
    viewSearchTwQx = null;
    viewSearchTwSe.setOnClickListener(null);
    viewSearchTwSe = null;
    viewMactTv.setOnClickListener(null);
    viewMactTv = null;
    viewQuxiao.setOnClickListener(null);
    viewQuxiao = null;
    viewDialogHeadlineImgclose.setOnClickListener(null);
    viewDialogHeadlineImgclose = null;
  }
}
