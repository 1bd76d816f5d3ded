package com.lordaza.fireChat;

import com.lordaza.networkResponce.UploadResponse;

import java.util.List;

import rx.Subscriber;

/**
 * The upload of a chat's pictures: their URLs go on to UploadImagesRunnable, which sends them.
 */
public final class FireChatViewActivity$22 extends Subscriber<UploadResponse> {
    public final FireChatViewActivity this$0;
    public final List<FireChatViewActivity.PendingImage> val$paths;

    public FireChatViewActivity$22(FireChatViewActivity activity, List<FireChatViewActivity.PendingImage> paths) {
        this$0 = activity;
        val$paths = paths;
    }

    @Override
    public void onCompleted() {
    }

    @Override
    public void onError(Throwable e) {
        this$0.runOnUiThread(new EmojiErrorRunnable(e, 1));
        this$0.runOnUiThread(this$0.tools::stopLoading);
    }

    @Override
    public void onNext(UploadResponse response) {
        this$0.runOnUiThread(new UploadImagesRunnable(this, response));
    }
}
