/*
 * Runnable that turns an upload response into image messages and then stops the loading indicator.
 * Each returned image is paired with the path at the same index. It is posted through
 * addDocMsgFirebase when the activity's recentId is non-empty, and through createRecentUser
 * otherwise.
 */
package com.lordaza.fireChat;

import com.lordaza.networkResponce.UploadResponse;
import com.lordaza.utils.VariableBag;

class UploadImagesRunnable implements Runnable {
    public final UploadResponse commonResponse;
    public final ImageUploadSubscriber owner;

    public UploadImagesRunnable(ImageUploadSubscriber owner, UploadResponse response){
        this.owner = owner;
        commonResponse = response;
    }

    @Override
    public final void run() {
        // A null response, a null array or an empty array skips posting, but stopLoading below
        // still runs.
        if (commonResponse != null &&  commonResponse.getImageArray() != null &&  commonResponse.getImageArray().size() > 0) {
            for (int i = 0; i <  commonResponse.getImageArray().size(); i++) {
                // recentId is checked on each pass, so a value that becomes non-empty during the
                // loop switches later images to addDocMsgFirebase.
                if (owner.activity.recentId != null && owner.activity.recentId.length() > 0) {
                    // Results pair with paths by index, so paths needs at least as many
                    // entries as the image array.
                    owner.activity.addDocMsgFirebase(owner.paths.get(i).getImgeMsg(),  commonResponse.getImageArray().get(i), VariableBag.MSG_TYPE_IMAGE);
                } else {
                    owner.activity.createRecentUser(owner.paths.get(i).getImgeMsg(), VariableBag.MSG_TYPE_IMAGE, true,  commonResponse.getImageArray().get(i), "");
                }
            }
        }

        owner.activity.tools.stopLoading();
    }
}
