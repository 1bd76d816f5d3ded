package com.lordaza.fireChat;

import androidx.appcompat.app.AppCompatActivity;

import com.lordaza.fireChat.model.ChatData;
import com.google.android.gms.tasks.OnSuccessListener;

/**
 * Shared success listener for two chat screens. $r8$classId picks the handler, and activity must
 * be the matching activity type or the cast fails.
 */
public final class FireChatSuccessListener implements OnSuccessListener {
    public final int $r8$classId;
    public final AppCompatActivity activity;
    public final ChatData chat;

    public FireChatSuccessListener(AppCompatActivity appCompatActivity, ChatData chatData, int i) {
        this.$r8$classId = i;
        this.activity = appCompatActivity;
        this.chat = chatData;
    }

    @Override
    public final void onSuccess(Object obj) {
        // Id 0 expects a FireChatViewActivity. Any other id expects a FireChatGroupViewActivity.
        switch (this.$r8$classId) {
            case 0:
                FireChatViewActivity.$r8$lambda$ge7iBs0dyrXzZHyck6X2kXuVbJQ((FireChatViewActivity) this.activity, this.chat, (Void) obj);
                return;
            default:
                FireChatGroupViewActivity.$r8$lambda$3gx0JuRWZxQbJa6F_4LUVmg9gR0((FireChatGroupViewActivity) this.activity, this.chat, (Void) obj);
                return;
        }
    }
}
