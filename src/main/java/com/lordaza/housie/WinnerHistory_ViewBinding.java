/*
 * Looks up six views of a WinnerHistory screen by id and stores them in its fields, then clears
 * those fields again. Each lookup goes through Utils.findRequiredViewAsType, which takes the view
 * id, a field description and the expected view class. unbind may run once per binding, and a
 * second call throws.
 */
package com.lordaza.housie;

import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.ProgressBar;
import android.widget.TextView;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.lordaza.R;

public class WinnerHistory_ViewBinding implements Unbinder {
  private WinnerHistory target;

  @UiThread
  public WinnerHistory_ViewBinding(WinnerHistory target) {
    // With no root view given, the window's decor view is searched, so the content view must
    // already be set on the window.
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public WinnerHistory_ViewBinding(WinnerHistory target, View source) {
    this.target = target;

    target.layoutData = Utils.findRequiredViewAsType(source, R.id.layoutData, "field 'layoutData'", RecyclerView.class);
    target.progressGameList = Utils.findRequiredViewAsType(source, R.id.progressGameList, "field 'progressGameList'", ProgressBar.class);
    target.linLayNoData = Utils.findRequiredViewAsType(source, R.id.linLayNoData, "field 'linLayNoData'", LinearLayout.class);
    target.ivBack = Utils.findRequiredViewAsType(source, R.id.ivBack, "field 'ivBack'", ImageView.class);
    target.tvhisotyTitle = Utils.findRequiredViewAsType(source, R.id.tvhisotyTitle, "field 'tvhisotyTitle'", TextView.class);
    target.tv_no_Event = Utils.findRequiredViewAsType(source, R.id.tv_no_Event, "field 'tv_no_Event'", TextView.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    WinnerHistory target = this.target;
    // target is set to null right after this check, so the check is what makes a second unbind
    // call fail instead of clearing the fields again.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.layoutData = null;
    target.progressGameList = null;
    target.linLayNoData = null;
    target.ivBack = null;
    target.tvhisotyTitle = null;
    target.tv_no_Event = null;
  }
}
