/*
 * Extends CommonResponse with two independent lists, posts and comments, read from separate keys;
 * either may be null when its key is absent. Comment carries no post id, so the entries themselves
 * do not record which post they belong to. All counts, dates and ids are Strings, and mute is the
 * only boolean.
 */
package com.lordaza.networkResponce;

import com.google.gson.annotations.SerializedName;

import java.io.Serializable;
import java.util.List;

/**
 * The posts of the discussion forum.
 */
public class DiscussionResponse extends CommonResponse {
    @SerializedName("discussion")
    private List<Discussion> discussion;

    /**
     * Filled from the comment key whether or not discussion is present, and getComment returns
     * this list itself.
     */
    @SerializedName("comment")
    private List<Comment> comment;

    public List<Discussion> getDiscussion() {
        return discussion;
    }

    public List<Comment> getComment() {
        return comment;
    }

    /**
     * One post.
     */
    public static class Discussion implements Serializable {
        @SerializedName("discussion_forum_id")
        private String discussionForumId;
        @SerializedName("discussion_forum_title")
        private String discussionForumTitle;
        @SerializedName("discussion_forum_description")
        private String discussionForumDescription;
        /**
         * createdBy and createdUnit are display Strings. userId below is kept separately from
         * them.
         */
        @SerializedName("created_by")
        private String createdBy;
        @SerializedName("created_unit")
        private String createdUnit;
        @SerializedName("created_date")
        private String createdDate;
        /**
         * Comment total as text, read from the key total_coments. It is not checked against the
         * size of the comment list.
         */
        @SerializedName("total_coments")
        private String totalComents;
        @SerializedName("discussion_file")
        private String discussionFile;
        @SerializedName("user_id")
        private String userId;
        /**
         * blockStatus is a String while mute is a boolean, and mute reads false when its key is
         * missing.
         */
        @SerializedName("block_status")
        private String blockStatus;
        @SerializedName("mute")
        private boolean mute;

        public String getDiscussionForumId() {
            return discussionForumId;
        }

        public String getDiscussionForumTitle() {
            return discussionForumTitle;
        }

        public String getDiscussionForumDescription() {
            return discussionForumDescription;
        }

        public String getCreatedBy() {
            return createdBy;
        }

        public String getCreatedUnit() {
            return createdUnit;
        }

        public String getCreatedDate() {
            return createdDate;
        }

        public String getTotalComents() {
            return totalComents;
        }

        /**
         * getDiscussion_file and getBlock_status keep snake_case in their names.
         */
        public String getDiscussion_file() {
            return discussionFile;
        }

        public String getUserId() {
            return userId;
        }

        public String getBlock_status() {
            return blockStatus;
        }

        public boolean isMute() {
            return mute;
        }
    }

    /**
     * One comment on a post.
     */
    public static class Comment implements Serializable {
        @SerializedName("user_name")
        private String userName;
        @SerializedName("comment_date")
        private String commentDate;
        @SerializedName("comment")
        private String comment;

        public String getUserName() {
            return userName;
        }

        public String getCommentDate() {
            return commentDate;
        }

        public String getComment() {
            return comment;
        }
    }
}
