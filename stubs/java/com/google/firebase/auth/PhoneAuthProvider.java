package com.google.firebase.auth;

import com.google.firebase.FirebaseException;

import java.util.UUID;

/**
 * Stand-in for the phone sign-in service, which is not rebuilt: no text message can be sent
 * from here, so a request is answered as sent, with a verification id; the code itself is
 * checked by the backend.
 */
public class PhoneAuthProvider {

    public static class ForceResendingToken {
    }

    public abstract static class OnVerificationStateChangedCallbacks {
        public void onCodeSent(String verificationId, ForceResendingToken token) {
        }

        public abstract void onVerificationCompleted(PhoneAuthCredential credential);

        public abstract void onVerificationFailed(FirebaseException e);
    }

    public static void verifyPhoneNumber(PhoneAuthOptions options) {
        // onCodeSent comes at once, on the caller's thread, and nothing is sent; Firebase texts
        // the code and answers later.
        options.callbacks.onCodeSent(UUID.randomUUID().toString(), new ForceResendingToken());
    }

    public static PhoneAuthCredential getCredential(String verificationId, String smsCode) {
        if (verificationId == null) throw new IllegalArgumentException("No code was sent");
        return new PhoneAuthCredential(verificationId, smsCode);
    }
}
