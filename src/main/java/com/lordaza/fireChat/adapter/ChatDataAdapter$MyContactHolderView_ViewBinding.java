/*
 * Looks up nine views of a contact-card row by resource id and stores each in the matching field
 * of ChatDataAdapter.MyContactHolderView, then clears those fields again on unbind. The
 * constructor does every lookup at once and stops at the first view that is absent or of another
 * type. Unbind reverses the work and may run only once per binding object.
 */
package com.lordaza.fireChat.adapter;

import android.view.View;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;
import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;
import androidx.cardview.widget.CardView;
import butterknife.Unbinder;
import butterknife.internal.Utils;
import com.lordaza.R;

/**
 * Binds the views of ChatDataAdapter.MyContactHolderView.
 */
public class ChatDataAdapter$MyContactHolderView_ViewBinding implements Unbinder {
    /**
     * Holder whose fields are filled. It stays set until unbind, and null afterwards marks this
     * binding as spent.
     */
    private ChatDataAdapter.MyContactHolderView target;

    @UiThread
    public ChatDataAdapter$MyContactHolderView_ViewBinding(ChatDataAdapter.MyContactHolderView target, View source) {
        this.target = target;

        // Each lookup searches under source for the id and casts the view to the given class. If
        // either step fails it throws IllegalStateException, whose message names the quoted field.
        target.ivReplyImage = Utils.findRequiredViewAsType(source, R.id.ivReplyImage, "field 'ivReplyImage'", ImageView.class);
        target.cardReplyView = Utils.findRequiredViewAsType(source, R.id.cardReplyView, "field 'cardReplyView'", CardView.class);
        target.tv_msg_number = Utils.findRequiredViewAsType(source, R.id.tv_msg_number, "field 'tv_msg_number'", TextView.class);
        // Here tv_msg_chat is bound as a plain TextView, unlike the SeeMoreTextView used by the
        // text and image holders.
        target.tv_msg_chat = Utils.findRequiredViewAsType(source, R.id.tv_msg_chat, "field 'tv_msg_chat'", TextView.class);
        target.tv_add_contact = Utils.findRequiredViewAsType(source, R.id.tv_add_contact, "field 'tv_add_contact'", TextView.class);
        target.tv_time_chat = Utils.findRequiredViewAsType(source, R.id.tv_time_chat, "field 'tv_time_chat'", TextView.class);
        target.imgSingleTick = Utils.findRequiredViewAsType(source, R.id.imgSingleTick, "field 'imgSingleTick'", ImageView.class);
        target.imgDoubleTick = Utils.findRequiredViewAsType(source, R.id.imgDoubleTick, "field 'imgDoubleTick'", ImageView.class);
        target.rootView = Utils.findRequiredViewAsType(source, R.id.rootView, "field 'rootView'", RelativeLayout.class);
    }

    @Override
    @CallSuper
    public void unbind() {
        ChatDataAdapter.MyContactHolderView target = this.target;
        // A second unbind finds target already null and throws instead of quietly doing nothing.
        if (target == null) throw new IllegalStateException("Bindings already cleared.");
        this.target = null;

        target.ivReplyImage = null;
        target.cardReplyView = null;
        target.tv_msg_number = null;
        target.tv_msg_chat = null;
        target.tv_add_contact = null;
        target.tv_time_chat = null;
        target.imgSingleTick = null;
        target.imgDoubleTick = null;
        target.rootView = null;
    }
}
