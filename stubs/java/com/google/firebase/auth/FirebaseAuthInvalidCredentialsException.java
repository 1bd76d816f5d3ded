package com.google.firebase.auth;

import com.google.firebase.FirebaseException;

/**
 * Stand-in for the phone sign-in service's refusal of a credential.
 */
public class FirebaseAuthInvalidCredentialsException extends FirebaseException {
    /**
     * Firebase's constructor also takes an error code.
     */
    public FirebaseAuthInvalidCredentialsException(String message) {
        super(message);
    }
}
