package com.lordaza.events;

import android.content.Context;
import android.content.Intent;
import android.view.LayoutInflater;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.recyclerview.widget.RecyclerView;

import com.lordaza.R;
import com.lordaza.adapter.TwoLineAdapter;
import com.lordaza.networkResponce.EventResponse;

import java.util.List;

/**
 * Event rows: title, dates and place. With openDetails a tap opens the event's details.
 */
public class EventAdapter extends RecyclerView.Adapter<TwoLineAdapter.Holder> {
    private final Context context;
    private final List<EventResponse.Event> events;
    private final boolean showPlace;
    private final boolean openDetails;

    public EventAdapter(Context context, List<EventResponse.Event> events, boolean showPlace, boolean openDetails) {
        this.context = context;
        this.events = events;
        this.showPlace = showPlace;
        this.openDetails = openDetails;
    }

    @Override
    public int getItemCount() {
        return events.size();
    }

    @NonNull
    @Override
    public TwoLineAdapter.Holder onCreateViewHolder(@NonNull ViewGroup parent, int viewType) {
        return new TwoLineAdapter.Holder(LayoutInflater.from(context).inflate(R.layout.item_two_line, parent, false));
    }

    @Override
    public void onBindViewHolder(@NonNull TwoLineAdapter.Holder holder, int position) {
        EventResponse.Event event = events.get(position);
        holder.tvTitle.setText(event.getEventTitle());
        String dates = event.getEventStartDateView() + " - " + event.getEventEndDate();
        holder.tvSubtitle.setText(showPlace ? dates + "\n" + event.getEventLocation() : dates);
        holder.itemView.setOnClickListener(openDetails
                ? v -> context.startActivity(new Intent(context, EventDetailsActivity.class).putExtra("eventId", event.getEventId()))
                : null);
    }
}
