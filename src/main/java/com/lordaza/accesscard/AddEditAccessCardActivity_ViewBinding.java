/*
 * Finds the views AddEditAccessCardActivity needs under a root view and assigns them to its
 * fields, checking each view's class. It attaches no listeners, so unbind only has fields to null.
 * Build it after the activity's content is set, because any missing or mistyped id throws and
 * aborts the constructor. unbind may be called only once.
 */
package com.lordaza.accesscard;

import android.view.View;
import android.widget.Button;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;
import androidx.appcompat.widget.Toolbar;
import androidx.recyclerview.widget.RecyclerView;
import butterknife.Unbinder;
import butterknife.internal.Utils;
import com.lordaza.R;
import com.lordaza.contryCodePicker.CountryCodePicker;
import com.lordaza.utils.FincasysEditText;
import com.lordaza.utils.FincasysTextView;

/**
 * Binds AddEditAccessCardActivity's views.
 */
public class AddEditAccessCardActivity_ViewBinding implements Unbinder {
    /**
     * Null once unbind has run; the check in unbind relies on that.
     */
    private AddEditAccessCardActivity target;

    @UiThread
    public AddEditAccessCardActivity_ViewBinding(AddEditAccessCardActivity target) {
        // Uses the decor view as the root, so the whole window, toolbar included, is searched for
        // the ids.
        this(target, target.getWindow().getDecorView());
    }

    /**
     * Main thread only. source must contain every id below; otherwise the first missing one
     * throws, and the fields assigned before it stay set on the activity.
     */
    @UiThread
    public AddEditAccessCardActivity_ViewBinding(final AddEditAccessCardActivity target, View source) {
        this.target = target;
        target.toolBar = Utils.findRequiredViewAsType(source, R.id.toolBar, "field 'toolBar'", Toolbar.class);
        // ImgChangeProfile, User_profile, iv_pick and imgErrorproof must be ImageViews or
        // subclasses; any other class at those ids fails the type check.
        target.ImgChangeProfile = Utils.findRequiredViewAsType(source, R.id.ImgChangeProfile, "field 'ImgChangeProfile'", ImageView.class);
        target.User_profile = Utils.findRequiredViewAsType(source, R.id.User_profile, "field 'User_profile'", ImageView.class);
        target.Et_first_name = Utils.findRequiredViewAsType(source, R.id.Et_first_name, "field 'Et_first_name'", FincasysEditText.class);
        target.Et_middle_name = Utils.findRequiredViewAsType(source, R.id.Et_middle_name, "field 'Et_middle_name'", FincasysEditText.class);
        target.Et_last_name = Utils.findRequiredViewAsType(source, R.id.Et_last_name, "field 'Et_last_name'", FincasysEditText.class);
        target.etvEmgContactName = Utils.findRequiredViewAsType(source, R.id.etvEmgContactName, "field 'etvEmgContactName'", FincasysEditText.class);
        target.Et_mobile = Utils.findRequiredViewAsType(source, R.id.Et_mobile, "field 'Et_mobile'", FincasysEditText.class);
        // CcpMobile must be the app's own CountryCodePicker class at this id.
        target.CcpMobile = Utils.findRequiredViewAsType(source, R.id.CcpMobile, "field 'CcpMobile'", CountryCodePicker.class);
        target.Et_email = Utils.findRequiredViewAsType(source, R.id.Et_email, "field 'Et_email'", FincasysEditText.class);
        target.iv_pick = Utils.findRequiredViewAsType(source, R.id.iv_pick, "field 'iv_pick'", ImageView.class);
        target.Et_designation = Utils.findRequiredViewAsType(source, R.id.Et_designation, "field 'Et_designation'", FincasysEditText.class);
        // The ids for Et_department and Et_work_location are lowercase while the fields are not;
        // the quoted field name appears only in the error message, and the id decides which view
        // is found.
        target.Et_department = Utils.findRequiredViewAsType(source, R.id.et_department, "field 'Et_department'", FincasysEditText.class);
        target.Et_work_location = Utils.findRequiredViewAsType(source, R.id.et_work_location, "field 'Et_work_location'", FincasysEditText.class);
        target.txtIdProof = Utils.findRequiredViewAsType(source, R.id.txtIdProof, "field 'txtIdProof'", FincasysTextView.class);
        target.RltId_proof = Utils.findRequiredViewAsType(source, R.id.RltId_proof, "field 'RltId_proof'", RelativeLayout.class);
        target.imgErrorproof = Utils.findRequiredViewAsType(source, R.id.imgErrorproof, "field 'imgErrorproof'", ImageView.class);
        // recy_ownershipProof and rvVehicle are bound as RecyclerViews; the binding gives neither
        // one an adapter.
        target.recy_ownershipProof = Utils.findRequiredViewAsType(source, R.id.recy_ownershipProof, "field 'recy_ownershipProof'", RecyclerView.class);
        target.txtPersonalInfo = Utils.findRequiredViewAsType(source, R.id.txtPersonalInfo, "field 'txtPersonalInfo'", FincasysTextView.class);
        target.txt_vehicle_info = Utils.findRequiredViewAsType(source, R.id.txt_vehicle_info, "field 'txt_vehicle_info'", FincasysTextView.class);
        target.rvVehicle = Utils.findRequiredViewAsType(source, R.id.rvVehicle, "field 'rvVehicle'", RecyclerView.class);
        target.llAddMore = Utils.findRequiredViewAsType(source, R.id.llAddMore, "field 'llAddMore'", LinearLayout.class);
        target.tvAddMore = Utils.findRequiredViewAsType(source, R.id.tvAddMore, "field 'tvAddMore'", FincasysTextView.class);
        // btnAddEdit is a plain Button and gets no listener from the binding.
        target.btnAddEdit = Utils.findRequiredViewAsType(source, R.id.btnAddEdit, "field 'btnAddEdit'", Button.class);
    }

    /**
     * The target is taken and cleared before any field is nulled, so a repeat call throws at the
     * check below; with no listeners bound, there is nothing to detach afterwards.
     */
    @Override
    @CallSuper
    public void unbind() {
        AddEditAccessCardActivity target = this.target;
        if (target == null) throw new IllegalStateException("Bindings already cleared.");
        this.target = null;

        // After this the activity's view fields read null, which releases the views while the
        // activity object lives on.
        target.toolBar = null;
        target.ImgChangeProfile = null;
        target.User_profile = null;
        target.Et_first_name = null;
        target.Et_middle_name = null;
        target.Et_last_name = null;
        target.etvEmgContactName = null;
        target.Et_mobile = null;
        target.CcpMobile = null;
        target.Et_email = null;
        target.iv_pick = null;
        target.Et_designation = null;
        target.Et_department = null;
        target.Et_work_location = null;
        target.txtIdProof = null;
        target.RltId_proof = null;
        target.imgErrorproof = null;
        target.recy_ownershipProof = null;
        target.txtPersonalInfo = null;
        target.txt_vehicle_info = null;
        target.rvVehicle = null;
        target.llAddMore = null;
        target.tvAddMore = null;
        target.btnAddEdit = null;
    }
}
