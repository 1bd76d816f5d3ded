/*
 * Renders a live Firestore query of group chat messages as a RecyclerView list, choosing one of
 * ten row layouts for each message. getItemViewType picks the layout from two facts: whether the
 * sender id matches the stored chat user id, and the message type. onCreateViewHolder inflates
 * that layout into a ButterKnife-bound holder, and onBindViewHolder fills it. Clicks, long
 * presses, image, document and contact taps, read receipts, data changes and query errors go to a
 * ChatInterFace given through setUp. The list passed to setSelectedIds drives row highlighting,
 * and document rows download missing files to external storage with PRDownloader.
 */
package com.lordaza.fireChat.adapter;

import android.annotation.SuppressLint;
import android.os.Environment;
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
import com.lordaza.utils.FincasysTextView;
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
 * FirebaseUI's FirestoreRecyclerAdapter keeps the snapshot list and calls onBindViewHolder with
 * the already converted ChatData, so this class only maps each message to a layout and fills it.
 * Holders are reused across positions, so every bind branch sets each view's visibility and
 * listeners again rather than relying on layout defaults.
 */
public class ChatDataGroupAdapter extends FirestoreRecyclerAdapter<ChatData, RecyclerView.ViewHolder> {
    /**
     * One PrettyTime instance shared by every row to turn timestamps into relative phrases.
     */
    public PrettyTime p = new PrettyTime();
    /**
     * Supplies the current chat user id, which is compared with each message's sender to choose a
     * side and with its delete marker to choose the deleted placeholder.
     */
    public PreferenceManager preferenceManager = new PreferenceManager(AppLevel.getInstance());
    /**
     * Messages that get the dark overlay background. It starts empty, so nothing is highlighted
     * until setSelectedIds supplies a list. Binding a deleted message removes that message from
     * whatever list is held here.
     */
    private List<ChatData> selectedMessage = new ArrayList<>();
    /**
     * Stays null until setUp is called; every call site checks for null, so rows still render with
     * no listener and their taps simply do nothing.
     */
    ChatInterFace chatInterFace;

    /**
     * The options carry the Firestore query, the ChatData parser and any lifecycle owner;
     * listening starts and stops as FirestoreRecyclerAdapter decides from those options.
     */
    public ChatDataGroupAdapter(@NonNull FirestoreRecyclerOptions<ChatData> options) {
        super(options);
    }

    /**
     * Even values are the current user's own messages and odd values are other members' messages:
     * text 0/1, image 2/3, file 4/5, contact 6/7, location 8/9. An unknown message type falls back
     * to the text layout for that side. For example, an own image message gives 2 and another
     * member's location gives 9.
     */
    @Override
    public int getItemViewType(int position) {
        // The sender match ignores case, so ids differing only in letter case count as the same
        // user. getItem is called again for each comparison, and each call reads the same snapshot
        // at this position.
        if (getItem(position).getMsgBy().equalsIgnoreCase(preferenceManager.getChatUserId())) {
            if (getItem(position).getMsgType().equalsIgnoreCase(VariableBag.MSG_TYPE_TEXT))
                return 0;
            else if (getItem(position).getMsgType().equalsIgnoreCase(VariableBag.MSG_TYPE_IMAGE))
                return 2;
            else if (getItem(position).getMsgType().equalsIgnoreCase(VariableBag.MSG_TYPE_FILE))
                return 4;
                //contact
            else if (getItem(position).getMsgType().equalsIgnoreCase(VariableBag.MSG_TYPE_CONTACT))
                return 6;
            else if (getItem(position).getMsgType().equalsIgnoreCase(VariableBag.MSG_TYPE_LOCATION))
                return 8;
            else
                return 0;
        } else {
            // Every message not sent by the current user lands here, including ones whose sender
            // is some other id, so all of them get the left-side layouts.
            if (getItem(position).getMsgType().equalsIgnoreCase(VariableBag.MSG_TYPE_TEXT))
                return 1;
            else if (getItem(position).getMsgType().equalsIgnoreCase(VariableBag.MSG_TYPE_IMAGE))
                return 3;
            else if (getItem(position).getMsgType().equalsIgnoreCase(VariableBag.MSG_TYPE_FILE))
                return 5;
                //contact
            else if (getItem(position).getMsgType().equalsIgnoreCase(VariableBag.MSG_TYPE_CONTACT))
                return 7;
            else if (getItem(position).getMsgType().equalsIgnoreCase(VariableBag.MSG_TYPE_LOCATION))
                return 9;
            else
                return 1;
        }
    }

    /**
     * Each viewType from getItemViewType maps to exactly one layout and holder class. The inflate
     * call passes the parent with attachToRoot false so the layout params come from the
     * RecyclerView while RecyclerView itself does the attaching.
     */
    @NonNull
    @Override
    public RecyclerView.ViewHolder onCreateViewHolder(@NonNull ViewGroup viewGroup, int viewType) {
        if (viewType == 0) {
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
        } else if (viewType == 4) {//doc
            View view = LayoutInflater.from(viewGroup.getContext()).inflate(R.layout.my_silde_doc_chat_view, viewGroup, false);
            return new MyDocHolderView(view);
        } else if (viewType == 5) {//doc
            View view = LayoutInflater.from(viewGroup.getContext()).inflate(R.layout.otther_side_doc_chat_view, viewGroup, false);
            return new OtherDocHolderView(view);
        } else if (viewType == 6) {//contact
            View view = LayoutInflater.from(viewGroup.getContext()).inflate(R.layout.item_view_chat_bubble_right_contact, viewGroup, false);
            return new MyContactHolderView(view);
        } else if (viewType == 7) {//contact
            View view = LayoutInflater.from(viewGroup.getContext()).inflate(R.layout.item_view_chat_bubble_left_contact, viewGroup, false);
            return new OtherContactHolderView(view);
        } else if (viewType == 8) {//location
            View view = LayoutInflater.from(viewGroup.getContext()).inflate(R.layout.item_view_chat_bubble_right_location, viewGroup, false);
            return new MyLocationHolderView(view);
        } else if (viewType == 9) {//location
            View view = LayoutInflater.from(viewGroup.getContext()).inflate(R.layout.item_view_chat_bubble_left_location, viewGroup, false);
            return new OtherLocationHolderView(view);
        }
        // Reached only for a viewType outside 0 to 9. getItemViewType returns only values in that
        // range, so each row produced by this adapter gets a holder.
        return null;
    }

    /**
     * FirestoreRecyclerAdapter calls this after each snapshot has been applied, so the listener's
     * dataChanged sees the updated item count; calling super first keeps the base class's
     * bookkeeping ahead of it.
     */
    @Override
    public void onDataChanged() {
        super.onDataChanged();
        if (chatInterFace != null) {
            chatInterFace.dataChanged();
        }
    }

    /**
     * Stores the caller's list itself rather than a copy, so later changes on either side are
     * shared. Binding a deleted message removes it from this same list. notifyDataSetChanged
     * rebinds every visible row so highlights match the new selection at once.
     */
    public void setSelectedIds(List<ChatData> selectedMessage) {
        this.selectedMessage = selectedMessage;
        notifyDataSetChanged();
    }

    /**
     * Only one listener is kept; a second call replaces the first.
     */
    public void setUp(ChatInterFace chatInterFace) {
        this.chatInterFace = chatInterFace;
    }

