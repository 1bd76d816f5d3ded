/*
 * Holds the user's activity entries from a JSON reply. Each is a serializable Activity whose id,
 * title and time are kept as strings, and Gson fills them through the @SerializedName keys.
 */
package com.lordaza.networkResponce;

import com.google.gson.annotations.SerializedName;

import java.io.Serializable;
import java.util.List;

/**
 * The user's activity log.
 */
public class MyActivityResponse extends CommonResponse {
    /**
     * Null when the activity key is missing, empty for an empty array.
     */
    @SerializedName("activity")
    private List<Activity> activity;

    public List<Activity> getActivity() {
        return activity;
    }

    /**
     * One entry of the log.
     */
    public static class Activity implements Serializable {
        @SerializedName("activity_id")
        private String activityId;
        @SerializedName("activity_title")
        private String activityTitle;
        @SerializedName("activity_time")
        private String activityTime;

        public String getActivityId() {
            return activityId;
        }

        public String getActivityTitle() {
            return activityTitle;
        }

        public String getActivityTime() {
            return activityTime;
        }
    }
}
