/*
 * Feeds chat messages from a Firestore query into a RecyclerView and draws each one with one of
 * ten row layouts, chosen by who sent it and what kind of message it is. getItemViewType turns
 * sender and message type into a code from 0 to 9, onCreateViewHolder turns that code into a
 * layout and holder class, and onBindViewHolder fills the holder, checking first whether this user
 * deleted the message. A ChatInterFace registered through setUp receives taps, long presses, read
 * notifications, load errors and data-change events, and every call to it is skipped while none is
 * set. A selection list handed in through setSelectedIds decides which rows get a dark overlay.
 * Document rows download their file once into app-specific external storage, named by chat id, and
 * reuse the local copy on later binds.
 */
package com.lordaza.fireChat.adapter;

import android.annotation.SuppressLint;
import android.os.StrictMode;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.ProgressBar;
import android.widget.RelativeLayout;
import android.widget.TextView;
import android.widget.Toast;

import androidx.annotation.NonNull;
import androidx.cardview.widget.CardView;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.lordaza.AppLevel;
import com.lordaza.R;
import com.lordaza.fireChat.model.ChatData;
import com.lordaza.utils.Delegate;
import com.lordaza.utils.PreferenceManager;
import com.lordaza.utils.SeeMoreTextView;
import com.lordaza.utils.Tools;
import com.lordaza.utils.VariableBag;
import com.downloader.OnDownloadListener;
import com.downloader.PRDownloader;
import com.firebase.ui.firestore.FirestoreRecyclerAdapter;
import com.firebase.ui.firestore.FirestoreRecyclerOptions;
import com.google.firebase.firestore.FirebaseFirestoreException;

import java.io.File;
import java.text.DateFormat;
import java.text.SimpleDateFormat;
import java.util.ArrayList;
import java.util.List;

import org.ocpsoft.prettytime.PrettyTime;

/**
 * The FirebaseUI base class keeps the item list in step with the query given in the options,
 * supplies rows through getItem and the model argument of onBindViewHolder, and calls
 * onDataChanged and onError. This subclass adds the choice of layout, the binding and the host
 * callbacks.
 */
public class ChatDataAdapter extends FirestoreRecyclerAdapter<ChatData, RecyclerView.ViewHolder> {

    /**
     * Formats each message timestamp relative to the current moment, such as "5 minutes ago". The
     * text is computed at bind time, so a visible row's time label changes only when that row is
     * bound again.
     */
    public PrettyTime p = new PrettyTime();
    /**
     * Source of the local chat user id. The adapter asks it on each comparison: a msgBy equal to
     * that id puts a message on the "my" layouts, and a msgDelete equal to it shows the deleted
     * placeholder.
     */
    public PreferenceManager preferenceManager = new PreferenceManager(AppLevel.getInstance());
    /**
     * Host callback, null until setUp is called. Every use checks for null, so rows still draw
     * without a host; taps, long presses and read reports then do nothing.
     */
    ChatInterFace chatInterFace;

    /**
     * Messages the host marks as selected; a row whose model is found here gets the
     * overlay_dark_30 background. Matching uses List.contains and List.remove, so it depends on
     * how ChatData compares. Because setSelectedIds stores the caller's list rather than a copy,
     * the removals made while binding deleted messages also change the host's list.
     */
    private List<ChatData> selectedMessage = new ArrayList<>();

    /**
     * The options carry the query and the listening lifecycle. No callback is set here, so setUp
     * has to be called before taps or read reports reach the host.
     */
    public ChatDataAdapter(@NonNull FirestoreRecyclerOptions<ChatData> options) {
        super(options);
    }

    /**
     * Sent-image taps land here and forward the whole message to onImageClick. The view argument
     * is not used.
     */
    private void imageClickFromMe(ChatData item, View view) {
        if (chatInterFace != null)
            chatInterFace.onImageClick(item);
    }

    /**
     * Same forwarding as for sent images, used on images from the other side.
     */
    private void imageClickFromOther(ChatData item, View view) {
        if (chatInterFace != null)
            chatInterFace.onImageClick(item);
    }

    /**
     * Receives the file from the row's existence check or from the download completion, so the
     * host gets the path of the local copy, not the remote address.
     */
    private void docClickFromMe(File file, View view) {
        if (chatInterFace != null)
            chatInterFace.onDocClick(file.getPath());
    }

    /**
     * Same as for sent documents: forwards the local file's path for a document from the other
     * side.
     */
    private void docClickFromOther(File file, View view) {
        if (chatInterFace != null)
            chatInterFace.onDocClick(file.getPath());

    }

    /**
     * Unlike the two methods above, this passes msgImg, the remote address stored on the message,
     * to onDocClick. The host therefore gets a local path or a remote address through the same
     * callback, depending on which listener the row carries.
     */
    private void docClickData(ChatData chatData, View view) {
        if (chatInterFace != null)
            chatInterFace.onDocClick(chatData.getMsgImg());
    }

    /**
     * Own messages get even codes and others' messages odd codes: text 0/1, image 2/3, file 4/5,
     * contact 6/7, location 8/9. For example, an image sent by this user gives 2, and the same
     * image from someone else gives 3. Any unrecognised type falls back to the text layout of its
     * side. msgBy and msgType must be non-null, because equalsIgnoreCase is called on them, and
     * all comparisons ignore case. These codes must stay in step with onCreateViewHolder and with
     * the instanceof chain in onBindViewHolder.
     */
    @Override
    public int getItemViewType(int po) {

        // Ownership test: the sender id is compared with the local chat user id, ignoring case.
        if (getItem(po).getMsgBy().equalsIgnoreCase(preferenceManager.getChatUserId())) {
            if (getItem(po).getMsgType().equalsIgnoreCase(VariableBag.MSG_TYPE_TEXT))
                return 0;
            else if (getItem(po).getMsgType().equalsIgnoreCase(VariableBag.MSG_TYPE_IMAGE))
                return 2;
            else if (getItem(po).getMsgType().equalsIgnoreCase(VariableBag.MSG_TYPE_FILE))
                return 4;
            else if (getItem(po).getMsgType().equalsIgnoreCase(VariableBag.MSG_TYPE_CONTACT))
                return 6;
            else if (getItem(po).getMsgType().equalsIgnoreCase(VariableBag.MSG_TYPE_LOCATION))
                return 8;
            // An own message of an unknown type returns 0, the plain text layout.
            return 0;
        } else {
            if (getItem(po).getMsgType().equalsIgnoreCase(VariableBag.MSG_TYPE_TEXT))
                return 1;
            else if (getItem(po).getMsgType().equalsIgnoreCase(VariableBag.MSG_TYPE_IMAGE))
                return 3;
            else if (getItem(po).getMsgType().equalsIgnoreCase(VariableBag.MSG_TYPE_FILE))
                return 5;
            else if (getItem(po).getMsgType().equalsIgnoreCase(VariableBag.MSG_TYPE_CONTACT))
                return 7;
            else if (getItem(po).getMsgType().equalsIgnoreCase(VariableBag.MSG_TYPE_LOCATION))
                return 9;
        }

        // Reached only for others' messages whose type matched none of the five; they are drawn as
        // received text.
        return 1;
    }

