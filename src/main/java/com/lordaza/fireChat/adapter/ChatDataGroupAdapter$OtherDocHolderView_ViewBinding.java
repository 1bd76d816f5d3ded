/*
 * Fills the twelve view fields of an OtherDocHolderView, among them the download, progress and
 * file name and size views, from its row layout, and nulls them again on unbind. Construction must
 * come first, and unbind then runs once. The same fields appear in both lists, so no view
 * reference survives unbind.
 */
package com.lordaza.fireChat.adapter;

import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.ProgressBar;
import android.widget.RelativeLayout;
import android.widget.TextView;
import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;
import butterknife.Unbinder;
import butterknife.internal.Utils;
import com.lordaza.R;
import com.lordaza.utils.FincasysTextView;
import com.lordaza.utils.SeeMoreTextView;

/**
 * Binds the views of ChatDataGroupAdapter.OtherDocHolderView.
 */
public class ChatDataGroupAdapter$OtherDocHolderView_ViewBinding implements Unbinder {
    /**
     * The holder that receives the views; unbind sets it to null to mark the binding cleared.
     */
    private ChatDataGroupAdapter.OtherDocHolderView target;

    @UiThread
    public ChatDataGroupAdapter$OtherDocHolderView_ViewBinding(ChatDataGroupAdapter.OtherDocHolderView target, View source) {
        this.target = target;

        // Views are looked up inside source by id and cast to the stated type. A missing id or a
        // wrong type stops construction with an IllegalStateException that quotes the field text.
        target.rootView = Utils.findRequiredViewAsType(source, R.id.rootView, "field 'rootView'", RelativeLayout.class);
        target.iv_download = Utils.findRequiredViewAsType(source, R.id.iv_download, "field 'iv_download'", ImageView.class);
        target.iv_img_chat = Utils.findRequiredViewAsType(source, R.id.iv_img_chat, "field 'iv_img_chat'", ImageView.class);
        target.tv_time_chat = Utils.findRequiredViewAsType(source, R.id.tv_time_chat, "field 'tv_time_chat'", TextView.class);
        target.imgDoubleTick = Utils.findRequiredViewAsType(source, R.id.imgDoubleTick, "field 'imgDoubleTick'", ImageView.class);
        target.imgSingleTick = Utils.findRequiredViewAsType(source, R.id.imgSingleTick, "field 'imgSingleTick'", ImageView.class);
        target.ps_bar = Utils.findRequiredViewAsType(source, R.id.ps_bar, "field 'ps_bar'", ProgressBar.class);
        target.lin_to_download = Utils.findRequiredViewAsType(source, R.id.lin_to_download, "field 'lin_to_download'", LinearLayout.class);
        target.tv_file_name = Utils.findRequiredViewAsType(source, R.id.tv_file_name, "field 'tv_file_name'", TextView.class);
        target.tv_file_size = Utils.findRequiredViewAsType(source, R.id.tv_file_size, "field 'tv_file_size'", TextView.class);
        target.tv_msg_chat = Utils.findRequiredViewAsType(source, R.id.tv_msg_chat, "field 'tv_msg_chat'", SeeMoreTextView.class);
        // tv_msg_from takes the view whose id is tv_user_name, not a view with an id of its own
        // name.
        target.tv_msg_from = Utils.findRequiredViewAsType(source, R.id.tv_user_name, "field 'tv_msg_from'", FincasysTextView.class);
    }

    @Override
    @CallSuper
    public void unbind() {
        ChatDataGroupAdapter.OtherDocHolderView target = this.target;
        // A second unbind finds target already null and throws, because target is cleared before
        // the fields are.
        if (target == null) throw new IllegalStateException("Bindings already cleared.");
        this.target = null;

        target.rootView = null;
        target.iv_download = null;
        target.iv_img_chat = null;
        target.tv_time_chat = null;
        target.imgDoubleTick = null;
        target.imgSingleTick = null;
        target.ps_bar = null;
        target.lin_to_download = null;
        target.tv_file_name = null;
        target.tv_file_size = null;
        target.tv_msg_chat = null;
        target.tv_msg_from = null;
    }
}
