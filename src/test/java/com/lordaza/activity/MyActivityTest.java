/*
 * Loads the user's activity list, checks its two entries, then clears it. The screen must swap to
 * its no-data view, and the backend's activities array must drop to one entry.
 */
package com.lordaza.activity;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;

import com.lordaza.BackendSession;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;

@RunWith(RobolectricTestRunner.class)
public class MyActivityTest extends BackendSession {

    @Test
    public void showsTheUsersActivityAndClearsIt() {
        MyActivity activity = Robolectric.buildActivity(MyActivity.class).setup().get();
        waitUntil(() -> activity.rvMyActivity.getAdapter() != null);
        assertEquals(2, activity.rvMyActivity.getAdapter().getItemCount());

        activity.btnClearActivity.performClick();
        // Clearing is asynchronous, so the test waits for the no-data view.
        waitUntil(() -> shown(activity.linLayNoData));
        assertEquals(0, activity.rvMyActivity.getAdapter().getItemCount());
        assertEquals("No data found", activity.tvNoData.getText().toString());
        assertEquals(1, backend.data.getAsJsonArray("activities").size());
        assertTrue(!shown(activity.relLayData));
    }
}
