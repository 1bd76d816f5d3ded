/*
 * Registers a guest through GuestUserRegistrationActivity against the test backend. register fills
 * every form field, submits and waits until the OTP dialog fragment has its OTP field. The tests
 * then type an OTP into that dialog, using the value the backend stored on the new guest record.
 * They check the home screen started on success, the refusal of a wrong code and the refusal of an
 * empty first name.
 */
package com.lordaza.guestUser;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertTrue;

import android.content.Intent;

import com.google.gson.JsonObject;
import com.lordaza.BackendSession;
import com.lordaza.utils.VariableBag;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.Shadows;
import org.robolectric.shadows.ShadowLooper;
import org.robolectric.shadows.ShadowToast;

@RunWith(RobolectricTestRunner.class)
public class GuestRegistrationTest extends BackendSession {

    @Before
    public void otpByText() {
        // OTP_ON_TEXT is set to "0" before every test, so all of them run with the same OTP mode.
        preferenceManager.setKeyValueString(VariableBag.OTP_ON_TEXT, "0");
    }

    // Fills the form and registers; gives the screen once the OTP dialog is open.
    private GuestUserRegistrationActivity register() {
        // The mobile number and the ccp extra prefill the screen; the picker must then show +44
        // from ccp.
        GuestUserRegistrationActivity activity = Robolectric.buildActivity(GuestUserRegistrationActivity.class,
                new Intent().putExtra("mobile_number", "9876577777").putExtra("ccp", "+44")).setup().get();
        assertEquals("+44", activity.countryCodePicker.getSelectedCountryCodeWithPlus());
        activity.EtMemberFirstName.setText("Tara");
        activity.EtMemberLastName.setText("Iyer");
        activity.EtMemberEmail.setText("tara@example.com");
        activity.EtMemberInstituteName.setText("City College");
        activity.EtMemberPosition.setText("Lecturer");
        activity.EtMemberLocation.setText("Pune");
        activity.EtMemberAboutUs.setText("A friend");
        activity.BtnAdd.performClick();
        // Both the dialog fragment and its OTP field must exist, since the field is only there
        // once the dialog's view has been created.
        waitUntil(() -> activity.payBillDialogFragment != null && activity.payBillDialogFragment.etOtp != null);
        return activity;
    }

    private JsonObject guest() {
        // The first guests record is the one register creates; it holds the otp, the country code
        // and unknown_guest_id.
        return backend.data.getAsJsonArray("guests").get(0).getAsJsonObject();
    }

    @Test
    public void aGuestRegistersThroughTheOtpAndReachesTheGuestHome() {
        GuestUserRegistrationActivity activity = register();
        assertEquals("+44", guest().get("country_code").getAsString());
        // The right OTP finishes the screen, starts GuestUserHomepageActivity, stores user role
        // "1" and the guest id, and the homepage greets by first and last name.
        activity.payBillDialogFragment.etOtp.setText(guest().get("otp").getAsString());
        activity.payBillDialogFragment.OTPDialogFragDone_btn.performClick();
        waitUntil(activity::isFinishing);
        Intent home = Shadows.shadowOf(activity).getNextStartedActivity();
        assertEquals(GuestUserHomepageActivity.class.getName(), home.getComponent().getClassName());
        assertEquals("1", preferenceManager.getKeyValueString(VariableBag.USER_ROLE));
        assertEquals(guest().get("unknown_guest_id").getAsString(), preferenceManager.getRegisteredUserId());
        GuestUserHomepageActivity homepage = Robolectric.buildActivity(GuestUserHomepageActivity.class, home).setup().get();
        assertTrue(homepage.tvGuestWelcome.getText().toString().startsWith("Tara Iyer"));
    }

    @Test
    public void aWrongOtpIsRefused() {
        GuestUserRegistrationActivity activity = register();
        // Picks a code that always differs from the real one: "1001" when the OTP is "1000",
        // otherwise "1000".
        String wrong = guest().get("otp").getAsString().equals("1000") ? "1001" : "1000";
        activity.payBillDialogFragment.etOtp.setText(wrong);
        activity.payBillDialogFragment.OTPDialogFragDone_btn.performClick();
        // The done button is enabled again once the reply is handled; a "Wrong OTP" toast shows
        // and the screen does not finish.
        waitUntil(() -> activity.payBillDialogFragment.OTPDialogFragDone_btn.isEnabled());
        assertEquals("Wrong OTP", ShadowToast.getTextOfLatestToast());
        assertFalse(activity.isFinishing());
    }

    @Test
    public void anEmptyFirstNameIsRefused() {
        // Built with no extras and only a last name, so the first name gets an error and no guest
        // record reaches the backend.
        GuestUserRegistrationActivity activity = Robolectric.buildActivity(GuestUserRegistrationActivity.class).setup().get();
        activity.EtMemberLastName.setText("Iyer");
        activity.BtnAdd.performClick();
        ShadowLooper.idleMainLooper();
        assertNotNull(activity.EtMemberFirstName.getError());
        assertEquals(0, backend.data.getAsJsonArray("guests").size());
    }
}
