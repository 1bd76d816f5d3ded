/*
 * Lists the vendors the current user referred in this society. It opens AddReferVendorActivity
 * empty for a new referral or with one refer to edit. The base class calls load, and each answer
 * becomes two-line rows for TwoLineAdapter.
 */
package com.lordaza.referVendor;

import android.content.Intent;
import android.os.Bundle;
import android.view.View;

import com.lordaza.adapter.TwoLineAdapter;
import com.lordaza.baseclass.BaseListActivity;
import com.lordaza.networkResponce.ReferListResponce;

import java.util.ArrayList;
import java.util.List;

/**
 * The vendors the user referred, by vendor, company, category and phone: a tap opens one for
 * editing, the add button an empty form.
 */
public class ReferVendorListActivity extends BaseListActivity {
    TwoLineAdapter adapter;

    @Override
    protected String titleKey() {
        return "refer_vendor";
    }

    @Override
    public void onViewReady(Bundle savedInstanceState, Intent intent) {
        super.onViewReady(savedInstanceState, intent);
        fabAdd.setVisibility(View.VISIBLE);
        // The add button starts the form with no "refer" extra.
        fabAdd.setOnClickListener(v -> startActivity(new Intent(this, AddReferVendorActivity.class)));
    }

    @Override
    protected void load() {
        // Sends the action name with the society and registered user ids from preferences.
        request(call.getReferVendors("getReferVendors", preferenceManager.getSocietyId(), preferenceManager.getRegisteredUserId()), response -> {
            List<ReferListResponce.Refer> refers = response.getRefer();
            List<String[]> rows = new ArrayList<>();
            for (ReferListResponce.Refer refer : refers) {
                // Lines read "vendor · company" and "category · contact number".
                rows.add(new String[]{refer.getReferVendorName() + " · " + refer.getReferVendorCompany(),
                        refer.getBusinessCategory() + " · " + refer.getReferVendorContactNumber()});
            }
            // Positions map straight onto refers, since rows was filled in the same order; a new
            // adapter replaces the old one on each load.
            adapter = new TwoLineAdapter(rows, position -> startActivity(new Intent(this, AddReferVendorActivity.class)
                    .putExtra("refer", refers.get(position))));
            recyList.setAdapter(adapter);
            showList(!refers.isEmpty());
        });
    }
}
