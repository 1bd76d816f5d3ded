/*
 * Connects the views of the bank account form to the @BindView fields of
 * AddEditBankAccountActivity and later releases them. The constructor looks up each view by id
 * under the given root and assigns it after a type check. unbind sets the same thirteen fields
 * back to null. The layout must already be set when this is constructed, and unbind may be called
 * only once.
 */
package com.lordaza.myBankAcc;

import android.view.View;
import android.widget.ImageView;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;
import androidx.appcompat.widget.AppCompatSpinner;
import androidx.appcompat.widget.Toolbar;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.lordaza.R;
import com.lordaza.utils.FincasysEditText;
import com.lordaza.utils.FincasysTextView;

public class AddEditBankAccountActivity_ViewBinding implements Unbinder {
  /**
   * Held only until unbind; null afterwards marks the bindings as cleared.
   */
  private AddEditBankAccountActivity target;

  @UiThread
  public AddEditBankAccountActivity_ViewBinding(AddEditBankAccountActivity target) {
    // Uses the window's decor view as the search root, so any view in the activity's layout can be
    // found.
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public AddEditBankAccountActivity_ViewBinding(AddEditBankAccountActivity target,
      View source) {
    this.target = target;

    // findRequiredViewAsType throws an exception naming the field when the id is missing or the
    // view has another type, so a layout mismatch shows up here rather than as a later null.
    target.etHolderName = Utils.findRequiredViewAsType(source, R.id.et_holder_name, "field 'etHolderName'", FincasysEditText.class);
    target.et_gst_no = Utils.findRequiredViewAsType(source, R.id.et_gst_no, "field 'et_gst_no'", FincasysEditText.class);
    target.etHolderNumber = Utils.findRequiredViewAsType(source, R.id.et_holder_number, "field 'etHolderNumber'", FincasysEditText.class);
    target.spiAccType = Utils.findRequiredViewAsType(source, R.id.spi_acc_type, "field 'spiAccType'", AppCompatSpinner.class);
    target.etBankName = Utils.findRequiredViewAsType(source, R.id.et_bank_name, "field 'etBankName'", FincasysEditText.class);
    target.etBranch = Utils.findRequiredViewAsType(source, R.id.et_branch, "field 'etBranch'", FincasysEditText.class);
    target.etIfcCode = Utils.findRequiredViewAsType(source, R.id.et_ifc_code, "field 'etIfcCode'", FincasysEditText.class);
    target.etSwiftCode = Utils.findRequiredViewAsType(source, R.id.et_swift_code, "field 'etSwiftCode'", FincasysEditText.class);
    target.etAddress = Utils.findRequiredViewAsType(source, R.id.et_address, "field 'etAddress'", FincasysEditText.class);
    target.tvSubmit = Utils.findRequiredViewAsType(source, R.id.tv_submit, "field 'tvSubmit'", FincasysTextView.class);
    target.tvQrCode = Utils.findRequiredViewAsType(source, R.id.tv_qr_code, "field 'tvQrCode'", FincasysTextView.class);
    target.ivQrImage = Utils.findRequiredViewAsType(source, R.id.ivQrImage, "field 'ivQrImage'", ImageView.class);
    target.toolBar = Utils.findRequiredViewAsType(source, R.id.toolBar, "field 'toolBar'", Toolbar.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    AddEditBankAccountActivity target = this.target;
    // A second unbind throws instead of doing nothing.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.etHolderName = null;
    target.et_gst_no = null;
    target.etHolderNumber = null;
    target.spiAccType = null;
    target.etBankName = null;
    target.etBranch = null;
    target.etIfcCode = null;
    target.etSwiftCode = null;
    target.etAddress = null;
    target.tvSubmit = null;
    target.tvQrCode = null;
    target.ivQrImage = null;
    target.toolBar = null;
  }
}
