/*
 * Handles a picture picked for a group chat: on RESULT_OK with data, the path under "onPhotoTaken"
 * is appended to the activity's filePathstemp, and a FireChatRefreshRunnable with index 2 runs on
 * the UI thread, while cancelled picks change nothing.
 */
package com.lordaza.fireChat;

import android.app.Activity;

import androidx.activity.result.ActivityResult;
import androidx.activity.result.ActivityResultCallback;

/**
 * A picture picked for a group chat: it is kept and sent.
 */
public final class GroupImagePickCallback implements ActivityResultCallback<ActivityResult> {
    public final FireChatGroupViewActivity activity;

    public GroupImagePickCallback(FireChatGroupViewActivity activity) {
        this.activity = activity;
    }

    @Override
    public void onActivityResult(ActivityResult result) {
        if (result.getResultCode() == Activity.RESULT_OK && result.getData() != null) {
            activity.filePathstemp.add(result.getData().getStringExtra("onPhotoTaken"));
            activity.runOnUiThread(new FireChatRefreshRunnable(this, 2));
        }
    }
}
