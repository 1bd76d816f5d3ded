package com.lordaza.fireChat;

import android.view.View;

/**
 * Click listener tied to one FireChatViewActivity. Ids 0 to 2 pick specific handlers, and every
 * other id falls to the last one. The clicked view is passed through unchanged.
 */
public final class FireChatClickListener implements View.OnClickListener {
    public final int $r8$classId;
    public final FireChatViewActivity activity;

    public FireChatClickListener(FireChatViewActivity fireChatViewActivity, int i) {
        this.$r8$classId = i;
        this.activity = fireChatViewActivity;
    }

    @Override
    public final void onClick(View view) {
        switch (this.$r8$classId) {
            case 0:
                FireChatViewActivity.$r8$lambda$31s4hXgbaoB6lLMpN_NCGLyYgXU(this.activity, view);
                return;
            case 1:
                FireChatViewActivity.$r8$lambda$y5xBhu_vZ93y4V91_YmbRYrCDmA(this.activity, view);
                return;
            case 2:
                FireChatViewActivity.$r8$lambda$umsf2GqY066E4Vf3eDkWb8rUTVU(this.activity, view);
                return;
            default:
                FireChatViewActivity.$r8$lambda$Q4l4xJccw7eYGqMlLcdEn9OtrIs(this.activity, view);
                return;
        }
    }
}
