/*
 * Routes a tap on a row of the booked-events list to the pass screen, launching it from the
 * fragment that the subscriber holds.
 */
package com.lordaza.events;

import android.content.Intent;

import com.lordaza.adapter.MyEventAdapter;
import com.lordaza.networkResponce.MyEventResponse;

/**
 * A booked event's tap. type 1: the booking's passes open, from the booked list's subscriber.
 */
public final class BookedEventClickListener implements MyEventAdapter.MyEventInterface {
    public final MyBookedEventFragment.LoadSubscriber subscriber;
    public final int type;

    public BookedEventClickListener(MyBookedEventFragment.LoadSubscriber subscriber, int type) {
        this.subscriber = subscriber;
        this.type = type;
    }

    @Override
    public final void onEventClick(MyEventResponse.Event event) {
        // Any other type leaves the tap without effect.
        if (type == 1) {
            MyBookedEventFragment fragment = subscriber.fragment;
            // The attend id identifies the booking whose passes are shown, and the host activity
            // serves as the Intent's context.
            fragment.startActivity(new Intent(fragment.getActivity(), MyEventPassActivity.class)
                    .putExtra("eventAttendId", event.getEventAttendId())
                    .putExtra("eventTitle", event.getEventTitle()));
        }
    }
}
