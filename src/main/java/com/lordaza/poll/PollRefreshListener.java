/*
 * Lets the poll list's pull-to-refresh call CompletedPollFragment.refreshPollStatic for its
 * fragment.
 */
package com.lordaza.poll;

import androidx.swiperefreshlayout.widget.SwipeRefreshLayout;

/**
 * Pull-to-refresh of the poll list. type 1 reloads the fragment.
 */
public final class PollRefreshListener implements SwipeRefreshLayout.OnRefreshListener {
    public final CompletedPollFragment fragment;
    public final int type;

    public PollRefreshListener(CompletedPollFragment fragment, int type) {
        this.fragment = fragment;
        this.type = type;
    }

    @Override
    public final void onRefresh() {
        // Any other type ignores the pull entirely.
        if (type == 1) {
            CompletedPollFragment.refreshPollStatic(fragment);
        }
    }
}
