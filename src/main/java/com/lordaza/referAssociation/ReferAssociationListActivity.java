/*
 * Lists the associations the current user referred in this society. It opens
 * AddReferAssociationActivity either empty or with one refer to edit. The base class drives
 * loading through load, and each answer here is turned into two-line rows for TwoLineAdapter.
 */
package com.lordaza.referAssociation;

import android.content.Intent;
import android.os.Bundle;
import android.view.View;

import com.lordaza.adapter.TwoLineAdapter;
import com.lordaza.baseclass.BaseListActivity;
import com.lordaza.networkResponce.AssociationReferListResponse;

import java.util.ArrayList;
import java.util.List;

/**
 * The associations the user referred, by name, phone and email: a tap opens one for editing, the
 * add button an empty form.
 */
public class ReferAssociationListActivity extends BaseListActivity {
    /**
     * Replaced by a new adapter on every load.
     */
    TwoLineAdapter adapter;

    @Override
    protected String titleKey() {
        return "refer_association";
    }

    @Override
    public void onViewReady(Bundle savedInstanceState, Intent intent) {
        super.onViewReady(savedInstanceState, intent);
        fabAdd.setVisibility(View.VISIBLE);
        fabAdd.setOnClickListener(v -> startActivity(new Intent(this, AddReferAssociationActivity.class)));
    }

    @Override
    protected void load() {
        // The request carries the action name, plus the society id and registered user id from
        // preferences.
        request(call.getReferAssociations("getReferAssociations", preferenceManager.getSocietyId(), preferenceManager.getRegisteredUserId()), response -> {
            List<AssociationReferListResponse.Refer> refers = response.getRefer();
            List<String[]> rows = new ArrayList<>();
            for (AssociationReferListResponse.Refer refer : refers) {
                // Row lines read "First Last" and "code number · email", in the same order as
                // refers.
                rows.add(new String[]{refer.getFirstName() + " " + refer.getLastName(), refer.getCountry_code() + " " + refer.getMobileNo() + " · " + refer.getEmail()});
            }
            // The row position indexes refers directly, which holds because rows was built from
            // refers in order; the tapped Refer goes along as the "refer" extra.
            adapter = new TwoLineAdapter(rows, position -> startActivity(new Intent(this, AddReferAssociationActivity.class)
                    .putExtra("refer", refers.get(position))));
            recyList.setAdapter(adapter);
            showList(!refers.isEmpty());
        });
    }
}
