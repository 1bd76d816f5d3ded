/*
 * Binds each event to a two-line row, joining its start and end dates and optionally its location,
 * and decides per row whether a tap opens EventDetailsActivity for that event id.
 */
package com.lordaza.events;

import android.content.Context;
import android.content.Intent;

import androidx.annotation.NonNull;

import com.lordaza.adapter.RowAdapter;
import com.lordaza.adapter.TwoLineAdapter;
import com.lordaza.networkResponce.EventResponse;

import java.util.List;

/**
 * Event rows: title, dates and place. With openDetails a tap opens the event's details.
 */
public class EventAdapter extends RowAdapter<EventResponse.Event> {
    private final Context context;
    private final boolean showPlace;
    private final boolean openDetails;

    public EventAdapter(Context context, List<EventResponse.Event> events, boolean showPlace, boolean openDetails) {
        super(events);
        this.context = context;
        this.showPlace = showPlace;
        this.openDetails = openDetails;
    }

    @Override
    public void onBindViewHolder(@NonNull TwoLineAdapter.Holder holder, int position) {
        EventResponse.Event event = rows.get(position);
        holder.tvTitle.setText(event.getEventTitle());
        // A start view A and an end date B give the text "A - B".
        String dates = event.getEventStartDateView() + " - " + event.getEventEndDate();
        // The location goes on a second line only when showPlace is set.
        holder.tvSubtitle.setText(showPlace ? dates + "\n" + event.getEventLocation() : dates);
        // The lambda captures this row's event, so a tap opens the event that was bound to the
        // holder at that moment.
        holder.itemView.setOnClickListener(openDetails
                ? v -> context.startActivity(new Intent(context, EventDetailsActivity.class).putExtra("eventId", event.getEventId()))
                : null);
    }
}
