/*
 * Connects the six view fields of a DocumentAdapter list row to the views inside that row. The
 * constructor looks up each view by id under the given row view and stores it on the holder.
 * unbind nulls those fields and may run only once; a second call throws IllegalStateException.
 */
package com.lordaza.document;

import android.view.View;
import android.widget.ImageView;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.lordaza.R;
import com.lordaza.utils.FincasysTextView;

public class DocumentAdapter$myHolder_ViewBinding implements Unbinder {
  private DocumentAdapter.myHolder target;

  @UiThread
  public DocumentAdapter$myHolder_ViewBinding(DocumentAdapter.myHolder target, View source) {
    this.target = target;

    target.tv_doc_name = Utils.findRequiredViewAsType(source, R.id.tv_doc_name, "field 'tv_doc_name'", FincasysTextView.class);
    target.txt_ducument_description = Utils.findRequiredViewAsType(source, R.id.txt_ducument_description, "field 'txt_ducument_description'", FincasysTextView.class);
    target.txt_uploade_date = Utils.findRequiredViewAsType(source, R.id.txt_uploade_date, "field 'txt_uploade_date'", FincasysTextView.class);
    target.txt_share_with = Utils.findRequiredViewAsType(source, R.id.txt_share_with, "field 'txt_share_with'", FincasysTextView.class);
    target.imgDoc = Utils.findRequiredViewAsType(source, R.id.imgDoc, "field 'imgDoc'", ImageView.class);
    // iv_delete is looked up as a FincasysTextView, so the view with this id in the row layout
    // must be of that type or the cast fails.
    target.iv_delete = Utils.findRequiredViewAsType(source, R.id.iv_delete, "field 'iv_delete'", FincasysTextView.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    DocumentAdapter.myHolder target = this.target;
    // Guards against a repeated unbind; target is nulled right after, so the next call lands here.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.tv_doc_name = null;
    target.txt_ducument_description = null;
    target.txt_uploade_date = null;
    target.txt_share_with = null;
    target.imgDoc = null;
    target.iv_delete = null;
  }
}
