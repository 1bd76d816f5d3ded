/*
 * Checks that building the dashboard stores it in Delegate.dashBoardActivity. It also checks that
 * the first child of its entries row opens the membership plan history screen, which shows its
 * no-data view and text right after setup, without waiting for the backend.
 */
package com.lordaza.activity;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertSame;

import android.content.Intent;
import android.view.View;
import android.widget.LinearLayout;

import com.lordaza.BackendSession;
import com.lordaza.R;
import com.lordaza.utils.Delegate;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;

@RunWith(RobolectricTestRunner.class)
public class DashBoardActivityTest extends BackendSession {

    @Test
    public void opensMembershipPlanHistoryWithItsNoDataView() {
        DashBoardActivity dashBoard = Robolectric.buildActivity(DashBoardActivity.class).setup().get();
        assertSame(dashBoard, Delegate.dashBoardActivity);
        LinearLayout entries = dashBoard.findViewById(R.id.llEntries);
        // Child 0 of llEntries is expected to open the plan history; the assertion below checks
        // the started class.
        entries.getChildAt(0).performClick();

        Intent started = org.robolectric.Shadows.shadowOf(dashBoard).getNextStartedActivity();
        assertEquals(MembershipPlanHistoryActivity.class.getName(), started.getComponent().getClassName());
        MembershipPlanHistoryActivity history = Robolectric.buildActivity(MembershipPlanHistoryActivity.class, started).setup().get();
        assertEquals(View.VISIBLE, history.linLayNoData.getVisibility());
        assertEquals(history.getString(R.string.no_data), history.noData.getText().toString());
    }
}
