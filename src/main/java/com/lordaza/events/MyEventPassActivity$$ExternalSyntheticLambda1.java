package com.lordaza.events;

import android.content.Intent;

import com.lordaza.adapter.MyEventAdapter;
import com.lordaza.networkResponce.MyEventResponse;

/**
 * A booked event's tap. switching_field 1: f$0 is the booked list's subscriber, and the booking's
 * passes open.
 */
public final class MyEventPassActivity$$ExternalSyntheticLambda1 implements MyEventAdapter.MyEventInterface {
    public final Object f$0;
    public final int switching_field;

    public MyEventPassActivity$$ExternalSyntheticLambda1(Object target, int type) {
        this.f$0 = target;
        this.switching_field = type;
    }

    @Override
    public final void onEventClick(MyEventResponse.Event event) {
        if (switching_field == 1) {
            MyBookedEventFragment fragment = ((MyBookedEventFragment.AnonymousClass1) this.f$0).activity;
            fragment.startActivity(new Intent(fragment.getActivity(), MyEventPassActivity.class)
                    .putExtra("eventAttendId", event.getEventAttendId())
                    .putExtra("eventTitle", event.getEventTitle()));
        }
    }
}
