/*
 * Attaches eight views of an image message row to ChatDataAdapter.MyImageHolderChat by id,
 * including the reply thumbnail, image view and progress bar, and detaches them in unbind.
 * Construction either binds every field or throws; unbind clears them and rejects a repeat call.
 */
package com.lordaza.fireChat.adapter;

import android.view.View;
import android.widget.ImageView;
import android.widget.ProgressBar;
import android.widget.RelativeLayout;
import android.widget.TextView;
import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;
import butterknife.Unbinder;
import butterknife.internal.Utils;
import com.lordaza.R;
import com.lordaza.utils.SeeMoreTextView;

/**
 * Binds the views of ChatDataAdapter.MyImageHolderChat.
 */
public class ChatDataAdapter$MyImageHolderChat_ViewBinding implements Unbinder {
    private ChatDataAdapter.MyImageHolderChat target;

    /**
     * A failed lookup part-way leaves the earlier fields of target already assigned, since each
     * result is written before the next search begins.
     */
    @UiThread
    public ChatDataAdapter$MyImageHolderChat_ViewBinding(ChatDataAdapter.MyImageHolderChat target, View source) {
        this.target = target;

        target.ivReplyImage = Utils.findRequiredViewAsType(source, R.id.ivReplyImage, "field 'ivReplyImage'", ImageView.class);
        target.tv_msg_chat = Utils.findRequiredViewAsType(source, R.id.tv_msg_chat, "field 'tv_msg_chat'", SeeMoreTextView.class);
        target.tv_time_chat = Utils.findRequiredViewAsType(source, R.id.tv_time_chat, "field 'tv_time_chat'", TextView.class);
        target.imgSingleTick = Utils.findRequiredViewAsType(source, R.id.imgSingleTick, "field 'imgSingleTick'", ImageView.class);
        target.imgDoubleTick = Utils.findRequiredViewAsType(source, R.id.imgDoubleTick, "field 'imgDoubleTick'", ImageView.class);
        target.rootView = Utils.findRequiredViewAsType(source, R.id.rootView, "field 'rootView'", RelativeLayout.class);
        target.iv_img_chat = Utils.findRequiredViewAsType(source, R.id.iv_img_chat, "field 'iv_img_chat'", ImageView.class);
        // ps_bar is bound for this holder but not for OtherImageHolderChat, so code shared between
        // the two cannot assume it is present.
        target.ps_bar = Utils.findRequiredViewAsType(source, R.id.ps_bar, "field 'ps_bar'", ProgressBar.class);
    }

    @Override
    @CallSuper
    public void unbind() {
        ChatDataAdapter.MyImageHolderChat target = this.target;
        // The local copy is taken first so the fields can still be cleared after this.target is
        // reset.
        if (target == null) throw new IllegalStateException("Bindings already cleared.");
        this.target = null;

        target.ivReplyImage = null;
        target.tv_msg_chat = null;
        target.tv_time_chat = null;
        target.imgSingleTick = null;
        target.imgDoubleTick = null;
        target.rootView = null;
        target.iv_img_chat = null;
        target.ps_bar = null;
    }
}
