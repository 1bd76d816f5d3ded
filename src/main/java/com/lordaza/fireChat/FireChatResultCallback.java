package com.lordaza.fireChat;

import androidx.activity.result.ActivityResult;
import androidx.activity.result.ActivityResultCallback;

/**
 * Result callback for one FireChatViewActivity. Ids 0 and 1 pick specific handlers, and any other
 * id the third. Each launcher needs an instance with its own id.
 */
public final class FireChatResultCallback implements ActivityResultCallback {
    public final int $r8$classId;
    public final FireChatViewActivity activity;

    public FireChatResultCallback(FireChatViewActivity fireChatViewActivity, int i) {
        this.$r8$classId = i;
        this.activity = fireChatViewActivity;
    }

    @Override
    public final void onActivityResult(Object obj) {
        switch (this.$r8$classId) {
            case 0:
                FireChatViewActivity.$r8$lambda$1n4zzY46JDMXQsbBoAOWR_PyYaM(this.activity, (ActivityResult) obj);
                return;
            case 1:
                FireChatViewActivity.$r8$lambda$MGY_EnoZA3jjCxmanlLWM3t3jDE(this.activity, (ActivityResult) obj);
                return;
            default:
                FireChatViewActivity.$r8$lambda$6AEd4xxt2nHrwAhn2uJ3ukUqtFo(this.activity, (ActivityResult) obj);
                return;
        }
    }
}
