/*
 * Shows MyEventResponse.Event items in item_two_line rows: the title on top, and the day, date and
 * person count below. A tapped event is passed to the MyEventInterface given through
 * SetUpInterface.
 */
package com.lordaza.adapter;

import android.content.Context;

import androidx.annotation.NonNull;

import com.lordaza.networkResponce.MyEventResponse;

import java.util.List;

/**
 * The user's bookings: event, day and persons. A tap hands the booking to MyEventInterface.
 */
public class MyEventAdapter extends RowAdapter<MyEventResponse.Event> {

    public interface MyEventInterface {
        void onEventClick(MyEventResponse.Event event);
    }

    private MyEventInterface myEventInterface;

    public MyEventAdapter(Context context, List<MyEventResponse.Event> events) {
        super(events);
    }

    public void SetUpInterface(MyEventInterface myEventInterface) {
        this.myEventInterface = myEventInterface;
    }

    @Override
    public void onBindViewHolder(@NonNull TwoLineAdapter.Holder holder, int position) {
        MyEventResponse.Event event = rows.get(position);
        holder.tvTitle.setText(event.getEventTitle());
        // The three values are joined with a middle dot, so a booking for 3 persons ends with " ·
        // 3". A null value shows as the word null.
        holder.tvSubtitle.setText(event.getEventDayName() + " · " + event.getEventDate() + " · " + event.getTotalPerson());
        // The event object is captured, so the handler gets the item itself. Without
        // SetUpInterface, taps are ignored.
        holder.itemView.setOnClickListener(v -> {
            if (myEventInterface != null) myEventInterface.onEventClick(event);
        });
    }
}
