package com.google.firebase.auth;

/**
 * Stand-in for the phone sign-in service's credential type.
 */
public abstract class AuthCredential {
}
