/*
 * Task success callback that passes its activity, string value and ChatData, with the Void result,
 * to a static FireChatViewActivity handler: classId 0 goes to onMessageDeleted and any other value
 * to onMessageRead. The constructor takes value before chat, the same order in which the handlers
 * receive them.
 */
package com.lordaza.fireChat;

import com.lordaza.fireChat.model.ChatData;
import com.google.android.gms.tasks.OnSuccessListener;

public final class FireChatTextSuccessListener implements OnSuccessListener {
    public final int classId;
    public final FireChatViewActivity activity;
    public final ChatData chat;
    public final String value;

    public FireChatTextSuccessListener(FireChatViewActivity activity, String value, ChatData chat, int classId) {
        this.classId = classId;
        this.activity = activity;
        this.value = value;
        this.chat = chat;
    }

    @Override
    public final void onSuccess(Object result) {
        switch (this.classId) {
            case 0:
                FireChatViewActivity.onMessageDeleted(this.activity, this.value, this.chat, (Void) result);
                return;
            default:
                FireChatViewActivity.onMessageRead(this.activity, this.value, this.chat, (Void) result);
                return;
        }
    }
}
