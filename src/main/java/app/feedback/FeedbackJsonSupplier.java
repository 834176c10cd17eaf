/*
 * Function0 that does one of two jobs, picked by kind. Kind 0 turns the held map into a JSON
 * string. Any other kind turns on suggestions in the held TopViewController and returns Unit. Each
 * branch casts target, so the object passed in must match the kind.
 */
package app.feedback;

import kotlin.collections.builders.MapBuilder;

import com.ixtebex.feedback.FeedbackActivity;
import com.ixtebex.topview.TopViewController;

import kotlin.Unit;
import kotlin.jvm.functions.Function0;

import org.json.JSONObject;

public final class FeedbackJsonSupplier implements Function0 {
    public final Object target;
    public final int kind;

    public FeedbackJsonSupplier(int kind, Object obj) {
        this.kind = kind;
        this.target = obj;
    }
    @Override
    public final Object invoke() {
        switch (this.kind) {
            case 0:
                MapBuilder map = (MapBuilder) this.target;
                int initMarker = FeedbackActivity.initMarker;
                return new JSONObject(map).toString();
            default:
                ((TopViewController) this.target).enableSuggestions();
                return Unit.INSTANCE;
        }
    }
}
