/*
 * Holds one match update read from JSON by Gson. It carries teams, score, batting and status data,
 * the current over summary, messages with placeholder values, share options, a hash and two timing
 * values. No setters exist and no declared constructor assigns fields, so Gson fills them, and a
 * key absent from the JSON leaves null, or 0 for the longs. equals, hashCode and toString cover
 * all twelve fields.
 */
package app.qualaria;

import java.util.List;
import java.util.Map;

public final class MatchInfo {
    @com.google.gson.annotations.SerializedName("battingInfo")
    private List<Batter> battingInfo;
    /**
     * Read from config_last_updated_time and kept as a raw long that equals compares exactly.
     */
    @com.google.gson.annotations.SerializedName("config_last_updated_time")
    private long configLastUpdatedTime;
    @com.google.gson.annotations.SerializedName("currentOverSummary")
    private List<String> currentOverSummary;
    @com.google.gson.annotations.SerializedName("hash")
    private String hash;
    @com.google.gson.annotations.SerializedName("messages")
    private List<Message> messages;
    /**
     * Keys mapped to values; hashCode adds 0 when the map is null.
     */
    @com.google.gson.annotations.SerializedName("placeHolders")
    private Map<String, String> placeHolders;
    @com.google.gson.annotations.SerializedName("pollingInterval")
    private long pollingInterval;
    @com.google.gson.annotations.SerializedName("resultId")
    private long resultId;
    @com.google.gson.annotations.SerializedName("score")
    private Score score;
    @com.google.gson.annotations.SerializedName("share_options")
    private ShareOptions shareOptions;
    /**
     * Gson maps the JSON strings stages, break, play and no_change to MatchStatus constants, and
     * any other string leaves this null.
     */
    @com.google.gson.annotations.SerializedName("status")
    private MatchStatus status;
    /**
     * Teams list, compared with List equality, so order matters.
     */
    @com.google.gson.annotations.SerializedName("teams")
    private List<Team> teams;

    @Override
    public final boolean equals(Object other) {
        if (this == other) {
            return true;
        }
        if (!(other instanceof MatchInfo)) {
            return false;
        }
        MatchInfo info = (MatchInfo) other;
        // All twelve fields must match. status is compared by identity, which is exact for enum
        // constants, and the other references go through null-tolerant equality.
        return this.resultId == info.resultId && kotlin.jvm.internal.Intrinsics.areEqual(this.teams, info.teams) && kotlin.jvm.internal.Intrinsics.areEqual(this.messages, info.messages) && this.status == info.status && kotlin.jvm.internal.Intrinsics.areEqual(this.battingInfo, info.battingInfo) && kotlin.jvm.internal.Intrinsics.areEqual(this.score, info.score) && kotlin.jvm.internal.Intrinsics.areEqual(this.currentOverSummary, info.currentOverSummary) && kotlin.jvm.internal.Intrinsics.areEqual(this.shareOptions, info.shareOptions) && kotlin.jvm.internal.Intrinsics.areEqual(this.hash, info.hash) && this.configLastUpdatedTime == info.configLastUpdatedTime && this.pollingInterval == info.pollingInterval && kotlin.jvm.internal.Intrinsics.areEqual(this.placeHolders, info.placeHolders);
    }

    /**
     * Getters return the stored objects directly, including the lists and the map.
     */
    public final List<Batter> getBattingInfo() {
        return this.battingInfo;
    }

    public final long getConfigLastUpdatedTime() {
        return this.configLastUpdatedTime;
    }

    public final List<String> getCurrentOverSummary() {
        return this.currentOverSummary;
    }

    public final String getHash() {
        return this.hash;
    }

    public final List<Message> getMessages() {
        return this.messages;
    }

    public final Map<String, String> getPlaceHolders() {
        return this.placeHolders;
    }

    public final long getPollingInterval() {
        return this.pollingInterval;
    }

    public final long getResultId() {
        return this.resultId;
    }

    public final Score getScore() {
        return this.score;
    }

    public final ShareOptions getShareOptions() {
        return this.shareOptions;
    }

    public final MatchStatus getStatus() {
        return this.status;
    }

    public final List<Team> getTeams() {
        return this.teams;
    }

    @Override
    public final int hashCode() {
        long resultId = this.resultId;
        // Builds the 31-multiplier chain in the order resultId, teams, messages, status,
        // battingInfo, score, currentOverSummary, shareOptions, hash, configLastUpdatedTime,
        // pollingInterval, placeHolders. Longs fold by XOR of their halves, so resultId 5
        // contributes 5.
        int teamsHash = ((((int) (resultId ^ (resultId >>> 32))) * 31 + java.util.Objects.hashCode(this.teams)) * 31 + java.util.Objects.hashCode(this.messages)) * 31;
        // hashCode calls hashCode directly on status, score and shareOptions, so they must be set,
        // while the other references go through null-tolerant helpers.
        int battingHash = ((this.status.hashCode() + teamsHash) * 31 + java.util.Objects.hashCode(this.battingInfo)) * 31;
        int overHash = ((this.score.hashCode() + battingHash) * 31 + java.util.Objects.hashCode(this.currentOverSummary)) * 31;
        int hashHash = ((this.shareOptions.hashCode() + overHash) * 31 + java.util.Objects.hashCode(this.hash)) * 31;
        long configTime = this.configLastUpdatedTime;
        long interval = this.pollingInterval;
        Map<String, String> map = this.placeHolders;
        return ((hashHash + ((int) (configTime ^ (configTime >>> 32)))) * 31 + ((int) (interval ^ (interval >>> 32)))) * 31 + (map == null ? 0 : map.hashCode());
    }

    @Override
    public final String toString() {
        // Copies each field to a local and then appends them in the same order as equals.
        long resultId = this.resultId;
        List<Team> teams = this.teams;
        List<Message> messages = this.messages;
        MatchStatus status = this.status;
        List<Batter> battingInfo = this.battingInfo;
        Score score = this.score;
        List<String> currentOverSummary = this.currentOverSummary;
        ShareOptions shareOptions = this.shareOptions;
        String hash = this.hash;
        long configTime = this.configLastUpdatedTime;
        long interval = this.pollingInterval;
        Map<String, String> map = this.placeHolders;
        StringBuilder sb = new StringBuilder("MatchInfo(resultId=");
        sb.append(resultId);
        sb.append(", teams=");
        sb.append(teams);
        sb.append(", messages=");
        sb.append(messages);
        // The status field is labelled matchStatus in the text, which differs from its JSON key.
        sb.append(", matchStatus=");
        sb.append(status);
        sb.append(", battingInfo=");
        sb.append(battingInfo);
        sb.append(", score=");
        sb.append(score);
        sb.append(", currentOverSummary=");
        sb.append(currentOverSummary);
        sb.append(", shareOptions=");
        sb.append(shareOptions);
        sb.append(", hash=");
        sb.append(hash);
        sb.append(", configLastUpdatedTime=");
        sb.append(configTime);
        sb.append(", pollingInterval=").append(interval).append(", placeHolders=");
        sb.append(map);
        sb.append(")");
        return sb.toString();
    }
}
