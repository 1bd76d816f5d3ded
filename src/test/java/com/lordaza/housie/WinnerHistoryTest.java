/*
 * Opens WinnerHistory and checks the rows that TwoLineAdapter builds from the winners the test
 * backend serves.
 */
package com.lordaza.housie;

import static org.junit.Assert.assertEquals;

import com.lordaza.BackendSession;
import com.lordaza.adapter.TwoLineAdapter;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;

@RunWith(RobolectricTestRunner.class)
public class WinnerHistoryTest extends BackendSession {

    @Test
    public void showsTheWinners() {
        WinnerHistory activity = Robolectric.buildActivity(WinnerHistory.class).setup().get();
        // The adapter is set only after the load, so the test waits for it before expecting two
        // rows; the first row's subtitle joins the prize and the date with " · ".
        waitUntil(() -> activity.layoutData.getAdapter() != null);
        assertEquals(2, activity.layoutData.getAdapter().getItemCount());
        layOut(activity.layoutData);
        TwoLineAdapter.Holder first = (TwoLineAdapter.Holder) activity.layoutData.findViewHolderForAdapterPosition(0);
        assertEquals("Asha Mehta", first.tvTitle.getText().toString());
        assertEquals("Full house · 2026-02-14", first.tvSubtitle.getText().toString());
    }
}
