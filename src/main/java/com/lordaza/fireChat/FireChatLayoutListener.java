package com.lordaza.fireChat;

import android.view.ViewTreeObserver;

import androidx.appcompat.app.AppCompatActivity;

/**
 * Layout listener: id 0 runs the FireChatViewActivity handler and any other id the group one. It
 * fires on every layout pass while registered, not just once.
 */
public final class FireChatLayoutListener implements ViewTreeObserver.OnGlobalLayoutListener {
    public final int $r8$classId;
    public final AppCompatActivity activity;

    public FireChatLayoutListener(AppCompatActivity appCompatActivity, int i) {
        this.$r8$classId = i;
        this.activity = appCompatActivity;
    }

    @Override
    public final void onGlobalLayout() {
        switch (this.$r8$classId) {
            case 0:
                FireChatViewActivity.$r8$lambda$mfCmK1J20lg8aD20jQgXfe2t0gw((FireChatViewActivity) this.activity);
                return;
            default:
                FireChatGroupViewActivity.$r8$lambda$_Nw7NCtyoAY_Ss_9eICyUGS0B6A((FireChatGroupViewActivity) this.activity);
                return;
        }
    }
}
