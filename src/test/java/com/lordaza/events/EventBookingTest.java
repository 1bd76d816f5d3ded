/*
 * Robolectric tests of event details and booking against the backend from BackendSession. Each
 * test opens the details screen for an event id, waits for the event data, and taps the first day.
 * The started intent decides which screen follows: the member payment form, the guest form, or the
 * gateway for a paid event. Bookings are checked directly in the backend's event_bookings array by
 * day id. One test stops the backend to check what the details screen does when the event never
 * loads.
 */
package com.lordaza.events;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;

import android.app.Activity;
import android.content.Intent;
import android.view.View;

import com.google.gson.JsonObject;
import com.lordaza.BackendSession;
import com.lordaza.R;
import com.lordaza.adapter.TwoLineAdapter;
import com.lordaza.guestEventBooking.GuestEventPaymentActivity;
import com.lordaza.payment.PaymentFetchDataActivity;
import com.lordaza.payment.PaymentPayload;
import com.lordaza.utils.VariableBag;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.Shadows;
import org.robolectric.android.controller.ActivityController;
import org.robolectric.shadows.ShadowLooper;
import org.robolectric.shadows.ShadowToast;

@RunWith(RobolectricTestRunner.class)
public class EventBookingTest extends BackendSession {

    /**
     * The wait on eventDataIntent makes sure the event has loaded before callers read fields or
     * tap days, because the load does not finish inside setup().
     */
    private ActivityController<EventDetailsActivity> details(String eventId) {
        ActivityController<EventDetailsActivity> controller = Robolectric.buildActivity(EventDetailsActivity.class,
                new Intent().putExtra("eventId", eventId)).setup();
        waitUntil(() -> controller.get().eventDataIntent != null);
        return controller;
    }

    // Taps the first day of the event and gives the screen it starts.
    private Intent tapFirstDay(EventDetailsActivity activity) {
        // The day list must be laid out before row 0 can be found and clicked.
        layOut(activity.rvEventDate);
        activity.rvEventDate.findViewHolderForAdapterPosition(0).itemView.performClick();
        return Shadows.shadowOf(activity).getNextStartedActivity();
    }

    /**
     * Scans the backend's bookings and returns the first one whose events_day_id matches as a
     * string, or null when that day has no booking. The tests use this null to prove a delete or a
     * refused payment.
     */
    private JsonObject bookingOfDay(String dayId) {
        for (com.google.gson.JsonElement element : backend.data.getAsJsonArray("event_bookings")) {
            if (element.getAsJsonObject().get("events_day_id").getAsString().equals(dayId)) return element.getAsJsonObject();
        }
        return null;
    }

    /**
     * Idling the main looper after the click runs the UI updates it posted, such as the new person
     * counts or the save button's visibility, before the next assertion.
     */
    private static void click(View view) {
        view.performClick();
        ShadowLooper.idleMainLooper();
    }

    @Test
    public void detailsShowTheEventAndItsDays() {
        EventDetailsActivity activity = details("1").get();
        assertEquals("Holi celebration", activity.TvNameOfEvent.getText().toString());
        assertEquals("Club house lawn", activity.TvEventAddress.getText().toString());
        assertEquals(View.GONE, activity.ps_bar.getVisibility());
        assertEquals(1, activity.rvEventDate.getAdapter().getItemCount());
        layOut(activity.rvEventDate);
        // Only the start of the day's title is checked, because the row text goes on past the day
        // name.
        assertTrue(((TwoLineAdapter.Holder) activity.rvEventDate.findViewHolderForAdapterPosition(0)).tvTitle.getText().toString().startsWith("Holi day"));
        activity.Gallerry();
        // Gallerry starts the next screen with the event's galleries as a serializable list in the
        // galleries extra; the test event has one.
        assertEquals(1, ((java.util.List<?>) Shadows.shadowOf(activity).getNextStartedActivity().getSerializableExtra("galleries")).size());
    }

