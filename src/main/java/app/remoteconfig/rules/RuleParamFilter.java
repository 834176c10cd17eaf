/*
 * Turns remote config params into typed values. For each param it picks the first conditional
 * value whose named condition list holds against the caller's clauses, and falls back to the
 * default when none holds. Clauses are first wrapped so that their values are cached in one map
 * shared for the whole call. Each condition then looks up its clause by key. Params that resolve
 * to the app default, or whose value fails coercion, are left out of the result.
 */
package app.remoteconfig.rules;

import com.ixtebex.remoteconfig.RemoteConfigData;
import com.ixtebex.remoteconfig.RuleCondValue;
import com.ixtebex.remoteconfig.RuleParam;

import java.util.HashMap;
import java.util.LinkedHashMap;
import java.util.List;
import java.util.Map;

/**
 * Resolves the values of remote config params against the given clauses.
 */
public final class RuleParamFilter {

  /**
   * userInfo must be non-null whenever allData is non-null, because its size is read before any
   * param is handled.
   */
  public static Map resolveParams(
      RemoteConfigData allData, Map<String, Clause> userInfo) {
    if (allData == null) {
      // A null config returns an empty map without touching userInfo.
      return kotlin.collections.MapsKt.emptyMap();
    }

    Map<String, RuleParam> params = allData.params;

    // Cache used by clause map so that each clause is evaluated only once.
    Map<String, Object> memoValueCache = new HashMap<>(userInfo.size());
    Map<String, Clause> memoClauses = memoizeClauses(memoValueCache, userInfo);

    Map<String, Object> resultParams =
        new HashMap<>(params.size());
    for (Map.Entry<String, RuleParam> param : params.entrySet()) {
      String paramKey = param.getKey();
      RuleParam ruleParam = param.getValue();
      // The first conditional value whose conditions all hold wins, else the default value.
      String paramValueString = ruleParam.defaultValue;
      for (RuleCondValue condValue : ruleParam.conditionalValues) {
        // A condition name with no entry counts as not matched. An empty list counts as matched,
        // because no condition in it can fail.
        List<RuleCondition> conditions = allData.conditions.get(condValue.condition);
        boolean matched = false;
        if (conditions != null) {
          matched = true;
          for (RuleCondition condition : conditions) {
            // When the clauses have no entry for this key, matches receives null.
            boolean result = condition.matches(memoClauses.get(condition.getKey()));
            if (condition.isInverted()) {
              result = !result;
            }
            if (!result) {
              matched = false;
              break;
            }
          }
        }
        if (matched) {
          // Example: the default is "5", the first value's conditions fail, and the second holds
          // with value "10". The loop stops there and "10" is coerced. Had that value set
          // useAppDefault, null would drop the param.
          paramValueString = condValue.useAppDefault ? null : condValue.value;
          break;
        }
      }
      if (paramValueString == null) {
        continue;
      }
      Object paramValue = ruleParam.type.coerce(paramValueString);
      if (paramValue == null) {
        continue;
      }
      resultParams.put(paramKey, paramValue);
    }
    return resultParams;
  }

  /**
   * Ensure clause values are evaluated once, lazily.
   */
  private static Map<String, Clause> memoizeClauses(
      final Map<String, Object> memoValueCache, final Map<String, Clause> originalClauses) {
    // Each wrapper keeps the clause's own key and type, but all wrappers share memoValueCache,
    // indexed by the map key rather than the clause's key.
    Map<String, Clause> result = new LinkedHashMap<>(
        kotlin.collections.MapsKt.mapCapacity(originalClauses.size()));
    for (Map.Entry<String, Clause> entry : originalClauses.entrySet()) {
      final String key = entry.getKey();
      final Clause originalClause = entry.getValue();
      result.put(
          key,
          new SignalClause(
              originalClause.getKey(),
              originalClause.getType(),
              new MemoizedClauseValue(memoValueCache, key, originalClause)));
    }
    return result;
  }
}
