package com.lordaza.fireChat;

import androidx.appcompat.app.AppCompatActivity;

import com.lordaza.fireChat.model.ChatData;
import com.google.android.gms.tasks.OnSuccessListener;

/**
 * Shared success listener for two chat screens. classId picks the handler, and activity must
 * be the matching activity type or the cast fails.
 */
public final class FireChatSuccessListener implements OnSuccessListener {
    public final int classId;
    public final AppCompatActivity activity;
    public final ChatData chat;

    public FireChatSuccessListener(AppCompatActivity activity, ChatData chat, int classId) {
        this.classId = classId;
        this.activity = activity;
        this.chat = chat;
    }

    @Override
    public final void onSuccess(Object result) {
        // Id 0 expects a FireChatViewActivity. Any other id expects a FireChatGroupViewActivity.
        switch (this.classId) {
            case 0:
                FireChatViewActivity.onMessageStored((FireChatViewActivity) this.activity, this.chat, (Void) result);
                return;
            default:
                FireChatGroupViewActivity.onMessageStored((FireChatGroupViewActivity) this.activity, this.chat, (Void) result);
                return;
        }
    }
}
