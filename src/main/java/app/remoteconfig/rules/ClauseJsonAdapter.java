/*
 * Converts one condition clause between JSON and its class through a kind tag under "t". Reading
 * takes the whole object as a map, picks the class from the tag and lets Moshi's adapter for that
 * class build it from the same map. Writing goes the other way: kindOf names the kind, that
 * class's adapter turns the clause into a map, and the tag is added before the map is written. The
 * two switches must stay in step, or a kind fails to read or is written under the wrong tag.
 */
package app.remoteconfig.rules;

import com.ixtebex.remoteconfig.BooleanClause;
import com.ixtebex.remoteconfig.DoubleClause;
import com.ixtebex.remoteconfig.LongClause;
import com.ixtebex.remoteconfig.PercentClause;
import com.ixtebex.remoteconfig.StringClause;
import com.squareup.moshi.JsonAdapter;
import com.squareup.moshi.JsonDataException;
import com.squareup.moshi.JsonReader;
import com.squareup.moshi.JsonWriter;
import com.squareup.moshi.Moshi;

import java.io.IOException;
import java.util.Map;

/**
 * Reads and writes one condition clause. The "t" key names the clause kind (BOOLEAN, LONG, DOUBLE,
 * STRING or PERCENT); the other keys are read by that kind's own adapter.
 */
public final class ClauseJsonAdapter extends JsonAdapter<RuleCondition> {

    public final Moshi moshi;

    public ClauseJsonAdapter(Moshi moshi) {
        this.moshi = moshi;
    }

    /**
     * Matching is exact, so an unknown or differently cased tag such as "boolean" fails with
     * JsonDataException.
     */
    private Class<? extends RuleCondition> kindClass(String kind) {
        switch (kind) {
            case "BOOLEAN":
                return BooleanClause.class;
            case "LONG":
                return LongClause.class;
            case "DOUBLE":
                return DoubleClause.class;
            case "STRING":
                return StringClause.class;
            case "PERCENT":
                return PercentClause.class;
            default:
                throw new JsonDataException("Unknown clause kind: " + kind);
        }
    }

    /**
     * Any clause that matches none of the first four classes is tagged PERCENT.
     */
    private static String kindOf(RuleCondition clause) {
        if (clause instanceof BooleanClause) {
            return "BOOLEAN";
        } else if (clause instanceof LongClause) {
            return "LONG";
        } else if (clause instanceof DoubleClause) {
            return "DOUBLE";
        } else if (clause instanceof StringClause) {
            return "STRING";
        }
        return "PERCENT";
    }

    @Override
    public RuleCondition fromJson(JsonReader reader) throws IOException {
        // Reading the whole value first finds the tag wherever it sits among the keys, not only
        // when it comes first.
        Object value = reader.readJsonValue();
        if (!(value instanceof Map)) {
            throw new JsonDataException("Expected a clause object at " + reader.getPath());
        }
        Map<?, ?> fields = (Map<?, ?>) value;
        Object kind = fields.get("t");
        if (!(kind instanceof String)) {
            throw new JsonDataException("Clause without kind \"t\" at " + reader.getPath());
        }
        // The map still holds "t", so the kind's own adapter sees that key too.
        return moshi.adapter(kindClass((String) kind)).fromJsonValue(fields);
    }

    @Override
    public void toJson(JsonWriter writer, RuleCondition clause) throws IOException {
        @SuppressWarnings("unchecked")
        JsonAdapter<RuleCondition> adapter = (JsonAdapter<RuleCondition>) moshi.adapter(kindClass(kindOf(clause)));
        Object fields = adapter.toJsonValue(clause);
        ((Map<String, Object>) fields).put("t", kindOf(clause));
        moshi.adapter(Object.class).toJson(writer, fields);
    }
}
