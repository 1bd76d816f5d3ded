/*
 * Reads the winner list from a JSON reply into serializable Winner records, each with a name,
 * prize and game date kept as strings.
 */
package com.lordaza.networkResponce;

import com.google.gson.annotations.SerializedName;

import java.io.Serializable;
import java.util.List;

/**
 * The game's winners.
 */
public class WinnerHistoryResponse extends CommonResponse {
    /**
     * Null if the winner key is absent; each entry's fields are null when their own keys are
     * missing.
     */
    @SerializedName("winner")
    private List<Winner> winner;

    public List<Winner> getWinner() {
        return winner;
    }

    /**
     * One winner.
     */
    public static class Winner implements Serializable {
        @SerializedName("winner_name")
        private String winnerName;
        @SerializedName("prize_name")
        private String prizeName;
        @SerializedName("game_date")
        private String gameDate;

        public String getWinnerName() {
            return winnerName;
        }

        public String getPrizeName() {
            return prizeName;
        }

        public String getGameDate() {
            return gameDate;
        }
    }
}
