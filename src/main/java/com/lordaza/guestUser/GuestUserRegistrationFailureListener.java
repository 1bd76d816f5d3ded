/*
 * Passes a failed push-token Task to the activity, choosing the handler by numeric id: 0 calls
 * onPushTokenFailure and any other id does nothing.
 */
package com.lordaza.guestUser;

import com.google.android.gms.tasks.OnFailureListener;

public final class GuestUserRegistrationFailureListener implements OnFailureListener {
    
    /**
     * setdata passes 0 here.
     */
    private final int callbackId;
    public final GuestUserRegistrationActivity activity;

    public GuestUserRegistrationFailureListener(GuestUserRegistrationActivity activity, int callbackId) {
        this.callbackId = callbackId;
        this.activity = activity;
    }

    @Override
    public final void onFailure(Exception exception) {
        switch (callbackId) {
        case 0:
            activity.onPushTokenFailure(exception);
            break;
        default:
            break;
        }
    }
}
