package com.google.firebase.installations;

/**
 * Stand-in for the installations service's token answer.
 */
public class InstallationTokenResult {
    /**
     * Holds no expiry or creation time, unlike Firebase's.
     */
    private final String token;

    InstallationTokenResult(String token) {
        this.token = token;
    }

    public String getToken() {
        return token;
    }
}
