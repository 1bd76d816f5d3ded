/*
 * Robolectric tests of the group chat screen that use Firestore data from ChatTestData and the
 * backend as the push endpoint. The first test opens the group from the chat list, sends a text,
 * and checks that a push goes to every member except the sender. It then opens the group profile
 * for a result and checks that a renamed group updates the title. The second test rebinds a file
 * row to another message while the first message's download is still running. It checks that the
 * late download does not overwrite the row.
 */
package com.lordaza.fireChat;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotEquals;
import static org.junit.Assert.assertTrue;

import android.app.Activity;
import android.content.Intent;
import android.os.Environment;

import com.google.gson.JsonElement;
import com.lordaza.BackendSession;
import com.lordaza.fireChat.adapter.ChatDataGroupAdapter;
import com.lordaza.fireChat.model.RecentChat;
import com.lordaza.utils.PreferenceManager;
import com.lordaza.utils.VariableBag;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.Shadows;
import org.robolectric.shadows.ShadowLooper;

import java.io.File;
import java.util.Arrays;
import java.util.HashSet;
import java.util.Set;

@RunWith(RobolectricTestRunner.class)
public class FireChatGroupViewActivityTest extends BackendSession {

    @Test
    public void aGroupChatOpensFromTheListTakesATextAndFollowsTheProfile() {
        // The current chat user must match a member's derived chat id, here c11 for member 11, so
        // that own and other messages can be told apart.
        preferenceManager.setKeyValueString(PreferenceManager.CHAT_USER_ID, "c11");
        preferenceManager.setKeyValueString(PreferenceManager.USER_NAME, "Asha");
        // Pushes are sent to the backend, which records each request body in its pushes array.
        preferenceManager.setKeyValueString(PreferenceManager.PUSH_URL, backend.url() + "fcm/send");
        RecentChat group = ChatTestData.chat("g2", true, ChatTestData.member("11", "Asha", "A-101"), ChatTestData.member("12", "Ravi", "A-102"),
                ChatTestData.member("13", "Meena", "A-103"));
        ChatTestData.message("g2", "m1", "c12", VariableBag.MSG_TYPE_TEXT, "Hello all", "", 1000);
        ChatListActivity chats = Robolectric.buildActivity(ChatListActivity.class).setup().get();
        waitUntil(() -> chats.adapter != null);
        layOut(chats.recyList);
        chats.recyList.findViewHolderForAdapterPosition(0).itemView.performClick();
        Intent open = Shadows.shadowOf(chats).getNextStartedActivity();
        FireChatGroupViewActivity activity = Robolectric.buildActivity(FireChatGroupViewActivity.class, open).setup().get();
        waitUntil(() -> activity.adapter.getItemCount() == 1);
        // The only message comes from another member, and in this adapter another member's text
        // has view type 1.
        assertEquals(1, activity.adapter.getItemViewType(0));

        activity.etMessage.setText("Hi Ravi");
        activity.findViewById(com.lordaza.R.id.ivSend).performClick();
        waitUntil(() -> activity.adapter.getItemCount() == 2);
        assertEquals("Hi Ravi", activity.adapter.getItem(1).getMsgData());
        // There is one push for each member other than the sender: three members give two pushes,
        // to token-12 and token-13. Each push is titled with the sender's name.
        waitUntil(() -> backend.data.has("pushes") && backend.data.getAsJsonArray("pushes").size() == 2);
        Set<String> tokens = new HashSet<>();
        for (JsonElement push : backend.data.getAsJsonArray("pushes")) {
            tokens.add(push.getAsJsonObject().get("to").getAsString());
            assertEquals("Asha", push.getAsJsonObject().getAsJsonObject("data").get("title").getAsString());
        }
        assertEquals(new HashSet<>(Arrays.asList("token-12", "token-13")), tokens);

        activity.tvTitle.performClick();
        // The profile is started for a result, and the test returns an edited copy of the
        // RecentChat it carried.
        Intent profile = Shadows.shadowOf(activity).getNextStartedActivityForResult().intent;
        assertEquals(GroupProfileActivity.class.getName(), profile.getComponent().getClassName());
        RecentChat renamed = (RecentChat) profile.getSerializableExtra("RecentChat");
        renamed.setRecentGroupName("Tower A Friends");
        Shadows.shadowOf(activity).receiveResult(profile, Activity.RESULT_OK, new Intent().putExtra("recentChatEdit", renamed));
        assertEquals("Tower A Friends", activity.tvTitle.getText().toString());
    }

    @Test
    public void aDownloadEndingAfterItsRowShowsAnotherMessageLeavesTheRow() throws InterruptedException {
        preferenceManager.setKeyValueString(PreferenceManager.CHAT_USER_ID, "c11");
        // Only plan.pdf is served, so the first message's download succeeds and the second's URL
        // does not exist.
        backend.files.put("/files/plan.pdf", "plan".getBytes());
        RecentChat group = ChatTestData.chat("g3", true, ChatTestData.member("11", "Asha", "A-101"), ChatTestData.member("12", "Ravi", "A-102"));
        ChatTestData.message("g3", "d1", "c11", VariableBag.MSG_TYPE_FILE, "", backend.url() + "files/plan.pdf", 1000);
        ChatTestData.message("g3", "d2", "c11", VariableBag.MSG_TYPE_FILE, "", backend.url() + "files/missing.pdf", 2000);
        FireChatGroupViewActivity activity = Robolectric.buildActivity(FireChatGroupViewActivity.class, new Intent().putExtra("recentChat", group)).setup().get();
        waitUntil(() -> activity.adapter.getItemCount() == 2);
        layOut(activity.recyclerChat);
        ChatDataGroupAdapter.MyDocHolderView row = (ChatDataGroupAdapter.MyDocHolderView) activity.recyclerChat.findViewHolderForAdapterPosition(0);
        // The row is bound to the second message before the first one's download ends. A name
        // shown by an earlier bind is cleared first: only a late download may write d1.pdf.
        row.tv_file_name.setText("");
        // The rebind to position 1 happens while the download of message d1 is still running.
        activity.adapter.onBindViewHolder(row, 1, activity.adapter.getItem(1));
        // The download is saved under external storage using the message id as the file name, so
        // its appearance shows that the download has ended.
        File first = new File(Environment.getExternalStorageDirectory(), "Fincasys/Document/d1.pdf");
        waitUntil(first::exists);
        // The short sleep and the looper idle give the download's completion time to post to the
        // main thread and run.
        Thread.sleep(100);
        ShadowLooper.idleMainLooper();
        // The row must still offer the download and must not show d1.pdf, because it now belongs
        // to message d2.
        assertTrue(shown(row.lin_to_download));
        assertNotEquals("d1.pdf", row.tv_file_name.getText().toString());
    }
}
