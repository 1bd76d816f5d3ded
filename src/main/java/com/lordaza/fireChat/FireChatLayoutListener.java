/*
 * Global layout listener that passes its activity to a static onListLayoutChange handler: classId
 * 0 needs a FireChatViewActivity and any other id a FireChatGroupViewActivity. The activity is
 * cast to that type, so a mismatch throws ClassCastException on the first layout pass.
 */
package com.lordaza.fireChat;

import android.view.ViewTreeObserver;

import androidx.appcompat.app.AppCompatActivity;

public final class FireChatLayoutListener implements ViewTreeObserver.OnGlobalLayoutListener {
    public final int classId;
    public final AppCompatActivity activity;

    public FireChatLayoutListener(AppCompatActivity activity, int classId) {
        this.classId = classId;
        this.activity = activity;
    }

    @Override
    public final void onGlobalLayout() {
        switch (this.classId) {
            case 0:
                FireChatViewActivity.onListLayoutChange((FireChatViewActivity) this.activity);
                return;
            default:
                FireChatGroupViewActivity.onListLayoutChange((FireChatGroupViewActivity) this.activity);
                return;
        }
    }
}
