/*
 * Declares no field of its own, so parsing into EmojiResponse fills only the inherited common
 * fields. EmojiCategory holds a single group String.
 */
package com.lordaza.networkResponce;

import com.google.gson.annotations.SerializedName;

import java.io.Serializable;

/**
 * The emojis the chat offers, each in its group.
 */
public class EmojiResponse extends CommonResponse {

    /**
     * An emoji and its group.
     */
    public static class EmojiCategory implements Serializable {
        @SerializedName("group")
        private String group;

        public String getGroup() {
            return group;
        }
    }
}
