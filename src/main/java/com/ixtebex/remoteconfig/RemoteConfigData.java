/*
 * Holds parsed remote config as two insertion-ordered maps keyed by string, conditions and params,
 * and builds one static JSON adapter for it when the class loads. The adapter comes from a Moshi
 * derived from GsonHolder2.serializer with ClauseJsonAdapter registered for RuleCondition, which
 * that Moshi uses to decode the rule conditions inside the maps. equals and hashCode compare both
 * maps.
 */
package com.ixtebex.remoteconfig;

import java.util.LinkedHashMap;
import java.util.List;

import app.keyboard.core.GsonHolder2;
import app.remoteconfig.rules.ClauseJsonAdapter;
import app.remoteconfig.rules.RuleCondition;

import com.squareup.moshi.Json;
import com.squareup.moshi.JsonAdapter;
import com.squareup.moshi.JsonClass;
import com.squareup.moshi.Moshi;

import com.squareup.moshi.internal.Util;

@JsonClass(generateAdapter = true)
public final class RemoteConfigData {

    /**
     * Each key maps to a list of RuleCondition values.
     */
    public final LinkedHashMap<String, List<RuleCondition>> conditions;

    public final LinkedHashMap<String, RuleParam> params;

    public static final JsonAdapter<RemoteConfigData> jsonAdapter;

    static {
        // ClauseJsonAdapter is given this base Moshi, not the extended one built below.
        Moshi moshi = GsonHolder2.serializer;
        Moshi.Builder builder = moshi.newBuilder();
        ClauseJsonAdapter clauseJsonAdapter = new ClauseJsonAdapter(moshi);
        builder.add(
                RuleCondition.class, clauseJsonAdapter
        );

        // Looks up the RemoteConfigData adapter with no qualifier annotations and no field name.
        JsonAdapter<RemoteConfigData> RemoteConfigDataJsonAdapter =
                builder.build().adapter(
                        RemoteConfigData.class,
                        Util.NO_ANNOTATIONS,
                        null
                );

        jsonAdapter = RemoteConfigDataJsonAdapter;
    }

    public RemoteConfigData(
            @Json(name = "conditions") LinkedHashMap<String, List<RuleCondition>> conditions,
            @Json(name = "params") LinkedHashMap<String, RuleParam> params) {

        this.conditions = conditions;
        this.params = params;
    }

    /**
     * Ignores this instance's fields and returns a new object built only from the arguments.
     */
    public RemoteConfigData copy(@Json(name = "conditions") LinkedHashMap<String, List<RuleCondition>> conditions,
                                 @Json(name = "params") LinkedHashMap<String, RuleParam> params) {
        return new RemoteConfigData(conditions, params);
    }

    public String toString() {
        return "RemoteConfigData(conditions=" + this.conditions + ", params=" + this.params + ")";
    }

    public int hashCode() {
        // Example: map hashes 2 and 5 give 2*31+5 = 67.
        return (this.conditions.hashCode() * 31) + this.params.hashCode();
    }

    public boolean equals(Object obj) {
        if (this == obj) {
            return true;
        }
        if (!(obj instanceof RemoteConfigData)) {
            return false;
        }
        RemoteConfigData remoteConfigData = (RemoteConfigData) obj;
        // LinkedHashMap equality compares entries, not insertion order.
        return this.conditions.equals(remoteConfigData.conditions) && this.params.equals(remoteConfigData.params);
    }
}
