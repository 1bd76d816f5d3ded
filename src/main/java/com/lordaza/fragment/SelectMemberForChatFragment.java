/*
 * Keeps the chat member selection as a list in the adapter and flips one member in or out of it
 * per tap, mirroring the result on the row's selected state.
 */
package com.lordaza.fragment;

import android.view.View;

import androidx.fragment.app.Fragment;

import com.lordaza.networkResponce.NewMemberResponse;

import java.util.ArrayList;
import java.util.List;

/**
 * Picking members to chat with; only the member rows' selection is here.
 */
public class SelectMemberForChatFragment extends Fragment {

    public static class UsersAdapter {
        public final List<NewMemberResponse.Member> selectedMembers = new ArrayList<>();

        // A tap on a member's row selects the member, a second tap drops it again.
        public static void toggleMember(UsersAdapter adapter, NewMemberResponse.Member member, View view) {
            // remove returns false when the member is absent, and only then is it added, so this
            // never puts a member in twice. For example, with an empty list the first tap adds the
            // member and selects the row, and a second tap removes it and clears the row.
            if (!adapter.selectedMembers.remove(member)) adapter.selectedMembers.add(member);
            view.setSelected(adapter.selectedMembers.contains(member));
        }
    }
}
