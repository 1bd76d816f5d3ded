package com.lordaza.fireChat;

import androidx.swiperefreshlayout.widget.SwipeRefreshLayout;

/**
 * Pull-to-refresh of a group chat: the list follows the store by itself, so the spinner just
 * stops.
 */
public final class FireChatGroupViewActivity$2 implements SwipeRefreshLayout.OnRefreshListener {
    public final FireChatGroupViewActivity this$0;

    public FireChatGroupViewActivity$2(FireChatGroupViewActivity activity) {
        this$0 = activity;
    }

    @Override
    public void onRefresh() {
        this$0.runOnUiThread(new FireChatRefreshRunnable(this, 1));
    }
}
