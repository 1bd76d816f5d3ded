/*
 * Opens the notice details screen with a notice id in the NoticeBoardId extra and checks three
 * outcomes against the backend's notices. Notice 1 fills the card with its title, formatted time
 * and a PDF attachment row that opens a viewer. Notice 4 makes the screen finish and start the
 * dashboard on its notice board. Notice 1 with its attachment removed hides that row. open builds
 * and resumes the screen; waitUntil then waits for the answer.
 */
package com.lordaza.activity;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;

import android.app.Activity;
import android.content.Intent;

import com.lordaza.BackendSession;
import com.lordaza.R;
import com.lordaza.fragment.NoticeBoardFragment;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.Shadows;
import org.robolectric.shadows.ShadowActivity;

@RunWith(RobolectricTestRunner.class)
public class FullDetailsNotificationActivityTest extends BackendSession {

    private FullDetailsNotificationActivity open(String noticeId) {
        Intent intent = new Intent().putExtra("NoticeBoardId", noticeId);
        return Robolectric.buildActivity(FullDetailsNotificationActivity.class, intent).setup().get();
    }

    @Test
    public void showsTitleTimeAndAttachment() {
        FullDetailsNotificationActivity activity = open("1");
        // The card becomes visible only once the notice's answer has been applied.
        waitUntil(() -> shown(activity.card));
        assertEquals("Water supply maintenance", activity.tv_title.getText().toString());
        assertEquals("19 Mar 2026", activity.tv_time.getText().toString());
        assertTrue(shown(activity.llAttachment));
        // The attachment icon is checked through the drawable resource it was created from.
        assertEquals(R.drawable.pdf, Shadows.shadowOf(activity.imgAttachment.getDrawable()).getCreatedFromResId());
        ShadowActivity shadow = Shadows.shadowOf(activity);
        // The result is already RESULT_OK once the notice is shown.
        assertEquals(Activity.RESULT_OK, shadow.getResultCode());

        activity.viewAttachment.performClick();
        Intent viewer = shadow.getNextStartedActivity();
        assertEquals(Intent.ACTION_VIEW, viewer.getAction());
        // The viewer is an ACTION_VIEW intent carrying the PDF MIME type.
        assertEquals("application/pdf", viewer.getType());
    }

    @Test
    public void aNoticeNotToBeShownOpensTheNoticeBoard() {
        FullDetailsNotificationActivity activity = open("4");
        // Notice 4 is not shown; the screen finishes itself and starts the dashboard instead.
        waitUntil(activity::isFinishing);
        Intent started = Shadows.shadowOf(activity).getNextStartedActivity();
        assertEquals(DashBoardActivity.class.getName(), started.getComponent().getClassName());

        DashBoardActivity dashBoard = Robolectric.buildActivity(DashBoardActivity.class, started).setup().get();
        // The fragment is added after setup, so the test waits for the container to hold one.
        waitUntil(() -> dashBoard.getSupportFragmentManager().findFragmentById(R.id.container) != null);
        NoticeBoardFragment board = (NoticeBoardFragment) dashBoard.getSupportFragmentManager().findFragmentById(R.id.container);
        waitUntil(() -> board.recy_notice.getAdapter() != null);
        assertEquals(1, board.recy_notice.getAdapter().getItemCount());
    }

    @Test
    public void aNoticeWithoutAttachmentHidesItsRow() {
        // The stored notice is edited before the screen opens, so its answer carries no
        // attachment.
        backend.data.getAsJsonArray("notices").get(0).getAsJsonObject().remove("notice_attachment");
        FullDetailsNotificationActivity activity = open("1");
        waitUntil(() -> shown(activity.card));
        assertFalse(shown(activity.llAttachment));
        // The listener stays set even though its row is hidden.
        assertTrue(activity.viewAttachment.hasOnClickListeners());
    }
}
