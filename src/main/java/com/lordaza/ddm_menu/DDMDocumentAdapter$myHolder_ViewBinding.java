/*
 * Binds the views of one document row into a DDMDocumentAdapter.myHolder and later clears them
 * again. The constructor looks up each view by id in the row layout and casts it to the field's
 * type. Each lookup is required, so a layout missing one of these ids fails as soon as the holder
 * is built. unbind drops the same references and may run only once for each binding object.
 */
package com.lordaza.ddm_menu;

import android.view.View;
import android.widget.ImageView;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.lordaza.R;
import com.lordaza.utils.FincasysTextView;

public class DDMDocumentAdapter$myHolder_ViewBinding implements Unbinder {
  /**
   * Holder being filled; unbind sets this to null so that a second unbind call can be detected.
   */
  private DDMDocumentAdapter.myHolder target;

  @UiThread
  public DDMDocumentAdapter$myHolder_ViewBinding(DDMDocumentAdapter.myHolder target, View source) {
    this.target = target;

    target.tv_doc_name = Utils.findRequiredViewAsType(source, R.id.tv_doc_name, "field 'tv_doc_name'", FincasysTextView.class);
    target.txt_ducument_description = Utils.findRequiredViewAsType(source, R.id.txt_ducument_description, "field 'txt_ducument_description'", FincasysTextView.class);
    target.txt_uploade_date = Utils.findRequiredViewAsType(source, R.id.txt_uploade_date, "field 'txt_uploade_date'", FincasysTextView.class);
    // The share view is still required in the layout even though the holder no longer keeps it
    Utils.findRequiredViewAsType(source, R.id.txt_share_with, "field 'txt_share_with'", FincasysTextView.class);
    target.imgDoc = Utils.findRequiredViewAsType(source, R.id.imgDoc, "field 'imgDoc'", ImageView.class);
    target.iv_delete = Utils.findRequiredViewAsType(source, R.id.iv_delete, "field 'iv_delete'", FincasysTextView.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    DDMDocumentAdapter.myHolder target = this.target;
    // A repeated unbind finds target already null and fails here instead of silently doing
    // nothing.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.tv_doc_name = null;
    target.txt_ducument_description = null;
    target.txt_uploade_date = null;
    target.imgDoc = null;
    target.iv_delete = null;
  }
}
