/*
 * Connects the views of a family-member row to the holder's fields and releases them again. The
 * constructor runs when the holder calls ButterKnife.bind; it finds each view by id in the row and
 * checks the view's type. unbind drops those references.
 */
package com.lordaza.adapter;

import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.lordaza.R;

public class NewFamilyMemberAdapter$FamilyMemberHolder_ViewBinding implements Unbinder {
  private NewFamilyMemberAdapter.FamilyMemberHolder target;

  @UiThread
  public NewFamilyMemberAdapter$FamilyMemberHolder_ViewBinding(
      NewFamilyMemberAdapter.FamilyMemberHolder target, View source) {
    this.target = target;

    target.membername = Utils.findRequiredViewAsType(source, R.id.textview_membername, "field 'membername'", TextView.class);
    target.memberage = Utils.findRequiredViewAsType(source, R.id.textview_memberage, "field 'memberage'", TextView.class);
    target.iv_remove = Utils.findRequiredViewAsType(source, R.id.iv_remove, "field 'iv_remove'", ImageView.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    NewFamilyMemberAdapter.FamilyMemberHolder target = this.target;
    // A second unbind has no target left, so it fails here instead of doing nothing.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.membername = null;
    target.memberage = null;
    target.iv_remove = null;
  }
}