    /**
     * Dispatches on the holder's class, which matches the viewType chosen for this position.
     * Within each branch, a message deleted by the current user is drawn as a placeholder with its
     * handlers cleared; any other message is drawn in full with its handlers attached.
     */
    @SuppressLint("SimpleDateFormat")
    @Override
    public void onBindViewHolder(@NonNull RecyclerView.ViewHolder viewHolder, int position, @NonNull ChatData model) {
        // Each bind that has a timestamp writes that message's date, as two-digit day, two-digit
        // month and four-digit year, into the shared Delegate.tv_block_date and shows it. The
        // label therefore holds the date of whichever row bound last, which during scrolling may
        // be the top or the bottom row. A new SimpleDateFormat is built per bind with the default
        // locale and time zone.
        if (Delegate.tv_block_date!= null && model.getTimeStamp()!= null){
            DateFormat outputformat = new SimpleDateFormat("dd-MM-yyyy");
            String convertedDate = outputformat.format(model.getTimeStamp());
            Delegate.tv_block_date.setText(convertedDate + "");
            Delegate.tv_block_date.setVisibility(View.VISIBLE);
        }

        // Own text message: timestamp, delivery ticks, selection highlight, and click and
        // long-click handlers.
        if (viewHolder instanceof MyTextHolderChat) {//my text view
            MyTextHolderChat tHolder = (MyTextHolderChat) viewHolder;
            // A row counts as deleted only when msgDelete equals the current chat user's id,
            // ignoring case. A null msgDelete, or the id of any other member, falls through to
            // normal rendering, so a message deleted by someone else still shows its text here.
            if (model.getMsgDelete() != null && model.getMsgDelete().equalsIgnoreCase(preferenceManager.getChatUserId())) {
                tHolder.tv_msg_chat.setContent("You deleted this message");
                tHolder.tv_time_chat.setVisibility(View.GONE);
                tHolder.imgSingleTick.setVisibility(View.GONE);
                tHolder.imgDoubleTick.setVisibility(View.GONE);
                tHolder.rootView.setBackgroundResource(android.R.color.transparent);
                // Keeps the selection from holding a message that can no longer be acted on.
                // Because setSelectedIds stores the caller's list, the caller's list shrinks as
                // well.
                selectedMessage.remove(model);
                // Clearing the long-click listener and installing an empty click listener stop a
                // recycled holder from acting on the message it showed earlier.
                tHolder.rootView.setOnLongClickListener(null);
                tHolder.rootView.setOnClickListener(new View.OnClickListener() {
                    @Override
                    public void onClick(View view) {

                    }
                });
            } else {
                // The time may have been hidden while this holder last showed a deleted message,
                // so it is made visible again here.
                tHolder.tv_time_chat.setVisibility(View.VISIBLE);
                // Membership is tested with contains, so the match uses ChatData's equals. Both
                // backgrounds are set explicitly because a reused holder may still carry the
                // overlay.
                if (selectedMessage.contains(model)) {
                    tHolder.rootView.setBackgroundResource(R.color.overlay_dark_30);
                } else {
                    tHolder.rootView.setBackgroundResource(android.R.color.transparent);
                }
                tHolder.tv_msg_chat.setContent(model.getMsgData());
                // The reply preview card is always hidden and its click does nothing, so text rows
                // never display a quoted message.
                tHolder.cardReplyView.setVisibility(View.GONE);
                tHolder.cardReplyView.setOnClickListener(new View.OnClickListener() {
                    @Override
                    public void onClick(View v) {

                    }
                });
                // PrettyTime measures from the moment of binding, giving phrases such as "3
                // minutes ago"; the text does not update until the row binds again.
                tHolder.tv_time_chat.setText(p.format(model.getTimeStamp()));
                // MSG_SENDED shows one tick, MSG_READED shows two, and any other status shows
                // none. Both icons are set on every path so a reused holder never shows both.
                if (model.getMsgStatus().equalsIgnoreCase(VariableBag.MSG_SENDED)) {
                    tHolder.imgSingleTick.setVisibility(View.VISIBLE);
                    tHolder.imgDoubleTick.setVisibility(View.GONE);
                } else if (model.getMsgStatus().equalsIgnoreCase(VariableBag.MSG_READED)) {
                    tHolder.imgSingleTick.setVisibility(View.GONE);
                    tHolder.imgDoubleTick.setVisibility(View.VISIBLE);
                } else {
                    tHolder.imgSingleTick.setVisibility(View.GONE);
                    tHolder.imgDoubleTick.setVisibility(View.GONE);
                }

                // A tap hands the whole message to the listener, which receives no position or
                // view.
                tHolder.rootView.setOnClickListener(new View.OnClickListener() {
                    @Override
                    public void onClick(View v) {
                        if (chatInterFace != null) {
                            chatInterFace.onClick(model);
                        }
                    }
                });
                // A long press goes to deleteChat with the message. Rows drawn as deleted have no
                // long-click listener, so a long press on them reaches nothing.
                tHolder.rootView.setOnLongClickListener(new View.OnLongClickListener() {
                    @Override
                    public boolean onLongClick(View v) {
                        if (chatInterFace != null) {
                            chatInterFace.deleteChat(model);
                        }
                        // Returning false leaves the long press unconsumed, so Android still runs
                        // the tap's onClick when the finger lifts after a long press.
                        return false;
                    }
                });
            }
        } else if (viewHolder instanceof OtherTextHolderChat) {
            // Another member's text message: the sender's name replaces the ticks, and binding may
            // report the message as read.
            OtherTextHolderChat tHolder = (OtherTextHolderChat) viewHolder;
            if (model.getMsgDelete() != null && model.getMsgDelete().equalsIgnoreCase(preferenceManager.getChatUserId())) {
                tHolder.tv_msg_chat.setContent("You deleted this message");
                tHolder.tv_time_chat.setVisibility(View.GONE);
                tHolder.imgSingleTick.setVisibility(View.GONE);
                tHolder.imgDoubleTick.setVisibility(View.GONE);
                tHolder.rootView.setBackgroundResource(android.R.color.transparent);
                selectedMessage.remove(model);
                tHolder.rootView.setOnLongClickListener(null);
                tHolder.rootView.setOnClickListener(new View.OnClickListener() {
                    @Override
                    public void onClick(View v) {

                    }
                });
                // The sender label is hidden for deleted rows and shown again in the other branch,
                // since the holder may be reused for either state.
                tHolder.tv_msg_from.setVisibility(View.GONE);
            } else {
                // setTextWithMarquee takes the sender name joined to an empty string, so a null
                // name shows as the text "null" rather than failing.
                tHolder.tv_msg_from.setVisibility(View.VISIBLE);
                tHolder.tv_msg_from.setTextWithMarquee(model.getSenderName() + "");
                tHolder.tv_time_chat.setVisibility(View.VISIBLE);
                if (selectedMessage.contains(model)) {
                    tHolder.rootView.setBackgroundResource(R.color.overlay_dark_30);
                } else {
                    tHolder.rootView.setBackgroundResource(android.R.color.transparent);
                }
                tHolder.tv_msg_chat.setContent(model.getMsgData());
                tHolder.cardReplyView.setVisibility(View.GONE);
                tHolder.cardReplyView.setOnClickListener(new View.OnClickListener() {
                    @Override
                    public void onClick(View v) {

                    }
                });
                tHolder.tv_time_chat.setText(p.format(model.getTimeStamp()));
                // Ticks are hidden on incoming rows; delivery status is drawn only on the current
                // user's own messages.
                tHolder.imgSingleTick.setVisibility(View.GONE);
                tHolder.imgDoubleTick.setVisibility(View.GONE);
                // Fires on every bind while the status is still MSG_SENDED, so scrolling the same
                // unread message back into view calls readData again until the query delivers a
                // changed status. No click or long-click handlers are set in this branch.
                if (model.getMsgStatus().equalsIgnoreCase(VariableBag.MSG_SENDED)) {
                    if (chatInterFace != null) {
                        chatInterFace.readData(model);
                    }
                }
            }
        } else if (viewHolder instanceof MyImageHolderChat) {//my image view
            // Own image message: optional caption, ticks, time, and the picture loaded from the
            // message's image URL.
            MyImageHolderChat tHolder = (MyImageHolderChat) viewHolder;
            if (model.getMsgDelete() != null && model.getMsgDelete().equalsIgnoreCase(preferenceManager.getChatUserId())) {
                tHolder.tv_msg_chat.setContent("You deleted this message");
                tHolder.tv_msg_chat.setVisibility(View.VISIBLE);
                tHolder.tv_time_chat.setVisibility(View.GONE);
                tHolder.imgSingleTick.setVisibility(View.GONE);
                tHolder.imgDoubleTick.setVisibility(View.GONE);
                tHolder.ps_bar.setVisibility(View.GONE);
                tHolder.iv_img_chat.setVisibility(View.GONE);
                // A deleted image row hides the picture and progress bar and shows only the
                // placeholder text.
                tHolder.rootView.setBackgroundResource(android.R.color.transparent);
                selectedMessage.remove(model);
                tHolder.rootView.setOnLongClickListener(null);
                tHolder.rootView.setOnClickListener(new View.OnClickListener() {
                    @Override
                    public void onClick(View view) {

                    }
                });
            } else {
                tHolder.tv_time_chat.setVisibility(View.VISIBLE);
                if (selectedMessage.contains(model)) {
                    tHolder.rootView.setBackgroundResource(R.color.overlay_dark_30);
                } else {
                    tHolder.rootView.setBackgroundResource(android.R.color.transparent);
                }
                // The caption shows only when the text holds a non-whitespace character; null,
                // empty or spaces-only data hides the caption line.
                if (model.getMsgData() != null && model.getMsgData().trim().length() > 0) {
                    tHolder.tv_msg_chat.setContent(model.getMsgData());
                    tHolder.tv_msg_chat.setVisibility(View.VISIBLE);
                } else {
                    tHolder.tv_msg_chat.setVisibility(View.GONE);
                }
                if (model.getMsgStatus().equalsIgnoreCase(VariableBag.MSG_SENDED)) {
                    tHolder.imgSingleTick.setVisibility(View.VISIBLE);
                    tHolder.imgDoubleTick.setVisibility(View.GONE);
                } else if (model.getMsgStatus().equalsIgnoreCase(VariableBag.MSG_READED)) {
                    tHolder.imgSingleTick.setVisibility(View.GONE);
                    tHolder.imgDoubleTick.setVisibility(View.VISIBLE);
                } else {
                    tHolder.imgSingleTick.setVisibility(View.GONE);
                    tHolder.imgDoubleTick.setVisibility(View.GONE);
                }
                tHolder.tv_time_chat.setText(p.format(model.getTimeStamp()));
                // The progress bar is hidden before the load starts; this branch never shows it.
                tHolder.ps_bar.setVisibility(View.GONE);
                tHolder.iv_img_chat.setVisibility(View.VISIBLE);
                // The load is handed to Tools.displayImage with the application context rather
                // than a view's context.
                Tools.displayImage(AppLevel.getInstance(), tHolder.iv_img_chat, model.getMsgImg());
                // A tap on the picture goes to onImageClick, while a tap elsewhere on the row goes
                // to onClick through rootView below.
                tHolder.iv_img_chat.setOnClickListener(view -> {
                    if (chatInterFace != null) {
                        chatInterFace.onImageClick(model);
                    }
                });
                tHolder.rootView.setOnClickListener(new View.OnClickListener() {
                    @Override
                    public void onClick(View v) {
                        if (chatInterFace != null) {
                            chatInterFace.onClick(model);
                        }
                    }
                });
                tHolder.rootView.setOnLongClickListener(new View.OnLongClickListener() {
                    @Override
                    public boolean onLongClick(View v) {
                        if (chatInterFace != null) {
                            chatInterFace.deleteChat(model);
                        }
                        return false;
                    }
                });
            }
        } else if (viewHolder instanceof OtherImageHolderChat) {
            // Another member's image message. Unlike the own-image branch, it applies no selection
            // highlight and sets no row click or long-click handlers; only the picture is
            // tappable.
            OtherImageHolderChat tHolder = (OtherImageHolderChat) viewHolder;
            if (model.getMsgDelete() != null && model.getMsgDelete().equalsIgnoreCase(preferenceManager.getChatUserId())) {
                tHolder.tv_msg_chat.setContent("You deleted this message");
                tHolder.tv_msg_chat.setVisibility(View.VISIBLE);
                tHolder.tv_time_chat.setVisibility(View.GONE);
                tHolder.imgSingleTick.setVisibility(View.GONE);
                tHolder.imgDoubleTick.setVisibility(View.GONE);
                tHolder.iv_img_chat.setVisibility(View.GONE);
                tHolder.rootView.setBackgroundResource(android.R.color.transparent);
                selectedMessage.remove(model);
                tHolder.rootView.setOnLongClickListener(null);
                tHolder.rootView.setOnClickListener(new View.OnClickListener() {
                    @Override
                    public void onClick(View view) {

                    }
                });
                tHolder.tv_msg_from.setVisibility(View.GONE);
            } else {
                tHolder.tv_msg_from.setVisibility(View.VISIBLE);
                tHolder.tv_msg_from.setTextWithMarquee(model.getSenderName() + "");
                tHolder.tv_time_chat.setVisibility(View.VISIBLE);
                tHolder.iv_img_chat.setVisibility(View.VISIBLE);
                // The picture is requested before the caption and time are filled; all of this
                // happens within the same bind, so the order does not affect what ends up on
                // screen.
                Tools.displayImage(AppLevel.getInstance(), tHolder.iv_img_chat, model.getMsgImg());
                if (model.getMsgData() != null && model.getMsgData().trim().length() > 0) {
                    tHolder.tv_msg_chat.setContent(model.getMsgData());
                    tHolder.tv_msg_chat.setVisibility(View.VISIBLE);
                } else {
                    tHolder.tv_msg_chat.setVisibility(View.GONE);
                }
                // Ticks are hidden on incoming rows.
                tHolder.imgDoubleTick.setVisibility(View.GONE);
                tHolder.imgSingleTick.setVisibility(View.GONE);
                tHolder.tv_time_chat.setText(p.format(model.getTimeStamp()));
                tHolder.iv_img_chat.setOnClickListener(view -> {
                    if (chatInterFace != null) {
                        chatInterFace.onImageClick(model);
                    }
                });
                // Same read report as incoming text rows: it runs on each bind while the status
                // equals MSG_SENDED.
                if (model.getMsgStatus().equalsIgnoreCase(VariableBag.MSG_SENDED)) {
                    if (chatInterFace != null) {
                        chatInterFace.readData(model);
                    }
                }
            }
        } else if (viewHolder instanceof MyDocHolderView) {//my document view
            // Own document message: shows a local copy if one exists, otherwise downloads it and
            // updates the row as the download progresses.
            MyDocHolderView tHolder = (MyDocHolderView) viewHolder;
            // The row's message: a download ending after the row shows another one leaves it alone.
            tHolder.itemView.setTag(model.getChatId());
            // Deleted document rows hide the picture and progress bar; the download strip and file
            // labels keep whatever state the holder last had.
            if (model.getMsgDelete() != null && model.getMsgDelete().equalsIgnoreCase(preferenceManager.getChatUserId())) {
                tHolder.tv_msg_chat.setContent("You deleted this message");
                tHolder.tv_msg_chat.setVisibility(View.VISIBLE);
                tHolder.tv_time_chat.setVisibility(View.GONE);
                tHolder.imgSingleTick.setVisibility(View.GONE);
                tHolder.imgDoubleTick.setVisibility(View.GONE);
                tHolder.ps_bar.setVisibility(View.GONE);
                tHolder.iv_img_chat.setVisibility(View.GONE);
                tHolder.rootView.setBackgroundResource(android.R.color.transparent);
                selectedMessage.remove(model);
                tHolder.rootView.setOnLongClickListener(null);
                tHolder.rootView.setOnClickListener(new View.OnClickListener() {
                    @Override
                    public void onClick(View view) {
                    }
                });
            } else {
                tHolder.tv_time_chat.setVisibility(View.VISIBLE);
                if (selectedMessage.contains(model)) {
                    tHolder.rootView.setBackgroundResource(R.color.overlay_dark_30);
                } else {
                    tHolder.rootView.setBackgroundResource(android.R.color.transparent);
                }
                if (model.getMsgData() != null && model.getMsgData().trim().length() > 0) {
                    tHolder.tv_msg_chat.setContent(model.getMsgData());
                    tHolder.tv_msg_chat.setVisibility(View.VISIBLE);
                } else {
                    tHolder.tv_msg_chat.setVisibility(View.GONE);
                }
                if (model.getMsgStatus().equalsIgnoreCase(VariableBag.MSG_SENDED)) {
                    tHolder.imgSingleTick.setVisibility(View.VISIBLE);
                    tHolder.imgDoubleTick.setVisibility(View.GONE);
                } else if (model.getMsgStatus().equalsIgnoreCase(VariableBag.MSG_READED)) {
                    tHolder.imgSingleTick.setVisibility(View.GONE);
                    tHolder.imgDoubleTick.setVisibility(View.VISIBLE);
                } else {
                    tHolder.imgSingleTick.setVisibility(View.GONE);
                    tHolder.imgDoubleTick.setVisibility(View.GONE);
                }
                tHolder.tv_time_chat.setText(p.format(model.getTimeStamp()));
                // The progress bar is hidden first and shown again below only if a download has to
                // start.
                tHolder.ps_bar.setVisibility(View.GONE);
                tHolder.iv_img_chat.setVisibility(View.VISIBLE);
                // Replaces the process-wide StrictMode VM policy with an empty one, turning off
                // any VM checks set earlier in the process, such as detection of file URIs handed
                // to other apps. It happens on every document bind, and once more before the
                // download.
                StrictMode.setVmPolicy(new StrictMode.VmPolicy.Builder().build());
                // The local name joins the chat id to whatever Tools.getUrlExtenssion returns for
                // the file URL, so two messages sharing one URL still get separate local copies.
                String fileName = Tools.getUrlExtenssion(model.getMsgImg());
                // The local copy is looked up in a fixed folder under the external storage root.
                // For example, chat id abc with suffix .pdf is looked up as abc.pdf in that
                // folder. The existence check below decides between showing the file and
                // downloading it.
                File file = new File(Environment.getExternalStorageDirectory() + File.separator + "Fincasys/Document/" + model.getChatId() + fileName.trim());
                // With a local copy present, the generic document icon replaces the download
                // strip, and a tap passes the local path to onDocClick.
                if (file.exists()) {
                    tHolder.iv_img_chat.setVisibility(View.VISIBLE);
                    Tools.displayImageOriginal(AppLevel.getInstance(), tHolder.iv_img_chat, getDocTypeImage(model.getMsgImg()));
                    tHolder.lin_to_download.setVisibility(View.GONE);
                    tHolder.iv_img_chat.setOnClickListener(view -> {
                        if (chatInterFace != null) {
                            chatInterFace.onDocClick(file.getPath());
                        }
                    });
                    // Integer division by 1024 truncates, so a 1,536-byte file shows "1 KB" and
                    // any file under 1,024 bytes shows "0 KB".
                    long fileSizeInKB = file.length() / 1024;
                    tHolder.tv_file_name.setText(file.getName());
                    tHolder.tv_file_size.setText(fileSizeInKB + " KB");
                } else {
                    // No local copy: the strip is shown with its progress bar in place of the
                    // download icon, and the download starts at once on bind without waiting for a
                    // tap. Each bind that finds the file still missing starts another request.
                    tHolder.lin_to_download.setVisibility(View.VISIBLE);
                    tHolder.iv_download.setVisibility(View.GONE);
                    tHolder.ps_bar.setVisibility(View.VISIBLE);
                    // The download saves under the chat id plus the suffix as returned, while the
                    // existence checks use the trimmed suffix; the two names are the same whenever
                    // the suffix has no surrounding whitespace.
                    String fileName1 = model.getChatId() + fileName;
                    String dir1 = Environment.getExternalStorageDirectory() + File.separator + "Fincasys/Document/";
                    StrictMode.setVmPolicy(new StrictMode.VmPolicy.Builder().build());
                    // PRDownloader.download takes the source URL, the target folder and the file
                    // name. build returns the request, the listeners are attached to it, and start
                    // begins the transfer with the completion and error callbacks.
                    PRDownloader.download(model.getMsgImg(), dir1, fileName1)
                            .build()
                            .setOnStartOrResumeListener(() -> {
                            })
                            .setOnPauseListener(() -> {
                                // Pause and cancel both put the download icon back in place of the
                                // progress bar, but only while the holder's tag still holds this
                                // message's chat id.
                                if (!model.getChatId().equals(tHolder.itemView.getTag())) return;
                                tHolder.ps_bar.setVisibility(View.GONE);
                                tHolder.iv_download.setVisibility(View.VISIBLE);
                            })
                            .setOnCancelListener(() -> {
                                if (!model.getChatId().equals(tHolder.itemView.getTag())) return;
                                tHolder.ps_bar.setVisibility(View.GONE);
                                tHolder.iv_download.setVisibility(View.VISIBLE);
                            })
                            .setOnProgressListener(progress -> {
                                if (!model.getChatId().equals(tHolder.itemView.getTag())) return;
                                // The percentage is computed in long arithmetic and truncated:
                                // 512,000 of 2,048,000 bytes gives 51,200,000 / 2,048,000 = 25,
                                // shown as "25 %". This text takes the place where the file size
                                // appears once the download finishes.
                                long per = progress.currentBytes * 100 / progress.totalBytes;
                                tHolder.tv_file_size.setText(per + " %");
                                Tools.log("0000000", per + "");
                            })
                            .start(new OnDownloadListener() {
                                @Override
                                public void onDownloadComplete() {
                                    // Completion rebuilds the path and checks the file again. If
                                    // it is still missing, nothing here changes and the progress
                                    // bar stays visible.
                                    if (!model.getChatId().equals(tHolder.itemView.getTag())) return;
                                    // A fresh File is built for the same path as the outer check.
                                    // The outer file variable, captured earlier, is shadowed here,
                                    // and the new one becomes the path passed to onDocClick.
                                    File file = new File(Environment.getExternalStorageDirectory() + File.separator + "Fincasys/Document/" + model.getChatId() + fileName.trim());
                                    if (file.exists()) {
                                        tHolder.iv_img_chat.setVisibility(View.VISIBLE);
                                        Tools.displayImageOriginal(AppLevel.getInstance(), tHolder.iv_img_chat, getDocTypeImage(model.getMsgImg()));
                                        tHolder.lin_to_download.setVisibility(View.GONE);
                                        tHolder.iv_img_chat.setOnClickListener(view -> {
                                            if (chatInterFace != null) {
                                                chatInterFace.onDocClick(file.getPath());
                                            }
                                        });
                                        long fileSizeInKB = file.length() / 1024;
                                        tHolder.tv_file_name.setText(file.getName());
                                        tHolder.tv_file_size.setText(fileSizeInKB + " KB");
                                    }
                                }

                                @Override
                                public void onError(com.downloader.Error error) {
                                    // A failed download puts the download icon back in place of the progress bar, on
                                    // the row that still shows this message.
                                    Tools.log("@@@@", "onError: " + error.getServerErrorMessage());
                                    if (!model.getChatId().equals(tHolder.itemView.getTag())) return;
                                    tHolder.ps_bar.setVisibility(View.GONE);
                                    tHolder.iv_download.setVisibility(View.VISIBLE);
                                }
                            });
                }
                // Row tap and long press work as in the other own-message rows; taps on the
                // document icon are handled separately by its own listener.
                tHolder.rootView.setOnClickListener(new View.OnClickListener() {
                    @Override
                    public void onClick(View v) {
                        if (chatInterFace != null) {
                            chatInterFace.onClick(model);
                        }
                    }
                });
                tHolder.rootView.setOnLongClickListener(new View.OnLongClickListener() {
                    @Override
                    public boolean onLongClick(View v) {
                        if (chatInterFace != null) {
                            chatInterFace.deleteChat(model);
                        }
                        return false;
                    }
                });
            }
        } else if (viewHolder instanceof OtherDocHolderView) {
            // Another member's document: the same local-copy and download logic as the
            // own-document branch, with the sender's name instead of ticks.
            OtherDocHolderView tHolder = (OtherDocHolderView) viewHolder;
            // The row's message: a download ending after the row shows another one leaves it alone.
            tHolder.itemView.setTag(model.getChatId());
            if (model.getMsgDelete() != null && model.getMsgDelete().equalsIgnoreCase(preferenceManager.getChatUserId())) {
                tHolder.tv_msg_chat.setContent("You deleted this message");
                tHolder.tv_msg_chat.setVisibility(View.VISIBLE);
                tHolder.tv_time_chat.setVisibility(View.GONE);
                tHolder.imgSingleTick.setVisibility(View.GONE);
                tHolder.imgDoubleTick.setVisibility(View.GONE);
                // A deleted row hides the document icon but leaves the progress bar, download
                // strip and file labels as they were last set on this holder.
                tHolder.iv_img_chat.setVisibility(View.GONE);
                tHolder.rootView.setBackgroundResource(android.R.color.transparent);
                selectedMessage.remove(model);
                tHolder.rootView.setOnLongClickListener(null);
                tHolder.rootView.setOnClickListener(new View.OnClickListener() {
                    @Override
                    public void onClick(View view) {

                    }
                });
                tHolder.tv_msg_from.setVisibility(View.GONE);
            } else {
                tHolder.tv_msg_from.setVisibility(View.VISIBLE);
                tHolder.tv_msg_from.setTextWithMarquee(model.getSenderName() + "");
                tHolder.tv_time_chat.setVisibility(View.VISIBLE);
                tHolder.iv_img_chat.setVisibility(View.VISIBLE);
                if (model.getMsgData() != null && model.getMsgData().trim().length() > 0) {
                    tHolder.tv_msg_chat.setContent(model.getMsgData());
                    tHolder.tv_msg_chat.setVisibility(View.VISIBLE);
                } else {
                    tHolder.tv_msg_chat.setVisibility(View.GONE);
                }
                // Same process-wide StrictMode reset as in the own-document branch.
                StrictMode.setVmPolicy(new StrictMode.VmPolicy.Builder().build());
                String fileName = Tools.getUrlExtenssion(model.getMsgImg());
                File file = new File(Environment.getExternalStorageDirectory() + File.separator + "Fincasys/Document/" + model.getChatId() + fileName.trim());
                if (file.exists()) {
                    tHolder.iv_img_chat.setVisibility(View.VISIBLE);
                    Tools.displayImageOriginal(AppLevel.getInstance(), tHolder.iv_img_chat, getDocTypeImage(model.getMsgImg()));
                    tHolder.lin_to_download.setVisibility(View.GONE);
                    tHolder.iv_img_chat.setOnClickListener(view -> {
                        if (chatInterFace != null) {
                            chatInterFace.onDocClick(file.getPath());
                        }
                    });
                    long fileSizeInKB = file.length() / 1024;
                    tHolder.tv_file_name.setText(file.getName());
                    tHolder.tv_file_size.setText(fileSizeInKB + " KB");
                } else {
                    // As in the own-document branch, a missing file starts a download on bind, and
                    // the tag check keeps late callbacks off rows now showing another message.
                    tHolder.lin_to_download.setVisibility(View.VISIBLE);
                    tHolder.iv_download.setVisibility(View.GONE);
                    tHolder.ps_bar.setVisibility(View.VISIBLE);
                    String fileName1 = model.getChatId() + fileName;
                    String dir1 = Environment.getExternalStorageDirectory() + File.separator + "Fincasys/Document/";
                    StrictMode.setVmPolicy(new StrictMode.VmPolicy.Builder().build());
                    PRDownloader.download(model.getMsgImg(), dir1, fileName1)
                            .build()
                            .setOnStartOrResumeListener(() -> {
                            })
                            .setOnPauseListener(() -> {
                                if (!model.getChatId().equals(tHolder.itemView.getTag())) return;
                                tHolder.ps_bar.setVisibility(View.GONE);
                                tHolder.iv_download.setVisibility(View.VISIBLE);
                            })
                            .setOnCancelListener(() -> {
                                if (!model.getChatId().equals(tHolder.itemView.getTag())) return;
                                tHolder.ps_bar.setVisibility(View.GONE);
                                tHolder.iv_download.setVisibility(View.VISIBLE);
                            })
                            .setOnProgressListener(progress -> {
                                if (!model.getChatId().equals(tHolder.itemView.getTag())) return;
                                long per = progress.currentBytes * 100 / progress.totalBytes;
                                tHolder.tv_file_size.setText(per + " %");
                                Tools.log("0000000", per + "");
                            })
                            .start(new OnDownloadListener() {
                                @Override
                                public void onDownloadComplete() {
                                    if (!model.getChatId().equals(tHolder.itemView.getTag())) return;
                                    File file = new File(Environment.getExternalStorageDirectory() + File.separator + "Fincasys/Document/" + model.getChatId() + fileName.trim());
                                    if (file.exists()) {
                                        tHolder.iv_img_chat.setVisibility(View.VISIBLE);
                                        Tools.displayImageOriginal(AppLevel.getInstance(), tHolder.iv_img_chat, getDocTypeImage(model.getMsgImg()));
                                        tHolder.lin_to_download.setVisibility(View.GONE);
                                        tHolder.iv_img_chat.setOnClickListener(view -> {
                                            if (chatInterFace != null) {
                                                chatInterFace.onDocClick(file.getPath());
                                            }
                                        });
                                        long fileSizeInKB = file.length() / 1024;
                                        tHolder.tv_file_name.setText(file.getName());
                                        tHolder.tv_file_size.setText(fileSizeInKB + " KB");
                                    }
                                }

                                @Override
                                public void onError(com.downloader.Error error) {
                                    // A failed download puts the download icon back in place of the progress bar, on
                                    // the row that still shows this message.
                                    Tools.log("@@@@", "onError: " + error.getServerErrorMessage());
                                    if (!model.getChatId().equals(tHolder.itemView.getTag())) return;
                                    tHolder.ps_bar.setVisibility(View.GONE);
                                    tHolder.iv_download.setVisibility(View.VISIBLE);
                                }
                            });
                }
                // Ticks are hidden on incoming rows, whichever file branch ran.
                tHolder.imgDoubleTick.setVisibility(View.GONE);
                tHolder.imgSingleTick.setVisibility(View.GONE);
                // This listener replaces any set above on the same view, so a tap right after
                // binding passes the message's file URL rather than the local path; a download
                // that completes later sets the local-path listener again. No read report or row
                // handlers are set for incoming documents.
                tHolder.iv_img_chat.setOnClickListener(view -> {
                    if (chatInterFace != null) {
                        chatInterFace.onDocClick(model.getMsgImg());
                    }
                });
                tHolder.tv_time_chat.setText(p.format(model.getTimeStamp()));
            }
        } else if (viewHolder instanceof MyContactHolderView) {//my contact view
            // Own contact message: the message text is split into a name and a number, with ticks
            // and row handlers as for other own messages.
            MyContactHolderView tHolder = (MyContactHolderView) viewHolder;
            if (model.getMsgDelete() != null && model.getMsgDelete().equalsIgnoreCase(preferenceManager.getChatUserId())) {
                // Contact rows use plain TextViews, so text is set with setText here rather than
                // setContent.
                tHolder.tv_msg_chat.setText("You deleted this message");
                tHolder.tv_msg_number.setVisibility(View.GONE);
                tHolder.tv_add_contact.setVisibility(View.GONE);
                tHolder.tv_time_chat.setVisibility(View.GONE);
                tHolder.imgSingleTick.setVisibility(View.GONE);
                tHolder.imgDoubleTick.setVisibility(View.GONE);
                tHolder.rootView.setBackgroundResource(android.R.color.transparent);
                selectedMessage.remove(model);
                tHolder.rootView.setOnLongClickListener(null);
                tHolder.rootView.setOnClickListener(new View.OnClickListener() {
                    @Override
                    public void onClick(View view) {

                    }
                });
            } else {
                // All four fields are made visible first, so a holder reused after a deleted row
                // shows them again.
                tHolder.tv_time_chat.setVisibility(View.VISIBLE);
                tHolder.tv_msg_chat.setVisibility(View.VISIBLE);
                tHolder.tv_msg_number.setVisibility(View.VISIBLE);
                tHolder.tv_add_contact.setVisibility(View.VISIBLE);
                // contact data is stored as "name@number"
                if (model.getMsgData().contains("@")) {
                    // The limit of 2 splits only at the first "@": "Home@12345" gives "Home" and
                    // "12345", and "A@1@2" gives "A" and "1@2". Text without "@" skips this block,
                    // leaving the name, number and reply card as the holder last had them, with
                    // the add button visible.
                    String[] separated = model.getMsgData().split("@", 2);
                    tHolder.tv_msg_chat.setText(separated[0] + "");
                    // On own contact rows the add button is hidden once the text parses.
                    tHolder.tv_add_contact.setVisibility(View.GONE);
                    tHolder.tv_msg_number.setText(separated[1] + "");
                    tHolder.cardReplyView.setVisibility(View.GONE);
                }
                // Highlight follows the shared selection list, as in the other own-message rows.
                if (selectedMessage.contains(model)) {
                    tHolder.rootView.setBackgroundResource(R.color.overlay_dark_30);
                } else {
                    tHolder.rootView.setBackgroundResource(android.R.color.transparent);
                }
                tHolder.tv_time_chat.setText(p.format(model.getTimeStamp()));
                if (model.getMsgStatus().equalsIgnoreCase(VariableBag.MSG_SENDED)) {
                    tHolder.imgSingleTick.setVisibility(View.VISIBLE);
                    tHolder.imgDoubleTick.setVisibility(View.GONE);
                } else if (model.getMsgStatus().equalsIgnoreCase(VariableBag.MSG_READED)) {
                    tHolder.imgSingleTick.setVisibility(View.GONE);
                    tHolder.imgDoubleTick.setVisibility(View.VISIBLE);
                } else {
                    tHolder.imgSingleTick.setVisibility(View.GONE);
                    tHolder.imgDoubleTick.setVisibility(View.GONE);
                }
                tHolder.rootView.setOnClickListener(new View.OnClickListener() {
                    @Override
                    public void onClick(View v) {
                        if (chatInterFace != null) {
                            chatInterFace.onClick(model);
                        }
                    }
                });
                tHolder.rootView.setOnLongClickListener(new View.OnLongClickListener() {
                    @Override
                    public boolean onLongClick(View v) {
                        if (chatInterFace != null) {
                            chatInterFace.deleteChat(model);
                        }
                        return false;
                    }
                });
            }
        } else if (viewHolder instanceof OtherContactHolderView) {
            // Another member's contact: the add button is shown and wired to ContactAdd only when
            // the text parses into a name and a number.
            OtherContactHolderView tHolder = (OtherContactHolderView) viewHolder;
            if (model.getMsgDelete() != null && model.getMsgDelete().equalsIgnoreCase(preferenceManager.getChatUserId())) {
                tHolder.tv_msg_chat.setText("You deleted this message");
                tHolder.tv_msg_number.setVisibility(View.GONE);
                tHolder.tv_add_contact.setVisibility(View.GONE);
                tHolder.tv_time_chat.setVisibility(View.GONE);
                tHolder.imgSingleTick.setVisibility(View.GONE);
                tHolder.imgDoubleTick.setVisibility(View.GONE);
                tHolder.rootView.setBackgroundResource(android.R.color.transparent);
                selectedMessage.remove(model);
                tHolder.rootView.setOnLongClickListener(null);
                tHolder.rootView.setOnClickListener(new View.OnClickListener() {
                    @Override
                    public void onClick(View view) {
                    }
                });
                tHolder.tv_msg_from.setVisibility(View.GONE);
            } else {
                tHolder.tv_msg_from.setVisibility(View.VISIBLE);
                tHolder.tv_msg_from.setTextWithMarquee(model.getSenderName() + "");
                tHolder.tv_time_chat.setVisibility(View.VISIBLE);
                tHolder.tv_msg_chat.setVisibility(View.VISIBLE);
                tHolder.tv_msg_number.setVisibility(View.VISIBLE);
                tHolder.tv_add_contact.setVisibility(View.VISIBLE);
                // Without "@" the add button stays visible from the line above, but no new click
                // listener is set on it here.
                if (model.getMsgData().contains("@")) {
                    String[] separated = model.getMsgData().split("@", 2);
                    tHolder.tv_msg_chat.setText(separated[0] + "");
                    tHolder.tv_add_contact.setVisibility(View.VISIBLE);
                    tHolder.tv_msg_number.setText(separated[1] + "");
                    tHolder.cardReplyView.setVisibility(View.GONE);
                    // The whole message goes to ContactAdd; splitting out the name and number is
                    // left to the listener.
                    tHolder.tv_add_contact.setOnClickListener(new View.OnClickListener() {
                        @Override
                        public void onClick(View v) {
                            if (chatInterFace != null) {
                                chatInterFace.ContactAdd(model);
                            }
                        }
                    });
                }
                if (selectedMessage.contains(model)) {
                    tHolder.rootView.setBackgroundResource(R.color.overlay_dark_30);
                } else {
                    tHolder.rootView.setBackgroundResource(android.R.color.transparent);
                }
                tHolder.tv_time_chat.setText(p.format(model.getTimeStamp()));
                // Ticks are hidden on incoming rows. No read report or row click handlers are set
                // for incoming contacts.
                tHolder.imgSingleTick.setVisibility(View.GONE);
                tHolder.imgDoubleTick.setVisibility(View.GONE);
            }
        } else if (viewHolder instanceof MyLocationHolderView) {//my location view
            // Own location message: an optional caption over a picture built from the stored
            // coordinates, with ticks and row handlers.
            MyLocationHolderView tHolder = (MyLocationHolderView) viewHolder;
            if (model.getMsgDelete() != null && model.getMsgDelete().equalsIgnoreCase(preferenceManager.getChatUserId())) {
                tHolder.tv_msg_chat.setContent("You deleted this message");
                tHolder.tv_msg_chat.setVisibility(View.VISIBLE);
                tHolder.tv_time_chat.setVisibility(View.GONE);
                tHolder.imgSingleTick.setVisibility(View.GONE);
                tHolder.imgDoubleTick.setVisibility(View.GONE);
                tHolder.iv_img_chat.setVisibility(View.GONE);
                tHolder.rootView.setBackgroundResource(android.R.color.transparent);
                selectedMessage.remove(model);
                tHolder.rootView.setOnLongClickListener(null);
                tHolder.rootView.setOnClickListener(new View.OnClickListener() {
                    @Override
                    public void onClick(View view) {

                    }
                });
            } else {
                tHolder.tv_time_chat.setVisibility(View.VISIBLE);

                if (selectedMessage.contains(model)) {
                    tHolder.rootView.setBackgroundResource(R.color.overlay_dark_30);
                } else {
                    tHolder.rootView.setBackgroundResource(android.R.color.transparent);
                }
                // The caption follows the same rule as image captions: it shows only when the text
                // holds a non-whitespace character.
                if (model.getMsgData() != null && model.getMsgData().trim().length() > 0) {
                    tHolder.tv_msg_chat.setVisibility(View.VISIBLE);
                    tHolder.tv_msg_chat.setContent(model.getMsgData());
                } else {
                    tHolder.tv_msg_chat.setVisibility(View.GONE);
                }
                // The progress bar is hidden and never shown again in this branch.
                tHolder.ps_bar.setVisibility(View.GONE);
                tHolder.iv_img_chat.setVisibility(View.VISIBLE);
                // The picture comes from Tools.viewImageFromLatLong, given the message's stored
                // lat-long value and the application context. Unlike image rows, there is no tap
                // listener on the picture itself, so a tap reaches the row's onClick.
                Tools.viewImageFromLatLong(AppLevel.getInstance(),tHolder.iv_img_chat, model.getLocation_lat_long());
                tHolder.tv_time_chat.setText(p.format(model.getTimeStamp()));
                if (model.getMsgStatus().equalsIgnoreCase(VariableBag.MSG_SENDED)) {
                    tHolder.imgSingleTick.setVisibility(View.VISIBLE);
                    tHolder.imgDoubleTick.setVisibility(View.GONE);
                } else if (model.getMsgStatus().equalsIgnoreCase(VariableBag.MSG_READED)) {
                    tHolder.imgSingleTick.setVisibility(View.GONE);
                    tHolder.imgDoubleTick.setVisibility(View.VISIBLE);
                } else {
                    tHolder.imgSingleTick.setVisibility(View.GONE);
                    tHolder.imgDoubleTick.setVisibility(View.GONE);
                }

                tHolder.rootView.setOnClickListener(new View.OnClickListener() {
                    @Override
                    public void onClick(View v) {
                        if (chatInterFace != null) {
                            chatInterFace.onClick(model);
                        }
                    }
                });
                tHolder.rootView.setOnLongClickListener(new View.OnLongClickListener() {
                    @Override
                    public boolean onLongClick(View v) {
                        if (chatInterFace != null) {
                            chatInterFace.deleteChat(model);
                        }
                        return false;
                    }
                });
            }
        } else if (viewHolder instanceof OtherLocationHolderView) {
            // Another member's location: sender name, caption, coordinate picture and a read
            // report, with no row click handlers.
            OtherLocationHolderView tHolder = (OtherLocationHolderView) viewHolder;
            if (model.getMsgDelete() != null && model.getMsgDelete().equalsIgnoreCase(preferenceManager.getChatUserId())) {

                tHolder.tv_msg_chat.setContent("You deleted this message");
                tHolder.tv_msg_chat.setVisibility(View.VISIBLE);
                tHolder.tv_time_chat.setVisibility(View.GONE);
                tHolder.imgSingleTick.setVisibility(View.GONE);
                tHolder.imgDoubleTick.setVisibility(View.GONE);
                tHolder.iv_img_chat.setVisibility(View.GONE);
                tHolder.rootView.setBackgroundResource(android.R.color.transparent);
                selectedMessage.remove(model);
                tHolder.rootView.setOnLongClickListener(null);
                tHolder.rootView.setOnClickListener(new View.OnClickListener() {
                    @Override
                    public void onClick(View view) {

                    }
                });

                tHolder.tv_msg_from.setVisibility(View.GONE);
            } else {
                tHolder.tv_msg_from.setVisibility(View.VISIBLE);
                tHolder.tv_msg_from.setTextWithMarquee(model.getSenderName() + "");
                tHolder.tv_time_chat.setVisibility(View.VISIBLE);
                if (selectedMessage.contains(model)) {
                    tHolder.rootView.setBackgroundResource(R.color.overlay_dark_30);
                } else {
                    tHolder.rootView.setBackgroundResource(android.R.color.transparent);
                }
                if (model.getMsgData() != null && model.getMsgData().trim().length() > 0) {
                    tHolder.tv_msg_chat.setVisibility(View.VISIBLE);
                    tHolder.tv_msg_chat.setContent(model.getMsgData());
                } else {
                    tHolder.tv_msg_chat.setVisibility(View.GONE);
                }
                tHolder.iv_img_chat.setVisibility(View.VISIBLE);
                Tools.viewImageFromLatLong(AppLevel.getInstance(),tHolder.iv_img_chat, model.getLocation_lat_long());
                tHolder.tv_time_chat.setText(p.format(model.getTimeStamp()));
                tHolder.imgSingleTick.setVisibility(View.GONE);
                tHolder.imgDoubleTick.setVisibility(View.GONE);
                // Reports the message through readData on each bind while its status equals
                // MSG_SENDED, as incoming text and image rows do.
                if (model.getMsgStatus().equalsIgnoreCase(VariableBag.MSG_SENDED)) {
                    if (chatInterFace != null) {
                        chatInterFace.readData(model);
                    }
                }
            }
        }
    }

