package com.lordaza.fireChat;

import com.lordaza.fireChat.model.ChatData;
import com.google.android.gms.tasks.OnSuccessListener;

/**
 * Success listener carrying a string and a chat into one of two FireChatViewActivity handlers. Id
 * 0 picks the first, any other id the second. The result is cast to Void.
 */
public final class FireChatTextSuccessListener implements OnSuccessListener {
    public final int $r8$classId;
    public final FireChatViewActivity activity;
    public final ChatData chat;
    public final String value;

    public FireChatTextSuccessListener(FireChatViewActivity fireChatViewActivity, String str, ChatData chatData, int i) {
        this.$r8$classId = i;
        this.activity = fireChatViewActivity;
        this.value = str;
        this.chat = chatData;
    }

    @Override
    public final void onSuccess(Object obj) {
        switch (this.$r8$classId) {
            case 0:
                FireChatViewActivity.$r8$lambda$Cm5A1IJk8f6Nke8jOsOyuFewXJI(this.activity, this.value, this.chat, (Void) obj);
                return;
            default:
                FireChatViewActivity.$r8$lambda$omSiS12oESdA_smlhuOiUT38sNg(this.activity, this.value, this.chat, (Void) obj);
                return;
        }
    }
}
