package com.lordaza.fireChat;

import com.lordaza.networkResponce.UploadResponse;
import com.lordaza.utils.VariableBag;

class UploadImagesRunnable implements Runnable {
    public final UploadResponse commonResponse;
    public final FireChatViewActivity$22 owner;

    public UploadImagesRunnable(FireChatViewActivity$22 o, UploadResponse response){
        owner = o;
        commonResponse = response;
    }

    @Override
    public final void run() {
        // A null or empty upload result sends nothing, but the loader is still stopped below.
        if (commonResponse != null &&  commonResponse.getImageArray() != null &&  commonResponse.getImageArray().size() > 0) {
            for (int i1 = 0; i1 <  commonResponse.getImageArray().size(); i1++) {
                // With a recent chat id, each image becomes a message. Without one,
                // createRecentUser is called for every image.
                if (owner.this$0.recentId != null && owner.this$0.recentId.length() > 0) {
                    // Results pair with val$paths by index, so val$paths needs at least as many
                    // entries as the image array.
                    owner.this$0.addDocMsgFirebase(owner.val$paths.get(i1).getImgeMsg(),  commonResponse.getImageArray().get(i1), VariableBag.MSG_TYPE_IMAGE);
                } else {
                    owner.this$0.createRecentUser(owner.val$paths.get(i1).getImgeMsg(), VariableBag.MSG_TYPE_IMAGE, true,  commonResponse.getImageArray().get(i1), "");
                }
            }
        }

        owner.this$0.tools.stopLoading();
    }
}
