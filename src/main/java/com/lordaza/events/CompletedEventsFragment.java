package com.lordaza.events;

import android.os.Bundle;
import android.view.View;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.fragment.app.FragmentActivity;

import com.lordaza.networkResponce.EventResponse;

import rx.Subscriber;
import rx.schedulers.Schedulers;

/**
 * The society's past events.
 */
public class CompletedEventsFragment extends EventListFragment {
    public TextView CompletedEventsFragment_tv_no_Event;
    public EventAdapter eventAdapter;

    @Override
    protected int loadClassId() {
        return 1;
    }

    @Override
    public void onViewCreated(@NonNull View view, Bundle savedInstanceState) {
        super.onViewCreated(view, savedInstanceState);
        CompletedEventsFragment_tv_no_Event = tv_no_Event;
    }

    // Loads the list; the answer comes back through AnonymousClass1.
    public static void $r8$lambda$0EWtjMXejkTqHfltnYbPF4vs_5E(CompletedEventsFragment fragment) {
        fragment.call.getEvents("getEventCompleted", fragment.preferenceManager.getSocietyId(), fragment.preferenceManager.getUnitId(),
                        fragment.preferenceManager.getRegisteredUserId())
                .subscribeOn(Schedulers.io()).observeOn(Schedulers.newThread())
                .subscribe(new AnonymousClass1(fragment));
    }

    /**
     * Hands the list's answer to EventDetailsResultRunnable on the UI thread: 2 for a
     * response, 1 for an error.
     */
    public static class AnonymousClass1 extends Subscriber<EventResponse> {
        public final CompletedEventsFragment activity;

        AnonymousClass1(CompletedEventsFragment activity) {
            this.activity = activity;
        }

        @Override
        public void onCompleted() {
        }

        @Override
        public void onError(Throwable e) {
            FragmentActivity host = activity.getActivity();
            if (host != null) host.runOnUiThread(new EventDetailsResultRunnable(this, e, 1));
        }

        @Override
        public void onNext(EventResponse response) {
            FragmentActivity host = activity.getActivity();
            if (host != null) host.runOnUiThread(new EventDetailsResultRunnable(this, response, 2));
        }
    }
}
