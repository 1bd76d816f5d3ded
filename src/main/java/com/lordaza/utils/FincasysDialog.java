/*
 * Builds the app's alert from one layout and routes both buttons through click. click hands the
 * dialog to the matching listener or, when none is set, dismisses it. Callers set texts and
 * listeners after construction, in any order.
 */
package com.lordaza.utils;

import android.app.Dialog;
import android.content.Context;
import android.view.View;
import android.widget.Button;
import android.widget.TextView;

import com.lordaza.R;

/**
 * The app's alert: a title, a text, a confirm and a cancel button. A button shows once its text is set;
 * without a listener it closes the alert.
 */
public class FincasysDialog extends Dialog {

    public interface FincasysDialogListener {
        void onClick(FincasysDialog dialog);
    }

    // The kind of alert (3 a warning, 4 a question), kept for whoever asks.
    public final int alertType;
    private final TextView tvTitle;
    private final TextView tvContent;
    private final Button btnConfirm;
    private final Button btnCancel;
    /**
     * Null until set; the button lambdas read these fields at tap time, so a listener set after
     * the dialog is shown still applies.
     */
    private FincasysDialogListener confirmListener;
    private FincasysDialogListener cancelListener;

    public FincasysDialog(Context context, int alertType) {
        super(context);
        this.alertType = alertType;
        // The layout must hold the four ids below, since the constructor sets click listeners on
        // both buttons straight away.
        setContentView(R.layout.dialog_fincasys);
        tvTitle = findViewById(R.id.tvDialogTitle);
        tvContent = findViewById(R.id.tvDialogContent);
        btnConfirm = findViewById(R.id.btnDialogConfirm);
        btnCancel = findViewById(R.id.btnDialogCancel);
        btnConfirm.setOnClickListener(v -> click(confirmListener));
        btnCancel.setOnClickListener(v -> click(cancelListener));
    }

    private void click(FincasysDialogListener listener) {
        // With a listener, the dialog stays open unless that listener dismisses it.
        if (listener != null) listener.onClick(this);
        else dismiss();
    }

    public void setTitleText(String text) {
        tvTitle.setText(text);
    }

    public void setContentText(String text) {
        tvContent.setText(text);
        tvContent.setVisibility(View.VISIBLE);
    }

    public void setConfirmText(String text) {
        btnConfirm.setText(text);
        btnConfirm.setVisibility(View.VISIBLE);
    }

    public void setCancelText(String text) {
        btnCancel.setText(text);
        btnCancel.setVisibility(View.VISIBLE);
    }

    public void hideConfirmButton(boolean hide) {
        // Passing false shows the confirm button again even if no confirm text was set.
        btnConfirm.setVisibility(hide ? View.GONE : View.VISIBLE);
    }

    public void setConfirmClickListener(FincasysDialogListener listener) {
        confirmListener = listener;
    }

    public void setCancelClickListener(FincasysDialogListener listener) {
        cancelListener = listener;
    }
}
