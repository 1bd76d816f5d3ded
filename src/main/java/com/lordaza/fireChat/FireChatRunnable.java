package com.lordaza.fireChat;

/**
 * Runnable bound to one FireChatViewActivity. Id 0 runs the first handler, and every other id runs
 * the second.
 */
public final class FireChatRunnable implements Runnable {
    public final int $r8$classId;
    public final FireChatViewActivity activity;

    public FireChatRunnable(FireChatViewActivity fireChatViewActivity, int i) {
        this.$r8$classId = i;
        this.activity = fireChatViewActivity;
    }

    @Override // java.lang.Runnable
    public final void run() {
        switch (this.$r8$classId) {
            case 0:
                FireChatViewActivity.$r8$lambda$c2AfsryW3Km8VlEPGxa_4BeV2wA(this.activity);
                return;
            default:
                FireChatViewActivity.$r8$lambda$qESdydj2dPPJZEUnIuj2W9oqMyY(this.activity);
                return;
        }
    }
}
