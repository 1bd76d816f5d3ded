/*
 * Finds each view the settings screen uses inside a root view, stores it into the activity's
 * matching field, and clears those fields again on unbind. Every lookup is required, so the
 * constructor must run after the activity's layout is set. unbind can run only once per binding.
 * No click or change listeners are attached in this class; it only assigns fields.
 */
package com.lordaza.introSliderSettings;

import android.view.View;
import android.widget.Button;
import android.widget.TextView;
import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;
import butterknife.Unbinder;
import butterknife.internal.Utils;
import com.github.angads25.toggle.widget.LabeledSwitch;
import com.lordaza.R;

/**
 * Binds IntroSliderSettingActivity's views.
 */
public class IntroSliderSettingActivity_ViewBinding implements Unbinder {
    /**
     * Holds the bound activity until unbind and is null afterwards, which is how a second unbind
     * is detected.
     */
    private IntroSliderSettingActivity target;

    @UiThread
    public IntroSliderSettingActivity_ViewBinding(IntroSliderSettingActivity target) {
        // Uses the window's decor view as the search root, so the whole window is searched. Call
        // it only after the activity's content view has been inflated.
        this(target, target.getWindow().getDecorView());
    }

    @UiThread
    public IntroSliderSettingActivity_ViewBinding(final IntroSliderSettingActivity target, View source) {
        this.target = target;
        // Each lookup throws IllegalStateException, naming the field from the quoted text, when
        // the id is missing or the view is not of the given class. A renamed layout id therefore
        // fails here at bind time instead of showing up later as a null field.
        target.btnContinue = Utils.findRequiredViewAsType(source, R.id.btn_continue, "field 'btnContinue'", Button.class);
        target.tvDefaultSettings = Utils.findRequiredViewAsType(source, R.id.tvDefaultSettings, "field 'tvDefaultSettings'", TextView.class);
        target.tvVisitorApproval = Utils.findRequiredViewAsType(source, R.id.tvVisitorApproval, "field 'tvVisitorApproval'", TextView.class);
        target.tvTaxiCab = Utils.findRequiredViewAsType(source, R.id.tvTaxiCab, "field 'tvTaxiCab'", TextView.class);
        target.tvMobileNumber = Utils.findRequiredViewAsType(source, R.id.tvMobileNumber, "field 'tvMobileNumber'", TextView.class);
        target.tvPrivacyMember = Utils.findRequiredViewAsType(source, R.id.tvPrivacyMember, "field 'tvPrivacyMember'", TextView.class);
        target.tvNormalVisitor = Utils.findRequiredViewAsType(source, R.id.tvNormalVisitor, "field 'tvNormalVisitor'", TextView.class);
        target.tvPrivacyGateKeeper = Utils.findRequiredViewAsType(source, R.id.tvPrivacyGateKeeper, "field 'tvPrivacyGateKeeper'", TextView.class);
        target.tvSOSAlert = Utils.findRequiredViewAsType(source, R.id.tvSOSAlert, "field 'tvSOSAlert'", TextView.class);
        target.tvGetAlert = Utils.findRequiredViewAsType(source, R.id.tvGetAlert, "field 'tvGetAlert'", TextView.class);
        // The five toggles are LabeledSwitch widgets from the toggle library. Changing one of them
        // in the layout to another switch type makes its cast here throw.
        target.switchVisitorApproval = Utils.findRequiredViewAsType(source, R.id.switchVisitorApproval, "field 'switchVisitorApproval'", LabeledSwitch.class);
        target.switchCabApproval = Utils.findRequiredViewAsType(source, R.id.switchCabApproval, "field 'switchCabApproval'", LabeledSwitch.class);
        target.switchMobileMember = Utils.findRequiredViewAsType(source, R.id.switchMobileMember, "field 'switchMobileMember'", LabeledSwitch.class);
        target.switchMobileGateKeeper = Utils.findRequiredViewAsType(source, R.id.switchMobileGateKeeper, "field 'switchMobileGateKeeper'", LabeledSwitch.class);
        target.switchSOS = Utils.findRequiredViewAsType(source, R.id.switchSOS, "field 'switchSOS'", LabeledSwitch.class);
    }

    @Override
    @CallSuper
    public void unbind() {
        IntroSliderSettingActivity target = this.target;
        // Reading and clearing the field first makes unbind a one-shot call: a second call finds
        // null and throws.
        if (target == null) throw new IllegalStateException("Bindings already cleared.");
        this.target = null;

        // Nulling every field drops the activity's references to views that belong to a torn-down
        // hierarchy. Code that reads these fields after unbind gets null.
        target.btnContinue = null;
        target.tvDefaultSettings = null;
        target.tvVisitorApproval = null;
        target.tvTaxiCab = null;
        target.tvMobileNumber = null;
        target.tvPrivacyMember = null;
        target.tvNormalVisitor = null;
        target.tvPrivacyGateKeeper = null;
        target.tvSOSAlert = null;
        target.tvGetAlert = null;
        target.switchVisitorApproval = null;
        target.switchCabApproval = null;
        target.switchMobileMember = null;
        target.switchMobileGateKeeper = null;
        target.switchSOS = null;
    }
}
