/*
 * Wires AddReferVendorActivity's fields to the views in its layout and clears them again. The
 * constructor finds each id under a root view, casts the view to the stated class and stores it in
 * the field of the same name. unbind nulls the same fields and may run only once.
 */
package com.lordaza.referVendor;

import android.view.View;
import android.widget.ImageView;
import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;
import butterknife.Unbinder;
import butterknife.internal.Utils;
import com.lordaza.R;
import com.lordaza.utils.FincasysButton;
import com.lordaza.utils.FincasysEditText;
import com.lordaza.utils.FincasysTextView;

/**
 * Binds AddReferVendorActivity's views.
 */
public class AddReferVendorActivity_ViewBinding implements Unbinder {
    /**
     * The activity being bound; unbind sets this to null, which marks the binding as cleared.
     */
    private AddReferVendorActivity target;

    @UiThread
    public AddReferVendorActivity_ViewBinding(AddReferVendorActivity target) {
        // Takes the root from the window's decor view, so call it only after the activity has set
        // its layout; before that, the lookups fail.
        this(target, target.getWindow().getDecorView());
    }

    @UiThread
    public AddReferVendorActivity_ViewBinding(final AddReferVendorActivity target, View source) {
        // Each lookup throws if the id is missing under source or holds a view of another class,
        // and names the field in the message. A layout change that drops or retypes one of these
        // views therefore fails here, at bind time, rather than later.
        this.target = target;
        // Title labels and input fields are bound side by side: company name, vendor name,
        // contact, remarks, category and email.
        target.professionalDetailsActivityTvCompnNameTitle = Utils.findRequiredViewAsType(source, R.id.professionalDetailsActivityTvCompnNameTitle, "field 'professionalDetailsActivityTvCompnNameTitle'", FincasysTextView.class);
        target.professionalDetailsActivityEt_company_name = Utils.findRequiredViewAsType(source, R.id.professionalDetailsActivityEt_company_name, "field 'professionalDetailsActivityEt_company_name'", FincasysEditText.class);
        target.professionalDetailsActivityEt_vendor_name = Utils.findRequiredViewAsType(source, R.id.professionalDetailsActivityEt_vendor_name, "field 'professionalDetailsActivityEt_vendor_name'", FincasysEditText.class);
        target.professionalDetailsActivityEt_company_contact = Utils.findRequiredViewAsType(source, R.id.professionalDetailsActivityEt_company_contact, "field 'professionalDetailsActivityEt_company_contact'", FincasysEditText.class);
        target.professionalDetailsActivityEt_remarks = Utils.findRequiredViewAsType(source, R.id.professionalDetailsActivityEt_remarks, "field 'professionalDetailsActivityEt_remarks'", FincasysEditText.class);
        target.professionalDetailsActivityEt_Category = Utils.findRequiredViewAsType(source, R.id.professionalDetailsActivityEt_Category, "field 'professionalDetailsActivityEt_Category'", FincasysEditText.class);
        target.professionalDetailsActivityTvCategoryTitle = Utils.findRequiredViewAsType(source, R.id.professionalDetailsActivityTvCategoryTitle, "field 'professionalDetailsActivityTvCategoryTitle'", FincasysTextView.class);
        target.professionalDetailsActivityTvUserNameTitle = Utils.findRequiredViewAsType(source, R.id.professionalDetailsActivityTvUserNameTitle, "field 'professionalDetailsActivityTvUserNameTitle'", FincasysTextView.class);
        target.professionalDetailsActivityEt_email = Utils.findRequiredViewAsType(source, R.id.professionalDetailsActivityEt_email, "field 'professionalDetailsActivityEt_email'", FincasysEditText.class);
        // Only views are bound here; no click handlers are attached to the back arrow, save button
        // or browsecall image.
        target.imgBackArrow = Utils.findRequiredViewAsType(source, R.id.imgBackArrow, "field 'imgBackArrow'", ImageView.class);
        target.professionalDetailsActivityBtn_save = Utils.findRequiredViewAsType(source, R.id.professionalDetailsActivityBtn_save, "field 'professionalDetailsActivityBtn_save'", FincasysButton.class);
        target.browsecall = Utils.findRequiredViewAsType(source, R.id.browsecall, "field 'browsecall'", ImageView.class);
        target.tvReferVendorTitle = Utils.findRequiredViewAsType(source, R.id.tvReferVendorTitle, "field 'tvReferVendorTitle'", FincasysTextView.class);
        // The last three lookups are the contact number, email and remarks labels.
        target.professionalDetailsActivityTvContNumTitle = Utils.findRequiredViewAsType(source, R.id.professionalDetailsActivityTvContNumTitle, "field 'professionalDetailsActivityTvContNumTitle'", FincasysTextView.class);
        target.professionalDetailsActivityTvEmailAddrTitle = Utils.findRequiredViewAsType(source, R.id.professionalDetailsActivityTvEmailAddrTitle, "field 'professionalDetailsActivityTvEmailAddrTitle'", FincasysTextView.class);
        target.professionalDetailsActivityTvRemarksTitle = Utils.findRequiredViewAsType(source, R.id.professionalDetailsActivityTvRemarksTitle, "field 'professionalDetailsActivityTvRemarksTitle'", FincasysTextView.class);
    }

    @Override
    @CallSuper
    public void unbind() {
        AddReferVendorActivity target = this.target;
        // A second unbind finds target null and throws, so the owner must call it once.
        if (target == null) throw new IllegalStateException("Bindings already cleared.");
        this.target = null;

        // Every field set in the constructor is nulled here, in the same order. A field added
        // there must be added here too, or the activity keeps holding that view after unbind.
        target.professionalDetailsActivityTvCompnNameTitle = null;
        target.professionalDetailsActivityEt_company_name = null;
        target.professionalDetailsActivityEt_vendor_name = null;
        target.professionalDetailsActivityEt_company_contact = null;
        target.professionalDetailsActivityEt_remarks = null;
        target.professionalDetailsActivityEt_Category = null;
        target.professionalDetailsActivityTvCategoryTitle = null;
        target.professionalDetailsActivityTvUserNameTitle = null;
        target.professionalDetailsActivityEt_email = null;
        target.imgBackArrow = null;
        target.professionalDetailsActivityBtn_save = null;
        target.browsecall = null;
        target.tvReferVendorTitle = null;
        target.professionalDetailsActivityTvContNumTitle = null;
        target.professionalDetailsActivityTvEmailAddrTitle = null;
        target.professionalDetailsActivityTvRemarksTitle = null;
    }
}
