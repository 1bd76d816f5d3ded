/*
 * Watches an EditText and restores the text from before the change whenever the new text has more
 * lines than maxLines.
 */
package com.lordaza.utils;

import android.text.Editable;
import android.text.TextWatcher;
import android.widget.EditText;

/**
 * Keeps a text box to a number of lines: a change that makes more lines is undone.
 */
public class EditTextLinesLimiter implements TextWatcher {
    private final EditText editText;
    private final int maxLines;
    private String lastValid = "";

    public EditTextLinesLimiter(EditText editText, int maxLines) {
        this.editText = editText;
        this.maxLines = maxLines;
    }

    @Override
    public void beforeTextChanged(CharSequence s, int start, int count, int after) {
        // Saved before every change, so it holds the text that a rejected edit started from.
        lastValid = s.toString();
    }

    @Override
    public void onTextChanged(CharSequence s, int start, int before, int count) {
    }

    @Override
    public void afterTextChanged(Editable s) {
        // The -1 limit keeps trailing empty parts, so a final newline counts: with maxLines 2,
        // "a\nb\n" splits into three parts and is undone.
        if (s.toString().split("\n", -1).length > maxLines) {
            // Detached while restoring so that setText does not run this watcher again and
            // overwrite lastValid with the rejected text.
            editText.removeTextChangedListener(this);
            editText.setText(lastValid);
            editText.setSelection(lastValid.length());
            editText.addTextChangedListener(this);
        }
    }
}
