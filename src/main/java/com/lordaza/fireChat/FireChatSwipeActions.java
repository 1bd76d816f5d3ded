/*
 * Supplies SwipeControllerActions whose showReplyUI returns at once, for any position, without
 * changing state.
 */
package com.lordaza.fireChat;

import com.lordaza.chat.messageSwipe.SwipeControllerActions;

class FireChatSwipeActions implements SwipeControllerActions {
    public FireChatSwipeActions() {
    }

    @Override
    public final void showReplyUI(int position) {
    }
}
