/*
 * Wraps a CompletedPollFragment in a final field so that a listener built from it can reach that
 * fragment later.
 */
package com.lordaza.poll;

/**
 * Holds the poll fragment for the listeners that act on it.
 */
public final class PollFragmentHolder {
    public final CompletedPollFragment fragment;

    public PollFragmentHolder(CompletedPollFragment fragment) {
        this.fragment = fragment;
    }
}
