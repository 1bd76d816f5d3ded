/*
 * Hosts only the static close action for the emergency numbers dialog, which
 * FragmentClickListener's case 1 calls; it dismisses the dialog passed in.
 */
package com.lordaza.fragment;

import android.app.Dialog;
import android.view.View;

import androidx.fragment.app.Fragment;

/**
 * The emergency numbers; only the close button of its dialog is here.
 */
public class EmergencyNumberFragment extends Fragment {

    // The dialog's close button.
    public static void closeDialog(EmergencyNumberFragment fragment, Dialog dialog, View view) {
        dialog.dismiss();
    }
}
