/*
 * Activity result callback that casts each result to ActivityResult and hands it, with the held
 * FireChatViewActivity, to a static handler: classId 0 goes to onImagePicked, 1 to onFilePicked
 * and any other value to onContactPicked. A result of another type throws ClassCastException.
 */
package com.lordaza.fireChat;

import androidx.activity.result.ActivityResult;
import androidx.activity.result.ActivityResultCallback;

public final class FireChatResultCallback implements ActivityResultCallback {
    public final int classId;
    public final FireChatViewActivity activity;

    public FireChatResultCallback(FireChatViewActivity activity, int classId) {
        this.classId = classId;
        this.activity = activity;
    }

    @Override
    public final void onActivityResult(Object result) {
        switch (this.classId) {
            case 0:
                FireChatViewActivity.onImagePicked(this.activity, (ActivityResult) result);
                return;
            case 1:
                FireChatViewActivity.onFilePicked(this.activity, (ActivityResult) result);
                return;
            default:
                FireChatViewActivity.onContactPicked(this.activity, (ActivityResult) result);
                return;
        }
    }
}
