/*
 * Adds and then edits a bank account through BankAccountListActivity and
 * AddEditBankAccountActivity, both served by the test backend. The list starts each form with an
 * intent, which the test reads back and builds itself. The controller is kept so that pausing and
 * resuming the list makes it reload and show the new account. A second test checks that an empty
 * holder name is refused.
 */
package com.lordaza.myBankAcc;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;

import com.google.gson.JsonObject;
import com.lordaza.BackendSession;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.Shadows;
import org.robolectric.android.controller.ActivityController;
import org.robolectric.shadows.ShadowLooper;
import org.robolectric.shadows.ShadowToast;

@RunWith(RobolectricTestRunner.class)
public class BankAccountsTest extends BackendSession {

    private JsonObject account(int index) {
        return backend.data.getAsJsonArray("bank_accounts").get(index).getAsJsonObject();
    }

    @Test
    public void addingThenEditingAnAccountRoundTrips() {
        ActivityController<BankAccountListActivity> controller = Robolectric.buildActivity(BankAccountListActivity.class).setup();
        BankAccountListActivity list = controller.get();
        // The adapter appears only after the first load, so taps wait for it.
        waitUntil(() -> list.adapter != null);
        list.fabAdd.performClick();
        AddEditBankAccountActivity add = Robolectric.buildActivity(AddEditBankAccountActivity.class, Shadows.shadowOf(list).getNextStartedActivity()).setup().get();
        add.etHolderName.setText("Asha Mehta");
        add.etHolderNumber.setText("998877665544");
        add.etBankName.setText("River Bank");
        // Spinner position 2 is saved as account type "Current".
        add.spiAccType.setSelection(2);
        ShadowLooper.idleMainLooper();
        add.tvSubmit.performClick();
        waitUntil(add::isFinishing);
        assertEquals("Current", account(1).get("account_type").getAsString());

        // Pausing and resuming the list makes it reload, so the new account shows as the second
        // row.
        controller.pause().resume();
        waitUntil(() -> list.adapter.getItemCount() == 2);
        layOut(list.recyList);
        list.recyList.findViewHolderForAdapterPosition(1).itemView.performClick();
        AddEditBankAccountActivity edit = Robolectric.buildActivity(AddEditBankAccountActivity.class, Shadows.shadowOf(list).getNextStartedActivity()).setup().get();
        // The edit form opens prefilled from the tapped row, here with the account number just
        // added.
        assertEquals("998877665544", edit.etHolderNumber.getText().toString());
        edit.etBranch.setText("Powai");
        edit.tvSubmit.performClick();
        waitUntil(edit::isFinishing);
        // Changing the branch updates that same record, and the count staying at two shows the
        // edit did not add a new account.
        assertEquals("Powai", account(1).get("bank_branch").getAsString());
        assertEquals(2, backend.data.getAsJsonArray("bank_accounts").size());
    }

    @Test
    public void anEmptyHolderNameIsRefused() {
        // With only a number entered, submit shows the holder-name toast and the form does not
        // finish.
        AddEditBankAccountActivity add = Robolectric.buildActivity(AddEditBankAccountActivity.class).setup().get();
        add.etHolderNumber.setText("998877665544");
        add.tvSubmit.performClick();
        assertEquals("Enter valid account holder name", ShadowToast.getTextOfLatestToast());
        assertFalse(add.isFinishing());
    }
}
