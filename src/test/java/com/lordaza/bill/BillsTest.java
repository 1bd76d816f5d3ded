/*
 * Tests the dues list and the bill screens it opens: a plain bill, a maintenance invoice, and the
 * already-paid form that records a payment made outside the app. openDue loads the three dues and
 * taps one. bill opens the first due as a BillInvoice. alreadyPaidForm goes from a bill to a
 * filled form. requests reads the backend's payment_requests, where a saved form lands. The tests
 * cover storing and cancelling a request, a missing reference (also with strings from a language
 * JSON), an empty broadcast, and an unreachable backend.
 */
package com.lordaza.bill;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;

import android.content.Intent;
import android.view.View;
import android.widget.Button;

import com.google.gson.JsonArray;
import com.lordaza.BackendSession;
import com.lordaza.Maintenance.MaintenanceInvoice;
import com.lordaza.adapter.TwoLineAdapter;
import com.lordaza.payment.AlreadyPaymentDoneActivity;
import com.lordaza.payment.AlreadyPaymentDonePayload;
import com.lordaza.utils.FincasysDialog;
import com.lordaza.utils.PreferenceManager;
import com.lordaza.utils.VariableBag;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.Shadows;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowLooper;

@RunWith(RobolectricTestRunner.class)
public class BillsTest extends BackendSession {

    // Opens the dues list and taps its row at position; gives the screen that opens.
    private Intent openDue(int position) {
        DuesActivity dues = Robolectric.buildActivity(DuesActivity.class).setup().get();
        // The adapter exists only after the dues answer has arrived.
        waitUntil(() -> dues.adapter != null);
        assertEquals(3, dues.adapter.getItemCount());
        layOut(dues.recyList);
        dues.recyList.findViewHolderForAdapterPosition(position).itemView.performClick();
        // The intent is not run here; callers build the target screen from it.
        return Shadows.shadowOf(dues).getNextStartedActivity();
    }

    private BillInvoice bill() {
        // Set before the bill loads, so amounts are shown with this prefix, as in "INR 420.00".
        preferenceManager.setKeyValueString(VariableBag.CURRENCY, "INR");
        BillInvoice invoice = Robolectric.buildActivity(BillInvoice.class, openDue(0)).setup().get();
        // The scroll view is shown only after the bill's answer has been applied.
        waitUntil(() -> shown(invoice.scroll));
        return invoice;
    }

    private JsonArray requests() {
        return backend.data.getAsJsonArray("payment_requests");
    }

    // Opens the already-paid form of the bill and fills it as paid online.
    private AlreadyPaymentDoneActivity alreadyPaidForm(BillInvoice invoice) {
        invoice.btnAlreadyPaid.performClick();
        Intent form = Shadows.shadowOf(invoice).getNextStartedActivity();
        // The bill hands the payable amount to the form inside a serializable payload.
        AlreadyPaymentDonePayload payload = (AlreadyPaymentDonePayload) form.getSerializableExtra("paymentPayload");
        assertEquals("495.60", payload.getTransactionAmount());
        AlreadyPaymentDoneActivity paid = Robolectric.buildActivity(AlreadyPaymentDoneActivity.class, form).setup().get();
        paid.edtTransactionAmount.setText("495.60");
        paid.edtTransactionDate.setText("2026-03-18");
        paid.edtTransactionRemark.setText("Paid by bank app");
        // Position 3 is the online transfer entry, as the translated array in the language test
        // shows. Picking it is what makes the reference field appear.
        paid.spinnerTransactionType.setSelection(3);
        // Idling runs the spinner's selection callback, which updates the form's fields.
        ShadowLooper.idleMainLooper();
        return paid;
    }

    @Test
    public void aBillShowsItsLinesAndTotals() {
        BillInvoice invoice = bill();
        assertEquals("INR 420.00", invoice.tvBillAmount.getText().toString());
        assertEquals("Water Bill", invoice.getSupportActionBar().getTitle().toString());
        assertEquals(1, invoice.recy_last_bill.getAdapter().getItemCount());
        assertEquals("Already paid", invoice.btnAlreadyPaid.getText().toString());
    }

