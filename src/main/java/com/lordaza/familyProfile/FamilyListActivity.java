/*
 * Lists the unit's family members. load() fetches them, keeps the full member objects and builds
 * display rows for NewFamilyMemberAdapter. The adapter reports taps and removals back through
 * MemberClick. A tap finds the full member by id and opens AddEditFamilyActivity in edit mode. A
 * removal sends a server request through act.
 */
package com.lordaza.familyProfile;

import android.content.Intent;
import android.os.Bundle;
import android.view.View;

import com.lordaza.adapter.NewFamilyMemberAdapter;
import com.lordaza.baseclass.BaseListActivity;
import com.lordaza.helper.NewFamilyMemberHelper;
import com.lordaza.networkResponce.FamilyMemberResponse;

import java.util.ArrayList;
import java.util.List;

/**
 * The unit's family members: a tap opens the member for editing, the remove icon removes the
 * member on the server, and the add button opens an empty form.
 */
public class FamilyListActivity extends BaseListActivity implements NewFamilyMemberAdapter.MemberClick {
    NewFamilyMemberAdapter adapter;
    /**
     * Starts empty, so a tap before the first load opens nothing; each load replaces it.
     */
    List<FamilyMemberResponse.Member> members = new ArrayList<>();

    @Override
    protected String titleKey() {
        return "family_members";
    }

    @Override
    public void onViewReady(Bundle savedInstanceState, Intent intent) {
        super.onViewReady(savedInstanceState, intent);
        fabAdd.setVisibility(View.VISIBLE);
        // With isEdit false, the form is opened to add a member.
        fabAdd.setOnClickListener(v -> startActivity(new Intent(this, AddEditFamilyActivity.class).putExtra("isEdit", false)));
    }

    @Override
    protected void load() {
        request(call.getFamilyMembers("getFamilyMembers", preferenceManager.getSocietyId(), preferenceManager.getUnitId(),
                preferenceManager.getRegisteredUserId()), response -> {
            // Kept for click(), which needs the full member object and not just the row text.
            members = response.getMember();
            List<NewFamilyMemberHelper> rows = new ArrayList<>();
            for (FamilyMemberResponse.Member member : members) {
                // The name is the first and last names joined by a space.
                rows.add(new NewFamilyMemberHelper(member.getUserFirstName() + " " + member.getUserLastName(),
                        member.getMemberAge(), member.getMemberRelationName(), member.getUserId()));
            }
            adapter = new NewFamilyMemberAdapter(rows, this, true);
            adapter.setUpInterFace(this);
            recyList.setAdapter(adapter);
            // Tells the base class whether there is anything to show.
            showList(!rows.isEmpty());
        });
    }

    @Override
    public void click(String memberName, String memberAge, String relation, int position, String memberId) {
        // Matching is by user id, not position, and every member with that id opens a form, so ids
        // are expected to be unique.
        for (FamilyMemberResponse.Member member : members) {
            if (member.getUserId().equals(memberId)) {
                startActivity(new Intent(this, AddEditFamilyActivity.class).putExtra("isEdit", true).putExtra("member", member));
            }
        }
    }

    @Override
    public void remove(String memberId, int position) {
        // The position is not used, so no row is removed locally here; act receives the call.
        act(call.removeFamilyMember("removeFamilyMember", preferenceManager.getSocietyId(), memberId,
                preferenceManager.getUnitId(), preferenceManager.getLanguageId()));
    }
}
