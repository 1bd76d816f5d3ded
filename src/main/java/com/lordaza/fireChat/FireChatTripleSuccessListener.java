package com.lordaza.fireChat;

import androidx.appcompat.app.AppCompatActivity;

import com.lordaza.fireChat.model.ChatData;
import com.google.android.gms.tasks.OnSuccessListener;

public final class FireChatTripleSuccessListener implements OnSuccessListener {
    public final int $r8$classId;
    public final AppCompatActivity activity;
    public final String first;
    public final ChatData chat;
    public final String second;

    /**
     * The id should be 0 or 1 here. Any other value routes a FireChatViewActivity into the group
     * branch, where its cast fails.
     */
    public FireChatTripleSuccessListener(FireChatViewActivity fireChatViewActivity, String str, String str2, ChatData chatData, int i) {
        this.$r8$classId = i;
        this.activity = fireChatViewActivity;
        this.first = str;
        this.second = str2;
        this.chat = chatData;
    }

    /**
     * This constructor always sets id 2, so onSuccess takes the default branch. Note that it takes
     * the chat before the second string.
     */
    public FireChatTripleSuccessListener(FireChatGroupViewActivity fireChatGroupViewActivity, String str, ChatData chatData, String str2) {
        this.$r8$classId = 2;
        this.activity = fireChatGroupViewActivity;
        this.first = str;
        this.chat = chatData;
        this.second = str2;
    }

    @Override
    public final void onSuccess(Object obj) {
        // Ids 0 and 1 go to FireChatViewActivity handlers. Anything else goes to the group
        // handler.
        switch (this.$r8$classId) {
            case 0:
                FireChatViewActivity.$r8$lambda$W6nfNhnlH4HB4Hj4Rt63YWZAV3M((FireChatViewActivity) this.activity, this.first, this.second, this.chat, (Void) obj);
                return;
            case 1:
                FireChatViewActivity.$r8$lambda$oG_hEJ7aWizZNtZoPiJ15ZABDuQ((FireChatViewActivity) this.activity, this.first, this.second, this.chat, (Void) obj);
                return;
            default:
                FireChatGroupViewActivity.$r8$lambda$FIUjaUvmv_PBYsEKt8NIutQO5sU((FireChatGroupViewActivity) this.activity, this.first, this.chat, this.second, (Void) obj);
                return;
        }
    }
}
