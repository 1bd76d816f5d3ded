/*
 * Loads the society's completed events for the stored unit and user, running the request off the
 * UI thread and handing the answer to LoadSubscriber, which posts it back to the UI thread through
 * the shared ListSubscriber.
 */
package com.lordaza.events;

import android.os.Bundle;
import android.view.View;
import android.widget.TextView;

import androidx.annotation.NonNull;

import com.lordaza.networkResponce.EventResponse;

import rx.schedulers.Schedulers;

/**
 * The society's past events.
 */
public class CompletedEventsFragment extends EventListFragment {
    public TextView CompletedEventsFragment_tv_no_Event;
    public EventAdapter eventAdapter;

    @Override
    protected int loadClassId() {
        // EventListFragment.onResume passes this id to EventDetailsRunnable to start this list's
        // load.
        return 1;
    }

    @Override
    public void onViewCreated(@NonNull View view, Bundle savedInstanceState) {
        super.onViewCreated(view, savedInstanceState);
        // Runs after super, by which point onCreateView has already set tv_no_Event.
        CompletedEventsFragment_tv_no_Event = tv_no_Event;
    }

    // Loads the list; the answer comes back through LoadSubscriber.
    public static void load(CompletedEventsFragment fragment) {
        // The call runs on an io thread and its result arrives on a new thread, not the UI thread.
        fragment.call.getEvents("getEventCompleted", fragment.preferenceManager.getSocietyId(), fragment.preferenceManager.getUnitId(),
                        fragment.preferenceManager.getRegisteredUserId())
                .subscribeOn(Schedulers.io()).observeOn(Schedulers.newThread())
                .subscribe(new LoadSubscriber(fragment));
    }

    // Hands the list's answer on: 2 for a response, 1 for an error.
    public static class LoadSubscriber extends ListSubscriber<CompletedEventsFragment, EventResponse> {
        LoadSubscriber(CompletedEventsFragment fragment) {
            super(fragment, 1, 2);
        }
    }
}
