/*
 * Lists the society's upcoming events. load() requests them with the "getEventUpcoming" action and
 * hands the answer to LoadSubscriber, which passes it to the list logic shared through
 * EventListFragment and ListSubscriber. The class id 3 marks this list there.
 */
package com.lordaza.events;

import android.os.Bundle;
import android.view.View;
import android.widget.TextView;

import androidx.annotation.NonNull;

import com.lordaza.networkResponce.EventResponse;

import rx.schedulers.Schedulers;

/**
 * The society's events still to come.
 */
public class UpcomingEventsFragment extends EventListFragment {
    public TextView UpcomingEventsFragment_tv_no_Event;
    public EventAdapter eventAdapter;

    @Override
    protected int loadClassId() {
        // Only identifies this list to the shared base logic; the bookings list returns 2.
        return 3;
    }

    @Override
    public void onViewCreated(@NonNull View view, Bundle savedInstanceState) {
        super.onViewCreated(view, savedInstanceState);
        UpcomingEventsFragment_tv_no_Event = tv_no_Event;
    }

    // Loads the list; the answer comes back through LoadSubscriber.
    public static void load(UpcomingEventsFragment fragment) {
        // Same society, unit and user ids as the bookings list; only the action name and the
        // response type differ.
        fragment.call.getEvents("getEventUpcoming", fragment.preferenceManager.getSocietyId(), fragment.preferenceManager.getUnitId(),
                        fragment.preferenceManager.getRegisteredUserId())
                .subscribeOn(Schedulers.io()).observeOn(Schedulers.newThread())
                .subscribe(new LoadSubscriber(fragment));
    }

    // Hands the list's answer on: 8 for a response, 9 for an error.
    public static class LoadSubscriber extends ListSubscriber<UpcomingEventsFragment, EventResponse> {
        LoadSubscriber(UpcomingEventsFragment fragment) {
            super(fragment, 9, 8);
        }
    }
}
