/*
 * Gets SMS retriever broadcasts, checks their status, and passes either the digits found or a
 * timeout to the listener set through setOnOtpListeners.
 */
package com.lordaza.service;

import android.content.BroadcastReceiver;
import android.content.Context;
import android.content.Intent;
import android.os.Bundle;

import com.google.android.gms.auth.api.phone.SmsRetriever;
import com.google.android.gms.common.api.CommonStatusCodes;
import com.google.android.gms.common.api.Status;

import java.util.regex.Matcher;
import java.util.regex.Pattern;

/**
 * Reads the OTP, the first run of four to six digits, from the text message that the SMS
 * retriever hands over, and tells the listener; a retriever timeout is told too.
 */
public class SmsBroadcastReceiver extends BroadcastReceiver {
    /**
     * Word boundaries keep longer numbers out: "Code 48213 is valid" gives "48213", but "1234567"
     * matches nothing.
     */
    private static final Pattern OTP = Pattern.compile("\\b(\\d{4,6})\\b");
    private OtpReceivedInterface otpReceivedInterface;

    public void setOnOtpListeners(OtpReceivedInterface otpReceivedInterface) {
        this.otpReceivedInterface = otpReceivedInterface;
    }

    @Override
    public void onReceive(Context context, Intent intent) {
        Bundle extras = intent.getExtras();
        // With no listener set, the broadcast is dropped, so setOnOtpListeners must be called
        // before the message arrives.
        if (!SmsRetriever.SMS_RETRIEVED_ACTION.equals(intent.getAction()) || extras == null || otpReceivedInterface == null) return;
        Status status = (Status) extras.get(SmsRetriever.EXTRA_STATUS);
        if (status == null) return;
        if (status.getStatusCode() == CommonStatusCodes.SUCCESS) {
            // A null message becomes the text "null", which has no digits, so nothing is reported.
            Matcher matcher = OTP.matcher("" + extras.getString(SmsRetriever.EXTRA_SMS_MESSAGE));
            // A message with no matching number reports nothing, not even a timeout.
            if (matcher.find()) otpReceivedInterface.onOtpReceived(matcher.group(1));
        } else if (status.getStatusCode() == CommonStatusCodes.TIMEOUT) {
            otpReceivedInterface.onOtpTimeout();
        }
    }
}