    @Test
    public void bookingAnUnpaidEventIsStoredThenCancelled() {
        ActivityController<EventDetailsActivity> controller = details("1");
        Intent booking = tapFirstDay(controller.get());
        assertEquals(EventPaymentActivity.class.getName(), booking.getComponent().getClassName());
        EventPaymentActivity payment = Robolectric.buildActivity(EventPaymentActivity.class, booking).setup().get();
        assertEquals(View.GONE, payment.Btndelete.getVisibility());
        // Saving with no persons added is refused with a toast, so nothing reaches the backend
        // yet.
        payment.BtnSave();
        assertEquals("Attend person", ShadowToast.getTextOfLatestToast());

        // Two adult taps and one child tap must be stored as adult 2 and child 1 on day 11.
        click(payment.findViewById(R.id.EventPaymentActivity_iv_add_adult));
        click(payment.findViewById(R.id.EventPaymentActivity_iv_add_adult));
        click(payment.findViewById(R.id.EventPaymentActivity_iv_add_child));
        payment.BtnSave();
        waitUntil(payment::isFinishing);
        JsonObject stored = bookingOfDay("11");
        assertEquals(2, stored.get("adult").getAsInt());
        assertEquals(1, stored.get("child").getAsInt());

        // Back on the details screen, the booking closes it once.
        controller.pause().resume();
        assertTrue(controller.get().isFinishing());
        // The isEventPayment flag is cleared by the resume that closes the screen, so a fresh
        // details screen stays open.
        assertFalse(preferenceManager.getKeyValueBoolean("isEventPayment"));

        ActivityController<EventDetailsActivity> again = details("1");
        assertFalse(again.get().isFinishing());
        Intent edit = tapFirstDay(again.get());
        // Tapping a day that already has a booking opens the form in edit mode, and only edit mode
        // shows the delete button.
        assertEquals(VariableBag.EVENT_EDIT, edit.getStringExtra("flg"));
        EventPaymentActivity editing = Robolectric.buildActivity(EventPaymentActivity.class, edit).setup().get();
        assertEquals(View.VISIBLE, editing.Btndelete.getVisibility());
        editing.Btndelete.performClick();
        waitUntil(editing::isFinishing);
        // After the delete, day 11 has no booking at all, not one with zero counts.
        assertNull(bookingOfDay("11"));
    }

    @Test
    public void aGuestBooksThroughTheGuestForm() {
        // A user role of 1 sends the day tap to the guest form instead of the member payment form.
        preferenceManager.setKeyValueString(VariableBag.USER_ROLE, "1");
        Intent booking = tapFirstDay(details("1").get());
        assertEquals(GuestEventPaymentActivity.class.getName(), booking.getComponent().getClassName());
        GuestEventPaymentActivity guest = Robolectric.buildActivity(GuestEventPaymentActivity.class, booking).setup().get();
        click(guest.findViewById(R.id.EventPaymentActivity_iv_add_guest));
        guest.findViewById(R.id.EventPaymentActivity_BtnSave).performClick();
        waitUntil(guest::isFinishing);
        assertEquals(1, bookingOfDay("11").get("guest").getAsInt());
    }

    @Test
    public void aPaidEventGoesToThePaymentScreenWhichReportsItUnpaid() {
        // Event 2 is a paid event whose first day is day 21. Saving here starts the gateway and
        // does not store a booking.
        Intent booking = tapFirstDay(details("2").get());
        EventPaymentActivity payment = Robolectric.buildActivity(EventPaymentActivity.class, booking).setup().get();
        payment.BtnSave();
        // A paid event refuses an empty save with a different message than the unpaid one.
        assertEquals("Attend member", ShadowToast.getTextOfLatestToast());
        click(payment.findViewById(R.id.EventPaymentActivity_iv_add_adult));
        assertEquals(View.VISIBLE, payment.findViewById(R.id.EventPaymentActivity_BtnSave).getVisibility());
        payment.BtnSave();
        Intent pay = Shadows.shadowOf(payment).getNextStartedActivity();
        PaymentPayload payload = (PaymentPayload) pay.getSerializableExtra("paymentPayload");
        assertNotNull(payload);
        assertEquals("500.00", payload.getPaymentAmount());
        // One adult gives an amount of 500.00 and a person string of 1~0~0 in the payload that is
        // handed to the gateway.
        assertEquals("1~0~0", payload.getPerson());

        PaymentFetchDataActivity gateway = Robolectric.buildActivity(PaymentFetchDataActivity.class, pay).setup().get();
        // The gateway reports the payment as not completed and cancels its result, so day 21 must
        // stay without a booking.
        assertFalse(gateway.paid);
        assertTrue(gateway.tvPaymentStatus.getText().toString().contains("not completed"));
        assertEquals(Activity.RESULT_CANCELED, Shadows.shadowOf(gateway).getResultCode());
        assertNull(bookingOfDay("21"));
    }

    @Test
    public void theReceiptWaitsForTheEventToLoad() {
        // With the backend stopped, the details load fails and shows a toast. The test waits for
        // that toast as its sign that the load attempt is over.
        backend.stop();
        EventDetailsActivity activity = Robolectric.buildActivity(EventDetailsActivity.class,
                new Intent().putExtra("eventId", "1")).setup().get();
        waitUntil(() -> ShadowToast.getTextOfLatestToast() != null);
        activity.downloadEventRecept();
        // Asking for the receipt before any event data exists must not show the invoice dialog.
        assertNull(activity.getSupportFragmentManager().findFragmentByTag("invoiceDialog"));
    }
}