    @NonNull
    @Override
    public RecyclerView.ViewHolder onCreateViewHolder(@NonNull ViewGroup viewGroup, int viewType) {
        // Each code maps to exactly one layout and holder, with the same even-mine, odd-other
        // split as getItemViewType. If one side of the mapping changes without the other, a row
        // gets inflated with the wrong layout, or it reaches a branch whose ButterKnife IDs are
        // missing.
        if (viewType == 0) {
            // attachToRoot is false because RecyclerView attaches the view itself. Passing the
            // parent still lets the layout's own layout parameters apply.
            View view = LayoutInflater.from(viewGroup.getContext()).inflate(R.layout.my_silde_chat_view, viewGroup, false);
            return new MyTextHolderChat(view);
        } else if (viewType == 1) {
            View view = LayoutInflater.from(viewGroup.getContext()).inflate(R.layout.otther_side_chat_view, viewGroup, false);
            return new OtherTextHolderChat(view);
        } else if (viewType == 2) {
            View view = LayoutInflater.from(viewGroup.getContext()).inflate(R.layout.my_silde_img_chat_view, viewGroup, false);
            return new MyImageHolderChat(view);
        } else if (viewType == 3) {
            View view = LayoutInflater.from(viewGroup.getContext()).inflate(R.layout.otther_side_img_chat_view, viewGroup, false);
            return new OtherImageHolderChat(view);
        } else if (viewType == 4) {
            View view = LayoutInflater.from(viewGroup.getContext()).inflate(R.layout.my_silde_doc_chat_view, viewGroup, false);
            return new MyDocHolderView(view);
        } else if (viewType == 5) {
            View view = LayoutInflater.from(viewGroup.getContext()).inflate(R.layout.otther_side_doc_chat_view, viewGroup, false);
            return new OtherDocHolderView(view);
        } else if (viewType == 6) {
            View view = LayoutInflater.from(viewGroup.getContext()).inflate(R.layout.item_view_chat_bubble_right_contact, viewGroup, false);
            return new MyContactHolderView(view);
        } else if (viewType == 7) {
            View view = LayoutInflater.from(viewGroup.getContext()).inflate(R.layout.item_view_chat_bubble_left_contact, viewGroup, false);
            return new OtherContactHolderView(view);
        } else if (viewType == 8) {
            View view = LayoutInflater.from(viewGroup.getContext()).inflate(R.layout.item_view_chat_bubble_right_location, viewGroup, false);
            return new MyLocationHolderView(view);
        } else if (viewType == 9) {
            View view = LayoutInflater.from(viewGroup.getContext()).inflate(R.layout.item_view_chat_bubble_left_location, viewGroup, false);
            return new OtherLocationHolderView(view);
        }
        // getItemViewType only produces 0 through 9, so this line is not reached with the codes it
        // returns.
        return null;
    }

    /**
     * FirebaseUI calls this after each snapshot has been applied to the list. The base behaviour
     * runs first, so when dataChanged reaches the host, getItemCount and getItem already reflect
     * the new data.
     */
    @Override
    public void onDataChanged() {
        super.onDataChanged();
        if (chatInterFace != null)
            chatInterFace.dataChanged();
    }

    /**
     * Keeps the reference the caller passes in and rebinds every row so the overlays match. A full
     * rebind also runs the date header update again and repeats the readData calls for visible
     * received messages.
     */
    public void setSelectedIds(List<ChatData> selectedMessage) {
        this.selectedMessage = selectedMessage;
        notifyDataSetChanged();
    }

    /**
     * There is a single host slot: a later call replaces the earlier callback, and passing null
     * turns all callbacks off again.
     */
    public void setUp(ChatInterFace chatInterFace) {
        this.chatInterFace = chatInterFace;
    }

