/*
 * Runs a one-to-one chat over Firestore, where messages live under Society/{society
 * id}/Recent/{recentId}/Chat and a ChatDataAdapter query ordered by timeStamp shows them. When
 * opened from a RecentChat, the activity knows its recentId at once and listens. When opened from
 * a member, recentId stays empty until the first send creates the Recent document; after that,
 * listen() attaches the adapter and addMessage() stores the message. Pickers for pictures, files
 * and contacts return through FireChatResultCallback into the static handlers here, and pictures
 * and files are uploaded to the server first so that only their URLs are stored. Each stored
 * message updates the Recent's recentMsg and posts a push to the other member's token, while the
 * adapter calls back through ChatInterFace for reads, taps, deletes and opening attachments.
 */
package com.lordaza.fireChat;

import android.app.Activity;
import android.content.Context;
import android.content.Intent;
import android.database.Cursor;
import android.net.Uri;
import android.os.Bundle;
import android.provider.ContactsContract;
import android.view.View;
import android.widget.EditText;
import android.widget.TextView;

import androidx.activity.result.ActivityResult;
import androidx.activity.result.ActivityResultLauncher;
import androidx.activity.result.contract.ActivityResultContracts;
import androidx.appcompat.app.AppCompatActivity;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;
import androidx.swiperefreshlayout.widget.SwipeRefreshLayout;

import com.android.volley.VolleyError;
import com.android.volley.toolbox.JsonObjectRequest;
import com.firebase.ui.firestore.FirestoreRecyclerOptions;
import com.google.firebase.firestore.CollectionReference;
import com.google.firebase.firestore.DocumentReference;
import com.google.firebase.firestore.FirebaseFirestore;
import com.google.gson.Gson;
import com.lordaza.PickFileActivity;
import com.lordaza.R;
import com.lordaza.activity.ClickImageActivity;
import com.lordaza.fireChat.adapter.ChatDataAdapter;
import com.lordaza.fireChat.model.ChatData;
import com.lordaza.fireChat.model.MembersData;
import com.lordaza.fireChat.model.RecentChat;
import com.lordaza.fireChat.network.MySingleton;
import com.lordaza.fireChat.network.Sender;
import com.lordaza.fragment.ImageViewFragment;
import com.lordaza.network.RestClient;
import com.lordaza.networkResponce.UploadResponse;
import com.lordaza.utils.Delegate;
import com.lordaza.utils.FincasysDialog;
import com.lordaza.utils.PreferenceManager;
import com.lordaza.utils.Tools;
import com.lordaza.utils.VariableBag;

import org.json.JSONException;
import org.json.JSONObject;

import java.io.File;
import java.util.ArrayList;
import java.util.Arrays;
import java.util.Collections;
import java.util.Date;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

import okhttp3.MediaType;
import okhttp3.MultipartBody;
import okhttp3.RequestBody;
import rx.Observable;
import rx.Subscriber;
import rx.schedulers.Schedulers;

/**
 * A chat with one member: the conversation ("recentChat"), or a first message to a member
 * ("member"), which creates the conversation. Messages are text, pictures, files and contacts;
 * the other member's messages are marked read as they show, and a long press deletes one's own.
 */
public class FireChatViewActivity extends AppCompatActivity implements ChatDataAdapter.ChatInterFace {
    /**
     * Empty until a conversation exists. listen(), messages() and recent() all build on it, so an
     * empty value means the next send must create the Recent document first.
     */
    public String recentId = "";
    public RecentChat recentChat;
    public MembersData otherMember;
    public Tools tools;
    public SwipeRefreshLayout swipeRefreshChat;
    public RecyclerView recyclerChat;
    public EditText etMessage;
    public TextView tvTitle;
    public ChatDataAdapter adapter;
    /**
     * Messages the user has tapped. The adapter gets this same list, so toggles made in onClick
     * show after notifyDataSetChanged; membership tests use ChatData's equals.
     */
    public final List<ChatData> selectedIds = new ArrayList<>();
    /**
     * The message the delete dialog is asking about, set in deleteChat. confirmDelete reads it
     * later, when it has only the dialog in hand.
     */
    ChatData pendingDelete;
    PreferenceManager preferenceManager;
    FirebaseFirestore db;
    /**
     * The three launchers are registered in onCreate, before the activity starts, as the Activity
     * Result API requires.
     */
    ActivityResultLauncher<Intent> pickImage;
    ActivityResultLauncher<Intent> pickFile;
    ActivityResultLauncher<Intent> pickContact;

