/*
 * Holds the list of polls that Gson reads from a JSON reply. Each is a serializable Voting record
 * whose id, question, description, start and end dates and attachment are strings.
 */
package com.lordaza.networkResponce;

import com.google.gson.annotations.SerializedName;

import java.io.Serializable;
import java.util.List;

/**
 * The polls of the society.
 */
public class VotingListResponse extends CommonResponse {
    /**
     * Null when the voting key is missing; an empty array gives an empty list.
     */
    @SerializedName("voting")
    private List<Voting> voting;

    public List<Voting> getVoting() {
        return voting;
    }

    /**
     * One poll.
     */
    public static class Voting implements Serializable {
        @SerializedName("voting_id")
        private String votingId;
        @SerializedName("voting_question")
        private String votingQuestion;
        @SerializedName("voting_description")
        private String votingDescription;
        /**
         * Start and end dates stay as the text that was sent, so comparing them with the current
         * date requires parsing them in the server's format first.
         */
        @SerializedName("voting_start_date")
        private String votingStartDate;
        @SerializedName("voting_end_date")
        private String votingEndDate;
        @SerializedName("poll_attachment")
        private String pollAttachment;

        public String getVotingId() {
            return votingId;
        }

        public String getVotingQuestion() {
            return votingQuestion;
        }

        public String getVotingDescription() {
            return votingDescription;
        }

        public String getVotingStartDate() {
            return votingStartDate;
        }

        public String getVotingEndDate() {
            return votingEndDate;
        }

        public String getPollAttachment() {
            return pollAttachment;
        }
    }
}