    /**
     * Every holder branch follows the same steps: show the per-user deleted placeholder, or else
     * apply the selection tint, content, relative time, ticks and listeners. Holders are reused
     * for other messages of the same view type, so each branch sets the visibility of everything
     * it might have hidden before. Own rows show ticks based on msgStatus. Received text, image
     * and location rows hide ticks and pass a message still marked sent to readData, so drawing a
     * message on screen acts as the signal that it was read.
     */
    @SuppressLint({"ClickableViewAccessibility", "SetJavaScriptEnabled"})
    @Override
    public void onBindViewHolder(@NonNull RecyclerView.ViewHolder holder, int position, @NonNull ChatData model) {
        // This runs for every bound row, so the shared header shows the day of whichever message
        // was bound last. The format is day-month-year in the default time zone.
        if (Delegate.tv_block_date != null && model.getTimeStamp() != null) {
            // The format string gives a two-digit day, a two-digit month and a four-digit year,
            // joined by hyphens.
            DateFormat dateFormat = new SimpleDateFormat("dd-MM-yyyy");
            Delegate.tv_block_date.setText("" + dateFormat.format(model.getTimeStamp()));
            // This adapter never hides the header again, so once a row with a timestamp has been
            // bound, the header stays visible.
            Delegate.tv_block_date.setVisibility(View.VISIBLE);
        }

        // Text sent by this user: a bubble on the own side with delivery ticks.
        if (holder instanceof MyTextHolderChat) {
            MyTextHolderChat textHolderChat = (MyTextHolderChat) holder;

            // Deletion is per user. The placeholder shows only when msgDelete equals this device's
            // chat user id; other participants still see the normal row. The message is dropped
            // from the selection, and the click listeners are replaced so a recycled holder does
            // not keep the previous row's listeners.
            if (model.getMsgDelete() != null && model.getMsgDelete().equalsIgnoreCase(preferenceManager.getChatUserId())) {
                textHolderChat.tv_msg_chat.setContent("You deleted this message");
                textHolderChat.tv_time_chat.setVisibility(View.GONE);
                textHolderChat.imgSingleTick.setVisibility(View.GONE);
                textHolderChat.imgDoubleTick.setVisibility(View.GONE);
                // The transparent background also removes a selection overlay that a reused holder
                // may still show.
                textHolderChat.rootView.setBackgroundResource(android.R.color.transparent);
                selectedMessage.remove(model);
                textHolderChat.rootView.setOnLongClickListener(null);
                textHolderChat.rootView.setOnClickListener(v -> {
                });
            } else {
                // The time is made visible again because a reused holder may come from a deleted
                // row, where the time was hidden.
                textHolderChat.tv_time_chat.setVisibility(View.VISIBLE);
                // The tint is set in both directions, so a reused holder does not keep the overlay
                // of the message it showed before.
                if (selectedMessage.contains(model)) {
                    textHolderChat.rootView.setBackgroundResource(R.color.overlay_dark_30);
                } else {
                    textHolderChat.rootView.setBackgroundResource(android.R.color.transparent);
                }
                textHolderChat.tv_msg_chat.setContent(model.getMsgData());
                // The reply preview card is always hidden and its tap does nothing; this adapter
                // never fills the reply views.
                textHolderChat.cardReplyView.setVisibility(View.GONE);
                textHolderChat.cardReplyView.setOnClickListener(v -> {
                });
                // The relative time is produced at bind time from the message's timestamp, such as
                // "2 hours ago".
                textHolderChat.tv_time_chat.setText(p.format(model.getTimeStamp()));

                // Status to ticks: a sent status shows one tick, a read status shows two ticks,
                // and any other status shows neither. msgStatus must be non-null here.
                if (model.getMsgStatus().equalsIgnoreCase(VariableBag.MSG_SENDED)) {
                    textHolderChat.imgSingleTick.setVisibility(View.VISIBLE);
                    textHolderChat.imgDoubleTick.setVisibility(View.GONE);
                } else if (model.getMsgStatus().equalsIgnoreCase(VariableBag.MSG_READED)) {
                    textHolderChat.imgSingleTick.setVisibility(View.GONE);
                    textHolderChat.imgDoubleTick.setVisibility(View.VISIBLE);
                } else {
                    textHolderChat.imgSingleTick.setVisibility(View.GONE);
                    textHolderChat.imgDoubleTick.setVisibility(View.GONE);
                }
                // A tap passes the message to onClick; what the tap means is left to the host.
                textHolderChat.rootView.setOnClickListener(v -> {
                    if (chatInterFace != null)
                        chatInterFace.onClick(model);
                });

                // The long press passes the message to deleteChat. Returning false leaves the long
                // press unconsumed, so Android also performs the normal click when the finger
                // lifts, and the host receives deleteChat followed by onClick.
                textHolderChat.rootView.setOnLongClickListener(v -> {
                    if (chatInterFace != null)
                        chatInterFace.deleteChat(model);
                    return false;
                });
            }


        } else if (holder instanceof OtherTextHolderChat) {
            // Text received from another participant: no ticks, and no tap or long-press handlers
            // in the visible branch.
            OtherTextHolderChat textHolderOhterChat = (OtherTextHolderChat) holder;

            // Same per-user deletion test as for own text: the placeholder shows only if this user
            // is the one recorded in msgDelete.
            if (model.getMsgDelete() != null && model.getMsgDelete().equalsIgnoreCase(preferenceManager.getChatUserId())) {
                textHolderOhterChat.tv_msg_chat.setContent("You deleted this message");
                textHolderOhterChat.tv_time_chat.setVisibility(View.GONE);
                textHolderOhterChat.imgSingleTick.setVisibility(View.GONE);
                textHolderOhterChat.imgDoubleTick.setVisibility(View.GONE);
                textHolderOhterChat.rootView.setBackgroundResource(android.R.color.transparent);
                selectedMessage.remove(model);
                textHolderOhterChat.rootView.setOnLongClickListener(null);
                textHolderOhterChat.rootView.setOnClickListener(v -> {
                });
            } else {
                textHolderOhterChat.tv_time_chat.setVisibility(View.VISIBLE);
                if (selectedMessage.contains(model)) {
                    textHolderOhterChat.rootView.setBackgroundResource(R.color.overlay_dark_30);
                } else {
                    textHolderOhterChat.rootView.setBackgroundResource(android.R.color.transparent);
                }
                textHolderOhterChat.tv_msg_chat.setContent(model.getMsgData());
                textHolderOhterChat.cardReplyView.setVisibility(View.GONE);
                textHolderOhterChat.cardReplyView.setOnClickListener(v -> {
                });
                textHolderOhterChat.tv_time_chat.setText(p.format(model.getTimeStamp()));

                // Ticks belong only to own messages, so both are hidden on received rows. This
                // also resets a holder that showed them before.
                textHolderOhterChat.imgSingleTick.setVisibility(View.GONE);
                textHolderOhterChat.imgDoubleTick.setVisibility(View.GONE);

                // A received message that is still in the sent state is passed to readData each
                // time it is bound. For example, scrolling it away and back fires the callback
                // again until the status stored on the message changes.
                if (model.getMsgStatus().equalsIgnoreCase(VariableBag.MSG_SENDED)) {
                    if (chatInterFace != null)
                        chatInterFace.readData(model);
                }
            }

        } else if (holder instanceof MyImageHolderChat) {
            // Image sent by this user, with an optional caption in tv_msg_chat under the picture.
            MyImageHolderChat imageHolderChat = (MyImageHolderChat) holder;
            if (model.getMsgDelete() != null && model.getMsgDelete().equalsIgnoreCase(preferenceManager.getChatUserId())) {
                imageHolderChat.tv_msg_chat.setContent("You deleted this message");
                imageHolderChat.tv_msg_chat.setVisibility(View.VISIBLE);
                imageHolderChat.tv_time_chat.setVisibility(View.GONE);
                imageHolderChat.imgSingleTick.setVisibility(View.GONE);
                imageHolderChat.imgDoubleTick.setVisibility(View.GONE);
                // The progress bar and picture are hidden so that only the placeholder caption
                // remains for a deleted image.
                imageHolderChat.ps_bar.setVisibility(View.GONE);
                imageHolderChat.iv_img_chat.setVisibility(View.GONE);
                imageHolderChat.rootView.setBackgroundResource(android.R.color.transparent);
                selectedMessage.remove(model);
                imageHolderChat.rootView.setOnLongClickListener(null);
                imageHolderChat.rootView.setOnClickListener(v -> {
                });
            } else {
                imageHolderChat.tv_time_chat.setVisibility(View.VISIBLE);
                if (selectedMessage.contains(model)) {
                    imageHolderChat.rootView.setBackgroundResource(R.color.overlay_dark_30);
                } else {
                    imageHolderChat.rootView.setBackgroundResource(android.R.color.transparent);
                }
                // The caption shows only when msgData has text other than whitespace. For example,
                // "  " trims to length 0, so the caption view is hidden.
                if (model.getMsgData() != null && model.getMsgData().trim().length() > 0) {
                    imageHolderChat.tv_msg_chat.setContent(model.getMsgData());
                    imageHolderChat.tv_msg_chat.setVisibility(View.VISIBLE);
                } else {
                    imageHolderChat.tv_msg_chat.setVisibility(View.GONE);
                }

                if (model.getMsgStatus().equalsIgnoreCase(VariableBag.MSG_SENDED)) {
                    imageHolderChat.imgSingleTick.setVisibility(View.VISIBLE);
                    imageHolderChat.imgDoubleTick.setVisibility(View.GONE);
                } else if (model.getMsgStatus().equalsIgnoreCase(VariableBag.MSG_READED)) {
                    imageHolderChat.imgSingleTick.setVisibility(View.GONE);
                    imageHolderChat.imgDoubleTick.setVisibility(View.VISIBLE);
                } else {
                    imageHolderChat.imgSingleTick.setVisibility(View.GONE);
                    imageHolderChat.imgDoubleTick.setVisibility(View.GONE);
                }
                imageHolderChat.tv_time_chat.setText(p.format(model.getTimeStamp()));
                // The progress bar is hidden before the load starts; Tools.displayImage then loads
                // the picture from the address in msgImg.
                imageHolderChat.ps_bar.setVisibility(View.GONE);
                imageHolderChat.iv_img_chat.setVisibility(View.VISIBLE);
                Tools.displayImage(AppLevel.getInstance(), imageHolderChat.iv_img_chat, model.getMsgImg());
                // A tap on the picture goes to onImageClick, and a tap elsewhere on the row goes
                // to onClick.
                imageHolderChat.iv_img_chat.setOnClickListener(v -> imageClickFromMe(model, v));
                imageHolderChat.rootView.setOnClickListener(v -> {
                    if (chatInterFace != null)
                        chatInterFace.onClick(model);
                });

                // Same long-press handling as for own text: deleteChat, then the click also fires
                // because false is returned.
                imageHolderChat.rootView.setOnLongClickListener(v -> {
                    if (chatInterFace != null)
                        chatInterFace.deleteChat(model);
                    return false;
                });
            }

        } else if (holder instanceof OtherImageHolderChat) {
            // Image received from another participant; the picture is loaded before the caption is
            // decided.
            OtherImageHolderChat imageHolderChat = (OtherImageHolderChat) holder;
            if (model.getMsgDelete() != null && model.getMsgDelete().equalsIgnoreCase(preferenceManager.getChatUserId())) {
                imageHolderChat.tv_msg_chat.setContent("You deleted this message");
                imageHolderChat.tv_msg_chat.setVisibility(View.VISIBLE);
                imageHolderChat.tv_time_chat.setVisibility(View.GONE);
                imageHolderChat.imgSingleTick.setVisibility(View.GONE);
                imageHolderChat.imgDoubleTick.setVisibility(View.GONE);
                imageHolderChat.iv_img_chat.setVisibility(View.GONE);
                imageHolderChat.rootView.setBackgroundResource(android.R.color.transparent);
                selectedMessage.remove(model);
                imageHolderChat.rootView.setOnLongClickListener(null);
                imageHolderChat.rootView.setOnClickListener(v -> {
                });
            } else {
                imageHolderChat.tv_time_chat.setVisibility(View.VISIBLE);
                // The picture is made visible again for a reused holder whose previous message was
                // deleted.
                imageHolderChat.iv_img_chat.setVisibility(View.VISIBLE);
                Tools.displayImage(AppLevel.getInstance(), imageHolderChat.iv_img_chat, model.getMsgImg());

                if (model.getMsgData() != null && model.getMsgData().trim().length() > 0) {
                    imageHolderChat.tv_msg_chat.setContent(model.getMsgData());
                    imageHolderChat.tv_msg_chat.setVisibility(View.VISIBLE);
                } else {
                    imageHolderChat.tv_msg_chat.setVisibility(View.GONE);
                }

                // No ticks on received images, as for received text.
                imageHolderChat.imgDoubleTick.setVisibility(View.GONE);
                imageHolderChat.imgSingleTick.setVisibility(View.GONE);
                imageHolderChat.tv_time_chat.setText(p.format(model.getTimeStamp()));
                // The picture tap forwards to onImageClick; this branch sets no listener on the
                // row itself.
                imageHolderChat.iv_img_chat.setOnClickListener(v -> imageClickFromOther(model, v));
                // As for received text, binding a received image that is still in the sent state
                // reports it through readData.
                if (model.getMsgStatus().equalsIgnoreCase(VariableBag.MSG_SENDED)) {
                    if (chatInterFace != null)
                        chatInterFace.readData(model);
                }
            }
        } else if (holder instanceof MyDocHolderView) {
            // Document sent by this user, shown as a generic icon with the file name and size once
            // a local copy exists.
            MyDocHolderView docHolderView = (MyDocHolderView) holder;
            // The row's message: a download ending after the row shows another one leaves it alone.
            docHolderView.itemView.setTag(model.getChatId());

            // The progress bar and icon are hidden along with the ticks, so a pending download's
            // spinner does not stay on a deleted row.
            if (model.getMsgDelete() != null && model.getMsgDelete().equalsIgnoreCase(preferenceManager.getChatUserId())) {
                docHolderView.tv_msg_chat.setContent("You deleted this message");
                docHolderView.tv_msg_chat.setVisibility(View.VISIBLE);
                docHolderView.tv_time_chat.setVisibility(View.GONE);
                docHolderView.imgSingleTick.setVisibility(View.GONE);
                docHolderView.imgDoubleTick.setVisibility(View.GONE);
                docHolderView.ps_bar.setVisibility(View.GONE);
                docHolderView.iv_img_chat.setVisibility(View.GONE);
                docHolderView.rootView.setBackgroundResource(android.R.color.transparent);
                selectedMessage.remove(model);
                docHolderView.rootView.setOnLongClickListener(null);
                docHolderView.rootView.setOnClickListener(v -> {
                });
            } else {
                // The remaining steps up to the file check mirror own image rows: tint, optional
                // caption and ticks.
                docHolderView.tv_time_chat.setVisibility(View.VISIBLE);
                if (selectedMessage.contains(model)) {
                    docHolderView.rootView.setBackgroundResource(R.color.overlay_dark_30);
                } else {
                    docHolderView.rootView.setBackgroundResource(android.R.color.transparent);
                }
                if (model.getMsgData() != null && model.getMsgData().trim().length() > 0) {
                    docHolderView.tv_msg_chat.setContent(model.getMsgData());
                    docHolderView.tv_msg_chat.setVisibility(View.VISIBLE);
                } else {
                    docHolderView.tv_msg_chat.setVisibility(View.GONE);
                }


                if (model.getMsgStatus().equalsIgnoreCase(VariableBag.MSG_SENDED)) {
                    docHolderView.imgSingleTick.setVisibility(View.VISIBLE);
                    docHolderView.imgDoubleTick.setVisibility(View.GONE);
                } else if (model.getMsgStatus().equalsIgnoreCase(VariableBag.MSG_READED)) {
                    docHolderView.imgSingleTick.setVisibility(View.GONE);
                    docHolderView.imgDoubleTick.setVisibility(View.VISIBLE);
                } else {
                    docHolderView.imgSingleTick.setVisibility(View.GONE);
                    docHolderView.imgDoubleTick.setVisibility(View.GONE);
                }

                // The relative time is set here, before the local file check.
                docHolderView.tv_time_chat.setText(p.format(model.getTimeStamp()));
                docHolderView.ps_bar.setVisibility(View.GONE);
                docHolderView.iv_img_chat.setVisibility(View.VISIBLE);

                // Installs an empty VM policy built with no checks enabled, replacing the
                // process-wide StrictMode VM policy, not just one for this row. This runs on every
                // bind of a document row that is not deleted.
                StrictMode.VmPolicy.Builder builder = new StrictMode.VmPolicy.Builder();
                StrictMode.setVmPolicy(builder.build());
                // The extension comes from the remote address. The local name is the chat id plus
                // that extension; for example, chat id "abc" with ".pdf" gives "abc.pdf" in the
                // Document folder. ext must be non-null because trim is called on it.
                String ext = Tools.getUrlExtenssion(model.getMsgImg());
                // getExternalFilesDir(null) is the app-specific external directory, so no storage
                // permission is needed to write there.
                File f = new File(AppLevel.getInstance().getExternalFilesDir(null) + "/Fincasys/Document/" + model.getChatId() + ext.trim());

                // A local copy exists: show the document icon, hide the download strip, and let a
                // tap on the icon open the local file.
                if (f.exists()) {
                    docHolderView.iv_img_chat.setVisibility(View.VISIBLE);
                    Tools.displayImageOriginal(AppLevel.getInstance(), docHolderView.iv_img_chat, getDocTypeImage(model.getMsgImg()));
                    docHolderView.lin_to_download.setVisibility(View.GONE);
                    docHolderView.iv_img_chat.setOnClickListener(v -> docClickFromMe(f, v));
                    // Integer division gives whole kilobytes: 2,560 bytes shows "2 KB", and any
                    // file under 1,024 bytes shows "0 KB".
                    long m = f.length() / 1024;
                    docHolderView.tv_file_name.setText(f.getName());
                    docHolderView.tv_file_size.setText(m + " KB");
                } else {
                    // No local copy yet: the download strip is shown with the spinner in place of
                    // the download icon while the file is fetched.
                    docHolderView.lin_to_download.setVisibility(View.VISIBLE);
                    docHolderView.iv_download.setVisibility(View.GONE);
                    docHolderView.ps_bar.setVisibility(View.VISIBLE);
                    String fname = model.getChatId() + ext;
                    // Only the parent folder is created here; the Document part is added to the
                    // path given to the downloader.
                    File rootFile = new File(AppLevel.getInstance().getExternalFilesDir(null) + "/Fincasys/");
                    if (!rootFile.exists())
                        rootFile.mkdirs();
                    // This directory equals the parent of the file checked above, so a finished
                    // download is found by the existence check on the next bind.
                    String ImagesPath = rootFile.getPath() + File.separator + "Document/";

                    StrictMode.VmPolicy.Builder builder1 = new StrictMode.VmPolicy.Builder();
                    StrictMode.setVmPolicy(builder1.build());
                    // The start, pause, cancel and progress listeners are empty, so the spinner
                    // does not show progress. A download is started each time this row is bound
                    // while the file is still absent.
                    PRDownloader.download(model.getMsgImg(), ImagesPath, fname)
                            .build()
                            .setOnStartOrResumeListener(() -> {

                            })
                            .setOnPauseListener(() -> {

                            })
                            .setOnCancelListener(() -> {

                            })
                            .setOnProgressListener(progress -> {

                            }).start(new OnDownloadListener() {
                        @Override
                        public void onDownloadComplete() {
                            // If the holder now shows another message, the callback returns
                            // without touching it; the file has still been written, so the next
                            // bind of this message finds it.
                            if (!model.getChatId().equals(docHolderView.itemView.getTag())) return;
                            // The file is checked again instead of relying on the callback alone;
                            // if it is missing, the spinner stays as it is.
                            File f = new File(AppLevel.getInstance().getExternalFilesDir(null) + "/Fincasys/Document/" + model.getChatId() + ext.trim());
                            if (f.exists()) {

                                docHolderView.iv_img_chat.setVisibility(View.VISIBLE);
                                Tools.displayImageOriginal(AppLevel.getInstance(), docHolderView.iv_img_chat, getDocTypeImage(model.getMsgImg()));
                                docHolderView.lin_to_download.setVisibility(View.GONE);
                                // Swaps the tap target to the new local file, matching what the
                                // existence branch does at bind time.
                                docHolderView.iv_img_chat.setOnClickListener(v -> docClickFromMe(f, v));
                                long m = f.length() / 1024;
                                docHolderView.tv_file_name.setText(f.getName());
                                docHolderView.tv_file_size.setText(m + " KB");
                            }
                        }

                        @Override
                        public void onError(com.downloader.Error error) {
                            // A failed download puts the download icon back in place of the progress bar, on
                            // the row that still shows this message.
                            Tools.log("@@@@", "onError: " + error.getServerErrorMessage());
                            if (!model.getChatId().equals(docHolderView.itemView.getTag())) return;
                            docHolderView.ps_bar.setVisibility(View.GONE);
                            docHolderView.iv_download.setVisibility(View.VISIBLE);
                        }
                    });
                }
                // Tap and long press on the row behave as on own text rows.
                docHolderView.rootView.setOnClickListener(v -> {
                    if (chatInterFace != null)
                        chatInterFace.onClick(model);
                });

                docHolderView.rootView.setOnLongClickListener(v -> {
                    if (chatInterFace != null)
                        chatInterFace.deleteChat(model);
                    return false;
                });
            }

        } else if (holder instanceof OtherDocHolderView) {
            // Document received from another participant. Download and display follow own document
            // rows, with a different final tap target.
            OtherDocHolderView docHolderView = (OtherDocHolderView) holder;
            // The row's message: a download ending after the row shows another one leaves it alone.
            docHolderView.itemView.setTag(model.getChatId());
            // The deleted placeholder here does not touch ps_bar, unlike the own-document branch.
            if (model.getMsgDelete() != null && model.getMsgDelete().equalsIgnoreCase(preferenceManager.getChatUserId())) {
                docHolderView.tv_msg_chat.setContent("You deleted this message");
                docHolderView.tv_msg_chat.setVisibility(View.VISIBLE);
                docHolderView.tv_time_chat.setVisibility(View.GONE);
                docHolderView.imgSingleTick.setVisibility(View.GONE);
                docHolderView.imgDoubleTick.setVisibility(View.GONE);
                docHolderView.iv_img_chat.setVisibility(View.GONE);
                docHolderView.rootView.setBackgroundResource(android.R.color.transparent);
                selectedMessage.remove(model);
                docHolderView.rootView.setOnLongClickListener(null);
                docHolderView.rootView.setOnClickListener(v -> {
                });
            } else {
                docHolderView.tv_time_chat.setVisibility(View.VISIBLE);
                // The icon is made visible again for a reused holder that showed a deleted
                // message.
                docHolderView.iv_img_chat.setVisibility(View.VISIBLE);

                if (model.getMsgData() != null && model.getMsgData().trim().length() > 0) {
                    docHolderView.tv_msg_chat.setContent(model.getMsgData());
                    docHolderView.tv_msg_chat.setVisibility(View.VISIBLE);
                } else {
                    docHolderView.tv_msg_chat.setVisibility(View.GONE);
                }

                StrictMode.VmPolicy.Builder builder = new StrictMode.VmPolicy.Builder();
                StrictMode.setVmPolicy(builder.build());

                // Same local naming as for own documents: chat id plus extension in the Document
                // folder.
                String ext = Tools.getUrlExtenssion(model.getMsgImg());
                File f = new File(AppLevel.getInstance().getExternalFilesDir(null) + "/Fincasys/Document/" + model.getChatId() + ext.trim());

                if (f.exists()) {
                    docHolderView.iv_img_chat.setVisibility(View.VISIBLE);
                    Tools.displayImageOriginal(AppLevel.getInstance(), docHolderView.iv_img_chat, getDocTypeImage(model.getMsgImg()));
                    docHolderView.lin_to_download.setVisibility(View.GONE);
                    // This listener is replaced later in the same bind by docClickData, so right
                    // after binding, a tap on the icon passes the remote address.
                    docHolderView.iv_img_chat.setOnClickListener(v -> docClickFromOther(f, v));
                    long m = f.length() / 1024;
                    docHolderView.tv_file_name.setText(f.getName());
                    docHolderView.tv_file_size.setText(m + " KB");

                } else {
                    // No local copy yet: download strip and spinner, then the same download steps
                    // as for sent documents.
                    docHolderView.lin_to_download.setVisibility(View.VISIBLE);
                    docHolderView.iv_download.setVisibility(View.GONE);
                    docHolderView.ps_bar.setVisibility(View.VISIBLE);
                    String fname = model.getChatId() + ext;
                    File rootFile = new File(AppLevel.getInstance().getExternalFilesDir(null) + "/Fincasys/");
                    if (!rootFile.exists())
                        rootFile.mkdirs();
                    String ImagesPath = rootFile.getPath() + File.separator + "Document/";

                    StrictMode.VmPolicy.Builder builder1 = new StrictMode.VmPolicy.Builder();
                    StrictMode.setVmPolicy(builder1.build());
                    PRDownloader.download(model.getMsgImg(), ImagesPath, fname)
                            .build()
                            .setOnStartOrResumeListener(() -> {

                            })
                            .setOnPauseListener(() -> {

                            })
                            .setOnCancelListener(() -> {

                            })
                            .setOnProgressListener(progress -> {

                            }).start(new OnDownloadListener() {
                        @Override
                        public void onDownloadComplete() {
                            // A holder that now shows another message is left unchanged; only a
                            // match on the chat id tag updates the row.
                            if (!model.getChatId().equals(docHolderView.itemView.getTag())) return;
                            File f = new File(AppLevel.getInstance().getExternalFilesDir(null) + "/Fincasys/Document/" + model.getChatId() + ext.trim());
                            if (f.exists()) {
                                docHolderView.iv_img_chat.setVisibility(View.VISIBLE);
                                Tools.displayImageOriginal(AppLevel.getInstance(), docHolderView.iv_img_chat, getDocTypeImage(model.getMsgImg()));
                                docHolderView.lin_to_download.setVisibility(View.GONE);
                                // A download that finishes after the bind replaces the icon
                                // listener, so from then on a tap passes the local path.
                                docHolderView.iv_img_chat.setOnClickListener(v -> docClickFromOther(f, v));
                                long m = f.length() / 1024;
                                docHolderView.tv_file_name.setText(f.getName());
                                docHolderView.tv_file_size.setText(m + " KB");
                            }
                        }

                        @Override
                        public void onError(com.downloader.Error error) {
                            // A failed download puts the download icon back in place of the progress bar, on
                            // the row that still shows this message.
                            Tools.log("@@@@", "onError: " + error.getServerErrorMessage());
                            if (!model.getChatId().equals(docHolderView.itemView.getTag())) return;
                            docHolderView.ps_bar.setVisibility(View.GONE);
                            docHolderView.iv_download.setVisibility(View.VISIBLE);
                        }
                    });


                }

                // Ticks are hidden for received documents, as for other received rows.
                docHolderView.imgDoubleTick.setVisibility(View.GONE);
                docHolderView.imgSingleTick.setVisibility(View.GONE);
                // Set after the download branch, this listener takes over from the local-file
                // listener set above. Until a later download completion replaces it, a tap on the
                // icon sends msgImg, the remote address, to onDocClick.
                docHolderView.iv_img_chat.setOnClickListener(v -> docClickData(model, v));
                docHolderView.tv_time_chat.setText(p.format(model.getTimeStamp()));
            }

        } else if (holder instanceof MyContactHolderView) {
            // Contact card sent by this user. tv_msg_chat is a plain TextView here, so text is set
            // with setText instead of setContent.
            MyContactHolderView contactHolderView = (MyContactHolderView) holder;
            if (model.getMsgDelete() != null && model.getMsgDelete().equalsIgnoreCase(preferenceManager.getChatUserId())) {
                // The number and add-contact views are hidden, so only the placeholder text
                // remains.
                contactHolderView.tv_msg_chat.setText("You deleted this message");
                contactHolderView.tv_msg_number.setVisibility(View.GONE);
                contactHolderView.tv_add_contact.setVisibility(View.GONE);
                contactHolderView.tv_time_chat.setVisibility(View.GONE);
                contactHolderView.imgSingleTick.setVisibility(View.GONE);
                contactHolderView.imgDoubleTick.setVisibility(View.GONE);
                contactHolderView.rootView.setBackgroundResource(android.R.color.transparent);
                selectedMessage.remove(model);
                contactHolderView.rootView.setOnLongClickListener(null);
                contactHolderView.rootView.setOnClickListener(v -> {
                });
            } else {
                // All four text views are made visible again before the message data decides what
                // they show.
                contactHolderView.tv_time_chat.setVisibility(View.VISIBLE);
                contactHolderView.tv_msg_chat.setVisibility(View.VISIBLE);
                contactHolderView.tv_msg_number.setVisibility(View.VISIBLE);
                contactHolderView.tv_add_contact.setVisibility(View.VISIBLE);

                // msgData holds the name and the number separated by "@". A limit of 2 splits only
                // at the first "@": "Ann@12345@x" gives the name "Ann" and the number "12345@x".
                // msgData must be non-null here.
                if (model.getMsgData().contains("@")) {
                    String str[] = model.getMsgData().split("@", 2);
                    contactHolderView.tv_msg_chat.setText("" + str[0]);
                    // The add-contact button is hidden on own cards, since the sender shared the
                    // contact themselves.
                    contactHolderView.tv_add_contact.setVisibility(View.GONE);
                    contactHolderView.tv_msg_number.setText("" + str[1]);
                    contactHolderView.cardReplyView.setVisibility(View.GONE);
                }

                if (selectedMessage.contains(model)) {
                    contactHolderView.rootView.setBackgroundResource(R.color.overlay_dark_30);
                } else {
                    contactHolderView.rootView.setBackgroundResource(android.R.color.transparent);
                }
                contactHolderView.tv_time_chat.setText(p.format(model.getTimeStamp()));

                // Same mapping from status to ticks as for own text.
                if (model.getMsgStatus().equalsIgnoreCase(VariableBag.MSG_SENDED)) {
                    contactHolderView.imgSingleTick.setVisibility(View.VISIBLE);
                    contactHolderView.imgDoubleTick.setVisibility(View.GONE);
                } else if (model.getMsgStatus().equalsIgnoreCase(VariableBag.MSG_READED)) {
                    contactHolderView.imgSingleTick.setVisibility(View.GONE);
                    contactHolderView.imgDoubleTick.setVisibility(View.VISIBLE);
                } else {
                    contactHolderView.imgSingleTick.setVisibility(View.GONE);
                    contactHolderView.imgDoubleTick.setVisibility(View.GONE);
                }

                contactHolderView.rootView.setOnClickListener(v -> {
                    if (chatInterFace != null)
                        chatInterFace.onClick(model);
                });

                // Long press goes to deleteChat and, because false is returned, the row's tap then
                // fires too.
                contactHolderView.rootView.setOnLongClickListener(v -> {
                    if (chatInterFace != null)
                        chatInterFace.deleteChat(model);
                    return false;
                });
            }

        } else if (holder instanceof OtherContactHolderView) {
            // Contact card received from another participant, with an add-contact button.
            OtherContactHolderView contactHolderView = (OtherContactHolderView) holder;

            if (model.getMsgDelete() != null && model.getMsgDelete().equalsIgnoreCase(preferenceManager.getChatUserId())) {
                contactHolderView.tv_msg_chat.setText("You deleted this message");
                contactHolderView.tv_msg_number.setVisibility(View.GONE);
                contactHolderView.tv_add_contact.setVisibility(View.GONE);
                contactHolderView.tv_time_chat.setVisibility(View.GONE);
                contactHolderView.imgSingleTick.setVisibility(View.GONE);
                contactHolderView.imgDoubleTick.setVisibility(View.GONE);
                contactHolderView.rootView.setBackgroundResource(android.R.color.transparent);
                selectedMessage.remove(model);
                contactHolderView.rootView.setOnLongClickListener(null);
                contactHolderView.rootView.setOnClickListener(v -> {
                });
            } else {
                contactHolderView.tv_time_chat.setVisibility(View.VISIBLE);
                contactHolderView.tv_msg_chat.setVisibility(View.VISIBLE);
                contactHolderView.tv_msg_number.setVisibility(View.VISIBLE);
                contactHolderView.tv_add_contact.setVisibility(View.VISIBLE);

                if (model.getMsgData().contains("@")) {
                    String str[] = model.getMsgData().split("@", 2);
                    contactHolderView.tv_msg_chat.setText("" + str[0]);
                    // Tapping add-contact passes the whole message to ContactAdd, and the host
                    // reads the name and number from it.
                    contactHolderView.tv_add_contact.setVisibility(View.VISIBLE);
                    contactHolderView.tv_msg_number.setText("" + str[1]);
                    contactHolderView.cardReplyView.setVisibility(View.GONE);
                    contactHolderView.tv_add_contact.setOnClickListener(v -> {
                        if (chatInterFace != null)
                            chatInterFace.ContactAdd(model);
                    });
                }

                if (selectedMessage.contains(model)) {
                    contactHolderView.rootView.setBackgroundResource(R.color.overlay_dark_30);
                } else {
                    contactHolderView.rootView.setBackgroundResource(android.R.color.transparent);
                }
                contactHolderView.tv_time_chat.setText(p.format(model.getTimeStamp()));
                // No ticks on received contacts.
                contactHolderView.imgSingleTick.setVisibility(View.GONE);
                contactHolderView.imgDoubleTick.setVisibility(View.GONE);

            }

        } else if (holder instanceof MyLocationHolderView) {
            // Location sent by this user: a picture built from the stored position, plus an
            // optional caption.
            MyLocationHolderView locationHolderView = (MyLocationHolderView) holder;

            if (model.getMsgDelete() != null && model.getMsgDelete().equalsIgnoreCase(preferenceManager.getChatUserId())) {
                // The map picture is hidden so that only the placeholder caption remains.
                locationHolderView.tv_msg_chat.setContent("You deleted this message");
                locationHolderView.tv_msg_chat.setVisibility(View.VISIBLE);
                locationHolderView.tv_time_chat.setVisibility(View.GONE);
                locationHolderView.imgSingleTick.setVisibility(View.GONE);
                locationHolderView.imgDoubleTick.setVisibility(View.GONE);
                locationHolderView.iv_img_chat.setVisibility(View.GONE);
                locationHolderView.rootView.setBackgroundResource(android.R.color.transparent);
                selectedMessage.remove(model);
                locationHolderView.rootView.setOnLongClickListener(null);
                locationHolderView.rootView.setOnClickListener(v -> {
                });
            } else {
                locationHolderView.tv_time_chat.setVisibility(View.VISIBLE);
                if (selectedMessage.contains(model)) {
                    locationHolderView.rootView.setBackgroundResource(R.color.overlay_dark_30);
                } else {
                    locationHolderView.rootView.setBackgroundResource(android.R.color.transparent);
                }
                // The caption appears only when msgData has text other than whitespace, as in
                // image rows.
                if (model.getMsgData() != null && model.getMsgData().trim().length() > 0) {
                    locationHolderView.tv_msg_chat.setVisibility(View.VISIBLE);
                    locationHolderView.tv_msg_chat.setContent(model.getMsgData());
                } else {
                    locationHolderView.tv_msg_chat.setVisibility(View.GONE);
                }
                locationHolderView.ps_bar.setVisibility(View.GONE);
                locationHolderView.iv_img_chat.setVisibility(View.VISIBLE);
                // The picture comes from the message's location value through
                // Tools.viewImageFromLatLong, not from msgImg.
                Tools.viewImageFromLatLong(AppLevel.getInstance(), locationHolderView.iv_img_chat, model.getLocation_lat_long());
                locationHolderView.tv_time_chat.setText(p.format(model.getTimeStamp()));

                // Same mapping from status to ticks as for own text.
                if (model.getMsgStatus().equalsIgnoreCase(VariableBag.MSG_SENDED)) {
                    locationHolderView.imgSingleTick.setVisibility(View.VISIBLE);
                    locationHolderView.imgDoubleTick.setVisibility(View.GONE);
                } else if (model.getMsgStatus().equalsIgnoreCase(VariableBag.MSG_READED)) {
                    locationHolderView.imgSingleTick.setVisibility(View.GONE);
                    locationHolderView.imgDoubleTick.setVisibility(View.VISIBLE);
                } else {
                    locationHolderView.imgSingleTick.setVisibility(View.GONE);
                    locationHolderView.imgDoubleTick.setVisibility(View.GONE);
                }
                locationHolderView.rootView.setOnClickListener(v -> {
                    if (chatInterFace != null)
                        chatInterFace.onClick(model);
                });

                // Long press goes to deleteChat and also lets the tap fire, as in the other own
                // rows.
                locationHolderView.rootView.setOnLongClickListener(v -> {
                    if (chatInterFace != null)
                        chatInterFace.deleteChat(model);
                    return false;
                });
            }
        } else if (holder instanceof OtherLocationHolderView) {
            // Location received from another participant; no ticks, and it reports read status
            // like received text.
            OtherLocationHolderView locationHolderView = (OtherLocationHolderView) holder;
            if (model.getMsgDelete() != null && model.getMsgDelete().equalsIgnoreCase(preferenceManager.getChatUserId())) {
                locationHolderView.tv_msg_chat.setContent("You deleted this message");
                locationHolderView.tv_msg_chat.setVisibility(View.VISIBLE);
                locationHolderView.tv_time_chat.setVisibility(View.GONE);
                locationHolderView.imgSingleTick.setVisibility(View.GONE);
                locationHolderView.imgDoubleTick.setVisibility(View.GONE);
                locationHolderView.iv_img_chat.setVisibility(View.GONE);
                locationHolderView.rootView.setBackgroundResource(android.R.color.transparent);
                selectedMessage.remove(model);
                locationHolderView.rootView.setOnLongClickListener(null);
                locationHolderView.rootView.setOnClickListener(v -> {
                });
            } else {
                // The time and selection tint are reset for reused holders, as in the other
                // branches.
                locationHolderView.tv_time_chat.setVisibility(View.VISIBLE);
                if (selectedMessage.contains(model)) {
                    locationHolderView.rootView.setBackgroundResource(R.color.overlay_dark_30);
                } else {
                    locationHolderView.rootView.setBackgroundResource(android.R.color.transparent);
                }

                if (model.getMsgData() != null && model.getMsgData().trim().length() > 0) {
                    locationHolderView.tv_msg_chat.setVisibility(View.VISIBLE);
                    locationHolderView.tv_msg_chat.setContent(model.getMsgData());
                } else {
                    locationHolderView.tv_msg_chat.setVisibility(View.GONE);
                }
                locationHolderView.iv_img_chat.setVisibility(View.VISIBLE);
                // The picture is drawn from the stored location value, as for own locations.
                Tools.viewImageFromLatLong(AppLevel.getInstance(), locationHolderView.iv_img_chat, model.getLocation_lat_long());
                locationHolderView.tv_time_chat.setText(p.format(model.getTimeStamp()));

                locationHolderView.imgSingleTick.setVisibility(View.GONE);
                locationHolderView.imgDoubleTick.setVisibility(View.GONE);

                // A received location that is still in the sent state is passed to readData on
                // every bind.
                if (model.getMsgStatus().equalsIgnoreCase(VariableBag.MSG_SENDED)) {
                    if (chatInterFace != null)
                        chatInterFace.readData(model);
                }
            }
        }
    }


