/*
 * Binds the name text, icon and delete icon of one type row into DDMTypeAdapter.myHolder, and
 * unbind sets those three references back to null. Each view is required, so a row layout missing
 * one of the ids fails as soon as the holder is built. A second unbind throws because target has
 * already been cleared.
 */
package com.lordaza.ddm_menu;

import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.lordaza.R;

public class DDMTypeAdapter$myHolder_ViewBinding implements Unbinder {
  private DDMTypeAdapter.myHolder target;

  @UiThread
  public DDMTypeAdapter$myHolder_ViewBinding(DDMTypeAdapter.myHolder target, View source) {
    this.target = target;

    target.tv_doc_name = Utils.findRequiredViewAsType(source, R.id.tv_doc_name, "field 'tv_doc_name'", TextView.class);
    target.imgDoc = Utils.findRequiredViewAsType(source, R.id.imgDoc, "field 'imgDoc'", ImageView.class);
    target.iv_delete = Utils.findRequiredViewAsType(source, R.id.iv_delete, "field 'iv_delete'", ImageView.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    DDMTypeAdapter.myHolder target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.tv_doc_name = null;
    target.imgDoc = null;
    target.iv_delete = null;
  }
}
