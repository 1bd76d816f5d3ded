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
        return 2;
    }

    @Override
    public void onViewCreated(@NonNull View view, Bundle savedInstanceState) {
        super.onViewCreated(view, savedInstanceState);
        MyBookedEventFragment_tv_no_Event = tv_no_Event;
    }

    // Loads the list; the answer comes back through AnonymousClass1.
    public static void $r8$lambda$6RB42LAN1LcGLgQwh_YfgVnh2Lw(MyBookedEventFragment fragment) {
        fragment.call.getMyEvents("getMyEvents", fragment.preferenceManager.getSocietyId(), fragment.preferenceManager.getUnitId(),
                        fragment.preferenceManager.getRegisteredUserId())
                .subscribeOn(Schedulers.io()).observeOn(Schedulers.newThread())
                .subscribe(new AnonymousClass1(fragment));
    }

    // Hands the list's answer on: 7 for a response, 6 for an error.
    public static class AnonymousClass1 extends ListSubscriber<MyBookedEventFragment, MyEventResponse> {
        AnonymousClass1(MyBookedEventFragment activity) {
            super(activity, 6, 7);
        }
    }
}
