/*
 * Receives the server's reply to a chat picture upload on a background thread and moves its
 * handling to the UI thread. onNext passes the response, with this subscriber and its
 * path-and-caption pairs, to UploadImagesRunnable, while onError posts EmojiErrorRunnable and
 * stops the loading indicator.
 */
package com.lordaza.fireChat;

import com.lordaza.networkResponce.UploadResponse;

import java.util.List;

import rx.Subscriber;

/**
 * The upload of a chat's pictures: their URLs go on to UploadImagesRunnable, which sends them.
 */
public final class ImageUploadSubscriber extends Subscriber<UploadResponse> {
    public final FireChatViewActivity activity;
    public final List<FireChatViewActivity.PendingImage> paths;

    public ImageUploadSubscriber(FireChatViewActivity activity, List<FireChatViewActivity.PendingImage> paths) {
        this.activity = activity;
        this.paths = paths;
    }

    @Override
    public void onCompleted() {
    }

    @Override
    public void onError(Throwable e) {
        activity.runOnUiThread(new EmojiErrorRunnable(e, 1));
        activity.runOnUiThread(activity.tools::stopLoading);
    }

    @Override
    public void onNext(UploadResponse response) {
        activity.runOnUiThread(new UploadImagesRunnable(this, response));
    }
}
