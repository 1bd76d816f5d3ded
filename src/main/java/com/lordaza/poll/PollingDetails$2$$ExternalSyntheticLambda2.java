package com.lordaza.poll;

import androidx.swiperefreshlayout.widget.SwipeRefreshLayout;

/**
 * Pull-to-refresh of the poll list. switching_field 1 reloads the fragment in f$0.
 */
public final class PollingDetails$2$$ExternalSyntheticLambda2 implements SwipeRefreshLayout.OnRefreshListener {
    public final Object f$0;
    public final int switching_field;

    public PollingDetails$2$$ExternalSyntheticLambda2(Object target, int type) {
        this.f$0 = target;
        this.switching_field = type;
    }

    @Override
    public final void onRefresh() {
        if (switching_field == 1) {
            CompletedPollFragment.refreshPollStatic((CompletedPollFragment) this.f$0);
        }
    }
}
