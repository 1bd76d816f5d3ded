/*
 * Connects AddDocumentActivity's view fields and three click handlers to the views in its layout,
 * and later disconnects them. The one-argument constructor uses the window's decor view as the
 * search root and delegates to the two-argument constructor. That constructor looks up each view
 * by id and stores it in the activity's field. For llAdd, btn_cancel and btn_upload it also keeps
 * the view and installs a click listener that calls the matching activity method. unbind works
 * once: it nulls the activity fields, removes the three listeners and drops its own references.
 */
package com.lordaza.document;

import android.view.View;
import android.widget.Button;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;
import androidx.appcompat.widget.AppCompatSpinner;
import androidx.appcompat.widget.Toolbar;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.lordaza.R;
import com.lordaza.utils.FincasysEditText;

public class AddDocumentActivity_ViewBinding implements Unbinder {
  private AddDocumentActivity target;

  /**
   * Kept apart from the activity's llAdd field so unbind can still reach the view and detach its
   * listener after the activity's fields are nulled.
   */
  private View view7f0a0a44;

  /**
   * Same role as the field above, for the cancel button.
   */
  private View view7f0a0431;

  /**
   * Same role as the field above, for the upload button.
   */
  private View view7f0a0452;

  @UiThread
  public AddDocumentActivity_ViewBinding(AddDocumentActivity target) {
    // Searching the decor view covers the whole window, so the activity's content view must
    // already be set or the required lookups fail.
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public AddDocumentActivity_ViewBinding(final AddDocumentActivity target, View source) {
    this.target = target;

    View view;
    target.spinnerType = Utils.findRequiredViewAsType(source, R.id.spinnerType, "field 'spinnerType'", AppCompatSpinner.class);
    target.llTop = Utils.findRequiredViewAsType(source, R.id.llTop, "field 'llTop'", LinearLayout.class);
    target.recySelectedImg = Utils.findRequiredViewAsType(source, R.id.recy_selected_img, "field 'recySelectedImg'", RecyclerView.class);
    target.ivAddImages = Utils.findRequiredViewAsType(source, R.id.iv_add_images, "field 'ivAddImages'", ImageView.class);
    // The lookup and the cast are done separately because the same view is both assigned to a
    // field and given a listener; the description string names both for the error message.
    view = Utils.findRequiredView(source, R.id.llAdd, "field 'llAdd' and method 'llAdd'");
    target.llAdd = Utils.castView(view, R.id.llAdd, "field 'llAdd'", LinearLayout.class);
    view7f0a0a44 = view;
    // DebouncingOnClickListener filters rapid repeated clicks before calling doClick.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        // Uses the final constructor parameter rather than this.target, which unbind sets to null.
        target.llAdd();
      }
    });
    target.et_title = Utils.findRequiredViewAsType(source, R.id.et_title, "field 'et_title'", FincasysEditText.class);
    target.tvDocName = Utils.findRequiredViewAsType(source, R.id.tvDocName, "field 'tvDocName'", TextView.class);
    target.tvTitleDocumentType = Utils.findRequiredViewAsType(source, R.id.tvTitleDocumentType, "field 'tvTitleDocumentType'", TextView.class);
    target.tvSelectDocument = Utils.findRequiredViewAsType(source, R.id.tvSelectDocument, "field 'tvSelectDocument'", TextView.class);
    view = Utils.findRequiredView(source, R.id.btn_cancel, "field 'btnCancel' and method 'btn_cancel'");
    target.btnCancel = Utils.castView(view, R.id.btn_cancel, "field 'btnCancel'", Button.class);
    view7f0a0431 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.btn_cancel();
      }
    });
    view = Utils.findRequiredView(source, R.id.btn_upload, "field 'btnUpload' and method 'btn_upload'");
    target.btnUpload = Utils.castView(view, R.id.btn_upload, "field 'btnUpload'", Button.class);
    view7f0a0452 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.btn_upload();
      }
    });
    target.llBottom = Utils.findRequiredViewAsType(source, R.id.llBottom, "field 'llBottom'", LinearLayout.class);
    target.toolBar = Utils.findRequiredViewAsType(source, R.id.toolBar, "field 'toolBar'", Toolbar.class);
    target.img_doc_icon = Utils.findRequiredViewAsType(source, R.id.img_doc_icon, "field 'img_doc_icon'", ImageView.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    AddDocumentActivity target = this.target;
    // A second unbind, or one after the bindings were cleared, fails here instead of dereferencing
    // nulls below.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    // Cleared before the field nulling so that any later call hits the guard above.
    this.target = null;

    target.spinnerType = null;
    target.llTop = null;
    target.recySelectedImg = null;
    target.ivAddImages = null;
    target.llAdd = null;
    target.et_title = null;
    target.tvDocName = null;
    target.tvTitleDocumentType = null;
    target.tvSelectDocument = null;
    target.btnCancel = null;
    target.btnUpload = null;
    target.llBottom = null;
    target.toolBar = null;
    target.img_doc_icon = null;

    // Removing the listeners stops these views from holding anonymous classes that reference the
    // activity.
    view7f0a0a44.setOnClickListener(null);
    view7f0a0a44 = null;
    view7f0a0431.setOnClickListener(null);
    view7f0a0431 = null;
    view7f0a0452.setOnClickListener(null);
    view7f0a0452 = null;
  }
}
