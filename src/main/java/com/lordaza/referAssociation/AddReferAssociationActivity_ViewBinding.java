/*
 * Wires AddReferAssociationActivity's fields to the views in its layout and later clears them. The
 * constructor looks up each id under a root view and stores the view in the matching field. unbind
 * sets every field back to null and allows only one call.
 */
package com.lordaza.referAssociation;

import android.view.View;
import android.widget.ImageView;
import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;
import butterknife.Unbinder;
import butterknife.internal.Utils;
import com.lordaza.R;
import com.lordaza.contryCodePicker.CountryCodePicker;
import com.lordaza.utils.FincasysButton;
import com.lordaza.utils.FincasysEditText;
import com.lordaza.utils.FincasysTextView;

/**
 * Binds AddReferAssociationActivity's views.
 */
public class AddReferAssociationActivity_ViewBinding implements Unbinder {
    /**
     * Set by the constructor and cleared by unbind; null means the binding has already been
     * cleared.
     */
    private AddReferAssociationActivity target;

    @UiThread
    public AddReferAssociationActivity_ViewBinding(AddReferAssociationActivity target) {
        // Uses the window's decor view as the root, so it must run after the activity's layout is
        // set, or the lookups find nothing.
        this(target, target.getWindow().getDecorView());
    }

    @UiThread
    public AddReferAssociationActivity_ViewBinding(final AddReferAssociationActivity target, View source) {
        // findRequiredViewAsType finds the id under source and casts the view to the given class;
        // a missing view throws, and the quoted field name goes into that error.
        this.target = target;
        // Labels for the form fields.
        target.TvFirstName = Utils.findRequiredViewAsType(source, R.id.TvFirstName, "field 'TvFirstName'", FincasysTextView.class);
        target.TvLastName = Utils.findRequiredViewAsType(source, R.id.TvLastName, "field 'TvLastName'", FincasysTextView.class);
        target.TvContNumTitle = Utils.findRequiredViewAsType(source, R.id.TvContNumTitle, "field 'TvContNumTitle'", FincasysTextView.class);
        target.TvEmail = Utils.findRequiredViewAsType(source, R.id.TvEmail, "field 'TvEmail'", FincasysTextView.class);
        target.TvRemarks = Utils.findRequiredViewAsType(source, R.id.TvRemarks, "field 'TvRemarks'", FincasysTextView.class);
        // The input fields the user types into, in the same order as their labels.
        target.ETFirstName = Utils.findRequiredViewAsType(source, R.id.ETFirstName, "field 'ETFirstName'", FincasysEditText.class);
        target.ETLastName = Utils.findRequiredViewAsType(source, R.id.ETLastName, "field 'ETLastName'", FincasysEditText.class);
        target.EtContNum = Utils.findRequiredViewAsType(source, R.id.EtContNum, "field 'EtContNum'", FincasysEditText.class);
        target.EtEmail = Utils.findRequiredViewAsType(source, R.id.EtEmail, "field 'EtEmail'", FincasysEditText.class);
        target.EtRemarks = Utils.findRequiredViewAsType(source, R.id.EtRemarks, "field 'EtRemarks'", FincasysEditText.class);
        target.tvReferAssociationTitle = Utils.findRequiredViewAsType(source, R.id.tvReferAssociationTitle, "field 'tvReferAssociationTitle'", FincasysTextView.class);
        // Save button, back arrow, country code picker and the browsecall image.
        target.Btn_save = Utils.findRequiredViewAsType(source, R.id.Btn_save, "field 'Btn_save'", FincasysButton.class);
        target.imgBackArrow = Utils.findRequiredViewAsType(source, R.id.imgBackArrow, "field 'imgBackArrow'", ImageView.class);
        target.ccp = Utils.findRequiredViewAsType(source, R.id.ccp, "field 'ccp'", CountryCodePicker.class);
        target.browsecall = Utils.findRequiredViewAsType(source, R.id.browsecall, "field 'browsecall'", ImageView.class);
    }

    @Override
    @CallSuper
    public void unbind() {
        AddReferAssociationActivity target = this.target;
        // Clearing target first makes a second unbind throw instead of running twice.
        if (target == null) throw new IllegalStateException("Bindings already cleared.");
        this.target = null;

        // Nulling every field stops the activity from holding its views once unbound.
        target.TvFirstName = null;
        target.TvLastName = null;
        target.TvContNumTitle = null;
        target.TvEmail = null;
        target.TvRemarks = null;
        target.ETFirstName = null;
        target.ETLastName = null;
        target.EtContNum = null;
        target.EtEmail = null;
        target.EtRemarks = null;
        target.tvReferAssociationTitle = null;
        target.Btn_save = null;
        target.imgBackArrow = null;
        target.ccp = null;
        target.browsecall = null;
    }
}
