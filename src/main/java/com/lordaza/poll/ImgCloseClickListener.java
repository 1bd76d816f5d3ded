/*
 * Routes a close-icon click to the fragment's imgClose via ButterKnife's debouncing listener,
 * which drops repeat clicks until the current one is handled.
 */
package com.lordaza.poll;

import android.view.View;

import butterknife.internal.DebouncingOnClickListener;

class ImgCloseClickListener extends DebouncingOnClickListener {
    public final CompletedPollFragment fragment;

    public ImgCloseClickListener(CompletedPollFragment completedPollFragment) {
        fragment = completedPollFragment;
    }

    @Override
    public final void doClick(View view) {
        fragment.imgClose();
    }
}
