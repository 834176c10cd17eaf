package app.qualaria;

public enum MatchStatus {

    @ct.c_2("stages")
    STAGES,

    @ct.c_2("break")
    BREAK,

    @ct.c_2("play")
    PLAY,

    @ct.c_2("no_change")
    NO_CHANGE;

    private static final ku.a_2 $ENTRIES = as.a_2.e(values());

    public static ku.a_2<MatchStatus> getEntries() {
        return $ENTRIES;
    }

    /**
     * Only PLAY gives true; STAGES, BREAK and NO_CHANGE give false.
     */
    public final boolean isPlay$app_marathiRelease() {
        return this == PLAY;
    }

}
