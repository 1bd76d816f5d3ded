/*
 * Runnable that completes a UI step through its owner's activity. Ids 0 and 1 stop the
 * swipe-refresh spinner; any other id hands the group activity's filePathstemp to setHandelImage
 * and shows a toast.
 */
package com.lordaza.fireChat;

import com.lordaza.utils.Tools;
import com.lordaza.utils.VariableBag;

/**
 * The type of owner depends on the id: 0 needs FireChatRefreshListener, 1
 * FireChatGroupRefreshListener, and others GroupImagePickCallback. A mismatch throws
 * ClassCastException.
 */
public final class FireChatRefreshRunnable implements Runnable {
    public final int classId;
    public final Object owner;

    public FireChatRefreshRunnable(Object owner, int classId) {
        this.classId = classId;
        this.owner = owner;
    }

    @Override
    public final void run() {
        switch (this.classId) {
            case 0:
                ((FireChatRefreshListener) this.owner).activity.swipeRefreshChat.setRefreshing(false);
                return;
            case 1:
                ((FireChatGroupRefreshListener) this.owner).activity.swipeRefreshChat.setRefreshing(false);
                return;
            default:
                GroupImagePickCallback callback = (GroupImagePickCallback) this.owner;
                FireChatGroupViewActivity fireChatGroupViewActivity = callback.activity;
                // filePathstemp is read when run executes, not when the runnable was built, so a
                // value changed in between is the one used.
                fireChatGroupViewActivity.setHandelImage(fireChatGroupViewActivity.filePathstemp);
                Tools.toast(callback.activity, "Loading wait please", VariableBag.ERROR);
                return;
        }
    }
}
