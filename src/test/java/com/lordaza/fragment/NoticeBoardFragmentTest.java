/*
 * Opens NoticeBoardFragment from the dashboard's second entry and checks it against the notices
 * the test backend serves. The tests cover the default list, the this-month and last-month
 * filters, text search and opening a full notice. They also cover a notice with no attachment, a
 * stopped backend and a single-notice fragment removed before its reply arrives. single builds the
 * fragment with a notice id and shows it through the dashboard, which is how the single-notice
 * view is reached. title lays the list out before reading a holder, because RecyclerView gives no
 * holder for a position that has not been laid out.
 */
package com.lordaza.fragment;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;

import android.content.Intent;
import android.view.View;
import android.widget.LinearLayout;

import com.lordaza.BackendSession;
import com.lordaza.R;
import com.lordaza.activity.DashBoardActivity;
import com.lordaza.activity.FullDetailsNotificationActivity;
import com.lordaza.adapter.NoticeBoardAdapter;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.Shadows;
import org.robolectric.shadows.ShadowLooper;
import org.robolectric.shadows.ShadowToast;

@RunWith(RobolectricTestRunner.class)
public class NoticeBoardFragmentTest extends BackendSession {

    // Opens the notice board from the dashboard's entry.
    private NoticeBoardFragment open(DashBoardActivity dashBoard) {
        ((LinearLayout) dashBoard.findViewById(R.id.llEntries)).getChildAt(1).performClick();
        // The fragment is read from the container right after the click; the hidden loading layout
        // is taken as the sign that the first load has ended.
        NoticeBoardFragment fragment = (NoticeBoardFragment) dashBoard.getSupportFragmentManager().findFragmentById(R.id.container);
        waitUntil(() -> !shown(fragment.lin_ps_load));
        return fragment;
    }

    private DashBoardActivity dashBoard() {
        return Robolectric.buildActivity(DashBoardActivity.class).setup().get();
    }

    private String title(NoticeBoardFragment fragment, int row) {
        layOut(fragment.recy_notice);
        NoticeBoardAdapter.myHolder holder = (NoticeBoardAdapter.myHolder) fragment.recy_notice.findViewHolderForAdapterPosition(row);
        return holder.tv_title.getText().toString();
    }

    @Test
    public void filtersSearchAndOpensANotice() {
        DashBoardActivity dashBoard = dashBoard();
        NoticeBoardFragment fragment = open(dashBoard);
        // The default list holds one notice, the water supply one.
        assertEquals(1, fragment.recy_notice.getAdapter().getItemCount());
        assertEquals("Water supply maintenance", title(fragment, 0));

        // The this-month filter loads two notices, with the general meeting second.
        fragment.lyt_this_month.performClick();
        waitUntil(() -> fragment.recy_notice.getAdapter().getItemCount() == 2);
        assertEquals("Annual general meeting", title(fragment, 1));

        fragment.lyt_last_month.performClick();
        // The count and the title are checked together, because the one-row default list would
        // already satisfy a count of one.
        waitUntil(() -> fragment.recy_notice.getAdapter().getItemCount() == 1 && "Parking stickers".equals(title(fragment, 0)));

        fragment.lyt_this_month.performClick();
        waitUntil(() -> fragment.recy_notice.getAdapter().getItemCount() == 2);
        // Search filters the loaded list without a request: "meeting" leaves one row, and clearing
        // the text restores both.
        fragment.etv_serach.setText("meeting");
        assertEquals(1, fragment.recy_notice.getAdapter().getItemCount());
        fragment.etv_serach.setText("");
        assertEquals(2, fragment.recy_notice.getAdapter().getItemCount());
        fragment.etv_serach.setText("meeting");
        // Retyping the search applies it again, so the meeting notice is now at row 0.
        assertEquals("Annual general meeting", title(fragment, 0));

        layOut(fragment.recy_notice);
        ((NoticeBoardAdapter.myHolder) fragment.recy_notice.findViewHolderForAdapterPosition(0)).carddata.performClick();
        Intent started = Shadows.shadowOf(dashBoard).getNextStartedActivity();
        assertEquals(FullDetailsNotificationActivity.class.getName(), started.getComponent().getClassName());
        assertEquals("2", started.getStringExtra("NoticeBoardId"));
    }

    @Test
    public void aFailedLoadLeavesTheNoDataView() {
        // With the first served notice removed, the list ends on its no-data view with "No data
        // found" and the list hidden.
        backend.data.getAsJsonArray("notices").remove(0);
        NoticeBoardFragment fragment = open(dashBoard());
        assertTrue(shown(fragment.linLayNoData));
        assertEquals("No data found", fragment.tv_no_data.getText().toString());
        assertFalse(shown(fragment.recy_notice));
    }

    // Shows the single notice with the id, as a notice's link opens it.
    private NoticeBoardFragment single(DashBoardActivity dashBoard, String noticeId) {
        // The notice id goes in through the constructor, and the fragment then loads only that
        // notice.
        NoticeBoardFragment fragment = new NoticeBoardFragment(noticeId);
        dashBoard.showFragment(fragment);
        return fragment;
    }

    @Test
    public void aNoticeWithoutAttachmentShowsNoAttachmentRow() {
        // Dropping notice_attachment from the first notice must hide the attachment row in the
        // list and in the single-notice view.
        backend.data.getAsJsonArray("notices").get(0).getAsJsonObject().remove("notice_attachment");
        NoticeBoardFragment list = open(dashBoard());
        layOut(list.recy_notice);
        NoticeBoardAdapter.myHolder row = (NoticeBoardAdapter.myHolder) list.recy_notice.findViewHolderForAdapterPosition(0);
        assertFalse(shown(row.llAttachment));

        NoticeBoardFragment notice = single(dashBoard(), "1");
        // The single notice loads asynchronously, so the test waits for its card to show before
        // checking the attachment layout.
        waitUntil(() -> shown(notice.card));
        assertFalse(shown(notice.llAttachment));
    }

    @Test
    public void aFailedRequestStopsTheLoadingAndSaysSo() {
        // With the backend stopped, the list must stop its refresh indicator and show the
        // no-internet toast.
        backend.stop();
        NoticeBoardFragment list = open(dashBoard());
        assertFalse(list.swipeRefreshLayout.isRefreshing());
        assertEquals("No internet connection", ShadowToast.getTextOfLatestToast());

        // Resetting the toasts makes sure the second check sees only the single-notice view's own
        // toast.
        ShadowToast.reset();
        NoticeBoardFragment notice = single(dashBoard(), "1");
        waitUntil(() -> !shown(notice.lin_ps_load));
        assertEquals("No internet connection", ShadowToast.getTextOfLatestToast());
    }

    @Test
    public void aNoticeLeftBeforeItsAnswerIsDropped() throws InterruptedException {
        DashBoardActivity dashBoard = dashBoard();
        NoticeBoardFragment notice = single(dashBoard, "1");
        ShadowLooper.idleMainLooper();
        // The card is kept before removal so it can still be checked once the fragment is gone.
        View card = notice.card;
        dashBoard.getSupportFragmentManager().beginTransaction().remove(notice).commitNow();
        // Forty rounds of 25 ms sleeps and looper idles give the late reply about a second to
        // arrive; the removed fragment must not show the card.
        for (int i = 0; i < 40; i++) {
            Thread.sleep(25);
            ShadowLooper.idleMainLooper();
        }
        assertFalse(shown(card));
    }
}
