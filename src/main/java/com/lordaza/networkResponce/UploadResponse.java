/*
 * Gson fills one list of strings from the reply. It is null when image_array is absent and keeps
 * the order of the JSON array.
 */
package com.lordaza.networkResponce;

import com.google.gson.annotations.SerializedName;

import java.util.List;

/**
 * The URLs at which uploaded chat files are served, in the order sent.
 */
public class UploadResponse extends CommonResponse {
    @SerializedName("image_array")
    private List<String> imageArray;

    public List<String> getImageArray() {
        return imageArray;
    }
}
