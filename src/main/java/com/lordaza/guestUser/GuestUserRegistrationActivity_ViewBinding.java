/*
 * Connects GuestUserRegistrationActivity's layout to its fields and to two gender choices. The
 * constructor finds each view under the given root, stores it on the activity, and wires the
 * female and male rows to registrationActivityLlFemale and registrationActivityLlMale with
 * debounced listeners. unbind clears every field and both listeners exactly once, using the
 * binding's own view references for the listeners.
 */
package com.lordaza.guestUser;

import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;
import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;
import androidx.appcompat.widget.Toolbar;
import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;
import com.lordaza.R;
import com.lordaza.contryCodePicker.CountryCodePicker;
import com.lordaza.utils.FincasysButton;
import com.lordaza.utils.FincasysEditText;

/**
 * Binds GuestUserRegistrationActivity's views and clicks.
 */
public class GuestUserRegistrationActivity_ViewBinding implements Unbinder {
    /**
     * Non-null until the first unbind; a second unbind sees null and throws.
     */
    private GuestUserRegistrationActivity target;
    /**
     * Held so unbind can detach the listener after the activity's addEditFamilyActivityLlFemale
     * field has been nulled; the male reference works the same way.
     */
    private View view_addEditFamilyActivityLlFemale;
    private View view_addEditFamilyActivityLlMale;

    @UiThread
    public GuestUserRegistrationActivity_ViewBinding(GuestUserRegistrationActivity target) {
        // Searches the whole window from the decor view, so it needs the content view already set,
        // or the required lookups throw.
        this(target, target.getWindow().getDecorView());
    }

    @UiThread
    public GuestUserRegistrationActivity_ViewBinding(final GuestUserRegistrationActivity target, View source) {
        this.target = target;
        View view;
        target.toolBar = Utils.findRequiredViewAsType(source, R.id.toolBar, "field 'toolBar'", Toolbar.class);
        target.EtMemberFirstName = Utils.findRequiredViewAsType(source, R.id.EtMemberFirstName, "field 'EtMemberFirstName'", FincasysEditText.class);
        target.EtMemberLastName = Utils.findRequiredViewAsType(source, R.id.EtMemberLastName, "field 'EtMemberLastName'", FincasysEditText.class);
        target.EtMemberEmail = Utils.findRequiredViewAsType(source, R.id.EtMemberEmail, "field 'EtMemberEmail'", FincasysEditText.class);
        // The field countryCodePicker comes from the id MemberCcp, one of the places where field
        // and id names differ.
        target.countryCodePicker = Utils.findRequiredViewAsType(source, R.id.MemberCcp, "field 'countryCodePicker'", CountryCodePicker.class);
        target.EtMemberMobile = Utils.findRequiredViewAsType(source, R.id.EtMemberMobile, "field 'EtMemberMobile'", FincasysEditText.class);
        target.EtMemberInstituteName = Utils.findRequiredViewAsType(source, R.id.EtMemberInstituteName, "field 'EtMemberInstituteName'", FincasysEditText.class);
        target.EtMemberPosition = Utils.findRequiredViewAsType(source, R.id.EtMemberPosition, "field 'EtMemberPosition'", FincasysEditText.class);
        target.EtMemberLocation = Utils.findRequiredViewAsType(source, R.id.EtMemberLocation, "field 'EtMemberLocation'", FincasysEditText.class);
        target.EtMemberAboutUs = Utils.findRequiredViewAsType(source, R.id.EtMemberAboutUs, "field 'EtMemberAboutUs'", FincasysEditText.class);
        // BtnAdd is bound only as a field; no listener is set on it here.
        target.BtnAdd = Utils.findRequiredViewAsType(source, R.id.BtnAdd, "field 'BtnAdd'", FincasysButton.class);
        // The gender text views come from TvMale and TvFemale, although their fields carry the
        // addEditFamilyActivity prefix.
        target.addEditFamilyActivityTvMale = Utils.findRequiredViewAsType(source, R.id.TvMale, "field 'addEditFamilyActivityTvMale'", TextView.class);
        target.addEditFamilyActivityTvFemale = Utils.findRequiredViewAsType(source, R.id.TvFemale, "field 'addEditFamilyActivityTvFemale'", TextView.class);
        // The female row is looked up once as a View, cast for the field, and reused for the
        // listener.
        view = Utils.findRequiredView(source, R.id.addEditFamilyActivityLlFemale, "field 'addEditFamilyActivityLlFemale' and method 'registrationActivityLlFemale'");
        target.addEditFamilyActivityLlFemale = Utils.castView(view, R.id.addEditFamilyActivityLlFemale, "field 'addEditFamilyActivityLlFemale'", LinearLayout.class);
        view_addEditFamilyActivityLlFemale = view;
        // Debounced: a tap that arrives while any earlier bound click still waits for its reset on
        // the main thread is ignored, so a double tap calls the handler once.
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.registrationActivityLlFemale();
            }
        });
        view = Utils.findRequiredView(source, R.id.addEditFamilyActivityLlMale, "field 'addEditFamilyActivityLlMale' and method 'registrationActivityLlMale'");
        target.addEditFamilyActivityLlMale = Utils.castView(view, R.id.addEditFamilyActivityLlMale, "field 'addEditFamilyActivityLlMale'", LinearLayout.class);
        view_addEditFamilyActivityLlMale = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.registrationActivityLlMale();
            }
        });
        // The female and male images are bound without listeners; only the row layouts respond to
        // taps.
        target.registrationActivityImgTFemale = Utils.findRequiredViewAsType(source, R.id.registrationActivityImgTFemale, "field 'registrationActivityImgTFemale'", ImageView.class);
        target.registrationActivityImgTMale = Utils.findRequiredViewAsType(source, R.id.registrationActivityImgTMale, "field 'registrationActivityImgTMale'", ImageView.class);
    }

    @Override
    @CallSuper
    public void unbind() {
        GuestUserRegistrationActivity target = this.target;
        if (target == null) throw new IllegalStateException("Bindings already cleared.");
        // Cleared first, so the binding counts as unbound even before the fields below are reset.
        this.target = null;

        target.toolBar = null;
        target.EtMemberFirstName = null;
        target.EtMemberLastName = null;
        target.EtMemberEmail = null;
        target.countryCodePicker = null;
        target.EtMemberMobile = null;
        target.EtMemberInstituteName = null;
        target.EtMemberPosition = null;
        target.EtMemberLocation = null;
        target.EtMemberAboutUs = null;
        target.BtnAdd = null;
        target.addEditFamilyActivityTvMale = null;
        target.addEditFamilyActivityTvFemale = null;
        target.addEditFamilyActivityLlFemale = null;
        target.addEditFamilyActivityLlMale = null;
        target.registrationActivityImgTFemale = null;
        target.registrationActivityImgTMale = null;

        // The rows' listeners are removed through these references, because the matching activity
        // fields were nulled above.
        view_addEditFamilyActivityLlFemale.setOnClickListener(null);
        view_addEditFamilyActivityLlFemale = null;
        view_addEditFamilyActivityLlMale.setOnClickListener(null);
        view_addEditFamilyActivityLlMale = null;
    }
}
