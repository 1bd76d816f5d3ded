/*
 * Answers a pull-to-refresh in the group chat by running FireChatRefreshRunnable on the activity's
 * UI thread.
 */
package com.lordaza.fireChat;

import androidx.swiperefreshlayout.widget.SwipeRefreshLayout;

/**
 * Pull-to-refresh of a group chat: the list follows the store by itself, so the spinner just
 * stops.
 */
public final class FireChatGroupRefreshListener implements SwipeRefreshLayout.OnRefreshListener {
    public final FireChatGroupViewActivity activity;

    public FireChatGroupRefreshListener(FireChatGroupViewActivity activity) {
        this.activity = activity;
    }

    @Override
    public void onRefresh() {
        // Posted to the UI thread because the refresh spinner is a view.
        activity.runOnUiThread(new FireChatRefreshRunnable(this, 1));
    }
}
