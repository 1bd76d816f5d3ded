/*
 * Lists the user's own bookings. load() asks the server for the events of the stored society, unit
 * and user, and LoadSubscriber hands the answer to the list logic shared through EventListFragment
 * and ListSubscriber. The class id 2 tells that shared logic which list this is.
 */
package com.lordaza.events;

import android.os.Bundle;
import android.view.View;
import android.widget.TextView;

import androidx.annotation.NonNull;

import com.lordaza.networkResponce.MyEventResponse;

import rx.schedulers.Schedulers;

/**
 * The user's bookings; a booking opens its passes.
 */
public class MyBookedEventFragment extends EventListFragment {
    public TextView MyBookedEventFragment_tv_no_Event;

    @Override
    protected int loadClassId() {
        // Only identifies this list to the shared base logic; the upcoming list returns 3.
        return 2;
    }

    @Override
    public void onViewCreated(@NonNull View view, Bundle savedInstanceState) {
        super.onViewCreated(view, savedInstanceState);
        // Keeps the base class's empty-list view under this class's own field name.
        MyBookedEventFragment_tv_no_Event = tv_no_Event;
    }

    // Loads the list; the answer comes back through LoadSubscriber.
    public static void load(MyBookedEventFragment fragment) {
        fragment.call.getMyEvents("getMyEvents", fragment.preferenceManager.getSocietyId(), fragment.preferenceManager.getUnitId(),
                        fragment.preferenceManager.getRegisteredUserId())
                .subscribeOn(Schedulers.io()).observeOn(Schedulers.newThread())
                .subscribe(new LoadSubscriber(fragment));
    }

    // Hands the list's answer on: 7 for a response, 6 for an error.
    public static class LoadSubscriber extends ListSubscriber<MyBookedEventFragment, MyEventResponse> {
        LoadSubscriber(MyBookedEventFragment fragment) {
            super(fragment, 6, 7);
        }
    }
}
