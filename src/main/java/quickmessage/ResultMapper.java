/*
 * One Function1 serving two callers chosen by kind: kind 0 takes a JSON response, checks it is
 * non-null, logs a debug "SUCCESS" and returns Unit; any other kind returns the input method's
 * package name, failing on a null name.
 */
package quickmessage;

import android.view.inputmethod.InputMethodInfo;

import kotlin.jvm.functions.Function1;

import kotlin.Unit;

import timber.log.Timber;

import org.json.JSONObject;

/** Maps a request response (kind 0) or an input method's package name (other kinds). */
public final class ResultMapper implements Function1 {
    public final int kind;

    public ResultMapper(int kind) {
        this.kind = kind;
    }

    @Override // kotlin.jvm.functions.Function1
    public final Object invoke(Object obj) {
        switch (this.kind) {
            case 0:
                ((JSONObject) obj).getClass();
                Timber.Forest.d("SUCCESS");
                return Unit.INSTANCE;
            default:
                String packageName = ((InputMethodInfo) obj).getPackageName();
                packageName.getClass();
                return packageName;
        }
    }
}
