/*
 * Reads notices from a JSON reply into a list of Notice records through Gson. Text fields stay
 * strings, and the two flags are booleans.
 */
package com.lordaza.networkResponce;

import com.google.gson.annotations.SerializedName;

import java.io.Serializable;
import java.util.List;

/**
 * The notices of the board, or the one notice asked for.
 */
public class NoticeBoardResponse extends CommonResponse {
    /**
     * Null when the notice key is missing. A reply for a single notice still arrives as this list,
     * so that notice is at index 0.
     */
    @SerializedName("notice")
    private List<Notice> notice;

    public List<Notice> getNotice() {
        return notice;
    }

    /**
     * Serializable so a notice can be put in an Intent or Bundle.
     */
    public static class Notice implements Serializable {
        @SerializedName("notice_board_id")
        private String noticeBoardId;
        @SerializedName("notice_title")
        private String noticeTitle;
        @SerializedName("notice_description")
        private String noticeDescription;
        @SerializedName("notice_time")
        private String noticeTime;
        @SerializedName("notice_attachment")
        private String noticeAttachment;
        /**
         * Both flags read false when their key is missing or null, the same as an explicit false.
         */
        @SerializedName("read_status")
        private boolean readStatus;
        /**
         * This field keeps the JSON key's underscore name, and its getter is isShow_this_notice.
         */
        @SerializedName("show_this_notice")
        private boolean show_this_notice;

        public String getNoticeBoardId() {
            return noticeBoardId;
        }

        public String getNoticeTitle() {
            return noticeTitle;
        }

        public String getNoticeDescription() {
            return noticeDescription;
        }

        public String getNoticeTime() {
            return noticeTime;
        }

        public String getNoticeAttachment() {
            return noticeAttachment;
        }

        public boolean isReadStatus() {
            return readStatus;
        }

        public boolean isShow_this_notice() {
            return show_this_notice;
        }
    }
}
