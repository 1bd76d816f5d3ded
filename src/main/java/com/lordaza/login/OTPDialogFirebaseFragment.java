/*
 * A dialog that collects the phone sign-in code for the number shown as country code plus mobile,
 * and passes it back to its host. It has to be shown from GuestUserRegistrationActivity. Verify
 * sends the trimmed code to the host's verifyVerificationCode and closes the dialog, resend calls
 * the host's setUpFireBaseSMS, and cancel only closes it. setOtp lets the host fill the field from
 * outside.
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
 * Asks for the code of the phone sign-in: verify hands it to the screen's sign-in, resend asks
 * the sign-in for a new one.
 */
public class OTPDialogFirebaseFragment extends DialogFragment {
    public final String mobile;
    public final String countryCode;
    public final boolean email;
    public final boolean isFirst;
    public EditText etOtp;

    public OTPDialogFirebaseFragment(String mobile, String countryCode, boolean email, boolean isFirst) {
        this.mobile = mobile;
        this.countryCode = countryCode;
        this.email = email;
        this.isFirst = isFirst;
    }

    @Override
    public View onCreateView(@NonNull LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        View view = inflater.inflate(R.layout.dialog_otp, container, false);
        PreferenceManager preferenceManager = new PreferenceManager(requireContext());
        // The cast throws ClassCastException if any other activity hosts this dialog.
        GuestUserRegistrationActivity host = (GuestUserRegistrationActivity) requireActivity();
        ((TextView) view.findViewById(R.id.tvOtpFor)).setText(countryCode + " " + mobile);
        etOtp = view.findViewById(R.id.etOtp);
        Button verify = view.findViewById(R.id.btnOtpVerify);
        verify.setText(preferenceManager.getJSONKeyStringObject("verify_login"));
        verify.setOnClickListener(v -> {
            // Only emptiness is checked. Any non-blank text, of any length, is passed to the host,
            // trimmed but otherwise unchanged.
            if (etOtp.getText().toString().trim().isEmpty()) {
                etOtp.setError(preferenceManager.getJSONKeyStringObject("wrong_otp"));
            } else {
                host.verifyVerificationCode(etOtp.getText().toString().trim());
                // The dialog closes right after handing the code over, so it never waits for the
                // outcome or shows it; any result is up to the host.
                dismiss();
            }
        });
        // Passes this dialog's email flag through; the other three arguments are fixed.
        view.findViewById(R.id.btnOtpResend).setOnClickListener(v -> host.setUpFireBaseSMS(false, true, email, false));
        view.findViewById(R.id.btnOtpCancel).setOnClickListener(v -> dismiss());
        return view;
    }

    public void setOtp(String otp) {
        // Does nothing until onCreateView has run, because etOtp is still null before that.
        if (etOtp != null) etOtp.setText(otp);
    }
}
