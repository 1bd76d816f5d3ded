/*
 * Success listener for a Void task: it holds the ChatData given at construction and reads its chat
 * id once the task succeeds.
 */
package com.lordaza.fireChat;

import com.lordaza.fireChat.model.ChatData;
import com.google.android.gms.tasks.OnSuccessListener;

class ChatIdSuccessListener implements OnSuccessListener<Void> {

    public final ChatData chat;

    public ChatIdSuccessListener(ChatData chat) {
        this.chat = chat;
    }

    @Override
    public final void onSuccess(Void unused) {
        chat.getChatId();
    }
}
