/*
 * Runs on the UI thread with the outcome of the poll list request and switches
 * CompletedPollFragment between the poll list and its no-data view. It writes straight into the
 * fragment's public views and adapter field, so it relies on those views already being bound.
 */
package com.lordaza.poll;

import android.view.View;

import com.lordaza.networkResponce.VotingListResponse;
import com.lordaza.utils.VariableBag;

/**
 * Shows the answer of the poll list request on the UI thread. type 1: result is the
 * VotingListResponse; 2: result is the error.
 */
public final class PollListResultRunnable implements Runnable {
    public final CompletedPollFragment fragment;
    public final Object result;
    public final int type;

    public PollListResultRunnable(CompletedPollFragment fragment, Object result, int type) {
        this.fragment = fragment;
        this.result = result;
        this.type = type;
    }

    @Override
    public final void run() {
        // The loader and the refresh spinner stop in every case, before either branch runs.
        fragment.lin_ps_load.setVisibility(View.GONE);
        fragment.swipeRefreshLayout.setRefreshing(false);
        // Any type other than 1 counts as failure, so an error result always leads to the no-data
        // view.
        VotingListResponse response = type == 1 ? (VotingListResponse) this.result : null;
        if (response != null && VariableBag.SUCCESS_CODE.equalsIgnoreCase(response.getStatus())
                && response.getVoting() != null && !response.getVoting().isEmpty()) {
            // The first good answer creates the adapter and attaches it to ReVoting; later answers
            // swap the data into that same adapter.
            if (fragment.votingAdapter == null) {
                fragment.votingAdapter = new PollingAdapter(fragment.requireContext(), response.getVoting());
                fragment.ReVoting.setAdapter(fragment.votingAdapter);
            } else {
                fragment.votingAdapter.updateData(response.getVoting());
            }
            // A new listener wrapping the fragment is attached on every good answer.
            fragment.votingAdapter.setPollInterFace(new PollAttachmentClickListener(new PollFragmentHolder(fragment)));
            fragment.ReVoting.setVisibility(View.VISIBLE);
            fragment.relativeSearchCart.setVisibility(View.VISIBLE);
            fragment.linLayNoData.setVisibility(View.GONE);
        } else {
            fragment.noData.setText(fragment.preferenceManager.getJSONKeyStringObject("no_data"));
            fragment.ReVoting.setVisibility(View.GONE);
            fragment.relativeSearchCart.setVisibility(View.GONE);
            fragment.linLayNoData.setVisibility(View.VISIBLE);
        }
    }
}
