/*
 * Lists the user's access cards, fetched for the society and registered user held in preferences,
 * as rows of full name over designation and department. Each load builds a new adapter. A tap
 * sends the tapped card to the edit screen with is_edit true, and the add button opens the same
 * screen with is_edit false.
 */
package com.lordaza.accesscard;

import android.content.Intent;
import android.os.Bundle;
import android.view.View;

import com.lordaza.adapter.TwoLineAdapter;
import com.lordaza.baseclass.BaseListActivity;
import com.lordaza.networkResponce.ViewAccessCardDetails;

import java.util.ArrayList;
import java.util.List;

/**
 * The user's access cards, by holder and designation: a tap opens the card for editing, the add
 * button an empty form.
 */
public class AccessCardListActivity extends BaseListActivity {
    TwoLineAdapter adapter;

    @Override
    protected String titleKey() {
        return "access_cards";
    }

    @Override
    public void onViewReady(Bundle savedInstanceState, Intent intent) {
        super.onViewReady(savedInstanceState, intent);
        fabAdd.setVisibility(View.VISIBLE);
        fabAdd.setOnClickListener(v -> startActivity(new Intent(this, AddEditAccessCardActivity.class).putExtra("is_edit", false)));
    }

    @Override
    protected void load() {
        request(call.getAccessCards("getAccessCards", preferenceManager.getSocietyId(), preferenceManager.getRegisteredUserId()), response -> {
            List<ViewAccessCardDetails> cards = response.getAccessCard();
            List<String[]> rows = new ArrayList<>();
            for (ViewAccessCardDetails card : cards) {
                // A missing part prints as "null" through string concatenation; a card without a
                // department shows "Manager · null".
                rows.add(new String[]{card.getFirstName() + " " + card.getLastName(), card.getDesignation() + " · " + card.getDepartment()});
            }
            // The click lambda captures this load's list, so a row position maps straight back to
            // its card, which must be Serializable or Parcelable for putExtra to accept it.
            adapter = new TwoLineAdapter(rows, position -> startActivity(new Intent(this, AddEditAccessCardActivity.class)
                    .putExtra("is_edit", true).putExtra("viewAccessCardDetails", cards.get(position))));
            recyList.setAdapter(adapter);
            showList(!cards.isEmpty());
        });
    }
}
