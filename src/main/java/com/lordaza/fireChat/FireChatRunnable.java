/*
 * Runnable that calls a static FireChatViewActivity method on the held activity: classId 0 runs
 * scrollToLast and any other value runs clearMessage.
 */
package com.lordaza.fireChat;

public final class FireChatRunnable implements Runnable {
    public final int classId;
    public final FireChatViewActivity activity;

    public FireChatRunnable(FireChatViewActivity activity, int classId) {
        this.classId = classId;
        this.activity = activity;
    }

    @Override
    public final void run() {
        switch (this.classId) {
            case 0:
                FireChatViewActivity.scrollToLast(this.activity);
                return;
            default:
                FireChatViewActivity.clearMessage(this.activity);
                return;
        }
    }
}
