package com.lordaza.fireChat;

import com.lordaza.fireChat.model.ChatData;
import com.google.android.gms.tasks.OnSuccessListener;

/**
 * Success listener for a Void task, keeping the chat it was created for.
 */
class ChatIdSuccessListener4 implements OnSuccessListener<Void> {

    public final ChatData chat;

    public ChatIdSuccessListener4(ChatData chat) {
        this.chat = chat;
    }

    @Override
    public final void onSuccess(Void unused) {
        chat.getChatId();
    }
}