    @Test
    public void aMaintenanceInvoiceShowsItsDuesAndReceipts() {
        MaintenanceInvoice invoice = Robolectric.buildActivity(MaintenanceInvoice.class, openDue(2)).setup().get();
        waitUntil(() -> invoice.payment_recipt.getAdapter() != null);
        assertEquals(1, invoice.payment_recipt.getAdapter().getItemCount());
        layOut(invoice.payment_recipt);
        TwoLineAdapter.Holder receipt = (TwoLineAdapter.Holder) invoice.payment_recipt.findViewHolderForAdapterPosition(0);
        assertEquals("R-901 · 500.00", receipt.tvTitle.getText().toString());
        assertTrue(invoice.new_tvPaybaleAmount.getText().toString().contains("2000.00"));
    }

    @Test
    public void aPaymentMadeOutsideIsStoredShownPendingAndDeleted() {
        AlreadyPaymentDoneActivity paid = alreadyPaidForm(bill());
        paid.edtChequeNo.setText("UTR998877");
        // With a reference filled in, saving stores one request in the backend.
        paid.btnSavePaymentDetails.performClick();
        waitUntil(paid::isFinishing);
        assertEquals(1, requests().size());
        assertEquals("UTR998877", requests().get(0).getAsJsonObject().get("cheque_no").getAsString());

        // Opening the bill again reads the pending request, which turns the button into a cancel
        // action.
        BillInvoice invoice = bill();
        assertEquals("Cancel payment request", invoice.btnAlreadyPaid.getText().toString());
        invoice.btnAlreadyPaid.performClick();
        FincasysDialog dialog = (FincasysDialog) ShadowDialog.getLatestDialog();
        ((Button) dialog.findViewById(com.lordaza.R.id.btnDialogConfirm)).performClick();
        waitUntil(invoice::isFinishing);
        assertEquals(0, requests().size());
    }

    @Test
    public void aMissingReferenceIsRefused() {
        AlreadyPaymentDoneActivity paid = alreadyPaidForm(bill());
        assertEquals(View.VISIBLE, paid.edtChequeNo.getVisibility());
        // Saving with the reference left empty.
        paid.btnSavePaymentDetails.performClick();
        ShadowLooper.idleMainLooper();
        // The error sits on the reference field, and nothing reaches the backend.
        assertNotNull(paid.edtChequeNo.getError());
        assertEquals(0, requests().size());
    }

    @Test
    public void aMissingReferenceIsRefusedInAnotherLanguage() {
        // The language JSON replaces the screen's strings. The error text comes from
        // please_enter_transaction_id, and the type labels come from select_transaction_type.
        preferenceManager.setKeyValueString(PreferenceManager.LANGUAGE_JSON, "{\"online\": \"En ligne\","
                + " \"please_enter_transaction_id\": \"Saisir la référence\","
                + " \"select_transaction_type\": [\"Type\", \"Espèces\", \"Chèque\", \"Virement en ligne\", \"UPI\"]}");
        AlreadyPaymentDoneActivity paid = alreadyPaidForm(bill());
        assertEquals(View.VISIBLE, paid.edtChequeNo.getVisibility());
        paid.btnSavePaymentDetails.performClick();
        ShadowLooper.idleMainLooper();
        assertEquals("Saisir la référence", paid.edtChequeNo.getError().toString());
        assertEquals(0, requests().size());
    }

    @Test
    public void aBroadcastWithoutExtrasIsIgnored() {
        AlreadyPaymentDoneActivity paid = alreadyPaidForm(bill());
        // A broadcast with this action but no extras; the form must store nothing in response.
        paid.sendBroadcast(new Intent("com.example.paymentnotice.utils"));
        ShadowLooper.idleMainLooper();
        assertEquals(0, requests().size());
    }

    @Test
    public void alreadyPaidWaitsForTheMaintenanceDetails() {
        Intent due = openDue(2);
        // Stopped after the dues list has loaded, so the invoice's own details request fails.
        backend.stop();
        MaintenanceInvoice invoice = Robolectric.buildActivity(MaintenanceInvoice.class, due).setup().get();
        // The loading view hides once the failed request has ended.
        waitUntil(() -> !shown(invoice.loading));
        // Called directly. Without the details, it starts no screen.
        invoice.btnAlreadyPaid();
        assertNull(Shadows.shadowOf(invoice).getNextStartedActivity());
    }
}
