package com.lordaza.poll;

/**
 * Holds the poll fragment for the listeners that act on it.
 */
public final class CompletedPollFragment$3 {
    public final CompletedPollFragment fragment;

    public CompletedPollFragment$3(CompletedPollFragment fragment) {
        this.fragment = fragment;
    }
}
