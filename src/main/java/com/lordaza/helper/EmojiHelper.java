/*
 * Holds one group's label together with the EmojiResponse categories under it. Both references are
 * final, but the constructor stores the caller's list as is, so the list stays shared and
 * changeable.
 */
package com.lordaza.helper;

import com.lordaza.networkResponce.EmojiResponse;

import java.util.ArrayList;

/**
 * The emojis of one group.
 */
public class EmojiHelper {
    public final String group;
    public final ArrayList<EmojiResponse.EmojiCategory> emojis;

    public EmojiHelper(String group, ArrayList<EmojiResponse.EmojiCategory> emojis) {
        this.group = group;
        this.emojis = emojis;
    }
}
