/*
 * Hands the implementer the position of the swiped message row.
 */
package com.lordaza.chat.messageSwipe;

/**
 * Told when a message row is swiped to reply to it.
 */
public interface SwipeControllerActions {
    void showReplyUI(int position);
}
