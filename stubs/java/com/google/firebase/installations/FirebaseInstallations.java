package com.google.firebase.installations;

import com.google.android.gms.tasks.Task;
import com.google.android.gms.tasks.Tasks;

import java.util.UUID;

/**
 * Stand-in for the installations service, which can't be reached here: the installation token is
 * made on this machine, anew when a refresh is forced.
 */
public class FirebaseInstallations {
    private static final FirebaseInstallations INSTANCE = new FirebaseInstallations();
    private String token = "installation-" + UUID.randomUUID();

    public static FirebaseInstallations getInstance() {
        return INSTANCE;
    }

    public Task<InstallationTokenResult> getToken(boolean forceRefresh) {
        if (forceRefresh) token = "installation-" + UUID.randomUUID();
        return Tasks.forResult(new InstallationTokenResult(token));
    }
}
