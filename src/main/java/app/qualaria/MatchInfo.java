package app.qualaria;

import java.util.List;
import java.util.Map;

/**
 * Holds one match's state. equals and hashCode use the same twelve fields; a field added to one
 * must be added to the other, or equal objects may hash differently.
 */
public final class MatchInfo {
    @ct.c_2("battingInfo")
    private List<Batter> battingInfo;
    @ct.c_2("config_last_updated_time")
    private long configLastUpdatedTime;
    @ct.c_2("currentOverSummary")
    private List<String> currentOverSummary;
    @ct.c_2("hash")
    private String hash;
    @ct.c_2("messages")
    private List<Message> messages;
    @ct.c_2("placeHolders")
    private Map<String, String> placeHolders;
    @ct.c_2("pollingInterval")
    private long pollingInterval;
    @ct.c_2("resultId")
    private long resultId;
    @ct.c_2("score")
    private Score score;
    @ct.c_2("share_options")
    private ShareOptions shareOptions;
    @ct.c_2("status")
    private MatchStatus status;
    @ct.c_2("teams")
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
        // resultId is compared first, so infos with different results return false before any list
        // is compared. status is an enum, so == is exact.
        return this.resultId == info.resultId && su.j.a(this.teams, info.teams) && su.j.a(this.messages, info.messages) && this.status == info.status && su.j.a(this.battingInfo, info.battingInfo) && su.j.a(this.score, info.score) && su.j.a(this.currentOverSummary, info.currentOverSummary) && su.j.a(this.shareOptions, info.shareOptions) && su.j.a(this.hash, info.hash) && this.configLastUpdatedTime == info.configLastUpdatedTime && this.pollingInterval == info.pollingInterval && su.j.a(this.placeHolders, info.placeHolders);
    }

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
        int teamsHash = cm.a_2.a(cm.a_2.a(((int) (resultId ^ (resultId >>> 32))) * 31, 31, this.teams), 31, this.messages);
        int battingHash = cm.a_2.a((this.status.hashCode() + teamsHash) * 31, 31, this.battingInfo);
        int overHash = cm.a_2.a((this.score.hashCode() + battingHash) * 31, 31, this.currentOverSummary);
        int hashHash = cm.a_2.d((this.shareOptions.hashCode() + overHash) * 31, this.hash, 31);
        long configTime = this.configLastUpdatedTime;
        long interval = this.pollingInterval;
        Map<String, String> map = this.placeHolders;
        // The long fields are folded by xoring their high and low 32 bits, and a null placeHolders
        // map adds 0.
        return ((hashHash + ((int) (configTime ^ (configTime >>> 32)))) * 31 + ((int) (interval ^ (interval >>> 32)))) * 31 + (map == null ? 0 : map.hashCode());
    }

    @Override
    public final String toString() {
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
        // The status is printed under the label matchStatus, not status.
        StringBuilder sb = new StringBuilder("MatchInfo(resultId=");
        sb.append(resultId);
        sb.append(", teams=");
        sb.append(teams);
        sb.append(", messages=");
        sb.append(messages);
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
        com.google.gson.e_2.f(sb, ", pollingInterval=", interval, ", placeHolders=");
        sb.append(map);
        sb.append(")");
        return sb.toString();
    }
}
