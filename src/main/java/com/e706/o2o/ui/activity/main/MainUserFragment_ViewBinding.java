/*
 * Looks up twelve child views of the given root view by id, stores them in the fragment's fields,
 * and nulls those same fields in unbind. Construction binds everything at once and fails on the
 * first id that is missing or whose view has another type. Unbind may run only once per binding
 * and leaves the fragment holding no view references.
 */
package com.e706.o2o.ui.activity.main;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.view.View;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.e706.o2o.R;

public class MainUserFragment_ViewBinding implements Unbinder {
  private MainUserFragment target;
  @UiThread
  public MainUserFragment_ViewBinding(MainUserFragment target, View source) {
    this.target = target;
    // Each call names its field in the error message, so a missing view reports which field could
    // not be bound.
    target.fmSetHosptiry = Utils.findRequiredViewAsType(source, R.id.fm_set_hosptiry, "field 'fmSetHosptiry'", RelativeLayout.class);
    target.fmSetTellquestion = Utils.findRequiredViewAsType(source, R.id.fm_set_tellquestion, "field 'fmSetTellquestion'", RelativeLayout.class);
    target.fmSetGouser = Utils.findRequiredViewAsType(source, R.id.fm_set_gouser, "field 'fmSetGouser'", RelativeLayout.class);
    target.fmgOutLogin = Utils.findRequiredViewAsType(source, R.id.fmg_out_login, "field 'fmgOutLogin'", TextView.class);
    target.fmHelp = Utils.findRequiredViewAsType(source, R.id.fm_set_hlep, "field 'fmHelp'", RelativeLayout.class);
    target.textPhone = Utils.findRequiredViewAsType(source, R.id.fm_set_textphone, "field 'textPhone'", RelativeLayout.class);
    target.tvPay = Utils.findRequiredViewAsType(source, R.id.fmt_set_tvpay, "field 'tvPay'", TextView.class);
    target.tvSend = Utils.findRequiredViewAsType(source, R.id.fmt_set_tvsend, "field 'tvSend'", TextView.class);
    target.tvReceived = Utils.findRequiredViewAsType(source, R.id.fmt_set_tvreceived, "field 'tvReceived'", TextView.class);
    target.tvComment = Utils.findRequiredViewAsType(source, R.id.fmt_set_comment, "field 'tvComment'", TextView.class);
    target.recruitment = Utils.findRequiredViewAsType(source, R.id.fm_set_recruitment, "field 'recruitment'", RelativeLayout.class);
    target.linOnclk = Utils.findRequiredViewAsType(source, R.id.fmt_user_onclck, "field 'linOnclk'", LinearLayout.class);
  }

  @CallSuper
  @Override
  public void unbind() {
    MainUserFragment target = this.target;
    // A second unbind throws here, since the first one already cleared target.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    // The binding drops its own reference to the fragment before nulling the twelve view fields
    // below.
    this.target = null;

    // Every field set in the constructor is nulled here, so a field added there needs a matching
    // line here.
    target.fmSetHosptiry = null;
    target.fmSetTellquestion = null;
    target.fmSetGouser = null;
    target.fmgOutLogin = null;
    target.fmHelp = null;
    target.textPhone = null;
    target.tvPay = null;
    target.tvSend = null;
    target.tvReceived = null;
    target.tvComment = null;
    target.recruitment = null;
    target.linOnclk = null;
  }
}