    /**
     * Returns the same drawable whatever string it receives, so every document row shows one
     * generic document icon.
     */
    private int getDocTypeImage(String image) {

        return R.drawable.document_new;
    }

    /**
     * Called by FirestoreRecyclerAdapter when the query listener fails. The base handling runs
     * first, then a short toast shows the error text and the listener's error callback fires.
     */
    @Override
    public void onError(@NonNull FirebaseFirestoreException e) {
        super.onError(e);
        // Joining to an empty string turns a null localized message into the text "null" instead
        // of passing null to the toast.
        Toast.makeText(AppLevel.getInstance(), "" + e.getLocalizedMessage(), Toast.LENGTH_SHORT).show();
        if (chatInterFace != null) {
            chatInterFace.error();
        }
    }

    /**
     * Callbacks the adapter makes to its host screen. Each carries either the bound ChatData or,
     * for documents, a path or URL string, so the host needs no positions.
     */
    public interface ChatInterFace {
        /**
         * Called after each snapshot has been applied to the adapter.
         */
        void dataChanged();

        /**
         * Called for a tap on an own-message row.
         */
        void onClick(ChatData data);

        /**
         * Called for a long press on an own-message row that is not shown as deleted.
         */
        void deleteChat(ChatData data);

        /**
         * Called while binding an incoming text, image or location message whose status is still
         * MSG_SENDED.
         */
        void readData(ChatData data);

