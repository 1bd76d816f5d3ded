package com.lordaza.fireChat;

import android.app.Activity;

import androidx.activity.result.ActivityResult;
import androidx.activity.result.ActivityResultCallback;

/**
 * A picture picked for a group chat: it is kept and sent.
 */
public final class FireChatGroupViewActivity$4 implements ActivityResultCallback<ActivityResult> {
    public final FireChatGroupViewActivity this$0;

    public FireChatGroupViewActivity$4(FireChatGroupViewActivity activity) {
        this$0 = activity;
    }

    @Override
    public void onActivityResult(ActivityResult result) {
        if (result.getResultCode() == Activity.RESULT_OK && result.getData() != null) {
            this$0.filePathstemp.add(result.getData().getStringExtra("onPhotoTaken"));
            this$0.runOnUiThread(new FireChatRefreshRunnable(this, 2));
        }
    }
}
