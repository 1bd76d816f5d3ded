package com.lordaza.fireChat;

import com.lordaza.fireChat.model.ChatData;
import com.google.android.gms.tasks.OnSuccessListener;

/**
 * Success listener for a Void task, holding the chat passed at construction.
 */
class ChatIdSuccessListener3 implements OnSuccessListener<Void> {

    public final ChatData chat;

    public ChatIdSuccessListener3(ChatData chat) {
        this.chat = chat;
    }

    @Override
    public final void onSuccess(Void unused) {
        chat.getChatId();
    }
}