    /**
     * FirebaseUI calls this when the query listener fails. The base class handles it first, then a
     * toast shows the message and the host is told through error(). If the message is null,
     * concatenating it with "" shows the text "null".
     */
    @Override
    public void onError(@NonNull FirebaseFirestoreException e) {
        super.onError(e);
        Toast.makeText(AppLevel.getInstance(), "" + e.getLocalizedMessage(), Toast.LENGTH_SHORT).show();
        if (chatInterFace != null)
            chatInterFace.error();
    }

    /* icon shown for a document message; the same for every file type */
    private int getDocTypeImage(String Url) {
        return R.drawable.document_new;
    }

    /**
     * Host side of the adapter. Its methods are called from binding and from view listeners, which
     * Android runs on the main thread. Every call site checks first that a callback has been set.
     */
    public interface ChatInterFace {
        /**
         * Called after a Firestore query error, following the toast.
         */
        void error();

        /**
         * Called after each snapshot has been applied, once the list has been updated.
         */
        void dataChanged();

        /**
         * Called on a long press on an own message row that is not deleted; onClick follows when
         * the finger lifts.
         */
        void deleteChat(ChatData data);

        /**
         * Called on a tap on a row that carries a row listener and is not deleted.
         */
        void onClick(ChatData data);

        /**
         * Called from the add-contact button of a received contact card with "@" in its data.
         */
        void ContactAdd(ChatData data);