        /**
         * Called for a tap on the picture in an image row, on either side.
         */
        void onImageClick(ChatData data);

        /**
         * Receives a local file path or, for an incoming document tapped before any download
         * finishes, the message's file URL.
         */
        void onDocClick(String path);

        /**
         * Called after the query error toast has been shown.
         */
        void error();

        /**
         * Called from the add button on an incoming contact row whose text parsed.
         */
        void ContactAdd(ChatData data);
    }

    //my text view
    public static class MyTextHolderChat extends RecyclerView.ViewHolder {
        @BindView(R.id.rootView)
        public RelativeLayout rootView;
        @BindView(R.id.tv_msg_chat)
        public SeeMoreTextView tv_msg_chat;
        /**
         * Bound from the layout but not set by any bind branch here.
         */
        @BindView(R.id.ivReplyImage)
        public ImageView ivReplyImage;
        @BindView(R.id.tv_time_chat)
        public TextView tv_time_chat;
        @BindView(R.id.imgDoubleTick)
        public ImageView imgDoubleTick;
        @BindView(R.id.imgSingleTick)
        public ImageView imgSingleTick;
        /**
         * Always hidden on bind, with a click listener that does nothing.
         */
        @BindView(R.id.cardReplyView)
        public CardView cardReplyView;

        /**
         * Binding in the constructor means each field is ready before onBindViewHolder first runs
         * for this holder.
         */
        public MyTextHolderChat(@NonNull View itemView) {
            super(itemView);
            ButterKnife.bind(this, itemView);
        }
    }

