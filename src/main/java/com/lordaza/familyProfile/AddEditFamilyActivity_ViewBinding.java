/*
 * Wires AddEditFamilyActivity to its layout. The constructor finds each required view under the
 * root and stores it in the matching activity field. Five of the views also get debounced click
 * listeners that call activity methods, and those views are kept here. unbind() clears every field
 * and listener, and it can run only once per binding.
 */
package com.lordaza.familyProfile;

import android.view.View;
import android.widget.Button;
import android.widget.CheckBox;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.Spinner;
import android.widget.TextView;
import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;
import androidx.appcompat.widget.Toolbar;
import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;
import com.lordaza.R;
import com.lordaza.contryCodePicker.CountryCodePicker;
import com.mikhaellopez.circularimageview.CircularImageView;

/**
 * Binds AddEditFamilyActivity's views and clicks.
 */
public class AddEditFamilyActivity_ViewBinding implements Unbinder {
    /**
     * Set to null by unbind, which is how a second unbind call is detected.
     */
    private AddEditFamilyActivity target;
    /**
     * Views given click listeners, kept so unbind can detach them; each is the same object as the
     * matching activity field.
     */
    private View view_addEditFamilyActivityBtnAdd;
    private View view_addEditFamilyActivityLlFemale;
    private View view_addEditFamilyActivityImgChangeProfile;
    private View view_addEditFamilyActivityImgContact;
    private View view_addEditFamilyActivityLlMale;

    @UiThread
    public AddEditFamilyActivity_ViewBinding(AddEditFamilyActivity target) {
        // Searches the whole window's decor view, so the activity's content view must already be
        // set when this runs.
        this(target, target.getWindow().getDecorView());
    }

