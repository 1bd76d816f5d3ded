/*
 * Base class that every response class here extends, so Gson fills these fields for every subclass
 * too. Each answer can therefore carry a status, two message texts, a logout flag, an integer
 * success flag and an optional nested Response.
 */
package com.lordaza.networkResponce;

import com.google.gson.annotations.SerializedName;

import java.io.Serializable;

/**
 * What every answer of the server carries: its status and message, whether the session has ended
 * and whether the request succeeded.
 */
public class CommonResponse implements Serializable {
    @SerializedName("status")
    private String status;
    @SerializedName("message")
    private String message;
    @SerializedName("flg_logout")
    private boolean flgLogout;
    /**
     * An int, not a boolean, so a missing flg_success key leaves it 0.
     */
    @SerializedName("flg_success")
    private int flgSuccess;
    @SerializedName("is_firebase")
    private boolean isFirebase;
    /**
     * Null unless the JSON has a response object. When present, getSuccess gives its flag, which
     * is false if the success key is absent.
     */
    @SerializedName("response")
    private Response response;
    /**
     * Separate from message, and each is read only from its own key.
     */
    @SerializedName("response_msg")
    private String responseMsg;

    public String getStatus() {
        return status;
    }

    public String getMessage() {
        return message;
    }

    public boolean isFlgLogout() {
        return flgLogout;
    }

    public int getFlgSuccess() {
        return flgSuccess;
    }

    public boolean isIs_firebase() {
        return isFirebase;
    }

    public Response getResponse() {
        return response;
    }

    public String getResponseMsg() {
        return responseMsg;
    }

    /**
     * Whether a request that answers with a response object succeeded.
     */
    public static class Response implements Serializable {
        @SerializedName("success")
        private boolean success;

        public boolean getSuccess() {
            return success;
        }
    }
}