    /**
     * Holder for another member's text; it adds a sender label to the own-text fields.
     */
    public static class OtherTextHolderChat extends RecyclerView.ViewHolder {
        @BindView(R.id.rootView)
        public RelativeLayout rootView;
        @BindView(R.id.tv_msg_chat)
        public SeeMoreTextView tv_msg_chat;
        /**
         * This holder binds the sender label from R.id.tv_msg_from, while the other incoming
         * holders fill their tv_msg_from field from R.id.tv_user_name.
         */
        @BindView(R.id.tv_msg_from)
        public FincasysTextView tv_msg_from;
        @BindView(R.id.ivReplyImage)
        public ImageView ivReplyImage;
        @BindView(R.id.tv_time_chat)
        public TextView tv_time_chat;
        @BindView(R.id.imgDoubleTick)
        public ImageView imgDoubleTick;
        @BindView(R.id.imgSingleTick)
        public ImageView imgSingleTick;
        @BindView(R.id.cardReplyView)
        public CardView cardReplyView;

        public OtherTextHolderChat(@NonNull View itemView) {
            super(itemView);
            ButterKnife.bind(this, itemView);
        }
    }

    //image holder
    public static class MyImageHolderChat extends RecyclerView.ViewHolder {
        @BindView(R.id.rootView)
        public RelativeLayout rootView;
        /**
         * The progress bar exists in the layout but the image bind hides it every time.
         */
        @BindView(R.id.ps_bar)
        public ProgressBar ps_bar;
        @BindView(R.id.iv_img_chat)
        public ImageView iv_img_chat;
        @BindView(R.id.tv_msg_chat)
        public SeeMoreTextView tv_msg_chat;
        @BindView(R.id.ivReplyImage)
        public ImageView ivReplyImage;
        @BindView(R.id.tv_time_chat)
        public TextView tv_time_chat;
        @BindView(R.id.imgDoubleTick)
        public ImageView imgDoubleTick;
        @BindView(R.id.imgSingleTick)
        public ImageView imgSingleTick;

