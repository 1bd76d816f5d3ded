/*
 * Drives GroupProfileActivity under Robolectric against the test backend and Firestore, using a
 * three-member group rebuilt before each test and opened with its first member as the viewing
 * user. The tests act through the member list and search, the long-press remove dialog, the rename
 * dialog and the add-member picker. Each test then checks the stored Recent document, the pushes
 * the backend recorded and the screen's own fields. stored re-reads the group document on every
 * call, so waitUntil conditions built on it see writes that land later.
 */
package com.lordaza.fireChat;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;

import android.app.Activity;
import android.app.Dialog;
import android.content.Intent;
import android.widget.Button;
import android.widget.EditText;

import com.google.firebase.firestore.FirebaseFirestore;
import com.lordaza.BackendSession;
import com.lordaza.R;
import com.lordaza.fireChat.createGroup.AddMoreMemberGroupActivity;
import com.lordaza.fireChat.model.MembersData;
import com.lordaza.fireChat.model.RecentChat;
import com.lordaza.utils.FincasysDialog;
import com.lordaza.utils.PreferenceManager;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.Shadows;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowLooper;
import org.robolectric.shadows.ShadowToast;

@RunWith(RobolectricTestRunner.class)
public class GroupProfileActivityTest extends BackendSession {
    /**
     * Rebuilt before every test, so members removed or added through the screen in one test never
     * reach the next.
     */
    private RecentChat group;

    @Before
    public void group() {
        // The chat user id c11 belongs to the first member, the one open passes as userMyData;
        // chat ids are the member id prefixed with c, as the c13 and c14 checks rely on.
        preferenceManager.setKeyValueString(PreferenceManager.CHAT_USER_ID, "c11");
        // Pushes go to the backend's fcm/send path, which is why the removal test can read the
        // sent push from the pushes array in backend.data.
        preferenceManager.setKeyValueString(PreferenceManager.PUSH_URL, backend.url() + "fcm/send");
        group = ChatTestData.chat("g1", true, ChatTestData.member("11", "Asha", "A-101"), ChatTestData.member("12", "Ravi", "A-102"),
                ChatTestData.member("13", "Meera", "B-201"));
    }

    /**
     * Maps the g1 document under the society's Recent collection to RecentChat; getResult is read
     * straight after get, without waiting on the task.
     */
    private RecentChat stored() {
        return FirebaseFirestore.getInstance().collection("Society").document(ChatTestData.SOCIETY).collection("Recent").document("g1")
                .get().getResult().toObject(RecentChat.class);
    }

    private GroupProfileActivity open() {
        // The group's member 0 is passed as the viewer, matching the chat user id set before each
        // test.
        Intent intent = new Intent().putExtra("RecentChat", group).putExtra("userMyData", group.getUserDataList().get(0));
        GroupProfileActivity activity = Robolectric.buildActivity(GroupProfileActivity.class, intent).setup().get();
        // Idling the main looper runs work posted during setup before a test reads or clicks any
        // view.
        ShadowLooper.idleMainLooper();
        return activity;
    }

