/*
 * Runnable that reports a stored Throwable through ErrorLog with the prefix "onError: ", where
 * classId picks the call and tag: 0 goes to logError under "###" and any other value goes to log
 * under "retrofitCall".
 */
package com.lordaza.fireChat;

import com.lordaza.utils.ErrorLog;

public final class EmojiErrorRunnable implements Runnable {
    public final int classId;
    public final Throwable error;

    public EmojiErrorRunnable(Throwable error, int classId) {
        this.classId = classId;
        this.error = error;
    }

    @Override
    public final void run() {
        switch (this.classId) {
            case 0:
                ErrorLog.logError(this.error, ErrorLog.start("onError: "), "###");
                return;
            default:
                ErrorLog.log(this.error, ErrorLog.start("onError: "), "retrofitCall");
                return;
        }
    }
}