        public MyImageHolderChat(@NonNull View itemView) {
            super(itemView);
            ButterKnife.bind(this, itemView);
        }
    }

    /**
     * Holder for another member's image. It has no progress bar or reply fields, so bind code must
     * touch only the fields listed here.
     */
    public static class OtherImageHolderChat extends RecyclerView.ViewHolder {
        @BindView(R.id.rootView)
        public RelativeLayout rootView;
        @BindView(R.id.iv_img_chat)
        public ImageView iv_img_chat;
        @BindView(R.id.tv_msg_chat)
        public SeeMoreTextView tv_msg_chat;
        /**
         * The field named tv_msg_from is filled from the layout's R.id.tv_user_name view.
         */
        @BindView(R.id.tv_user_name)
        public FincasysTextView tv_msg_from;
        @BindView(R.id.tv_time_chat)
        public TextView tv_time_chat;
        @BindView(R.id.imgDoubleTick)
        public ImageView imgDoubleTick;
        @BindView(R.id.imgSingleTick)
        public ImageView imgSingleTick;

        public OtherImageHolderChat(@NonNull View itemView) {
            super(itemView);
            ButterKnife.bind(this, itemView);
        }
    }

    /**
     * Own-document holder. lin_to_download holds the download icon and progress bar together, so
     * hiding it hides both.
     */
    public static class MyDocHolderView extends RecyclerView.ViewHolder {
        @BindView(R.id.rootView)
        public RelativeLayout rootView;
        @BindView(R.id.ps_bar)
        public ProgressBar ps_bar;
        /**
         * Shown in place of the progress bar only after a download pauses, is cancelled or fails
         * on the row still showing that message.
         */
        @BindView(R.id.iv_download)
        public ImageView iv_download;
        @BindView(R.id.iv_img_chat)
        public ImageView iv_img_chat;
        @BindView(R.id.tv_time_chat)
        public TextView tv_time_chat;
        @BindView(R.id.imgDoubleTick)
        public ImageView imgDoubleTick;
        @BindView(R.id.imgSingleTick)
        public ImageView imgSingleTick;
        @BindView(R.id.lin_to_download)
        public LinearLayout lin_to_download;
        /**
         * File name and size are written only after a local copy is found; during a download the
         * size label shows the percentage instead.
         */
        @BindView(R.id.tv_file_name)
        public TextView tv_file_name;
        @BindView(R.id.tv_file_size)
        public TextView tv_file_size;
        @BindView(R.id.tv_msg_chat)
        public SeeMoreTextView tv_msg_chat;

