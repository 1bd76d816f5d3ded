package com.lordaza.fragment;

import android.app.Dialog;
import android.view.View;

import com.lordaza.networkResponce.NewMemberResponse;

/**
 * One click listener shared by three screens. switching_field picks the handler, and f$0 and f$1
 * must hold the types cast in that case.
 */
public final class NoticeBoardFragment$6$$ExternalSyntheticLambda0 implements View.OnClickListener {
    public final int switching_field;
    public final Object f$0;
    public final Object f$1;

    public NoticeBoardFragment$6$$ExternalSyntheticLambda0(int type, Object target, Object argument) {
        this.switching_field = type;
        this.f$0 = target;
        this.f$1 = argument;
    }

    @Override
    public final void onClick(View view) {
        // Any value other than 0 or 1 goes to the chat member handler.
        switch (this.switching_field) {
            case 0:
                {
                    // Case 0 handles a notice attachment click: f$0 is the fragment and f$1 the
                    // attachment URL.
                    NoticeBoardFragment fragment = (NoticeBoardFragment) this.f$0;
                    String url = (String) this.f$1;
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
                EmergencyNumberFragment.$r8$lambda$Kxp0BH3bAIfccLV1Fl2qM5mgL3E((EmergencyNumberFragment) this.f$0, (Dialog) this.f$1, view);
                break;
            default:
                SelectMemberForChatFragment.UsersAdapter.$r8$lambda$xmFge68fB7LixAWbMDk_V2fgAwM((SelectMemberForChatFragment.UsersAdapter) this.f$0, (NewMemberResponse.Member) this.f$1, view);
                break;
        }
    }
}
