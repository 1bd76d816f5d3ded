package com.lordaza.fireChat.adapter;

import android.annotation.SuppressLint;
import android.content.Context;
import android.view.LayoutInflater;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.recyclerview.widget.RecyclerView;

import com.lordaza.R;
import com.lordaza.adapter.TwoLineAdapter;
import com.lordaza.fireChat.model.MembersData;

import java.util.List;

/**
 * The members of a group: name and block. A tap reports the member; for the group's creator a
 * long press on another member reports it too, to remove it.
 */
public class GroupDetailsMemberListAdapter extends RecyclerView.Adapter<TwoLineAdapter.Holder> {

    public interface NewChatInterface {
        void click(MembersData user, int position);

        void clickLong(MembersData user, int position);
    }

    private final Context context;
    private List<MembersData> members;
    private final boolean isCreator;
    private final String chatUserId;
    private NewChatInterface newChatInterface;

    public GroupDetailsMemberListAdapter(Context context, List<MembersData> members, boolean isCreator, String chatUserId) {
        this.context = context;
        this.members = members;
        this.isCreator = isCreator;
        this.chatUserId = chatUserId;
    }

    @SuppressLint("NotifyDataSetChanged")
    public void upDateData(List<MembersData> members) {
        this.members = members;
        notifyDataSetChanged();
    }

    public void setUpInterface(NewChatInterface newChatInterface) {
        this.newChatInterface = newChatInterface;
    }

    @Override
    public int getItemCount() {
        return members.size();
    }

    @NonNull
    @Override
    public TwoLineAdapter.Holder onCreateViewHolder(@NonNull ViewGroup parent, int viewType) {
        return new TwoLineAdapter.Holder(LayoutInflater.from(context).inflate(R.layout.item_two_line, parent, false));
    }

    @Override
    public void onBindViewHolder(@NonNull TwoLineAdapter.Holder holder, int position) {
        MembersData member = members.get(position);
        holder.tvTitle.setText(member.getUserName());
        holder.tvSubtitle.setText(member.getUserBlockName());
        holder.itemView.setOnClickListener(v -> {
            if (newChatInterface != null) newChatInterface.click(member, holder.getAdapterPosition());
        });
        holder.itemView.setOnLongClickListener(v -> {
            if (!isCreator || member.getUserChatId().equals(chatUserId) || newChatInterface == null) return false;
            newChatInterface.clickLong(member, holder.getAdapterPosition());
            return true;
        });
    }
}
