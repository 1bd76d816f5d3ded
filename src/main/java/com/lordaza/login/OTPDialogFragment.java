/*
 * A dialog that collects an OTP for the mobile number and hands it to its host
 * GuestUserRegistrationActivity, which does the network work. Verify checks that the input is not
 * empty, marks the click, disables the button and calls host.callNetwork. Resend calls
 * host.callForOtp with the host's current otpType, and cancel goes to host.dailogCancel. This
 * class never dismisses itself, so the host decides when the dialog closes.
 */
package com.lordaza.login;

import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.EditText;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.fragment.app.DialogFragment;

import com.lordaza.R;
import com.lordaza.guestUser.GuestUserRegistrationActivity;
import com.lordaza.utils.PreferenceManager;

/**
 * Asks for the OTP sent to the mobile number: verify hands it to the screen, resend asks for a
 * new one, cancel closes the screen.
 */
public class OTPDialogFragment extends DialogFragment {
    public final String mobile;
    public final String countryCode;
    public final boolean isFirst;
    public final boolean hasEmail;
    public final boolean isGuest;
    /**
     * Set to true on the first accepted verify tap; nothing in this class resets it.
     */
    public boolean isVerifyClick = false;
    public Button OTPDialogFragDone_btn;
    public EditText etOtp;

    public OTPDialogFragment(String mobile, String countryCode, boolean isFirst, boolean hasEmail, boolean isGuest) {
        this.mobile = mobile;
        this.countryCode = countryCode;
        this.isFirst = isFirst;
        this.hasEmail = hasEmail;
        this.isGuest = isGuest;
    }

    @Override
    public View onCreateView(@NonNull LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        View view = inflater.inflate(R.layout.dialog_otp, container, false);
        PreferenceManager preferenceManager = new PreferenceManager(requireContext());
        // The cast throws ClassCastException if any other activity hosts this dialog.
        GuestUserRegistrationActivity host = (GuestUserRegistrationActivity) requireActivity();
        ((TextView) view.findViewById(R.id.tvOtpFor)).setText(countryCode + " " + mobile);
        etOtp = view.findViewById(R.id.etOtp);
        OTPDialogFragDone_btn = view.findViewById(R.id.btnOtpVerify);
        OTPDialogFragDone_btn.setText(preferenceManager.getJSONKeyStringObject("verify_login"));
        OTPDialogFragDone_btn.setOnClickListener(v -> {
            String otp = etOtp.getText().toString().trim();
            // An empty trimmed code shows the error and returns early, so the flag and the button
            // state are left unchanged.
            if (otp.isEmpty()) {
                etOtp.setError(preferenceManager.getJSONKeyStringObject("wrong_otp"));
                return;
            }
            isVerifyClick = true;
            // Disabling the button before calling the host stops a second tap from sending the
            // code again while the request is running. Nothing in this class re-enables it.
            OTPDialogFragDone_btn.setEnabled(false);
            OTPDialogFragDone_btn.setClickable(false);
            host.callNetwork(otp);
        });
        // otpType is read from the host at tap time, so a resend uses whatever type the host holds
        // at that moment.
        view.findViewById(R.id.btnOtpResend).setOnClickListener(v -> host.callForOtp(true, host.otpType));
        view.findViewById(R.id.btnOtpCancel).setOnClickListener(v -> host.dailogCancel());
        return view;
    }

    public void setOtp(String otp) {
        // Does nothing until the view exists.
        if (etOtp != null) etOtp.setText(otp);
    }
}
