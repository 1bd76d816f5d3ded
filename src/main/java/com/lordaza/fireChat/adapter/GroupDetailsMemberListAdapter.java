/*
 * Fills each row from a MembersData in rows and hands presses to the NewChatInterface given to
 * setUpInterface; until one is set, presses do nothing. A member's own row is told apart by
 * comparing its getUserChatId with chatUserId. upDateData replaces the row list and redraws every
 * row.
 */
package com.lordaza.fireChat.adapter;

import android.annotation.SuppressLint;
import android.content.Context;

import androidx.annotation.NonNull;

import com.lordaza.adapter.RowAdapter;
import com.lordaza.adapter.TwoLineAdapter;
import com.lordaza.fireChat.model.MembersData;

import java.util.List;

/**
 * The members of a group: name and block. A tap reports the member; for the group's creator a
 * long press on another member reports it too, to remove it.
 */
public class GroupDetailsMemberListAdapter extends RowAdapter<MembersData> {

    public interface NewChatInterface {
        void click(MembersData user, int position);

        void clickLong(MembersData user, int position);
    }

    private final boolean isCreator;
    private final String chatUserId;
    private NewChatInterface newChatInterface;

    public GroupDetailsMemberListAdapter(Context context, List<MembersData> members, boolean isCreator, String chatUserId) {
        super(members);
        this.isCreator = isCreator;
        this.chatUserId = chatUserId;
    }

    @SuppressLint("NotifyDataSetChanged")
    public void upDateData(List<MembersData> members) {
        this.rows = members;
        notifyDataSetChanged();
    }

    public void setUpInterface(NewChatInterface newChatInterface) {
        this.newChatInterface = newChatInterface;
    }

    @Override
    public void onBindViewHolder(@NonNull TwoLineAdapter.Holder holder, int position) {
        MembersData member = rows.get(position);
        holder.tvTitle.setText(member.getUserName());
        holder.tvSubtitle.setText(member.getUserBlockName());
        // Both listeners read getAdapterPosition at press time, because the row may have moved
        // since it was bound.
        holder.itemView.setOnClickListener(v -> {
            if (newChatInterface != null) newChatInterface.click(member, holder.getAdapterPosition());
        });
        holder.itemView.setOnLongClickListener(v -> {
            // Returning false leaves the long press unhandled, so on release the view treats it as
            // an ordinary tap.
            if (!isCreator || member.getUserChatId().equals(chatUserId) || newChatInterface == null) return false;
            newChatInterface.clickLong(member, holder.getAdapterPosition());
            return true;
        });
    }
}