        /**
         * Called while binding received text, image and location messages whose status still
         * equals the sent value.
         */
        void readData(ChatData data);

        /**
         * Called with the whole message when an image is tapped, on either side.
         */
        void onImageClick(ChatData item);

        /**
         * Receives either a local file path or the remote address in msgImg, depending on which
         * listener the row carries at the time of the tap.
         */
        void onDocClick(String item);
    }


    public static class MyTextHolderChat extends RecyclerView.ViewHolder {
        @BindView(R.id.ivReplyImage)
        public ImageView ivReplyImage;
        @BindView(R.id.cardReplyView)
        public CardView cardReplyView;
        @BindView(R.id.tv_msg_chat)
        public SeeMoreTextView tv_msg_chat;
        @BindView(R.id.tv_time_chat)
        public TextView tv_time_chat;
        @BindView(R.id.imgSingleTick)
        public ImageView imgSingleTick;
        @BindView(R.id.imgDoubleTick)
        public ImageView imgDoubleTick;
        @BindView(R.id.rootView)
        public RelativeLayout rootView;

        public MyTextHolderChat(@NonNull View itemView) {
            super(itemView);
            ButterKnife.bind(this, itemView);
        }
    }

    /**
     * Holder for received text rows; it has the same fields as the own text holder, and here the
     * tick views are always hidden.
     */
    public static class OtherTextHolderChat extends RecyclerView.ViewHolder {
        @BindView(R.id.ivReplyImage)
        public ImageView ivReplyImage;
        @BindView(R.id.cardReplyView)
        public CardView cardReplyView;
        @BindView(R.id.tv_msg_chat)
        public SeeMoreTextView tv_msg_chat;
        @BindView(R.id.tv_time_chat)
        public TextView tv_time_chat;
        @BindView(R.id.imgSingleTick)
        public ImageView imgSingleTick;
        @BindView(R.id.imgDoubleTick)
        public ImageView imgDoubleTick;
        @BindView(R.id.rootView)
        public RelativeLayout rootView;

