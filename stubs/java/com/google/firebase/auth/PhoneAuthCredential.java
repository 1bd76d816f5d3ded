package com.google.firebase.auth;

/**
 * Stand-in for a phone sign-in credential: the verification it answers and the code typed.
 */
public class PhoneAuthCredential extends AuthCredential {
    final String verificationId;
    private final String smsCode;

    PhoneAuthCredential(String verificationId, String smsCode) {
        this.verificationId = verificationId;
        this.smsCode = smsCode;
    }

    public String getSmsCode() {
        return smsCode;
    }
}
