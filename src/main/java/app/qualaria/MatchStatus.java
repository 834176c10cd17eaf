/*
 * Match states read by Gson from the status JSON string through the SerializedName values.
 */
package app.qualaria;

public enum MatchStatus {

    @com.google.gson.annotations.SerializedName("stages")
    STAGES,

    @com.google.gson.annotations.SerializedName("break")
    BREAK,

    @com.google.gson.annotations.SerializedName("play")
    PLAY,

    @com.google.gson.annotations.SerializedName("no_change")
    NO_CHANGE;

    /**
     * Built once from values(), and getEntries returns this same list each time.
     */
    private static final kotlin.enums.EnumEntries $ENTRIES = kotlin.enums.EnumEntriesKt.enumEntries(values());

    public static kotlin.enums.EnumEntries<MatchStatus> getEntries() {
        return $ENTRIES;
    }

    /**
     * True only for PLAY.
     */
    public final boolean isPlay$app_marathiRelease() {
        return this == PLAY;
    }

}