    @UiThread
    public AddEditFamilyActivity_ViewBinding(final AddEditFamilyActivity target, View source) {
        this.target = target;
        // Reused for each clickable view: it is found as a plain View, cast for the field, then
        // given its listener.
        View view;
        // findRequiredViewAsType throws if the id is absent from the layout or the view has
        // another type; the quoted text only names the field in that error.
        target.toolBar = Utils.findRequiredViewAsType(source, R.id.toolBar, "field 'toolBar'", Toolbar.class);
        target.addEditFamilyActivityEtMemberFirstName = Utils.findRequiredViewAsType(source, R.id.addEditFamilyActivityEtMemberFirstName, "field 'addEditFamilyActivityEtMemberFirstName'", EditText.class);
        target.addEditFamilyActivityEtMemberLastName = Utils.findRequiredViewAsType(source, R.id.addEditFamilyActivityEtMemberLastName, "field 'addEditFamilyActivityEtMemberLastName'", EditText.class);
        target.addEditFamilyActivityEtEmergencyRelation = Utils.findRequiredViewAsType(source, R.id.addEditFamilyActivityEtEmergencyRelation, "field 'addEditFamilyActivityEtEmergencyRelation'", EditText.class);
        target.addEditFamilyActivityCcp = Utils.findRequiredViewAsType(source, R.id.addEditFamilyActivityCcp, "field 'addEditFamilyActivityCcp'", CountryCodePicker.class);
        target.addEditFamilyActivityChMember = Utils.findRequiredViewAsType(source, R.id.addEditFamilyActivityChMember, "field 'addEditFamilyActivityChMember'", CheckBox.class);
        target.addEditFamilyActivityEtMemberMobile = Utils.findRequiredViewAsType(source, R.id.addEditFamilyActivityEtMemberMobile, "field 'addEditFamilyActivityEtMemberMobile'", EditText.class);
        target.addEditFamilyActivityImgTMale = Utils.findRequiredViewAsType(source, R.id.addEditFamilyActivityImgTMale, "field 'addEditFamilyActivityImgTMale'", ImageView.class);
        target.addEditFamilyActivityImgTFemale = Utils.findRequiredViewAsType(source, R.id.addEditFamilyActivityImgTFemale, "field 'addEditFamilyActivityImgTFemale'", ImageView.class);
        target.addEditFamilyActivityTvMale = Utils.findRequiredViewAsType(source, R.id.addEditFamilyActivityTvMale, "field 'addEditFamilyActivityTvMale'", TextView.class);
        target.addEditFamilyActivityTvFemale = Utils.findRequiredViewAsType(source, R.id.addEditFamilyActivityTvFemale, "field 'addEditFamilyActivityTvFemale'", TextView.class);
        // The description names both the field and the method, so a missing view reports what
        // depends on it.
        view = Utils.findRequiredView(source, R.id.addEditFamilyActivityLlMale, "field 'addEditFamilyActivityLlMale' and method 'addEditFamilyActivityLlMale'");
        target.addEditFamilyActivityLlMale = Utils.castView(view, R.id.addEditFamilyActivityLlMale, "field 'addEditFamilyActivityLlMale'", LinearLayout.class);
        view_addEditFamilyActivityLlMale = view;
        // A debounced listener collapses a burst of rapid taps into a single call of the activity
        // method.
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.addEditFamilyActivityLlMale();
            }
        });
        view = Utils.findRequiredView(source, R.id.addEditFamilyActivityLlFemale, "field 'addEditFamilyActivityLlFemale' and method 'addEditFamilyActivityLlFemale'");
        target.addEditFamilyActivityLlFemale = Utils.castView(view, R.id.addEditFamilyActivityLlFemale, "field 'addEditFamilyActivityLlFemale'", LinearLayout.class);
        view_addEditFamilyActivityLlFemale = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.addEditFamilyActivityLlFemale();
            }
        });
        view = Utils.findRequiredView(source, R.id.addEditFamilyActivityBtnAdd, "field 'addEditFamilyActivityBtnAdd' and method 'addEditFamilyActivityBtnAdd'");
        target.addEditFamilyActivityBtnAdd = Utils.castView(view, R.id.addEditFamilyActivityBtnAdd, "field 'addEditFamilyActivityBtnAdd'", Button.class);
        view_addEditFamilyActivityBtnAdd = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.addEditFamilyActivityBtnAdd();
            }
        });
        view = Utils.findRequiredView(source, R.id.addEditFamilyActivityImgChangeProfile, "field 'addEditFamilyActivityImgChangeProfile' and method 'addEditFamilyActivityImgChangeProfile'");
        target.addEditFamilyActivityImgChangeProfile = Utils.castView(view, R.id.addEditFamilyActivityImgChangeProfile, "field 'addEditFamilyActivityImgChangeProfile'", ImageView.class);
        view_addEditFamilyActivityImgChangeProfile = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.addEditFamilyActivityImgChangeProfile();
            }
        });
        target.addEditFamilyActivityCir_profile = Utils.findRequiredViewAsType(source, R.id.addEditFamilyActivityCir_profile, "field 'addEditFamilyActivityCir_profile'", CircularImageView.class);
        target.addEditFamilyActivityLinMemberMobile = Utils.findRequiredViewAsType(source, R.id.addEditFamilyActivityLinMemberMobile, "field 'addEditFamilyActivityLinMemberMobile'", LinearLayout.class);
        // Here the field and the method differ: the contact icon calls ContactPicker.
        view = Utils.findRequiredView(source, R.id.addEditFamilyActivityImgContact, "field 'addEditFamilyActivityImgContact' and method 'ContactPicker'");
        target.addEditFamilyActivityImgContact = Utils.castView(view, R.id.addEditFamilyActivityImgContact, "field 'addEditFamilyActivityImgContact'", ImageView.class);
        view_addEditFamilyActivityImgContact = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.ContactPicker();
            }
        });
        target.addEditFamilyActivityEtDob = Utils.findRequiredViewAsType(source, R.id.addEditFamilyActivityEtDob, "field 'addEditFamilyActivityEtDob'", EditText.class);
        // Field names such as addEditFamilyActivityLin_roort must match the activity's fields
        // exactly; renaming one there means renaming it here too.
        target.addEditFamilyActivityLin_roort = Utils.findRequiredViewAsType(source, R.id.addEditFamilyActivityLin_roort, "field 'addEditFamilyActivityLin_roort'", RelativeLayout.class);
        target.spi_Designation = Utils.findRequiredViewAsType(source, R.id.spi_Designation, "field 'spi_Designation'", Spinner.class);
        target.lytSpinnerDesignation = Utils.findRequiredViewAsType(source, R.id.lytSpinnerDesignation, "field 'lytSpinnerDesignation'", RelativeLayout.class);
    }

    @Override
    @CallSuper
    public void unbind() {
        // The target is taken into a local first so the field can be nulled before clearing; a
        // repeated call finds null and throws.
        AddEditFamilyActivity target = this.target;
        if (target == null) throw new IllegalStateException("Bindings already cleared.");
        this.target = null;

        // Nulling the fields drops the activity's references to the layout's views.
        target.toolBar = null;
        target.addEditFamilyActivityEtMemberFirstName = null;
        target.addEditFamilyActivityEtMemberLastName = null;
        target.addEditFamilyActivityEtEmergencyRelation = null;
        target.addEditFamilyActivityCcp = null;
        target.addEditFamilyActivityChMember = null;
        target.addEditFamilyActivityEtMemberMobile = null;
        target.addEditFamilyActivityImgTMale = null;
        target.addEditFamilyActivityImgTFemale = null;
        target.addEditFamilyActivityTvMale = null;
        target.addEditFamilyActivityTvFemale = null;
        target.addEditFamilyActivityLlMale = null;
        target.addEditFamilyActivityLlFemale = null;
        target.addEditFamilyActivityBtnAdd = null;
        target.addEditFamilyActivityImgChangeProfile = null;
        target.addEditFamilyActivityCir_profile = null;
        target.addEditFamilyActivityLinMemberMobile = null;
        target.addEditFamilyActivityImgContact = null;
        target.addEditFamilyActivityEtDob = null;
        target.addEditFamilyActivityLin_roort = null;
        target.spi_Designation = null;
        target.lytSpinnerDesignation = null;

        // Removing the listeners stops these views from calling back into the activity; the order
        // among the five does not matter.
        view_addEditFamilyActivityBtnAdd.setOnClickListener(null);
        view_addEditFamilyActivityBtnAdd = null;
        view_addEditFamilyActivityLlFemale.setOnClickListener(null);
        view_addEditFamilyActivityLlFemale = null;
        view_addEditFamilyActivityImgChangeProfile.setOnClickListener(null);
        view_addEditFamilyActivityImgChangeProfile = null;
        view_addEditFamilyActivityImgContact.setOnClickListener(null);
        view_addEditFamilyActivityImgContact = null;
        view_addEditFamilyActivityLlMale.setOnClickListener(null);
        view_addEditFamilyActivityLlMale = null;
    }
}
