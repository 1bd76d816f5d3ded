package com.lordaza.fireChat;

import androidx.swiperefreshlayout.widget.SwipeRefreshLayout;

/**
 * Pull-to-refresh of a chat: the list follows the store by itself, so the spinner just stops.
 */
public final class FireChatViewActivity$2 implements SwipeRefreshLayout.OnRefreshListener {
    public final FireChatViewActivity this$0;

    public FireChatViewActivity$2(FireChatViewActivity activity) {
        this$0 = activity;
    }

    @Override
    public void onRefresh() {
        this$0.runOnUiThread(new FireChatRefreshRunnable(this, 0));
    }
}