    /**
     * A picture waiting for its upload, with the caption typed for it.
     */
    public static class PendingImage {
        final String path;
        final String imgeMsg;

        PendingImage(String path, String imgeMsg) {
            this.path = path;
            this.imgeMsg = imgeMsg;
        }

        public String getImgeMsg() {
            return imgeMsg;
        }
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_fire_chat);
        preferenceManager = new PreferenceManager(this);
        tools = new Tools(this);
        db = FirebaseFirestore.getInstance();
        swipeRefreshChat = findViewById(R.id.swipeRefreshChat);
        recyclerChat = findViewById(R.id.recyclerChat);
        etMessage = findViewById(R.id.etMessage);
        tvTitle = findViewById(R.id.tvChatTitle);
        Delegate.tv_block_date = findViewById(R.id.tvBlockDate);
        recyclerChat.setLayoutManager(new LinearLayoutManager(this));
        // Either extra may be absent. When a RecentChat is given, the other member is taken from
        // its member list, which overrides any "member" extra.
        recentChat = (RecentChat) getIntent().getSerializableExtra("recentChat");
        otherMember = (MembersData) getIntent().getSerializableExtra("member");
        if (recentChat != null) {
            recentId = recentChat.getRecentId();
            // The other member is the last entry whose chat id differs from the user's own. If
            // every entry matches, otherMember keeps the "member" extra or stays null.
            for (MembersData member : recentChat.getUserDataList()) {
                if (!member.getUserChatId().equals(preferenceManager.getChatUserId())) otherMember = member;
            }
        }
        tvTitle.setText(otherMember == null ? "" : otherMember.getUserName());
        // All three launchers share one callback class and are told apart by the indexes 0, 1 and
        // 2.
        pickImage = registerForActivityResult(new ActivityResultContracts.StartActivityForResult(), new FireChatResultCallback(this, 0));
        pickFile = registerForActivityResult(new ActivityResultContracts.StartActivityForResult(), new FireChatResultCallback(this, 1));
        pickContact = registerForActivityResult(new ActivityResultContracts.StartActivityForResult(), new FireChatResultCallback(this, 2));
        findViewById(R.id.ivSend).setOnClickListener(new FireChatClickListener(this, 0));
        findViewById(R.id.ivAttachImage).setOnClickListener(new FireChatClickListener(this, 1));
        findViewById(R.id.ivAttachFile).setOnClickListener(new FireChatClickListener(this, 2));
        findViewById(R.id.ivAttachContact).setOnClickListener(new FireChatClickListener(this, 3));
        findViewById(R.id.ivChatBack).setOnClickListener(v -> finish());
        swipeRefreshChat.setOnRefreshListener(new FireChatRefreshListener(this));
        // Registered on the list's view tree, so the listener runs on every global layout pass of
        // the window.
        recyclerChat.getViewTreeObserver().addOnGlobalLayoutListener(new FireChatLayoutListener(this, 0));
        // Does nothing while recentId is empty; once the first send has created the conversation,
        // the creation success path calls listen() again.
        listen();
    }

    @Override
    protected void onDestroy() {
        // Stops the snapshot listening the adapter started; the adapter is still null when no
        // conversation was ever created.
        if (adapter != null) adapter.stopListening();
        // Clears the shared static reference so it does not keep hold of this activity's view
        // after destruction.
        Delegate.tv_block_date = null;
        super.onDestroy();
    }

    private CollectionReference messages() {
        // The same Recent path as recent(), one level down. Both are rebuilt on each call from the
        // current recentId, so they follow it once createRecentUser sets it.
        return db.collection("Society").document(preferenceManager.getSocietyId()).collection("Recent").document(recentId).collection("Chat");
    }

    private DocumentReference recent() {
        return db.collection("Society").document(preferenceManager.getSocietyId()).collection("Recent").document(recentId);
    }

    // Shows the conversation, once it exists.
    void listen() {
        // Guards against both an unknown conversation and a second call, so the adapter is created
        // and started only once.
        if (recentId.isEmpty() || adapter != null) return;
        // Ordering by timeStamp puts the oldest message first, so the newest sits at
        // getItemCount() - 1, the position the scroll helpers use.
        adapter = new ChatDataAdapter(new FirestoreRecyclerOptions.Builder<ChatData>().setQuery(messages().orderBy("timeStamp"), ChatData.class).build());
        adapter.setUp(this);
        adapter.setSelectedIds(selectedIds);
        recyclerChat.setAdapter(adapter);
        adapter.startListening();
    }

    /**
     * Builds an unsaved message from the user's preferences. Its status starts as MSG_SENDED, and
     * timeStamp is the device clock, which sets the message's place in the ordered query.
     */
    private ChatData newMessage(String msg, String msgType, String url) {
        ChatData chat = new ChatData();
        chat.setMsgBy(preferenceManager.getChatUserId());
        chat.setSenderName(preferenceManager.getUserName());
        chat.setMsgType(msgType);
        chat.setMsgData(msg);
        chat.setMsgImg(url);
        chat.setMsgStatus(VariableBag.MSG_SENDED);
        chat.setTimeStamp(new Date());
        return chat;
    }

    private void addMessage(ChatData chat) {
        // document() with no argument makes a new id locally. That id is written into the message
        // before set(), so the stored document carries its own chatId, which readData and
        // confirmDelete later use.
        DocumentReference document = messages().document();
        chat.setChatId(document.getId());
        document.set(chat).addOnSuccessListener(new FireChatSuccessListener(this, chat, 0)).addOnFailureListener(new FireChatFailureListener(0));
    }

    /**
     * Takes url before msgType and reorders them for newMessage; the message goes straight to
     * addMessage, so a conversation must already exist.
     */
    public void addDocMsgFirebase(String msg, String url, String msgType) {
        addMessage(newMessage(msg, msgType, url));
    }

    // Starts the conversation with the member and then sends its first message; flag tells
    // whether that message carries a file at url.
    public void createRecentUser(String msg, String msgType, boolean flag, String url, String extra) {
        // The user's own entry is built from preferences. otherMember must be non-null here,
        // because its chat id and entry go into the new Recent.
        MembersData me = new MembersData();
        me.setUserId(preferenceManager.getRegisteredUserId());
        me.setUserName(preferenceManager.getUserName());
        me.setUserChatId(preferenceManager.getChatUserId());
        me.setUserToken(preferenceManager.getKeyValueString("token"));
        RecentChat created = new RecentChat();
        // A new Recent id is reserved locally, and recentChat and recentId are set before the
        // write completes, so later sends from this screen take the addMessage path at once.
        DocumentReference document = db.collection("Society").document(preferenceManager.getSocietyId()).collection("Recent").document();
        created.setRecentId(document.getId());
        created.setRecentMsg(msg);
        created.setUserChatIds(Arrays.asList(me.getUserChatId(), otherMember.getUserChatId()));
        created.setUserDataList(Arrays.asList(me, otherMember));
        recentChat = created;
        recentId = created.getRecentId();
        // The first message is built now, with extra appended to its text, but it is stored only
        // by the success listener; flag picks index 1 for a file message and 0 otherwise. The
        // Recent's recentMsg keeps msg without extra.
        document.set(created).addOnSuccessListener(new FireChatTripleSuccessListener(this, msg, url, newMessage(msg + extra, msgType, url), flag ? 1 : 0))
                .addOnFailureListener(new FireChatFailureListener(11));
    }

    private void send(String msg, String msgType, String url) {
        // The file flag comes from url, so an empty url means a text or contact message. For
        // example, a contact "Ann@123" sent to a new member creates the Recent with recentMsg
        // "Ann@123" and flag false.
        if (recentId.isEmpty()) createRecentUser(msg, msgType, !url.isEmpty(), url, "");
        else addMessage(newMessage(msg, msgType, url));
    }

    // Tells the other member of a new message.
    private void push(ChatData chat) {
        // No push is sent while the other member is unknown.
        if (otherMember == null) return;
        push(this, preferenceManager, otherMember.getUserToken(), preferenceManager.getUserName(), chat, recentId, new FireChatCallbackAdapter(6));
    }

    // Posts the message's push to one member's token at the push URL preference, titled with the
    // sender's name; the group chat shares it, with its own listener.
    static void push(Context context, PreferenceManager preferenceManager, String token, String title, ChatData chat, String recentId,
                     FireChatCallbackAdapter listener) {
        // Without a push URL preference no push is sent at all; the message itself is already
        // stored by then.
        String url = preferenceManager.getKeyValueString(PreferenceManager.PUSH_URL);
        if (url.isEmpty()) return;
        Sender sender = new Sender();
        sender.setTo(token);
        Sender.Data data = new Sender.Data();
        data.setTitle(title);
        data.setMessage(chat.getMsgData());
        // msg_id carries the stored message's id and click_action carries the conversation id, so
        // the payload names both the message and its chat.
        data.setMsg_id(chat.getChatId());
        data.setClick_action(recentId);
        sender.setData(data);
        try {
            // Gson writes the Sender as JSON text, which is parsed back into a JSONObject for
            // Volley. A JSONException is only logged, and no push goes out.
            JSONObject body = new JSONObject(new Gson().toJson(sender));
            // The request joins the singleton queue built on the application context; the one
            // listener receives both the response and the error.
            MySingleton.getInstance(context.getApplicationContext()).addToRequestQueue(new JsonObjectRequest(url, body, listener, listener) {
                @Override
                public Map<String, String> getHeaders() {
                    // The Authorization header is built when Volley asks for headers, from
                    // Tools.getServerKey on the captured context.
                    Map<String, String> headers = new HashMap<>();
                    headers.put("Authorization", "key=" + Tools.getServerKey(context));
                    return headers;
                }
            });
        } catch (JSONException e) {
            Tools.log("FireChat", "" + e.getMessage());
        }
    }

    // Uploads the files and gives their URLs to the subscriber.
    private void upload(List<String> paths, Subscriber<UploadResponse> subscriber) {
        // The loading indicator shown here is stopped by the subscriber on both success and error,
        // on the UI thread.
        tools.showLoading();
        uploadChatFiles(preferenceManager, paths).subscribe(subscriber);
    }

    // The upload of chat files, which the server answers with their URLs; the group chat shares it.
    static Observable<UploadResponse> uploadChatFiles(PreferenceManager preferenceManager, List<String> paths) {
        // Each path becomes one "chat_files[]" form part named after the file's last path segment;
        // an empty list still posts the two text fields.
        List<MultipartBody.Part> parts = new ArrayList<>();
        for (String path : paths) {
            File file = new File(path);
            parts.add(MultipartBody.Part.createFormData("chat_files[]", file.getName(), RequestBody.create(MediaType.parse("multipart/form-data"), file)));
        }
        MediaType text = MediaType.parse("text/plain");
        // The two text parts carry the action name and the society id. Work runs on the IO
        // scheduler and results arrive on a new thread, which is why the subscribers post back to
        // the UI thread.
        return RestClient.createService(preferenceManager)
                .uploadChatFiles(RequestBody.create(text, "uploadChatFiles"), RequestBody.create(text, preferenceManager.getSocietyId()), parts)
                .subscribeOn(Schedulers.io()).observeOn(Schedulers.newThread());
    }

    @Override
    public void error() {
        Tools.toast(this, preferenceManager.getJSONKeyStringObject("no_internet_connection"), VariableBag.ERROR);
    }

    @Override
    public void dataChanged() {
        // The adapter's change notice is handled by FireChatRunnable index 0, posted to the UI
        // thread.
        runOnUiThread(new FireChatRunnable(this, 0));
    }

    @Override
    public void deleteChat(ChatData data) {
        // Kept in a field because the dialog's confirm listener reaches this activity only through
        // the dialog's owner activity.
        pendingDelete = data;
        FincasysDialog dialog = new FincasysDialog(this, 4);
        // The owner activity is what confirmDelete casts back to find this activity and its
        // pendingDelete.
        dialog.setOwnerActivity(this);
        dialog.setTitleText(preferenceManager.getJSONKeyStringObject("are_you_sure_want_to_delete"));
        dialog.setCancelText(preferenceManager.getJSONKeyStringObject("cancel"));
        dialog.setConfirmText(preferenceManager.getJSONKeyStringObject("delete"));
        dialog.setCancelClickListener(new FireChatCallbackAdapter(0));
        dialog.setConfirmClickListener(new FireChatCallbackAdapter(5));
        dialog.show();
    }

    // A tap selects one's own message, another tap drops it.
    @Override
    public void onClick(ChatData data) {
        // remove returns false when the message was not selected, so this one line toggles the
        // selection; with equal duplicates, one is removed per tap.
        if (!selectedIds.remove(data)) selectedIds.add(data);
        // A full redraw, because the adapter shares selectedIds and must repaint every selection
        // mark.
        adapter.notifyDataSetChanged();
    }

    @Override
    public void ContactAdd(ChatData data) {
        // A contact message has the form "name@number". The split limit of 2 keeps any further '@'
        // in the number, so "Ann@98@1" gives name "Ann" and phone "98@1", and a text without '@'
        // gives an empty phone.
        String[] contact = data.getMsgData().split("@", 2);
        startActivity(new Intent(ContactsContract.Intents.Insert.ACTION).setType(ContactsContract.RawContacts.CONTENT_TYPE)
                .putExtra(ContactsContract.Intents.Insert.NAME, contact[0])
                .putExtra(ContactsContract.Intents.Insert.PHONE, contact.length > 1 ? contact[1] : ""));
    }

    @Override
    public void readData(ChatData data) {
        // Only msgStatus is written, so the message's other fields stay as stored; the success
        // listener gets the read status and the message.
        messages().document(data.getChatId()).update(Collections.singletonMap("msgStatus", VariableBag.MSG_READED))
                .addOnSuccessListener(new FireChatTextSuccessListener(this, VariableBag.MSG_READED, data, 1))
                .addOnFailureListener(new FireChatFailureListener(10));
    }

    @Override
    public void onImageClick(ChatData data) {
        new ImageViewFragment(data.getMsgImg(), false).show(getSupportFragmentManager(), "dialogPop");
    }

    @Override
    public void onDocClick(String path) {
        // A path starting with "http" is opened as a web URL, and anything else is taken as a
        // local file path. Any failure to start a viewer shows the "app_not_installed" toast.
        Uri uri = path.startsWith("http") ? Uri.parse(path) : Uri.fromFile(new File(path));
        try {
            startActivity(new Intent(Intent.ACTION_VIEW, uri).addFlags(Intent.FLAG_ACTIVITY_NEW_TASK));
        } catch (Exception e) {
            Tools.toast(this, preferenceManager.getJSONKeyStringObject("app_not_installed"), VariableBag.ERROR);
        }
    }

    static void logFailure(Exception e) {
        Tools.log("FireChat", "" + e.getLocalizedMessage());
    }

    // The delete dialog's confirm: the chosen message is deleted for this user.
    static void confirmDelete(FincasysDialog dialog) {
        // The dialog is dismissed first, so it closes even if the update fails.
        dialog.dismiss();
        // The cast holds only because deleteChat set this activity as the owner before showing the
        // dialog.
        FireChatViewActivity activity = (FireChatViewActivity) dialog.getOwnerActivity();
        ChatData chat = activity.pendingDelete;
        // Deleting writes the user's chat id into msgDelete instead of removing the document, so
        // the message stays in the store and its display is left to the adapter.
        activity.messages().document(chat.getChatId()).update(Collections.singletonMap("msgDelete", activity.preferenceManager.getChatUserId()))
                .addOnSuccessListener(new FireChatTextSuccessListener(activity, activity.preferenceManager.getChatUserId(), chat, 0))
                .addOnFailureListener(new FireChatFailureListener(9));
    }

    static void logPushError(VolleyError error) {
        Tools.log("FireChat", "push: " + error);
    }

    // Send: the typed text goes as a message.
    static void onSendClick(FireChatViewActivity activity, View view) {
        // Blank or whitespace-only text is ignored; the box is not cleared here.
        String text = activity.etMessage.getText().toString().trim();
        if (!text.isEmpty()) activity.send(text, VariableBag.MSG_TYPE_TEXT, "");
    }

    // A picture to send.
    static void onImageClick(FireChatViewActivity activity, View view) {
        // Asks ClickImageActivity for one picture, with the gallery allowed; the path comes back
        // under "onPhotoTaken".
        activity.pickImage.launch(new Intent(activity, ClickImageActivity.class).putExtra("picCount", 1).putExtra("isGallery", true));
    }

    // A file to send.
    static void onFileClick(FireChatViewActivity activity, View view) {
        // Passes "chat_files[]", the same form name the upload uses; the path comes back under
        // "filePath".
        activity.pickFile.launch(new Intent(activity, PickFileActivity.class).putExtra("partValue", "chat_files[]"));
    }

    // A contact to send.
    static void onContactClick(FireChatViewActivity activity, View view) {
        // Picking from the phone table makes the result a phone row, from which onContactPicked
        // reads the display name and number.
        activity.pickContact.launch(new Intent(Intent.ACTION_PICK, ContactsContract.CommonDataKinds.Phone.CONTENT_URI));
    }


    // The list's layout changed (the keyboard opened): the last message stays in sight.
    static void onListLayoutChange(FireChatViewActivity activity) {
        // Scrolls only while the message box has focus, so layout changes while the user reads
        // older messages do not jump to the end.
        if (activity.adapter != null && activity.adapter.getItemCount() > 0 && activity.etMessage.hasFocus()) {
            activity.recyclerChat.scrollToPosition(activity.adapter.getItemCount() - 1);
        }
    }

    // The picked picture is uploaded and sent with the typed caption.
    static void onImagePicked(FireChatViewActivity activity, ActivityResult result) {
        // Cancelled picks and a missing result intent are ignored.
        if (result.getResultCode() != Activity.RESULT_OK || result.getData() == null) return;
        String path = result.getData().getStringExtra("onPhotoTaken");
        // The caption is taken now, at pick time, not when the upload finishes.
        List<PendingImage> pending = Collections.singletonList(new PendingImage(path, activity.etMessage.getText().toString().trim()));
        // One path is uploaded, and ImageUploadSubscriber carries the picture and its caption on
        // to UploadImagesRunnable.
        activity.upload(Collections.singletonList(path), new ImageUploadSubscriber(activity, pending));
    }

    // The picked file is uploaded and sent under its name.
    static void onFilePicked(FireChatViewActivity activity, ActivityResult result) {
        if (result.getResultCode() != Activity.RESULT_OK || result.getData() == null) return;
        String path = result.getData().getStringExtra("filePath");
        // The file's name, not the typed text, becomes the message text. Only the first returned
        // URL is used; a null or empty list sends nothing but still stops the loading indicator.
        activity.upload(Collections.singletonList(path), new Subscriber<UploadResponse>() {
            @Override
            public void onCompleted() {
            }

            @Override
            public void onError(Throwable e) {
                activity.runOnUiThread(new EmojiErrorRunnable(e, 1));
                activity.runOnUiThread(activity.tools::stopLoading);
            }

            @Override
            public void onNext(UploadResponse response) {
                // The result arrives off the UI thread, so the loading and send work is posted
                // back to it.
                activity.runOnUiThread(() -> {
                    activity.tools.stopLoading();
                    if (response.getImageArray() != null && !response.getImageArray().isEmpty()) {
                        activity.send(new File(path).getName(), VariableBag.MSG_TYPE_FILE, response.getImageArray().get(0));
                    }
                });
            }
        });
    }

    // The picked contact is sent as "name@number".
    static void onContactPicked(FireChatViewActivity activity, ActivityResult result) {
        if (result.getResultCode() != Activity.RESULT_OK || result.getData() == null || result.getData().getData() == null) return;
        // try-with-resources closes the cursor. A null cursor or an empty result sends nothing.
        try (Cursor cursor = activity.getContentResolver().query(result.getData().getData(), null, null, null, null)) {
            if (cursor != null && cursor.moveToFirst()) {
                String name = cursor.getString(cursor.getColumnIndexOrThrow(ContactsContract.CommonDataKinds.Phone.DISPLAY_NAME));
                String number = cursor.getString(cursor.getColumnIndexOrThrow(ContactsContract.CommonDataKinds.Phone.NUMBER));
                // For example, "Ann" and "+1 555" become "Ann@+1 555", which ContactAdd later
                // splits at the first '@'.
                activity.send(name + "@" + number, VariableBag.MSG_TYPE_CONTACT, "");
            }
        }
    }

    // The last message comes into sight.
    static void scrollToLast(FireChatViewActivity activity) {
        // The guard covers both a conversation that has not started yet and an empty list.
        if (activity.adapter != null && activity.adapter.getItemCount() > 0) {
            activity.recyclerChat.scrollToPosition(activity.adapter.getItemCount() - 1);
        }
    }

    // The typed text is cleared.
    static void clearMessage(FireChatViewActivity activity) {
        activity.etMessage.getText().clear();
    }

    // A message is stored: the box is cleared, the conversation shows it last, and the other
    // member is told.
    static void onMessageStored(FireChatViewActivity activity, ChatData chat, Void unused) {
        activity.runOnUiThread(new FireChatRunnable(activity, 1));
        // The Recent's recentMsg becomes the stored message text, including any extra appended in
        // createRecentUser.
        activity.recent().update(Collections.singletonMap("recentMsg", chat.getMsgData()))
                .addOnSuccessListener(new ChatIdSuccessListener(chat)).addOnFailureListener(new FireChatFailureListener(8));
        // The push goes out right after the message is stored, without waiting for the recentMsg
        // update.
        activity.push(chat);
    }

    // One's own message is deleted.
    static void onMessageDeleted(FireChatViewActivity activity, String deletedBy, ChatData chat, Void unused) {
        // Drops the deleted message from the selection and clears pendingDelete for the next
        // dialog.
        activity.selectedIds.remove(chat);
        activity.pendingDelete = null;
    }

    // The other member's message is marked read.
    static void onMessageRead(FireChatViewActivity activity, String status, ChatData chat, Void unused) {
        // Only the local object changes here, since readData has already written the status to the
        // store.
        chat.setMsgStatus(status);
    }

    // The conversation exists: it shows, and its first message goes.
    static void onChatCreated(FireChatViewActivity activity, String msg, String url, ChatData chat, Void unused) {
        // listen() now finds a recentId and attaches the adapter before the first message is
        // stored, so that message arrives through the query.
        activity.listen();
        activity.addMessage(chat);
    }

    // The conversation exists, started by a file: it shows, and the file's message goes.
    static void onChatCreatedWithFile(FireChatViewActivity activity, String msg, String url, ChatData chat, Void unused) {
        // Follows the same steps as onChatCreated: listen first, then store the prepared message.
        activity.listen();
        activity.addMessage(chat);
    }
}
