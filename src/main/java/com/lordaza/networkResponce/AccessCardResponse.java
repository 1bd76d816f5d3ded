/*
 * Gson fills the access_card JSON array into a list of ViewAccessCardDetails, on top of
 * CommonResponse's fields.
 */
package com.lordaza.networkResponce;

import com.google.gson.annotations.SerializedName;

import java.util.List;

/**
 * The user's access cards.
 */
public class AccessCardResponse extends CommonResponse {
    @SerializedName("access_card")
    private List<ViewAccessCardDetails> accessCard;

    /**
     * This is null when the JSON has no access_card key.
     */
    public List<ViewAccessCardDetails> getAccessCard() {
        return accessCard;
    }
}
