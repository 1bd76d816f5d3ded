/*
 * Task success callback that forwards two strings, a ChatData and the Void result to a static
 * handler picked by classId. The five-argument constructor takes a FireChatViewActivity and an
 * explicit id: 0 for onChatCreated or 1 for onChatCreatedWithFile. The four-argument constructor
 * takes a FireChatGroupViewActivity and always sets id 2, which routes to onLastMessageUpdated.
 */
package com.lordaza.fireChat;

import androidx.appcompat.app.AppCompatActivity;

import com.lordaza.fireChat.model.ChatData;
import com.google.android.gms.tasks.OnSuccessListener;

public final class FireChatTripleSuccessListener implements OnSuccessListener {
    public final int classId;
    public final AppCompatActivity activity;
    public final String first;
    public final ChatData chat;
    public final String second;

    /**
     * An id of 2 or more sends the result to the group handler, whose cast of this
     * FireChatViewActivity throws ClassCastException.
     */
    public FireChatTripleSuccessListener(FireChatViewActivity activity, String first, String second, ChatData chat, int classId) {
        this.classId = classId;
        this.activity = activity;
        this.first = first;
        this.second = second;
        this.chat = chat;
    }

    /**
     * Arguments come as first, chat, second, unlike the other constructor's first, second, chat,
     * and onLastMessageUpdated receives them in this same order.
     */
    public FireChatTripleSuccessListener(FireChatGroupViewActivity activity, String first, ChatData chat, String second) {
        this.classId = 2;
        this.activity = activity;
        this.first = first;
        this.chat = chat;
        this.second = second;
    }

    @Override
    public final void onSuccess(Object result) {
        switch (this.classId) {
            case 0:
                FireChatViewActivity.onChatCreated((FireChatViewActivity) this.activity, this.first, this.second, this.chat, (Void) result);
                return;
            case 1:
                FireChatViewActivity.onChatCreatedWithFile((FireChatViewActivity) this.activity, this.first, this.second, this.chat, (Void) result);
                return;
            default:
                FireChatGroupViewActivity.onLastMessageUpdated((FireChatGroupViewActivity) this.activity, this.first, this.chat, this.second, (Void) result);
                return;
        }
    }
}
