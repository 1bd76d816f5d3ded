package com.lordaza.fireChat;

import android.content.Intent;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.recyclerview.widget.RecyclerView;

import com.google.firebase.firestore.FirebaseFirestore;
import com.lordaza.R;
import com.lordaza.adapter.TwoLineAdapter;
import com.lordaza.baseclass.BaseListActivity;
import com.lordaza.fireChat.model.MembersData;
import com.lordaza.fireChat.model.RecentChat;

import java.util.List;

/**
 * The user's chats: a group opens its group chat, any other its chat with the other member.
 */
public class ChatListActivity extends BaseListActivity {
    ChatAdapter adapter;

    @Override
    protected String titleKey() {
        return "chat";
    }

    @Override
    protected void load() {
        FirebaseFirestore.getInstance().collection("Society").document(preferenceManager.getSocietyId()).collection("Recent")
                .whereArrayContains("userChatIds", preferenceManager.getChatUserId()).get()
                .addOnSuccessListener(snapshot -> {
                    lin_ps_load.setVisibility(View.GONE);
                    swipe.setRefreshing(false);
                    adapter = new ChatAdapter(snapshot.toObjects(RecentChat.class));
                    recyList.setAdapter(adapter);
                    showList(adapter.getItemCount() > 0);
                });
    }

    @Override
    protected void search(CharSequence text) {
    }

    // The chat's name: the group's, or the other member's.
    private String title(RecentChat chat) {
        if (chat.isGroup()) return chat.getRecentGroupName();
        for (MembersData member : chat.getUserDataList()) {
            if (!member.getUserChatId().equals(preferenceManager.getChatUserId())) return member.getUserName();
        }
        return "";
    }

    /**
     * Chat rows: the name and the last message.
     */
    class ChatAdapter extends RecyclerView.Adapter<TwoLineAdapter.Holder> {
        final List<RecentChat> chats;

        ChatAdapter(List<RecentChat> chats) {
            this.chats = chats;
        }

        @Override
        public int getItemCount() {
            return chats.size();
        }

        @NonNull
        @Override
        public TwoLineAdapter.Holder onCreateViewHolder(@NonNull ViewGroup parent, int viewType) {
            return new TwoLineAdapter.Holder(LayoutInflater.from(parent.getContext()).inflate(R.layout.item_two_line, parent, false));
        }

        @Override
        public void onBindViewHolder(@NonNull TwoLineAdapter.Holder holder, int position) {
            RecentChat chat = chats.get(position);
            holder.tvTitle.setText(title(chat));
            holder.tvSubtitle.setText(chat.getRecentMsg());
            holder.itemView.setOnClickListener(v -> startActivity(new Intent(ChatListActivity.this,
                    chat.isGroup() ? FireChatGroupViewActivity.class : FireChatViewActivity.class).putExtra("recentChat", chat)));
        }
    }
}