        public OtherTextHolderChat(@NonNull View itemView) {
            super(itemView);
            ButterKnife.bind(this, itemView);
        }
    }

    /**
     * Holder for own image rows; ps_bar is hidden on every bind that reaches this holder, and
     * tv_msg_chat carries the caption or the deleted placeholder.
     */
    public static class MyImageHolderChat extends RecyclerView.ViewHolder {
        @BindView(R.id.ivReplyImage)
        public ImageView ivReplyImage;
        @BindView(R.id.tv_msg_chat)
        public SeeMoreTextView tv_msg_chat;
        @BindView(R.id.tv_time_chat)
        public TextView tv_time_chat;
        @BindView(R.id.imgSingleTick)
        public ImageView imgSingleTick;
        @BindView(R.id.imgDoubleTick)
        public ImageView imgDoubleTick;
        @BindView(R.id.rootView)
        public RelativeLayout rootView;
        @BindView(R.id.iv_img_chat)
        public ImageView iv_img_chat;
        @BindView(R.id.ps_bar)
        public ProgressBar ps_bar;

        public MyImageHolderChat(@NonNull View itemView) {
            super(itemView);
            ButterKnife.bind(this, itemView);
        }
    }

    /**
     * Holder for received image rows. It has no progress bar or reply view, so binding has fewer
     * views to reset.
     */
    public static class OtherImageHolderChat extends RecyclerView.ViewHolder {
        @BindView(R.id.tv_msg_chat)
        public SeeMoreTextView tv_msg_chat;
        @BindView(R.id.tv_time_chat)
        public TextView tv_time_chat;
        @BindView(R.id.imgSingleTick)
        public ImageView imgSingleTick;
        @BindView(R.id.imgDoubleTick)
        public ImageView imgDoubleTick;
        @BindView(R.id.rootView)
        public RelativeLayout rootView;
        @BindView(R.id.iv_img_chat)
        public ImageView iv_img_chat;

