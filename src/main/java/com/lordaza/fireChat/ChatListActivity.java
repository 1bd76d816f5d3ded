/*
 * Lists the user's chats. load() reads this society's recent chats that include the user's chat id
 * once from Firestore. Each chat is turned into a two-line row of name and last message. A tap
 * opens the chat at the same position, as a group or a one-to-one chat.
 */
package com.lordaza.fireChat;

import android.content.Intent;
import android.view.View;


import com.google.firebase.firestore.FirebaseFirestore;
import com.lordaza.adapter.TwoLineAdapter;
import com.lordaza.baseclass.BaseListActivity;
import com.lordaza.fireChat.model.MembersData;
import com.lordaza.fireChat.model.RecentChat;

import java.util.ArrayList;
import java.util.List;

/**
 * The user's chats, by name and last message: a group opens its group chat, any other its chat
 * with the other member.
 */
public class ChatListActivity extends BaseListActivity {
    TwoLineAdapter adapter;

    @Override
    protected String titleKey() {
        return "chat";
    }

    @Override
    protected void load() {
        // A one-time read, not a live listener: it takes Recent documents whose userChatIds array
        // contains this user's chat id.
        FirebaseFirestore.getInstance().collection("Society").document(preferenceManager.getSocietyId()).collection("Recent")
                .whereArrayContains("userChatIds", preferenceManager.getChatUserId()).get()
                .addOnSuccessListener(snapshot -> {
                    lin_ps_load.setVisibility(View.GONE);
                    swipe.setRefreshing(false);
                    List<RecentChat> chats = snapshot.toObjects(RecentChat.class);
                    List<String[]> rows = new ArrayList<>();
                    // Rows are built in the same order as chats, so a row's position indexes the
                    // matching chat.
                    for (RecentChat chat : chats) rows.add(new String[]{title(chat), chat.getRecentMsg()});
                    adapter = new TwoLineAdapter(rows, position -> startActivity(new Intent(this,
                            chats.get(position).isGroup() ? FireChatGroupViewActivity.class : FireChatViewActivity.class).putExtra("recentChat", chats.get(position))));
                    recyList.setAdapter(adapter);
                    showList(!chats.isEmpty());
                });
    }

    // The chat's name: the group's, or the other member's.
    private String title(RecentChat chat) {
        if (chat.isGroup()) return chat.getRecentGroupName();
        for (MembersData member : chat.getUserDataList()) {
            // Takes the first member whose chat id is not the user's; a chat listing only the user
            // gets an empty title.
            if (!member.getUserChatId().equals(preferenceManager.getChatUserId())) return member.getUserName();
        }
        return "";
    }
}
