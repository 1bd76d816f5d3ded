/*
 * A Robolectric test that opens the dashboard, picks the upcoming, completed and booked event
 * lists through its entry buttons, and reads the backend's events in each list. The open helper
 * clicks the entry whose text matches a string resource, takes the fragment shown in the
 * container, and waits until its loading view is hidden. Tapping an upcoming row starts the
 * details screen with that event's id. Tapping a booked row starts the pass screen, which is built
 * from the started intent.
 */
package com.lordaza.events;

import static org.junit.Assert.assertEquals;

import android.content.Intent;
import android.widget.LinearLayout;

import com.lordaza.BackendSession;
import com.lordaza.R;
import com.lordaza.activity.DashBoardActivity;
import com.lordaza.adapter.TwoLineAdapter;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.Shadows;

@RunWith(RobolectricTestRunner.class)
public class EventListsTest extends BackendSession {

    // Opens the event list of the dashboard entry with that label.
    static EventListFragment open(DashBoardActivity dashBoard, int label) {
        // Every child of llEntries is cast to Button, so any other view type placed there would
        // make this helper throw.
        LinearLayout entries = dashBoard.findViewById(R.id.llEntries);
        for (int i = 0; i < entries.getChildCount(); i++) {
            android.widget.Button entry = (android.widget.Button) entries.getChildAt(i);
            // The loop does not stop at the first match, so two entries with the same label would
            // both be clicked.
            if (entry.getText().toString().equals(dashBoard.getString(label))) entry.performClick();
        }
        // The fragment is read right after the click, so the click must place it in the container
        // before this line runs.
        EventListFragment fragment = (EventListFragment) dashBoard.getSupportFragmentManager().findFragmentById(R.id.container);
        // The lin_ps_load view is hidden once loading ends, so waiting on it is the same as
        // waiting for the list data.
        waitUntil(() -> !shown(fragment.lin_ps_load));
        return fragment;
    }

    static TwoLineAdapter.Holder row(EventListFragment fragment, int position) {
        // The list is laid out first so that the holder at the given position exists.
        layOut(fragment.recy_up_event);
        return (TwoLineAdapter.Holder) fragment.recy_up_event.findViewHolderForAdapterPosition(position);
    }

    @Test
    public void upcomingCompletedAndBookedListsShowBackendEvents() {
        DashBoardActivity dashBoard = Robolectric.buildActivity(DashBoardActivity.class).setup().get();
        EventListFragment upcoming = open(dashBoard, R.string.upcoming_events);
        assertEquals(2, upcoming.recy_up_event.getAdapter().getItemCount());
        assertEquals("Holi celebration", row(upcoming, 0).tvTitle.getText().toString());
        row(upcoming, 0).itemView.performClick();
        Intent details = Shadows.shadowOf(dashBoard).getNextStartedActivity();
        assertEquals(EventDetailsActivity.class.getName(), details.getComponent().getClassName());
        // The details intent carries the event id as a string extra, here 1 for the first upcoming
        // event.
        assertEquals("1", details.getStringExtra("eventId"));

        EventListFragment completed = open(dashBoard, R.string.completed_events);
        assertEquals(1, completed.recy_up_event.getAdapter().getItemCount());
        assertEquals("Republic day flag hoisting", row(completed, 0).tvTitle.getText().toString());

        EventListFragment booked = open(dashBoard, R.string.my_booked_events);
        assertEquals(1, booked.recy_up_event.getAdapter().getItemCount());
        row(booked, 0).itemView.performClick();
        Intent passes = Shadows.shadowOf(dashBoard).getNextStartedActivity();
        MyEventPassActivity passActivity = Robolectric.buildActivity(MyEventPassActivity.class, passes).setup().get();
        // The pass adapter is created only after the passes load, so this wait comes before the
        // count is read.
        waitUntil(() -> passActivity.passAdapter != null);
        assertEquals(3, passActivity.passAdapter.getItemCount());
        // The bottom bar is expected to be visible once the booking's three passes are shown.
        assertEquals(android.view.View.VISIBLE, passActivity.linLayBottom.getVisibility());
    }
}