        public MyDocHolderView(@NonNull View itemView) {
            super(itemView);
            ButterKnife.bind(this, itemView);
        }
    }

    /**
     * Incoming-document holder with the same download fields as the own one, plus the sender
     * label.
     */
    public static class OtherDocHolderView extends RecyclerView.ViewHolder {
        @BindView(R.id.rootView)
        public RelativeLayout rootView;
        @BindView(R.id.iv_download)
        public ImageView iv_download;
        @BindView(R.id.iv_img_chat)
        public ImageView iv_img_chat;
        @BindView(R.id.tv_time_chat)
        public TextView tv_time_chat;
        @BindView(R.id.imgDoubleTick)
        public ImageView imgDoubleTick;
        @BindView(R.id.imgSingleTick)
        public ImageView imgSingleTick;
        @BindView(R.id.ps_bar)
        public ProgressBar ps_bar;
        @BindView(R.id.lin_to_download)
        public LinearLayout lin_to_download;
        @BindView(R.id.tv_file_name)
        public TextView tv_file_name;
        @BindView(R.id.tv_file_size)
        public TextView tv_file_size;
        @BindView(R.id.tv_msg_chat)
        public SeeMoreTextView tv_msg_chat;
        /**
         * Filled from R.id.tv_user_name, like the other incoming holders apart from text.
         */
        @BindView(R.id.tv_user_name)
        public FincasysTextView tv_msg_from;

