/*
 * Drives the association referral screens under Robolectric and checks what ends up in the
 * backend's stored data. The list starts the add screen by an intent, which the test replays into
 * a new AddReferAssociationActivity. Each step that goes to the backend is followed by a wait.
 */
package com.lordaza.referAssociation;

import static org.junit.Assert.assertEquals;

import com.google.gson.JsonObject;
import com.lordaza.BackendSession;
import com.lordaza.TestContacts;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.Shadows;
import org.robolectric.android.controller.ActivityController;

@RunWith(RobolectricTestRunner.class)
public class ReferAssociationTest extends BackendSession {

    /**
     * Reads a saved record straight from the backend's data: the JSON array named by table, at
     * position index.
     */
    private JsonObject stored(String table, int index) {
        return backend.data.getAsJsonArray(table).get(index).getAsJsonObject();
    }

    @Test
    public void anAssociationIsReferredThenEdited() {
        ActivityController<ReferAssociationListActivity> controller = Robolectric.buildActivity(ReferAssociationListActivity.class).setup();
        ReferAssociationListActivity list = controller.get();
        // The adapter exists only once the list has loaded, so the add button is pressed after
        // that.
        waitUntil(() -> list.adapter != null);
        list.fabAdd.performClick();
        AddReferAssociationActivity add = Robolectric.buildActivity(AddReferAssociationActivity.class, Shadows.shadowOf(list).getNextStartedActivity()).setup().get();
        add.ETFirstName.setText("Kiran");
        add.ETLastName.setText("Rao");
        add.EtContNum.setText("9876566666");
        add.Btn_save.performClick();
        waitUntil(add::isFinishing);
        // No country code was typed, so this +91 is a default that the add screen supplies. Index
        // 1 is the new record, stored after the one already there.
        assertEquals("+91", stored("refer_associations", 1).get("country_code").getAsString());

        // Pausing and resuming makes the list load again; a count of two shows the new referral.
        controller.pause().resume();
        waitUntil(() -> list.adapter.getItemCount() == 2);
        // RecyclerView makes view holders only once it is laid out; without this,
        // findViewHolderForAdapterPosition gives null.
        layOut(list.recyList);
        list.recyList.findViewHolderForAdapterPosition(0).itemView.performClick();
        AddReferAssociationActivity edit = Robolectric.buildActivity(AddReferAssociationActivity.class, Shadows.shadowOf(list).getNextStartedActivity()).setup().get();
        edit.EtRemarks.setText("Chairs the youth club");
        edit.Btn_save.performClick();
        waitUntil(edit::isFinishing);
        assertEquals("Chairs the youth club", stored("refer_associations", 1).get("remarks").getAsString());
    }

    @Test
    public void aContactWithoutNumberLeavesNoNumberBehind() {
        TestContacts.install();
        AddReferAssociationActivity add = Robolectric.buildActivity(AddReferAssociationActivity.class).setup().get();
        // The test expects contact 5 to bring a number and contact 6 to bring none. The second
        // pick must clear the number left by the first.
        TestContacts.pick(add, add::permissionDialog, 5);
        assertEquals("9876511111", add.EtContNum.getText().toString());
        TestContacts.pick(add, add::permissionDialog, 6);
        assertEquals("Bela Rao", add.ETFirstName.getText().toString());
        assertEquals("", add.EtContNum.getText().toString());
    }
}
