/*
 * Task failure callback that sends the Exception to a static handler chosen by classId. Ids 0 and
 * 8 through 24 go to FireChatViewActivity.logFailure, and ids 4 through 7 go to
 * FireChatGroupViewActivity.logFailure. Any id above 24 or below 0 reaches
 * GroupProfileActivity.logUpdateFailure.
 */
package com.lordaza.fireChat;

import com.google.android.gms.tasks.OnFailureListener;

/**
 * Failure listener with no activity reference. classId picks which static handler gets the
 * exception: FireChatViewActivity, FireChatGroupViewActivity or GroupProfileActivity.
 */
public final class FireChatFailureListener implements OnFailureListener {
    /**
     * Fixed at construction, so every onFailure call on one instance goes to the same handler.
     */
    public final int classId;

    public FireChatFailureListener(int classId) {
        this.classId = classId;
    }

    @Override
    public final void onFailure(Exception exception) {
        // Many ids share a handler, so retargeting one id means editing its own case. A new id
        // above 24 falls to the GroupProfileActivity default unless a case is added for it.
        switch (this.classId) {
            case 0:
                FireChatViewActivity.logFailure(exception);
                return;
            case 1:
                exception.getLocalizedMessage();
                return;
            case 2:
                exception.getLocalizedMessage();
                return;
            case 3:
                exception.getLocalizedMessage();
                return;
            case 4:
                // Ids 4 to 7 are the only ones that reach FireChatGroupViewActivity.logFailure.
                FireChatGroupViewActivity.logFailure(exception);
                return;
            case 5:
                FireChatGroupViewActivity.logFailure(exception);
                return;
            case 6:
                FireChatGroupViewActivity.logFailure(exception);
                return;
            case 7:
                FireChatGroupViewActivity.logFailure(exception);
                return;
            case 8:
                FireChatViewActivity.logFailure(exception);
                return;
            case 9:
                FireChatViewActivity.logFailure(exception);
                return;
            case 10:
                FireChatViewActivity.logFailure(exception);
                return;
            case 11:
                FireChatViewActivity.logFailure(exception);
                return;
            case 12:
                FireChatViewActivity.logFailure(exception);
                return;
            case 13:
                FireChatViewActivity.logFailure(exception);
                return;
            case 14:
                FireChatViewActivity.logFailure(exception);
                return;
            case 15:
                FireChatViewActivity.logFailure(exception);
                return;
            case 16:
                FireChatViewActivity.logFailure(exception);
                return;
            case 17:
                FireChatViewActivity.logFailure(exception);
                return;
            case 18:
                FireChatViewActivity.logFailure(exception);
                return;
            case 19:
                FireChatViewActivity.logFailure(exception);
                return;
            case 20:
                FireChatViewActivity.logFailure(exception);
                return;
            case 21:
                FireChatViewActivity.logFailure(exception);
                return;
            case 22:
                FireChatViewActivity.logFailure(exception);
                return;
            case 23:
                FireChatViewActivity.logFailure(exception);
                return;
            case 24:
                FireChatViewActivity.logFailure(exception);
                return;
            // For example, id 25 or -1 arrives here, while id 12 goes to
            // FireChatViewActivity.logFailure.
            default:
                GroupProfileActivity.logUpdateFailure(exception);
                return;
        }
    }
}