        public OtherDocHolderView(@NonNull View itemView) {
            super(itemView);
            ButterKnife.bind(this, itemView);
        }
    }

    //contact holder
    public static class MyContactHolderView extends RecyclerView.ViewHolder {
        /**
         * Own-contact holder; its text fields are plain TextViews, so binds use setText.
         */
        @BindView(R.id.rootView)
        public RelativeLayout rootView;
        @BindView(R.id.tv_msg_chat)
        public TextView tv_msg_chat;
        @BindView(R.id.tv_msg_number)
        public TextView tv_msg_number;
        /**
         * The add-contact button, hidden on own rows once the contact text parses.
         */
        @BindView(R.id.tv_add_contact)
        public TextView tv_add_contact;
        @BindView(R.id.ivReplyImage)
        public ImageView ivReplyImage;
        @BindView(R.id.tv_time_chat)
        public TextView tv_time_chat;
        @BindView(R.id.imgDoubleTick)
        public ImageView imgDoubleTick;
        @BindView(R.id.imgSingleTick)
        public ImageView imgSingleTick;
        @BindView(R.id.cardReplyView)
        public CardView cardReplyView;

        public MyContactHolderView(@NonNull View itemView) {
            super(itemView);
            ButterKnife.bind(this, itemView);
        }
    }

    /**
     * Incoming-contact holder; the add button here forwards to ContactAdd.
     */
    public static class OtherContactHolderView extends RecyclerView.ViewHolder {
        @BindView(R.id.rootView)
        public RelativeLayout rootView;
        @BindView(R.id.tv_msg_chat)
        public TextView tv_msg_chat;
        @BindView(R.id.tv_user_name)
        public FincasysTextView tv_msg_from;
        @BindView(R.id.tv_msg_number)
        public TextView tv_msg_number;
        @BindView(R.id.tv_add_contact)
        public TextView tv_add_contact;
        @BindView(R.id.ivReplyImage)
        public ImageView ivReplyImage;
        @BindView(R.id.tv_time_chat)
        public TextView tv_time_chat;
        @BindView(R.id.imgDoubleTick)
        public ImageView imgDoubleTick;
        @BindView(R.id.imgSingleTick)
        public ImageView imgSingleTick;
        @BindView(R.id.cardReplyView)
        public CardView cardReplyView;

        public OtherContactHolderView(@NonNull View itemView) {
            super(itemView);
            ButterKnife.bind(this, itemView);
        }
    }

    /**
     * Own-location holder; ps_bar exists in the layout but is always hidden on bind.
     */
    public static class MyLocationHolderView extends RecyclerView.ViewHolder {
        @BindView(R.id.rootView)
        public RelativeLayout rootView;
        @BindView(R.id.ps_bar)
        public ProgressBar ps_bar;
        @BindView(R.id.iv_img_chat)
        public ImageView iv_img_chat;
        @BindView(R.id.tv_msg_chat)
        public SeeMoreTextView tv_msg_chat;
        @BindView(R.id.tv_time_chat)
        public TextView tv_time_chat;
        @BindView(R.id.imgDoubleTick)
        public ImageView imgDoubleTick;
        @BindView(R.id.imgSingleTick)
        public ImageView imgSingleTick;

        public MyLocationHolderView(@NonNull View itemView) {
            super(itemView);
            ButterKnife.bind(this, itemView);
        }
    }
    /**
     * Incoming-location holder, with the sender label filled from R.id.tv_user_name and no
     * progress bar.
     */
    public static class OtherLocationHolderView extends RecyclerView.ViewHolder {
        @BindView(R.id.rootView)
        public RelativeLayout rootView;
        @BindView(R.id.iv_img_chat)
        public ImageView iv_img_chat;
        @BindView(R.id.tv_msg_chat)
        public SeeMoreTextView tv_msg_chat;
        @BindView(R.id.tv_user_name)
        public FincasysTextView tv_msg_from;
        @BindView(R.id.tv_time_chat)
        public TextView tv_time_chat;
        @BindView(R.id.imgDoubleTick)
        public ImageView imgDoubleTick;
        @BindView(R.id.imgSingleTick)
        public ImageView imgSingleTick;

        public OtherLocationHolderView(@NonNull View itemView) {
            super(itemView);
            ButterKnife.bind(this, itemView);
        }
    }
}
