/*
 * Runs a group chat screen over Firestore. onCreate reads the "recentChat" extra and binds a live
 * adapter on the group's Chat subcollection, ordered by timeStamp. Sending follows a chain of
 * steps: the message is stored, then onMessageStored clears the box and updates the group's
 * recentMsg, then onLastMessageUpdated scrolls down and pushes the message to every other member.
 * Pictures are uploaded first, and each returned URL is sent as its own message. The group profile
 * can be opened from the title, and an edited group replaces recentChat.
 */
package com.lordaza.fireChat;

import android.app.Activity;
import android.content.Intent;
import android.net.Uri;
import android.os.Bundle;
import android.view.View;
import android.widget.EditText;
import android.widget.TextView;

import androidx.activity.result.ActivityResultLauncher;
import androidx.activity.result.contract.ActivityResultContracts;
import androidx.appcompat.app.AppCompatActivity;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;
import androidx.swiperefreshlayout.widget.SwipeRefreshLayout;

import com.android.volley.VolleyError;
import com.firebase.ui.firestore.FirestoreRecyclerOptions;
import com.google.firebase.firestore.CollectionReference;
import com.google.firebase.firestore.DocumentReference;
import com.google.firebase.firestore.FirebaseFirestore;
import com.lordaza.R;
import com.lordaza.activity.ClickImageActivity;
import com.lordaza.fireChat.adapter.ChatDataGroupAdapter;
import com.lordaza.fireChat.model.ChatData;
import com.lordaza.fireChat.model.MembersData;
import com.lordaza.fireChat.model.RecentChat;
import com.lordaza.fragment.ImageViewFragment;
import com.lordaza.networkResponce.UploadResponse;
import com.lordaza.utils.Delegate;
import com.lordaza.utils.PreferenceManager;
import com.lordaza.utils.Tools;
import com.lordaza.utils.VariableBag;

import java.io.File;
import java.util.ArrayList;
import java.util.Collections;
import java.util.Date;
import java.util.List;

import rx.Observable;
import rx.Subscriber;

/**
 * A group's chat ("recentChat"): text and pictures from its members; the title opens the group's
 * profile, and what is changed there comes back as "recentChatEdit".
 */
