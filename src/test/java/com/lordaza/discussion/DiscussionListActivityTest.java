/*
 * Acts on discussion posts and checks each effect in the backend's discussions array or in the
 * reloaded list. The actions are reporting, blocking the poster, muting through the hide row,
 * commenting and viewing comments, and hiding a post. Each action runs through reloadAfter,
 * because a successful action makes the screen build a new adapter. post reads through the current
 * adapter, so it always sees the reloaded data. find walks a dialog's views to reach a field or a
 * list.
 */
package com.lordaza.discussion;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;

import android.view.View;
import android.view.ViewGroup;
import android.widget.EditText;

import androidx.appcompat.app.AlertDialog;
import androidx.recyclerview.widget.RecyclerView;

import com.google.gson.JsonObject;
import com.google.gson.JsonPrimitive;
import com.lordaza.BackendSession;
import com.lordaza.adapter.TwoLineAdapter;
import com.lordaza.networkResponce.DiscussionResponse;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowDialog;

@RunWith(RobolectricTestRunner.class)
public class DiscussionListActivityTest extends BackendSession {

    private DiscussionResponse.Discussion post(DiscussionListActivity activity, int position) {
        // Reads the adapter's searchDiscussion list. The search is cleared before any action, so
        // this list holds every post.
        return activity.adapter.searchDiscussion.get(position);
    }

    private JsonObject stored(int position) {
        return backend.data.getAsJsonArray("discussions").get(position).getAsJsonObject();
    }

    @Test
    public void actionsOnPostsReachTheBackend() {
        DiscussionListActivity activity = Robolectric.buildActivity(DiscussionListActivity.class).setup().get();
        waitUntil(() -> activity.adapter != null);
        assertEquals(2, activity.adapter.getItemCount());
        activity.etSearch.setText("zzz");
        assertTrue(activity.tv_no_data.isShown());
        activity.etSearch.setText("");
        layOut(activity.recyList);
        // The first row's more button is checked before that post is acted on.
        DiscussionAdapter.MyHolder other = (DiscussionAdapter.MyHolder) activity.recyList.findViewHolderForAdapterPosition(0);
        assertEquals(View.VISIBLE, other.iv_more.getVisibility());

        reloadAfter(activity, () -> activity.clickReport(post(activity, 0)));
        // The report is stored under "11", the user id the session placed in the preferences.
        assertTrue(stored(0).getAsJsonArray("reports").contains(new JsonPrimitive("11")));

        reloadAfter(activity, () -> activity.BlockUnblockUser(post(activity, 0), 0));
        assertEquals("1", post(activity, 0).getBlock_status());

        reloadAfter(activity, () -> {
            layOut(activity.recyList);
            ((DiscussionAdapter.MyHolder) activity.recyList.findViewHolderForAdapterPosition(0)).lin_hide.performClick();
        });
        assertTrue(post(activity, 0).isMute());

        reloadAfter(activity, () -> {
            activity.clickComment(post(activity, 0));
            AlertDialog dialog = (AlertDialog) ShadowDialog.getLatestDialog();
            // The first EditText in the comment dialog takes the text, and the positive button
            // sends it.
            find(dialog.getWindow().getDecorView(), EditText.class).setText("I agree");
            dialog.getButton(AlertDialog.BUTTON_POSITIVE).performClick();
        });
        // The reloaded post's comment total is a string.
        assertEquals("1", post(activity, 0).getTotalComents());
        activity.clickView(post(activity, 0));
        RecyclerView comments = find(ShadowDialog.getLatestDialog().getWindow().getDecorView(), RecyclerView.class);
        // The comments list in the view dialog fills only after its own answer arrives.
        waitUntil(() -> comments.getAdapter() != null);
        layOut(comments);
        TwoLineAdapter.Holder comment = (TwoLineAdapter.Holder) comments.findViewHolderForAdapterPosition(0);
        assertEquals("Asha Mehta · 2026-03-20", comment.tvTitle.getText().toString());
        assertEquals("I agree", comment.tvSubtitle.getText().toString());

        // Hiding post 1 leaves a single post in the reloaded list.
        reloadAfter(activity, () -> activity.clickHide(1, post(activity, 1), false, "0"));
        assertEquals(1, activity.adapter.getItemCount());
    }

    // Runs an action and waits for the list that the action's success reloads.
    private static void reloadAfter(DiscussionListActivity activity, Runnable action) {
        // The old adapter is kept, so the wait ends on a new adapter instance rather than on a
        // change in item count.
        DiscussionAdapter before = activity.adapter;
        action.run();
        waitUntil(() -> activity.adapter != before);
    }

    private static <T extends View> T find(View view, Class<T> type) {
        // A depth-first search that checks the root first and returns the first view of the type,
        // or null when none exists.
        if (type.isInstance(view)) return type.cast(view);
        if (view instanceof ViewGroup) {
            for (int i = 0; i < ((ViewGroup) view).getChildCount(); i++) {
                T found = find(((ViewGroup) view).getChildAt(i), type);
                if (found != null) return found;
            }
        }
        return null;
    }
}