        public OtherImageHolderChat(@NonNull View itemView) {
            super(itemView);
            ButterKnife.bind(this, itemView);
        }
    }

    /**
     * Holder for own document rows. lin_to_download holds the spinner and download icon until a
     * local file exists, after which tv_file_name and tv_file_size describe that file.
     */
    public static class MyDocHolderView extends RecyclerView.ViewHolder {
        @BindView(R.id.tv_msg_chat)
        public SeeMoreTextView tv_msg_chat;
        @BindView(R.id.tv_time_chat)
        public TextView tv_time_chat;
        @BindView(R.id.imgSingleTick)
        public ImageView imgSingleTick;
        @BindView(R.id.imgDoubleTick)
        public ImageView imgDoubleTick;
        @BindView(R.id.rootView)
        public RelativeLayout rootView;
        @BindView(R.id.iv_img_chat)
        public ImageView iv_img_chat;
        @BindView(R.id.ps_bar)
        public ProgressBar ps_bar;
        @BindView(R.id.lin_to_download)
        public LinearLayout lin_to_download;
        @BindView(R.id.iv_download)
        public ImageView iv_download;
        @BindView(R.id.tv_file_name)
        public TextView tv_file_name;
        @BindView(R.id.tv_file_size)
        public TextView tv_file_size;

