/*
 * Lists an event's days as two-line rows of day name, date, adult and child charges and a booked
 * marker, with labels read from PreferenceManager. A tap hands the whole day to a payment screen
 * with an add or edit flag, choosing the guest or the regular screen from the stored user role at
 * tap time.
 */
package com.lordaza.events;

import android.content.Context;
import android.content.Intent;
import android.os.Bundle;

import androidx.annotation.NonNull;

import com.lordaza.adapter.RowAdapter;
import com.lordaza.adapter.TwoLineAdapter;
import com.lordaza.guestEventBooking.GuestEventPaymentActivity;
import com.lordaza.networkResponce.EventDetailsDataResponse;
import com.lordaza.utils.PreferenceManager;
import com.lordaza.utils.VariableBag;

import java.util.List;

/**
 * The days of an event with their charges. A tap opens the day's booking: a new one, or the
 * user's booking of that day to edit or cancel; a guest (user role "1") books as a guest.
 */
public class EventDateAdapter extends RowAdapter<EventDetailsDataResponse.EventDay> {
    private final Context context;
    private final PreferenceManager preferenceManager;

    public EventDateAdapter(Context context, List<EventDetailsDataResponse.EventDay> days) {
        super(days);
        this.context = context;
        this.preferenceManager = new PreferenceManager(context);
    }

    @Override
    public void onBindViewHolder(@NonNull TwoLineAdapter.Holder holder, int position) {
        EventDetailsDataResponse.EventDay day = rows.get(position);
        // Read on every bind, so a changed currency shows the next time a row is bound.
        String currency = preferenceManager.getKeyValueString(VariableBag.CURRENCY);
        holder.tvTitle.setText(day.getEventDayName() + " · " + day.getEventDate());
        // Yields "<adult label> <currency> <adult charge>  <child label> <currency> <child
        // charge>", plus a third line with the booked label for a booked day.
        holder.tvSubtitle.setText(preferenceManager.getJSONKeyStringObject("adult") + " " + currency + " " + day.getAdultCharge()
                + "  " + preferenceManager.getJSONKeyStringObject("child") + " " + currency + " " + day.getChildCharge()
                + (day.isBooked() ? "\n" + preferenceManager.getJSONKeyStringObject("booked") : ""));
        holder.itemView.setOnClickListener(v -> {
            // Read inside the click, not at bind time, so the role in force when the row is tapped
            // decides the screen.
            boolean guest = "1".equals(preferenceManager.getKeyValueString(VariableBag.USER_ROLE));
            Bundle bundle = new Bundle();
            bundle.putSerializable("eventData", day);
            bundle.putString("flg", day.isBooked() ? VariableBag.EVENT_EDIT : "add");
            context.startActivity(new Intent(context, guest ? GuestEventPaymentActivity.class : EventPaymentActivity.class).putExtras(bundle));
        });
    }
}
