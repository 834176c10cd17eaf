package app.theme.requests;

import callbacks.ResponseListener;

import java.util.HashMap;
import java.util.Map;

import ka.j;

/**
 * Holds the given map as is and returns it from p, so later edits to that map change what p
 * returns.
 */
public final class ParamsRequest extends j {
    public final HashMap<String, String> params;

    public ParamsRequest(HashMap hashMap, String str, ResponseListener responseListener, ThemeDeleteAction themeDeleteAction) {
        super(1, str, responseListener, themeDeleteAction);
        this.params = hashMap;
    }

    @Override
    public final Map p() {
        return this.params;
    }
}
