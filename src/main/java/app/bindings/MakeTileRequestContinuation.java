/*
 * Holds the locals of makeTileRequest across its suspension points, so the query, pattern, tile
 * lists and app map survive while the coroutine is paused.
 */
package app.bindings;

import kotlin.coroutines.jvm.internal.ContinuationImpl;
import kotlin.coroutines.jvm.internal.DebugMetadata;

import java.util.ArrayList;
import java.util.Map;
import java.util.regex.Pattern;

@DebugMetadata(c = "com.ixtebex.vellabex.LocalAppTileServer", f = "LocalAppTileServer.kt", l = {73, 80, 89}, m = "makeTileRequest", v = 1)
public final class MakeTileRequestContinuation extends ContinuationImpl {
    public String query;
    public Pattern pattern;
    public ArrayList tiles;
    public ArrayList extraTiles;
    public Map appMap;
    public Object result;
    public int labelState;
    public final LocalAppTileServer outer;

    public MakeTileRequestContinuation(final LocalAppTileServer outer, final ContinuationImpl continuationImpl) {
        super(continuationImpl);
        this.outer = outer;
    }

    @Override
    public final Object invokeSuspend(final Object result) {
        this.result = result;
        // The top bit of the label marks this object as a resumed continuation. makeTileRequest is
        // re-entered with it and a null first argument, so it relies on the saved fields.
        labelState |= Integer.MIN_VALUE;
        return outer.makeTileRequest(null, this);
    }
}
