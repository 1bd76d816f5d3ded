package com.lordaza.fireChat;

import a.a.a.a.a$$ExternalSyntheticOutline0;

import com.coremedia.iso.boxes.AlbumBox$$ExternalSyntheticOutline0;

/**
 * Passes the stored error on with an "onError: " prefix and a tag: "###" for id 0, "retrofitCall"
 * for any other id.
 */
public final class EmojiErrorRunnable implements Runnable {
    public final int $r8$classId;
    public final Throwable error;

    public EmojiErrorRunnable(Throwable th, int i) {
        this.$r8$classId = i;
        this.error = th;
    }

    @Override
    public final void run() {
        switch (this.$r8$classId) {
            case 0:
                AlbumBox$$ExternalSyntheticOutline0.m$1(this.error, a$$ExternalSyntheticOutline0.m("onError: "), "###");
                return;
            default:
                AlbumBox$$ExternalSyntheticOutline0.m(this.error, a$$ExternalSyntheticOutline0.m("onError: "), "retrofitCall");
                return;
        }
    }
}