        public MyDocHolderView(@NonNull View itemView) {
            super(itemView);
            ButterKnife.bind(this, itemView);
        }
    }

    /**
     * Holder for received document rows, with the same download views as the own document holder.
     */
    public static class OtherDocHolderView extends RecyclerView.ViewHolder {
        @BindView(R.id.tv_msg_chat)
        public SeeMoreTextView tv_msg_chat;
        @BindView(R.id.tv_time_chat)
        public TextView tv_time_chat;
        @BindView(R.id.imgSingleTick)
        public ImageView imgSingleTick;
        @BindView(R.id.imgDoubleTick)
        public ImageView imgDoubleTick;
        @BindView(R.id.rootView)
        public RelativeLayout rootView;
        @BindView(R.id.iv_img_chat)
        public ImageView iv_img_chat;
        @BindView(R.id.ps_bar)
        public ProgressBar ps_bar;
        @BindView(R.id.lin_to_download)
        public LinearLayout lin_to_download;
        @BindView(R.id.iv_download)
        public ImageView iv_download;

        @BindView(R.id.tv_file_name)
        public TextView tv_file_name;
        @BindView(R.id.tv_file_size)
        public TextView tv_file_size;

        public OtherDocHolderView(@NonNull View itemView) {
            super(itemView);
            ButterKnife.bind(this, itemView);
        }
    }

    /**
     * Holder for own contact cards; the name and number sit in plain TextViews, so long names are
     * not collapsed as in the SeeMoreTextView rows.
     */
    public static class MyContactHolderView extends RecyclerView.ViewHolder {
        @BindView(R.id.ivReplyImage)
        public ImageView ivReplyImage;
        @BindView(R.id.cardReplyView)
        public CardView cardReplyView;
        @BindView(R.id.tv_msg_number)
        public TextView tv_msg_number;
        @BindView(R.id.tv_msg_chat)
        public TextView tv_msg_chat;
        @BindView(R.id.tv_add_contact)
        public TextView tv_add_contact;
        @BindView(R.id.tv_time_chat)
        public TextView tv_time_chat;
        @BindView(R.id.imgSingleTick)
        public ImageView imgSingleTick;
        @BindView(R.id.imgDoubleTick)
        public ImageView imgDoubleTick;
        @BindView(R.id.rootView)
        public RelativeLayout rootView;

        public MyContactHolderView(@NonNull View itemView) {
            super(itemView);
            ButterKnife.bind(this, itemView);
        }
    }

    /**
     * Holder for received contact cards; tv_add_contact carries the ContactAdd tap when the data
     * holds a name and a number.
     */
    public static class OtherContactHolderView extends RecyclerView.ViewHolder {
        @BindView(R.id.ivReplyImage)
        public ImageView ivReplyImage;
        @BindView(R.id.cardReplyView)
        public CardView cardReplyView;

        @BindView(R.id.tv_msg_chat)
        public TextView tv_msg_chat;
        @BindView(R.id.tv_msg_number)
        public TextView tv_msg_number;
        @BindView(R.id.tv_add_contact)
        public TextView tv_add_contact;
        @BindView(R.id.tv_time_chat)
        public TextView tv_time_chat;
        @BindView(R.id.imgSingleTick)
        public ImageView imgSingleTick;
        @BindView(R.id.imgDoubleTick)
        public ImageView imgDoubleTick;
        @BindView(R.id.rootView)
        public RelativeLayout rootView;


        public OtherContactHolderView(@NonNull View itemView) {
            super(itemView);
            ButterKnife.bind(this, itemView);
        }
    }

    /**
     * Holder for own location rows; ps_bar is hidden on each bind that is not deleted, and
     * iv_img_chat shows the picture drawn from the location value.
     */
    public static class MyLocationHolderView extends RecyclerView.ViewHolder {
        @BindView(R.id.tv_msg_chat)
        public SeeMoreTextView tv_msg_chat;
        @BindView(R.id.tv_time_chat)
        public TextView tv_time_chat;
        @BindView(R.id.imgSingleTick)
        public ImageView imgSingleTick;
        @BindView(R.id.imgDoubleTick)
        public ImageView imgDoubleTick;
        @BindView(R.id.rootView)
        public RelativeLayout rootView;
        @BindView(R.id.iv_img_chat)
        public ImageView iv_img_chat;
        @BindView(R.id.ps_bar)
        public ProgressBar ps_bar;

        public MyLocationHolderView(@NonNull View itemView) {
            super(itemView);
            ButterKnife.bind(this, itemView);
        }
    }

    /**
     * Holder for received location rows. It has no progress bar, so only the picture and caption
     * views are reset.
     */
    public static class OtherLocationHolderView extends RecyclerView.ViewHolder {
        @BindView(R.id.tv_msg_chat)
        public SeeMoreTextView tv_msg_chat;
        @BindView(R.id.tv_time_chat)
        public TextView tv_time_chat;
        @BindView(R.id.imgSingleTick)
        public ImageView imgSingleTick;
        @BindView(R.id.imgDoubleTick)
        public ImageView imgDoubleTick;
        @BindView(R.id.rootView)
        public RelativeLayout rootView;
        @BindView(R.id.iv_img_chat)
        public ImageView iv_img_chat;

        public OtherLocationHolderView(@NonNull View itemView) {
            super(itemView);
            ButterKnife.bind(this, itemView);
        }
    }

}