public class FireChatGroupViewActivity extends AppCompatActivity implements ChatDataGroupAdapter.ChatInterFace {
    public RecentChat recentChat;
    public SwipeRefreshLayout swipeRefreshChat;
    public RecyclerView recyclerChat;
    public EditText etMessage;
    public TextView tvTitle;
    public ChatDataGroupAdapter adapter;
    public final List<String> filePathstemp = new ArrayList<>();
    /**
     * Selected messages; the adapter holds this same list, so toggling it here shows after
     * notifyDataSetChanged.
     */
    public final List<ChatData> selectedIds = new ArrayList<>();
    Tools tools;
    PreferenceManager preferenceManager;
    FirebaseFirestore db;
    ActivityResultLauncher<Intent> pickImage;
    ActivityResultLauncher<Intent> openProfile;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_fire_chat);
        preferenceManager = new PreferenceManager(this);
        tools = new Tools(this);
        db = FirebaseFirestore.getInstance();
        // Required: the title and every document path come from it, so a missing extra fails here.
        recentChat = (RecentChat) getIntent().getSerializableExtra("recentChat");
        swipeRefreshChat = findViewById(R.id.swipeRefreshChat);
        recyclerChat = findViewById(R.id.recyclerChat);
        etMessage = findViewById(R.id.etMessage);
        tvTitle = findViewById(R.id.tvChatTitle);
        tvTitle.setText(recentChat.getRecentGroupName());
        // The date label is shared through a static field, which onDestroy clears so it stops
        // holding this screen's view.
        Delegate.tv_block_date = findViewById(R.id.tvBlockDate);
        recyclerChat.setLayoutManager(new LinearLayoutManager(this));
        pickImage = registerForActivityResult(new ActivityResultContracts.StartActivityForResult(), new GroupImagePickCallback(this));
        // Launchers are registered in onCreate because the framework requires registration before
        // the activity starts.
        openProfile = registerForActivityResult(new ActivityResultContracts.StartActivityForResult(), result -> {
            // Only an OK result carrying the edited group replaces it; backing out keeps the
            // current group.
            if (result.getResultCode() == Activity.RESULT_OK && result.getData() != null && result.getData().hasExtra("recentChatEdit")) {
                recentChat = (RecentChat) result.getData().getSerializableExtra("recentChatEdit");
                tvTitle.setText(recentChat.getRecentGroupName());
            }
        });
        tvTitle.setOnClickListener(v -> openProfile());
        findViewById(R.id.ivChatBack).setOnClickListener(v -> finish());
        findViewById(R.id.ivSend).setOnClickListener(v -> sendText());
        findViewById(R.id.ivAttachImage).setOnClickListener(v ->
                pickImage.launch(new Intent(this, ClickImageActivity.class).putExtra("picCount", 1).putExtra("isGallery", true)));
        // Only text and pictures are offered in a group chat.
        findViewById(R.id.ivAttachFile).setVisibility(View.GONE);
        findViewById(R.id.ivAttachContact).setVisibility(View.GONE);
        swipeRefreshChat.setOnRefreshListener(new FireChatGroupRefreshListener(this));
        recyclerChat.getViewTreeObserver().addOnGlobalLayoutListener(new FireChatLayoutListener(this, 1));
        // A live query ordered by timeStamp with the oldest first, so the newest message is the
        // last item.
        adapter = new ChatDataGroupAdapter(new FirestoreRecyclerOptions.Builder<ChatData>().setQuery(messages().orderBy("timeStamp"), ChatData.class).build());
        adapter.setUp(this);
        adapter.setSelectedIds(selectedIds);
        recyclerChat.setAdapter(adapter);
        // Listening starts here and stops only in onDestroy, so updates keep arriving while the
        // screen is in the background.
        adapter.startListening();
    }

    @Override
    protected void onDestroy() {
        adapter.stopListening();
        Delegate.tv_block_date = null;
        super.onDestroy();
    }

    private DocumentReference recent() {
        // Path: Society/{society id}/Recent/{recent id}; messages() adds the Chat subcollection
        // below it.
        return db.collection("Society").document(preferenceManager.getSocietyId()).collection("Recent").document(recentChat.getRecentId());
    }

    private CollectionReference messages() {
        return recent().collection("Chat");
    }

    // Opens the group's profile with the group and this member.
    void openProfile() {
        // Stays null if the user is not among the members, and the profile is then given a null
        // member.
        MembersData me = null;
        for (MembersData member : recentChat.getUserDataList()) {
            if (member.getUserChatId().equals(preferenceManager.getChatUserId())) me = member;
        }
        openProfile.launch(new Intent(this, GroupProfileActivity.class).putExtra("RecentChat", recentChat).putExtra("userMyData", me));
    }

    private void sendText() {
        String text = etMessage.getText().toString().trim();
        // Blank or whitespace-only input sends nothing; the box is cleared only once the store
        // accepts a message.
        if (!text.isEmpty()) send(text, VariableBag.MSG_TYPE_TEXT, "");
    }

    private void send(String msg, String msgType, String url) {
        ChatData chat = new ChatData();
        // document() creates the new id locally, so the message can carry its own id before it is
        // written.
        DocumentReference document = messages().document();
        chat.setChatId(document.getId());
        chat.setMsgBy(preferenceManager.getChatUserId());
        chat.setSenderName(preferenceManager.getUserName());
        chat.setMsgType(msgType);
        chat.setMsgData(msg);
        chat.setMsgImg(url);
        chat.setMsgStatus(VariableBag.MSG_SENDED);
        // The device clock sets the message's place in the timeStamp order.
        chat.setTimeStamp(new Date());
        // On success, FireChatSuccessListener continues to onMessageStored; each step has its own
        // failure listener.
        document.set(chat).addOnSuccessListener(new FireChatSuccessListener(this, chat, 1)).addOnFailureListener(new FireChatFailureListener(4));
    }

    // Uploads the pictures picked and sends each as a message.
    public void setHandelImage(List<String> paths) {
        Observable<UploadResponse> upload = FireChatViewActivity.uploadChatFiles(preferenceManager, paths);
        paths.clear();
        // No scheduler is set here, so both callbacks move to the UI thread themselves.
        upload.subscribe(new Subscriber<UploadResponse>() {
            @Override
            public void onCompleted() {
            }

            @Override
            public void onError(Throwable e) {
                runOnUiThread(new EmojiErrorRunnable(e, 1));
            }

            @Override
            public void onNext(UploadResponse response) {
                runOnUiThread(() -> {
                    // Each uploaded image URL becomes its own message with empty text.
                    for (String url : response.getImageArray()) send("", VariableBag.MSG_TYPE_IMAGE, url);
                });
            }
        });
    }

    @Override
    public void dataChanged() {
        // Scrolls to the newest message whenever the data changes; an empty chat has nothing to
        // scroll to.
        if (adapter.getItemCount() > 0) recyclerChat.scrollToPosition(adapter.getItemCount() - 1);
    }

    @Override
    public void onClick(ChatData data) {
        // Toggle: remove returns false when the message was not selected, so it is added instead;
        // this relies on ChatData equality.
        if (!selectedIds.remove(data)) selectedIds.add(data);
        adapter.notifyDataSetChanged();
    }

    @Override
    public void deleteChat(ChatData data) {
        // A deletion is marked by writing the user's chat id to msgDelete; the document itself
        // stays.
        messages().document(data.getChatId()).update(Collections.singletonMap("msgDelete", preferenceManager.getChatUserId()))
                .addOnFailureListener(new FireChatFailureListener(5));
    }

    @Override
    public void readData(ChatData data) {
        // Marks the message as read by setting msgStatus.
        messages().document(data.getChatId()).update(Collections.singletonMap("msgStatus", VariableBag.MSG_READED))
                .addOnFailureListener(new FireChatFailureListener(6));
    }

    @Override
    public void onImageClick(ChatData data) {
        new ImageViewFragment(data.getMsgImg(), false).show(getSupportFragmentManager(), "dialogPop");
    }

    @Override
    public void onDocClick(String path) {
        try {
            // http links open as URIs and anything else as a local file; if no app can open it, a
            // toast is shown instead.
            startActivity(new Intent(Intent.ACTION_VIEW, path.startsWith("http") ? Uri.parse(path) : Uri.fromFile(new File(path))));
        } catch (Exception e) {
            Tools.toast(this, preferenceManager.getJSONKeyStringObject("app_not_installed"), VariableBag.ERROR);
        }
    }

    @Override
    public void error() {
        Tools.toast(this, preferenceManager.getJSONKeyStringObject("no_internet_connection"), VariableBag.ERROR);
    }

    @Override
    public void ContactAdd(ChatData data) {
    }

    static void logFailure(Exception e) {
        Tools.log("FireChatGroup", "" + e.getLocalizedMessage());
    }

    static void logPushError(VolleyError error) {
        Tools.log("FireChatGroup", "push: " + error);
    }


    // The list's layout changed (the keyboard opened): the last message stays in sight.
    static void onListLayoutChange(FireChatGroupViewActivity activity) {
        // Scrolls only while the input has focus, so other layout changes do not move a reader
        // away from older messages.
        if (activity.adapter.getItemCount() > 0 && activity.etMessage.hasFocus()) {
            activity.recyclerChat.scrollToPosition(activity.adapter.getItemCount() - 1);
        }
    }

    // A message is stored: the box is cleared and the group's last message follows it.
    static void onMessageStored(FireChatGroupViewActivity activity, ChatData chat, Void unused) {
        // The box is cleared for picture messages too, whose text is empty.
        activity.etMessage.getText().clear();
        // For a picture message, recentMsg becomes its empty text.
        activity.recent().update(Collections.singletonMap("recentMsg", chat.getMsgData()))
                .addOnSuccessListener(new FireChatTripleSuccessListener(activity, chat.getMsgData(), chat, chat.getSenderName()))
                .addOnFailureListener(new FireChatFailureListener(7));
    }

    // The group's last message is updated: the conversation shows it last, and each other member
    // gets its push.
    static void onLastMessageUpdated(FireChatGroupViewActivity activity, String msg, ChatData chat, String senderName, Void unused) {
        activity.dataChanged();
        for (MembersData member : activity.recentChat.getUserDataList()) {
            // The sender is skipped, and each other member gets a push sent to their own token.
            if (!member.getUserChatId().equals(chat.getMsgBy())) {
                FireChatViewActivity.push(activity, activity.preferenceManager, member.getUserToken(), senderName, chat,
                        activity.recentChat.getRecentId(), new FireChatCallbackAdapter(1));
            }
        }
    }
}
