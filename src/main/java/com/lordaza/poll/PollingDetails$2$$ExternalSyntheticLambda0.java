package com.lordaza.poll;

import android.view.View;

import com.lordaza.networkResponce.VotingListResponse;
import com.lordaza.utils.VariableBag;

/**
 * Shows the answer of the poll list request on the UI thread. switching_field 1: f$1 is the
 * VotingListResponse; 2: f$1 is the error. f$0 is the poll fragment.
 */
public final class PollingDetails$2$$ExternalSyntheticLambda0 implements Runnable {
    public final Object f$0;
    public final Object f$1;
    public final int switching_field;

    public PollingDetails$2$$ExternalSyntheticLambda0(Object target, Object argument, int type) {
        this.f$0 = target;
        this.f$1 = argument;
        this.switching_field = type;
    }

    @Override
    public final void run() {
        CompletedPollFragment fragment = (CompletedPollFragment) this.f$0;
        fragment.lin_ps_load.setVisibility(View.GONE);
        fragment.swipeRefreshLayout.setRefreshing(false);
        VotingListResponse response = switching_field == 1 ? (VotingListResponse) this.f$1 : null;
        if (response != null && VariableBag.SUCCESS_CODE.equalsIgnoreCase(response.getStatus())
                && response.getVoting() != null && !response.getVoting().isEmpty()) {
            if (fragment.votingAdapter == null) {
                fragment.votingAdapter = new PollingAdapter(fragment.requireContext(), response.getVoting());
                fragment.ReVoting.setAdapter(fragment.votingAdapter);
            } else {
                fragment.votingAdapter.updateData(response.getVoting());
            }
            fragment.votingAdapter.setPollInterFace(new PollAttachmentClickListener(new CompletedPollFragment$3(fragment)));
            fragment.ReVoting.setVisibility(View.VISIBLE);
            fragment.relativeSearchCart.setVisibility(View.VISIBLE);
            fragment.linLayNoData.setVisibility(View.GONE);
        } else {
            fragment.textView.setText(fragment.preferenceManager.getJSONKeyStringObject("no_data"));
            fragment.ReVoting.setVisibility(View.GONE);
            fragment.relativeSearchCart.setVisibility(View.GONE);
            fragment.linLayNoData.setVisibility(View.VISIBLE);
        }
    }
}
