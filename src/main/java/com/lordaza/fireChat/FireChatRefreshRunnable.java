package com.lordaza.fireChat;

import com.lordaza.utils.Tools;
import com.lordaza.utils.VariableBag;

/**
 * The type of owner depends on the id: 0 needs FireChatViewActivity$2, 1
 * FireChatGroupViewActivity$2, and others FireChatGroupViewActivity$4. A mismatch throws
 * ClassCastException.
 */
public final class FireChatRefreshRunnable implements Runnable {
    public final int $r8$classId;
    public final Object owner;

    public FireChatRefreshRunnable(Object obj, int i) {
        this.$r8$classId = i;
        this.owner = obj;
    }

    @Override
    public final void run() {
        switch (this.$r8$classId) {
            case 0:
                ((FireChatViewActivity$2) this.owner).this$0.swipeRefreshChat.setRefreshing(false);
                return;
            case 1:
                ((FireChatGroupViewActivity$2) this.owner).this$0.swipeRefreshChat.setRefreshing(false);
                return;
            default:
                FireChatGroupViewActivity$4 fireChatGroupViewActivity$4 = (FireChatGroupViewActivity$4) this.owner;
                FireChatGroupViewActivity fireChatGroupViewActivity = fireChatGroupViewActivity$4.this$0;
                // Passes the stored temporary file paths back to setHandelImage, then shows a wait
                // message.
                fireChatGroupViewActivity.setHandelImage(fireChatGroupViewActivity.filePathstemp);
                Tools.toast(fireChatGroupViewActivity$4.this$0, "Loading wait please", VariableBag.ERROR);
                return;
        }
    }
}
