/*
 * Runs one multipart post on AsyncTask's background thread and reports back on the UI thread.
 * doInBackground blocks until the call's first response, and any runtime failure turns into a null
 * response. When an image was sent, onPostExecute updates the notification builder and cancels
 * notification 1. It then tells the listener whether any response came back, along with its
 * status.
 */
package com.lordaza.utils;

import android.app.NotificationManager;
import android.os.AsyncTask;

import androidx.core.app.NotificationCompat;

import com.lordaza.network.RestCall;
import com.lordaza.networkResponce.CommonResponse;

import okhttp3.MultipartBody;
import okhttp3.RequestBody;

/**
 * Posts a lost or found item in the background, ends the upload's progress notification, and then
 * tells the listener whether the post reached the server.
 */
public class UploadLostFound extends AsyncTask<Void, Void, CommonResponse> {
    /**
     * This is the id cancelled when an image upload ends; a notification shown under any other id
     * stays.
     */
    private static final int NOTIFICATION_ID = 1;

    public interface UploadListener {
        /**
         * networkHappen is true whenever a response arrived, even one whose status is not a
         * success; route carries that status, or "" when no response came.
         */
        void onUploaded(boolean networkHappen, String route);
    }

    private final RequestBody tag, societyId, userId, unitId, blockId, itemName, description, type, postedBy, languageId;
    private final MultipartBody.Part image;
    private final NotificationCompat.Builder builder;
    private final NotificationManager notificationManager;
    private final RestCall call;
    private UploadListener uploadListener;

    public UploadLostFound(RequestBody tag, RequestBody societyId, RequestBody userId, RequestBody unitId, RequestBody blockId,
                           RequestBody itemName, RequestBody description, RequestBody type, RequestBody postedBy,
                           MultipartBody.Part image, NotificationCompat.Builder builder, NotificationManager notificationManager,
                           RestCall call, RequestBody languageId) {
        this.tag = tag;
        this.societyId = societyId;
        this.userId = userId;
        this.unitId = unitId;
        this.blockId = blockId;
        this.itemName = itemName;
        this.description = description;
        this.type = type;
        this.postedBy = postedBy;
        this.image = image;
        this.builder = builder;
        this.notificationManager = notificationManager;
        this.call = call;
        this.languageId = languageId;
    }

    // Read when the upload ends, so it may be set after execute.
    public void setUpInterface(UploadListener uploadListener) {
        this.uploadListener = uploadListener;
    }

    @Override
    protected CommonResponse doInBackground(Void... voids) {
        try {
            // toBlocking().first() waits on this worker thread for the first response; an error
            // from the call surfaces as a RuntimeException and is caught below.
            return call.addLostFound(tag, societyId, userId, unitId, blockId, itemName, description, type, postedBy, image, languageId)
                    .toBlocking().first();
        } catch (RuntimeException e) {
            Tools.log("UploadLostFound", "" + e.getMessage());
            // null stands for no answer, and onPostExecute checks for it.
            return null;
        }
    }

    @Override
    protected void onPostExecute(CommonResponse response) {
        // Only uploads that carried an image touch the notification, so a text-only post leaves it
        // alone.
        if (image != null) {
            builder.setContentText(response == null ? "" : response.getMessage()).setProgress(0, 0, false).setOngoing(false);
            notificationManager.cancel(NOTIFICATION_ID);
        }
        if (uploadListener != null) {
            uploadListener.onUploaded(response != null, response == null ? "" : response.getStatus());
        }
    }
}
