/*
 * Fills the view fields of a MyTextHolderChat from its row layout and later clears them. The
 * constructor looks up each view by id inside source and stores it on the holder. unbind nulls the
 * same fields, so it pairs with the constructor and may run only once for each binding.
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
import com.lordaza.utils.SeeMoreTextView;

/**
 * Binds the views of ChatDataGroupAdapter.MyTextHolderChat.
 */
public class ChatDataGroupAdapter$MyTextHolderChat_ViewBinding implements Unbinder {
    /**
     * The holder being filled; unbind sets it to null, which is how a second unbind is detected.
     */
    private ChatDataGroupAdapter.MyTextHolderChat target;

    @UiThread
    public ChatDataGroupAdapter$MyTextHolderChat_ViewBinding(ChatDataGroupAdapter.MyTextHolderChat target, View source) {
        this.target = target;

        // Each lookup fails with an IllegalStateException quoting the field description when
        // source lacks the id or the view has another type, so the layout must hold all seven
        // views.
        target.rootView = Utils.findRequiredViewAsType(source, R.id.rootView, "field 'rootView'", RelativeLayout.class);
        target.tv_msg_chat = Utils.findRequiredViewAsType(source, R.id.tv_msg_chat, "field 'tv_msg_chat'", SeeMoreTextView.class);
        target.ivReplyImage = Utils.findRequiredViewAsType(source, R.id.ivReplyImage, "field 'ivReplyImage'", ImageView.class);
        target.tv_time_chat = Utils.findRequiredViewAsType(source, R.id.tv_time_chat, "field 'tv_time_chat'", TextView.class);
        target.imgDoubleTick = Utils.findRequiredViewAsType(source, R.id.imgDoubleTick, "field 'imgDoubleTick'", ImageView.class);
        target.imgSingleTick = Utils.findRequiredViewAsType(source, R.id.imgSingleTick, "field 'imgSingleTick'", ImageView.class);
        target.cardReplyView = Utils.findRequiredViewAsType(source, R.id.cardReplyView, "field 'cardReplyView'", CardView.class);
    }

    @Override
    @CallSuper
    public void unbind() {
        ChatDataGroupAdapter.MyTextHolderChat target = this.target;
        if (target == null) throw new IllegalStateException("Bindings already cleared.");
        this.target = null;

        target.rootView = null;
        target.tv_msg_chat = null;
        target.ivReplyImage = null;
        target.tv_time_chat = null;
        target.imgDoubleTick = null;
        target.imgSingleTick = null;
        target.cardReplyView = null;
    }
}
