package com.google.firebase.auth;

import com.google.android.gms.tasks.Task;
import com.google.android.gms.tasks.Tasks;

/**
 * Stand-in for the phone sign-in service, which is not rebuilt: a credential for a code that was
 * sent signs in; the code itself is checked by the backend.
 */
public class FirebaseAuth {
    private static final FirebaseAuth INSTANCE = new FirebaseAuth();

    public static FirebaseAuth getInstance() {
        return INSTANCE;
    }

    public Task<AuthResult> signInWithCredential(AuthCredential credential) {
        if (!(credential instanceof PhoneAuthCredential) || ((PhoneAuthCredential) credential).getSmsCode() == null) {
            return Tasks.forException(new FirebaseAuthInvalidCredentialsException("No code entered"));
        }
        // The answer here carries no user; Firebase's AuthResult gives the signed-in user.
        return Tasks.forResult(new AuthResult() {
        });
    }
}
