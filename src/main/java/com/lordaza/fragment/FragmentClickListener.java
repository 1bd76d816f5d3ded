/*
 * Routes clicks from three screens through one View.OnClickListener. The int type chosen at
 * construction picks the handler, and the two untyped objects are cast to what that handler needs
 * only when a click arrives. A notice attachment opens either in ImageViewFragment or through the
 * notice fragment's openFile. An emergency dialog is dismissed. A member row is toggled in the
 * chat adapter's selection.
 */
package com.lordaza.fragment;

import android.app.Dialog;
import android.view.View;

import com.lordaza.networkResponce.NewMemberResponse;

/**
 * One click listener shared by three screens. type picks the handler, and target and argument
 * must hold the types cast in that case.
 */
public final class FragmentClickListener implements View.OnClickListener {
    public final int type;
    public final Object target;
    public final Object argument;

    /**
     * Nothing is checked here, so a target or argument of the wrong type only shows up on the
     * first click, as a ClassCastException from the cast in onClick.
     */
    public FragmentClickListener(int type, Object target, Object argument) {
        this.type = type;
        this.target = target;
        this.argument = argument;
    }

    @Override
    public final void onClick(View view) {
        // Any value other than 0 or 1 goes to the chat member handler.
        switch (this.type) {
            case 0:
                {
                    // Case 0 handles a notice attachment click: target is the fragment and argument
                    // the attachment URL.
                    NoticeBoardFragment fragment = (NoticeBoardFragment) this.target;
                    String url = (String) this.argument;
                    // Images open in the in-app viewer, everything else in an external app
                    if (!url.toLowerCase().contains("jpg") && !url.toLowerCase().contains("jpeg")
                            && !url.toLowerCase().contains("png")) {
                        fragment.openFile(url);
                    } else {
                        new ImageViewFragment(url, false, true).show(fragment.getChildFragmentManager(), "dialogPop");
                    }
                    break;
                }
            // Case 1 needs an EmergencyNumberFragment and a Dialog. A wrong type throws
            // ClassCastException.
            case 1:
                EmergencyNumberFragment.closeDialog((EmergencyNumberFragment) this.target, (Dialog) this.argument, view);
                break;
            default:
                SelectMemberForChatFragment.UsersAdapter.toggleMember((SelectMemberForChatFragment.UsersAdapter) this.target, (NewMemberResponse.Member) this.argument, view);
                break;
        }
    }
}
