/*
 * Robolectric tests of the one-to-one chat screen against Firestore data from ChatTestData. The
 * first test writes one message of each kind from each member and checks the title, the order and
 * the view type of every row. It then checks that the other member's messages are marked read and
 * that a sent text appears with the input cleared. The second test checks that a late file
 * download does not write over a row rebound to another message, with the file saved under the
 * app's external files directory. stored() reads the conversation back in time order.
 */
package com.lordaza.fireChat;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotEquals;
import static org.junit.Assert.assertTrue;

import android.content.Intent;

import com.google.firebase.firestore.FirebaseFirestore;
import com.lordaza.BackendSession;
import com.lordaza.fireChat.adapter.ChatDataAdapter;
import com.lordaza.fireChat.model.ChatData;
import com.lordaza.fireChat.model.RecentChat;
import com.lordaza.utils.PreferenceManager;
import com.lordaza.utils.VariableBag;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowLooper;

import java.io.File;
import java.util.List;

@RunWith(RobolectricTestRunner.class)
public class FireChatViewActivityTest extends BackendSession {

    private List<ChatData> stored() {
        // The query orders by timeStamp. Own messages carry times 1000 to 1004 and the other
        // member's 2000 to 2004, so index 5 is the other member's first message.
        return FirebaseFirestore.getInstance().collection("Society").document(ChatTestData.SOCIETY).collection("Recent").document("r1")
                .collection("Chat").orderBy("timeStamp").get().getResult().toObjects(ChatData.class);
    }

    @Test
    public void aConversationShowsEachKindAndASentTextAppears() {
        preferenceManager.setKeyValueString(PreferenceManager.CHAT_USER_ID, "c11");
        RecentChat chat = ChatTestData.chat("r1", false, ChatTestData.member("11", "Asha", "A-101"), ChatTestData.member("12", "Ravi", "A-102"));
        String[] kinds = {VariableBag.MSG_TYPE_TEXT, VariableBag.MSG_TYPE_IMAGE, VariableBag.MSG_TYPE_FILE, VariableBag.MSG_TYPE_CONTACT, VariableBag.MSG_TYPE_LOCATION};
        for (int i = 0; i < kinds.length; i++) {
            // Every kind gets the same name@number text and a file URL, so contact, image, file
            // and location rows all have data to show.
            ChatTestData.message("r1", "m" + i, "c11", kinds[i], "Ravi@9876500012", backend.url() + "files/f" + i + ".pdf", 1000 + i);
            ChatTestData.message("r1", "n" + i, "c12", kinds[i], "Asha@9876500011", backend.url() + "files/g" + i + ".pdf", 2000 + i);
        }

        FireChatViewActivity activity = Robolectric.buildActivity(FireChatViewActivity.class, new Intent().putExtra("recentChat", chat)).setup().get();
        // The load is asynchronous, so the wait covers both the adapter's creation and all ten
        // messages.
        waitUntil(() -> activity.adapter != null && activity.adapter.getItemCount() == 10);
        // In a direct chat the title is the other member's name, not the current user's.
        assertEquals("Ravi", activity.tvTitle.getText().toString());
        layOut(activity.recyclerChat);
        // Each kind has an even view type for own messages and the next odd one for the other
        // member's. For example, position 2 is the current user's file message and gives type 4,
        // and position 7 is the other member's file message and gives 2 × 2 + 1 = 5.
        for (int i = 0; i < 10; i++) assertEquals(i < 5 ? 2 * i : 2 * (i - 5) + 1, activity.adapter.getItemViewType(i));
        // The other member's messages shown are marked read.
        waitUntil(() -> VariableBag.MSG_READED.equals(stored().get(5).getMsgStatus()));

        activity.etMessage.setText("See you at the meeting");
        activity.findViewById(com.lordaza.R.id.ivSend).performClick();
        waitUntil(() -> activity.adapter.getItemCount() == 11);
        assertEquals("See you at the meeting", activity.adapter.getItem(10).getMsgData());
        assertEquals("c11", activity.adapter.getItem(10).getMsgBy());
        // The input is cleared after sending, so it is empty again.
        assertTrue(activity.etMessage.getText().toString().isEmpty());
    }

    @Test
    public void aDownloadEndingAfterItsRowShowsAnotherMessageLeavesTheRow() throws InterruptedException {
        preferenceManager.setKeyValueString(PreferenceManager.CHAT_USER_ID, "c11");
        // Only plan.pdf is served, so message d1's download completes and message d2's fails.
        backend.files.put("/files/plan.pdf", "plan".getBytes());
        RecentChat chat = ChatTestData.chat("r1", false, ChatTestData.member("11", "Asha", "A-101"), ChatTestData.member("12", "Ravi", "A-102"));
        ChatTestData.message("r1", "d1", "c11", VariableBag.MSG_TYPE_FILE, "", backend.url() + "files/plan.pdf", 1000);
        ChatTestData.message("r1", "d2", "c11", VariableBag.MSG_TYPE_FILE, "", backend.url() + "files/missing.pdf", 2000);
        FireChatViewActivity activity = Robolectric.buildActivity(FireChatViewActivity.class, new Intent().putExtra("recentChat", chat)).setup().get();
        waitUntil(() -> activity.adapter != null && activity.adapter.getItemCount() == 2);
        layOut(activity.recyclerChat);
        ChatDataAdapter.MyDocHolderView row = (ChatDataAdapter.MyDocHolderView) activity.recyclerChat.findViewHolderForAdapterPosition(0);
        // The row is bound to the second message before the first one's download ends. A name
        // shown by an earlier bind is cleared first: only a late download may write d1.pdf.
        row.tv_file_name.setText("");
        // The rebind to position 1 happens while the download for message d1 is still running.
        activity.adapter.onBindViewHolder(row, 1, activity.adapter.getItem(1));
        File first = new File(activity.getExternalFilesDir(null), "Fincasys/Document/d1.pdf");
        waitUntil(first::exists);
        // The sleep and idle let the finished download post its result to the main thread before
        // the row is checked.
        Thread.sleep(100);
        ShadowLooper.idleMainLooper();
        // The row must still show its download control and must not show the first message's file
        // name.
        assertTrue(shown(row.lin_to_download));
        assertNotEquals("d1.pdf", row.tv_file_name.getText().toString());
    }
}
