package com.google.firebase.auth;

/**
 * Stand-in for the phone sign-in service's sign-in answer.
 */
public interface AuthResult {
}
