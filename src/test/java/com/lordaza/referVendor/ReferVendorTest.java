/*
 * Drives the vendor referral screens under Robolectric against the backend's stored data. The
 * first test adds a vendor through the list's add button, reopens it from the list to change it,
 * and checks that the edit overwrote the same record rather than adding one. The second test picks
 * two contacts in a row and checks which form fields each pick fills or clears.
 */
package com.lordaza.referVendor;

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
public class ReferVendorTest extends BackendSession {

    /**
     * Reads a saved record straight from the backend's data: the JSON array named by table, at
     * position index.
     */
    private JsonObject stored(String table, int index) {
        return backend.data.getAsJsonArray(table).get(index).getAsJsonObject();
    }

    @Test
    public void aVendorIsReferredThenEdited() {
        ActivityController<ReferVendorListActivity> controller = Robolectric.buildActivity(ReferVendorListActivity.class).setup();
        ReferVendorListActivity list = controller.get();
        waitUntil(() -> list.adapter != null);
        list.fabAdd.performClick();
        // The intent the list started is replayed here, so the add screen gets whatever extras the
        // list put on it.
        AddReferVendorActivity add = Robolectric.buildActivity(AddReferVendorActivity.class, Shadows.shadowOf(list).getNextStartedActivity()).setup().get();
        add.professionalDetailsActivityEt_company_name.setText("Bright Electricals");
        add.professionalDetailsActivityEt_Category.setText("Electrician");
        add.professionalDetailsActivityEt_vendor_name.setText("Imran");
        add.professionalDetailsActivityEt_company_contact.setText("9876555555");
        add.professionalDetailsActivityBtn_save.performClick();
        // Saving ends the screen only after the backend answers, so the stored data is read after
        // the activity is finishing.
        waitUntil(add::isFinishing);
        // Index 1 holds the new vendor, after the one record stored before the test.
        assertEquals("Bright Electricals", stored("refer_vendors", 1).get("refer_vendor_company").getAsString());

        controller.pause().resume();
        waitUntil(() -> list.adapter.getItemCount() == 2);
        // RecyclerView makes view holders only once it is laid out; without this,
        // findViewHolderForAdapterPosition gives null.
        layOut(list.recyList);
        list.recyList.findViewHolderForAdapterPosition(0).itemView.performClick();
        AddReferVendorActivity edit = Robolectric.buildActivity(AddReferVendorActivity.class, Shadows.shadowOf(list).getNextStartedActivity()).setup().get();
        // The edit screen must open filled with the stored vendor, or the save below would
        // overwrite the vendor name with blanks.
        assertEquals("Imran", edit.professionalDetailsActivityEt_vendor_name.getText().toString());
        edit.professionalDetailsActivityEt_Category.setText("Electrical repairs");
        edit.professionalDetailsActivityBtn_save.performClick();
        waitUntil(edit::isFinishing);
        assertEquals("Electrical repairs", stored("refer_vendors", 1).get("business_category").getAsString());
        // Still two records: the edit changed index 1 in place instead of adding a third.
        assertEquals(2, backend.data.getAsJsonArray("refer_vendors").size());
    }

    @Test
    public void aPickedContactFillsItsOwnDetails() {
        TestContacts.install();
        AddReferVendorActivity add = Robolectric.buildActivity(AddReferVendorActivity.class).setup().get();
        // Contact 5 is expected to fill company, email and number; contact 6 fills the vendor name
        // and must leave the number empty, not keep contact 5's.
        TestContacts.pick(add, add::permissionDialog, 5);
        assertEquals("Shah Traders", add.professionalDetailsActivityEt_company_name.getText().toString());
        assertEquals("anil@example.com", add.professionalDetailsActivityEt_email.getText().toString());
        assertEquals("9876511111", add.professionalDetailsActivityEt_company_contact.getText().toString());
        TestContacts.pick(add, add::permissionDialog, 6);
        assertEquals("Bela Rao", add.professionalDetailsActivityEt_vendor_name.getText().toString());
        assertEquals("", add.professionalDetailsActivityEt_company_contact.getText().toString());
    }
}
