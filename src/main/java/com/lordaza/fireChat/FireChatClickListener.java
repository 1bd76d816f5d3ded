/*
 * Click listener that hands the view and its FireChatViewActivity to a static handler: classId 0
 * goes to onSendClick, 1 to onImageClick, 2 to onFileClick and any other value to onContactClick.
 */
package com.lordaza.fireChat;

import android.view.View;

public final class FireChatClickListener implements View.OnClickListener {
    public final int classId;
    public final FireChatViewActivity activity;

    public FireChatClickListener(FireChatViewActivity activity, int classId) {
        this.classId = classId;
        this.activity = activity;
    }

    @Override
    public final void onClick(View view) {
        switch (this.classId) {
            case 0:
                FireChatViewActivity.onSendClick(this.activity, view);
                return;
            case 1:
                FireChatViewActivity.onImageClick(this.activity, view);
                return;
            case 2:
                FireChatViewActivity.onFileClick(this.activity, view);
                return;
            default:
                FireChatViewActivity.onContactClick(this.activity, view);
                return;
        }
    }
}
