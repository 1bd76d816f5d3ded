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
    @SerializedName("flg_success")
    private int flgSuccess;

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
}
