/*
 * Walks the document folders screen. Two folder types load. A search with no match shows the
 * no-data text. Searching "minutes" and tapping the first folder swaps the same list to that
 * folder's two documents. The second of these is a web link that opens a viewer at the backend URL
 * plus "site". Going back swaps the list to the folders again.
 */
package com.lordaza.ddm_menu;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;

import android.content.Intent;

import com.lordaza.BackendSession;
import com.lordaza.R;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.Shadows;

@RunWith(RobolectricTestRunner.class)
public class DDMFolderActivityTest extends BackendSession {

    @Test
    public void aFolderOpensItsDocumentsAndBackReturns() {
        DDMFolderActivity activity = Robolectric.buildActivity(DDMFolderActivity.class).setup().get();
        waitUntil(() -> activity.typeAdapter != null);
        assertEquals(2, activity.typeAdapter.getItemCount());

        activity.etSearch.setText("zzz");
        // Filtering runs on setText itself, so the no-data text is shown without waiting.
        assertTrue(activity.tv_no_data.isShown());
        assertEquals("No data found", activity.tv_no_data.getText().toString());
        activity.etSearch.setText("minutes");
        layOut(activity.recyList);
        activity.recyList.findViewHolderForAdapterPosition(0).itemView.performClick();
        waitUntil(() -> activity.documentAdapter != null);
        assertEquals(2, activity.documentAdapter.getItemCount());
        layOut(activity.recyList);
        DDMDocumentAdapter.myHolder link = (DDMDocumentAdapter.myHolder) activity.recyList.findViewHolderForAdapterPosition(1);
        assertEquals(R.drawable.web_link, Shadows.shadowOf(link.imgDoc.getDrawable()).getCreatedFromResId());
        link.itemView.performClick();
        Intent viewer = Shadows.shadowOf(activity).getNextStartedActivity();
        assertEquals(backend.url() + "site", viewer.getDataString());

        activity.onBackPressed();
        // Back swaps the list's adapter rather than closing the screen, so the test waits for the
        // adapter to change.
        waitUntil(() -> activity.recyList.getAdapter() != activity.documentAdapter);
        assertEquals(2, activity.recyList.getAdapter().getItemCount());
    }
}
