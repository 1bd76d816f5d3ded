/*
 * Answers a pull-to-refresh on the chat list by posting a FireChatRefreshRunnable, built with this
 * listener and index 0, to run on the activity's UI thread.
 */
package com.lordaza.fireChat;

import androidx.swiperefreshlayout.widget.SwipeRefreshLayout;

/**
 * Pull-to-refresh of a chat: the list follows the store by itself, so the spinner just stops.
 */
public final class FireChatRefreshListener implements SwipeRefreshLayout.OnRefreshListener {
    public final FireChatViewActivity activity;

    public FireChatRefreshListener(FireChatViewActivity activity) {
        this.activity = activity;
    }

    @Override
    public void onRefresh() {
        activity.runOnUiThread(new FireChatRefreshRunnable(this, 0));
    }
}
