/*
 * Opens CompletedPollFragment from the dashboard's third entry against the five polls the test
 * backend serves. It checks that search narrows the list down to the no-data view, and that each
 * poll's attachment opens by its type. An image opens a dialog fragment, an office file opens in
 * WebViewActivity as an iframe and a website link opens as a website. A video opens in
 * FullscreenVideoActivity and a PDF goes to an ACTION_VIEW intent. row lays the list out before
 * reading a holder, since unlaid positions have none.
 */
package com.lordaza.poll;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;

import android.content.Intent;
import android.net.Uri;
import android.widget.LinearLayout;

import com.lordaza.BackendSession;
import com.lordaza.R;
import com.lordaza.activity.DashBoardActivity;
import com.lordaza.dailyNews.WebViewActivity;
import com.lordaza.fragment.ImageViewFragment;
import com.lordaza.videoplay.FullscreenVideoActivity;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.Shadows;
import org.robolectric.shadows.ShadowActivity;

@RunWith(RobolectricTestRunner.class)
public class CompletedPollFragmentTest extends BackendSession {

    private CompletedPollFragment open(DashBoardActivity dashBoard) {
        ((LinearLayout) dashBoard.findViewById(R.id.llEntries)).getChildAt(2).performClick();
        CompletedPollFragment fragment = (CompletedPollFragment) dashBoard.getSupportFragmentManager().findFragmentById(R.id.container);
        // The hidden loading layout is taken as the sign that the polls have loaded.
        waitUntil(() -> !shown(fragment.lin_ps_load));
        return fragment;
    }

    private PollingAdapter.PollHolder row(CompletedPollFragment fragment, int position) {
        layOut(fragment.ReVoting);
        return (PollingAdapter.PollHolder) fragment.ReVoting.findViewHolderForAdapterPosition(position);
    }

    @Test
    public void pollsLoadAndSearchNarrowsThem() {
        CompletedPollFragment fragment = open(Robolectric.buildActivity(DashBoardActivity.class).setup().get());
        // All five polls are listed and the search bar is shown; "budget" leaves one poll, and
        // text matching nothing shows "No data found".
        assertEquals(5, fragment.ReVoting.getAdapter().getItemCount());
        assertTrue(shown(fragment.relativeSearchCart));
        fragment.etSearch.setText("budget");
        assertEquals(1, fragment.ReVoting.getAdapter().getItemCount());
        assertEquals("Approve the annual budget?", row(fragment, 0).tvQuestion.getText().toString());
        fragment.etSearch.setText("nothing like this");
        assertTrue(shown(fragment.linLayNoData));
        assertEquals("No data found", fragment.noData.getText().toString());
    }

    @Test
    public void anAttachmentOpensByItsType() {
        DashBoardActivity dashBoard = Robolectric.buildActivity(DashBoardActivity.class).setup().get();
        CompletedPollFragment fragment = open(dashBoard);
        ShadowActivity shadow = Shadows.shadowOf(dashBoard);

        // An image attachment adds ImageViewFragment to the child fragment manager under
        // dialogPop; running pending transactions makes it findable right away.
        row(fragment, 0).ivAttachment.performClick();
        fragment.getChildFragmentManager().executePendingTransactions();
        assertTrue(fragment.getChildFragmentManager().findFragmentByTag("dialogPop") instanceof ImageViewFragment);

        row(fragment, 1).ivAttachment.performClick();
        // An office file opens WebViewActivity with ISWEBSITE false and an iframe whose src is the
        // encoded file URL followed by a single quote.
        Intent office = shadow.getNextStartedActivity();
        assertEquals(WebViewActivity.class.getName(), office.getComponent().getClassName());
        assertEquals(Boolean.FALSE, office.getSerializableExtra("ISWEBSITE"));
        assertTrue(office.getStringExtra("WEBURL").startsWith("<iframe"));
        assertTrue(office.getStringExtra("WEBURL").contains("src=" + Uri.encode(backend.url() + "files/budget.xlsx") + "'"));

        row(fragment, 2).ivAttachment.performClick();
        // A website link opens with ISWEBSITE true.
        assertEquals(Boolean.TRUE, shadow.getNextStartedActivity().getSerializableExtra("ISWEBSITE"));

        row(fragment, 3).ivAttachment.performClick();
        // A video goes to FullscreenVideoActivity with its full file URL under "url".
        Intent video = shadow.getNextStartedActivity();
        assertEquals(FullscreenVideoActivity.class.getName(), video.getComponent().getClassName());
        assertEquals(backend.url() + "files/walkthrough.mp4", video.getStringExtra("url"));

        row(fragment, 4).ivAttachment.performClick();
        // A PDF starts an ACTION_VIEW intent typed application/pdf, and the no-data view stays
        // hidden throughout.
        Intent pdf = shadow.getNextStartedActivity();
        assertEquals(Intent.ACTION_VIEW, pdf.getAction());
        assertEquals("application/pdf", pdf.getType());
        assertFalse(shown(fragment.linLayNoData));
    }
}