    @Test
    public void showsFiltersRenamesAndRemovesAMember() {
        GroupProfileActivity activity = open();
        // With the viewer shown as You, three members give "You & 2 Members", yet the list still
        // has a row for each of the three.
        assertEquals("You & 2 Members", activity.user_size.getText().toString());
        assertEquals(3, activity.recyclermember.getAdapter().getItemCount());
        // Lower-case "meera" still matches only the third member, so the filtered list has one
        // row.
        activity.et_search.setText("meera");
        assertEquals(1, activity.recyclermember.getAdapter().getItemCount());

        // A member removed from the filtered list is the one shown, not the one at its place in the group.
        layOut(activity.recyclermember);
        // Position 0 of the filtered list is the group's third member; a long click on it opens
        // the confirm dialog.
        activity.recyclermember.findViewHolderForAdapterPosition(0).itemView.performLongClick();
        FincasysDialog confirm = (FincasysDialog) ShadowDialog.getLatestDialog();
        ((Button) confirm.findViewById(R.id.btnDialogConfirm)).performClick();
        // The stored list drops to two and loses c13, while index 1 of the screen's list is still
        // the second member, which shows index 2 was removed and not index 0.
        waitUntil(() -> stored().getUserDataList().size() == 2);
        assertFalse(stored().getUserChatIds().contains("c13"));
        assertEquals("Ravi", activity.recentChat.getUserDataList().get(1).getUserName());
        ShadowLooper.idleMainLooper();
        // The only filtered row is gone, so the no-data view is shown once posted work runs.
        assertTrue(shown(activity.tv_no_data));
        // Exactly one push is recorded, addressed to the removed member's token.
        waitUntil(() -> backend.data.has("pushes") && backend.data.getAsJsonArray("pushes").size() == 1);
        assertEquals("token-13", backend.data.getAsJsonArray("pushes").get(0).getAsJsonObject().get("to").getAsString());

        // Renaming goes through the dialog's name field and yes button; the stored name, the
        // header and the result intent must all carry the new name.
        activity.btn_edit.performClick();
        Dialog rename = ShadowDialog.getLatestDialog();
        ((EditText) rename.findViewById(R.id.et_g_name)).setText("Tower A Parents");
        rename.findViewById(R.id.btn_yes).performClick();
        waitUntil(() -> "Tower A Parents".equals(stored().getRecentGroupName()));
        ShadowLooper.idleMainLooper();
        assertEquals("Tower A Parents", activity.user_name.getText().toString());
        // The result intent holds the edited group under recentChatEdit, for the screen that
        // opened this one.
        RecentChat edited = (RecentChat) Shadows.shadowOf(activity).getResultIntent().getSerializableExtra("recentChatEdit");
        assertEquals("Tower A Parents", edited.getRecentGroupName());
    }

    @Test
    public void aBlankGroupNameIsRefused() {
        // A name of spaces counts as blank: a toast appears, the dialog stays open and the stored
        // name keeps the seeded "Tower A".
        GroupProfileActivity activity = open();
        activity.btn_edit.performClick();
        Dialog rename = ShadowDialog.getLatestDialog();
        ((EditText) rename.findViewById(R.id.et_g_name)).setText("  ");
        rename.findViewById(R.id.btn_yes).performClick();
        assertEquals("Please enter group name", ShadowToast.getTextOfLatestToast());
        assertTrue(rename.isShowing());
        assertEquals("Tower A", stored().getRecentGroupName());
    }

    @Test
    public void addedMembersComeBackFromThePicker() {
        // The Members collection holds a newcomer and a member already in the group; the picker
        // must offer only the newcomer.
        MembersData newcomer = ChatTestData.member("14", "Kiran", "C-301");
        FirebaseFirestore.getInstance().collection("Society").document(ChatTestData.SOCIETY).collection("Members").document("14").set(newcomer);
        FirebaseFirestore.getInstance().collection("Society").document(ChatTestData.SOCIETY).collection("Members").document("12")
                .set(group.getUserDataList().get(1));
        GroupProfileActivity activity = open();
        activity.fab_create.performClick();
        // Robolectric records the picker launch without running it, so the test builds the picker
        // from the recorded intent itself.
        Intent pick = Shadows.shadowOf(activity).getNextStartedActivityForResult().intent;
        AddMoreMemberGroupActivity picker = Robolectric.buildActivity(AddMoreMemberGroupActivity.class, pick).setup().get();
        waitUntil(() -> picker.rvMembers.getAdapter() != null);
        assertEquals(1, picker.candidates.size());
        layOut(picker.rvMembers);
        // Selecting the one candidate and adding writes c14 into the stored chat ids before the
        // picker finishes.
        picker.rvMembers.findViewHolderForAdapterPosition(0).itemView.performClick();
        picker.btnAddMembers.performClick();
        waitUntil(picker::isFinishing);
        assertTrue(stored().getUserChatIds().contains("c14"));

        // Handing the picker's result back to the profile screen adds a fourth row and raises the
        // count text to three others.
        Shadows.shadowOf(activity).receiveResult(pick, Activity.RESULT_OK, Shadows.shadowOf(picker).getResultIntent());
        assertEquals(4, activity.recyclermember.getAdapter().getItemCount());
        assertEquals("You & 3 Members", activity.user_size.getText().toString());
    }
}
