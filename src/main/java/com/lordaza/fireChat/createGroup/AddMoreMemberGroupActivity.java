/*
 * The member lists, chosen and candidates, are shared by the activity and MemberPickAdapter.
 * onViewReady reads the intent extras, then loads the society's Members collection and lists only
 * people missing from userIds. Add writes the chosen entries into the chat's Recent document. Only
 * after that write succeeds are the enlarged lists returned and the screen closed.
 */
package com.lordaza.fireChat.createGroup;

import android.app.Activity;
import android.content.Intent;
import android.os.Bundle;
import android.widget.Button;

import androidx.annotation.NonNull;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.google.firebase.firestore.FieldValue;
import com.google.firebase.firestore.FirebaseFirestore;
import com.lordaza.R;
import com.lordaza.adapter.RowAdapter;
import com.lordaza.adapter.TwoLineAdapter;
import com.lordaza.baseclass.BaseActivityClass;
import com.lordaza.fireChat.model.MembersData;
import com.lordaza.fireChat.model.RecentChat;
import com.lordaza.utils.Tools;
import com.lordaza.utils.VariableBag;

import java.io.Serializable;
import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

/**
 * Picks more members for a group ("recentChat"; "userIds" are the members it has): the society's
 * other members are listed, a tap selects one, and Add puts the chosen into the group and returns
 * the new members ("recentChatNewMember") and their ids ("userIdsNew").
 */
public class AddMoreMemberGroupActivity extends BaseActivityClass {
    public RecyclerView rvMembers;
    public Button btnAddMembers;
    /**
     * Filled once by the member load. MembersData has no equals of its own, so contains and remove
     * on these lists compare by object identity.
     */
    public final List<MembersData> candidates = new ArrayList<>();
    public final List<MembersData> chosen = new ArrayList<>();
    RecentChat recentChat;
    List<String> userIds;

    @Override
    public int getContentView() {
        return R.layout.activity_add_more_member_group;
    }

    @Override
    @SuppressWarnings("unchecked")
    public void onViewReady(Bundle savedInstanceState, Intent intent) {
        super.onViewReady(savedInstanceState, intent);
        recentChat = (RecentChat) intent.getSerializableExtra("recentChat");
        // The cast is unchecked. The extra must be present, because the member filter calls
        // contains on it.
        userIds = (List<String>) intent.getSerializableExtra("userIds");
        rvMembers = findViewById(R.id.rvMembers);
        btnAddMembers = findViewById(R.id.btnAddMembers);
        btnAddMembers.setText(preferenceManager.getJSONKeyStringObject("add"));
        rvMembers.setLayoutManager(new LinearLayoutManager(this));
        // The list stays empty until this read succeeds, and the adapter is created only then, so
        // it sees every candidate. No failure listener is attached, so a failed read leaves the
        // screen without a list.
        FirebaseFirestore.getInstance().collection("Society").document(preferenceManager.getSocietyId()).collection("Members").get()
                .addOnSuccessListener(snapshot -> {
                    for (MembersData member : snapshot.toObjects(MembersData.class)) {
                        // Example: members A, B and C with userIds holding only A leave B and C to
                        // pick.
                        if (!userIds.contains(member.getUserId())) candidates.add(member);
                    }
                    rvMembers.setAdapter(new MemberPickAdapter());
                });
        btnAddMembers.setOnClickListener(v -> addChosen());
    }

    private void addChosen() {
        // With nothing picked, only an error toast is shown and nothing is written.
        if (chosen.isEmpty()) {
            Tools.toast(this, preferenceManager.getJSONKeyStringObject("select_option"), VariableBag.ERROR);
            return;
        }
        List<String> chatIds = new ArrayList<>();
        for (MembersData member : chosen) chatIds.add(member.getUserChatId());
        Map<String, Object> change = new HashMap<>();
        // arrayUnion adds only elements not already in the stored array, so existing entries
        // aren't duplicated. Both arrays change in the same single update.
        change.put("userChatIds", FieldValue.arrayUnion(chatIds.toArray()));
        change.put("userDataList", FieldValue.arrayUnion(chosen.toArray()));
        FirebaseFirestore.getInstance().collection("Society").document(preferenceManager.getSocietyId()).collection("Recent")
                .document(recentChat.getRecentId()).update(change).addOnSuccessListener(unused -> {
                    // The returned lists are built locally from the intent data plus chosen, not
                    // read back from the store. If the update fails, nothing is returned and the
                    // activity stays open.
                    List<MembersData> members = new ArrayList<>(recentChat.getUserDataList());
                    members.addAll(chosen);
                    List<String> ids = new ArrayList<>(userIds);
                    for (MembersData member : chosen) ids.add(member.getUserId());
                    Bundle result = new Bundle();
                    result.putSerializable("recentChatNewMember", (Serializable) members);
                    result.putSerializable("userIdsNew", (Serializable) ids);
                    setResult(Activity.RESULT_OK, new Intent().putExtras(result));
                    finish();
                });
    }

    /**
     * The members to pick from; a chosen one is marked.
     */
    class MemberPickAdapter extends RowAdapter<MembersData> {
        MemberPickAdapter() {
            super(candidates);
        }

        @Override
        public void onBindViewHolder(@NonNull TwoLineAdapter.Holder holder, int position) {
            MembersData member = rows.get(position);
            holder.tvTitle.setText(member.getUserName());
            holder.tvSubtitle.setText(member.getUserBlockName());
            holder.itemView.setActivated(chosen.contains(member));
            holder.itemView.setOnClickListener(v -> {
                // remove returns false when the member wasn't chosen, so one tap adds it and the
                // next removes it. notifyItemChanged then rebinds this row to refresh its
                // activated mark.
                if (!chosen.remove(member)) chosen.add(member);
                notifyItemChanged(holder.getAdapterPosition());
            });
        }
    }
}
