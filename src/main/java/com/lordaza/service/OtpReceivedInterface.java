/*
 * SmsBroadcastReceiver calls onOtpReceived with the matched digits, and onOtpTimeout when the
 * retriever times out.
 */
package com.lordaza.service;

/**
 * Told of an OTP read from a text message, or that none came in time.
 */
public interface OtpReceivedInterface {
    void onOtpReceived(String otp);

    void onOtpTimeout();
}
