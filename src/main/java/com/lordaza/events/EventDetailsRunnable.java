/*
 * Maps classId to a load: 0 calls EventDetailsActivity.fetchEventDetails, 1 and 2 call the static
 * load of the completed and booked event fragments, and any other value loads upcoming events.
 * target is cast to the matching type, so a mismatched pair throws ClassCastException.
 */
package com.lordaza.events;

// Starts the data load of the screen selected by classId on the UI thread.
public final class EventDetailsRunnable implements Runnable {

    public final int classId;
    public final Object target;

    public EventDetailsRunnable(Object target, int classId) {
        this.classId = classId;
        this.target = target;
    }

    public final void run() {
        switch (this.classId) {
            case 0:

                EventDetailsActivity eventDetailsActivity = (EventDetailsActivity) this.target;
                eventDetailsActivity.fetchEventDetails();
                break;
            case 1:

                CompletedEventsFragment completedEventsFragment = (CompletedEventsFragment) this.target;
                CompletedEventsFragment.load(completedEventsFragment);
                break;
            case 2:

                MyBookedEventFragment myBookedEventFragment = (MyBookedEventFragment) this.target;
                MyBookedEventFragment.load(myBookedEventFragment);
                break;

            // Catches every number other than 0, 1 and 2, so no classId is ever ignored.
            default:

                UpcomingEventsFragment upcomingEventsFragment = (UpcomingEventsFragment) this.target;
                UpcomingEventsFragment.load(upcomingEventsFragment);

        }
    }

}
