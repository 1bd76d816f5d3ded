package com.lordaza.fireChat;

import com.lordaza.fireChat.model.ChatData;
import com.google.android.gms.tasks.OnSuccessListener;

/**
 * Success listener for a Void task, tied to one chat given at construction.
 */
class ChatIdSuccessListener2 implements OnSuccessListener<Void> {

    public final ChatData chat;

    public ChatIdSuccessListener2(ChatData chat) {
        this.chat = chat;
    }

    @Override
    public final void onSuccess(Void unused) {
        chat.getChatId();
    }
}
