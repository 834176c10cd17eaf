/*
 * Supplies the replacement text for one regex match of a braced token such as {GAID}; it is a
 * Kotlin Function1 from MatchResult, the form a regex replace transform takes. Fixed tokens
 * resolve to Build device fields, SettingsStore and AppConfig values, constants, or the
 * per-request values passed to the constructor. Any other token is looked up in the caller's
 * replacements map, and a token that cannot be resolved is returned unchanged, so it stays in the
 * output.
 */
package app.qualaria;

import android.os.Build;
import appconfig.settings.AppConfig;
import com.ixtebex.livecricketscore.CricketScoreBannerController;
import com.ixtebex.settings.SettingsStore;
import kotlin.jvm.functions.Function1;
import java.util.Map;
import java.util.Set;
import referrer.ReferrerStore;
import kotlin.text.MatchResult;
import kotlin.text.StringsKt;
import app.storage.ElapsedDays;

public final class PlaceholderResolver implements Function1 {
    public final CricketScoreBannerController cricketScore;
    public final String responseHash;
    public final String activePackage;
    public final String userNowAt;
    /**
     * Extra token values, keyed by name without braces. It may be null, in which case unknown
     * tokens are left as they are.
     */
    public final Map replacements;

    public PlaceholderResolver(CricketScoreBannerController cricketScore, String responseHash, String activePackage, String userNowAt, Map replacements) {
        SettingsStore settings = SettingsStore.INSTANCE;
        this.cricketScore = cricketScore;
        this.responseHash = responseHash;
        this.activePackage = activePackage;
        this.userNowAt = userNowAt;
        this.replacements = replacements;
    }

    @Override
    public final Object invoke(Object match) {
        SettingsStore settings = SettingsStore.INSTANCE;
        MatchResult regexMatch = (MatchResult)match;
        String value = regexMatch.getValue();
        // The match text itself, braces included, selects the case; matching is exact and
        // case-sensitive, so "{gaid}" falls through to the map lookup.
        switch(value){
        case "{SESSION_UUID}":
            return settings.keyboardSessionUuid;
        case "{APP_VERSION_CODE}":
            return "11763";
        case "{EXP2_GROUP}":
            return AppConfig.getString("exp2_group");
        case "{OS_VERSION}": {
            String release = Build.VERSION.RELEASE;
            // Build fields can be null, and each is mapped to an empty string so these tokens
            // never yield null.
            if(release == null){
                return "";
            }

            return release;
        }
        case "{DEVICE_MODEL}": {
            String model = Build.MODEL;
            if(model == null){
                return "";
            }

            return model;
        }
        case "{QUICK_MESSAGE_ID}":
            // Reads the banner controller's current quick message group id at call time, not at
            // construction.
            return String.valueOf(this.cricketScore.quickMessageGroupId);
        case "{DEVICE_MANUFACTURER}": {
            String manufacturer = Build.MANUFACTURER;
            if(manufacturer == null){
                return "";
            }

            return manufacturer;
        }
        case "{GAID}":
            return settings.getAdvertisingId();
        case "{FIRST_OPEN_MS}":
            return String.valueOf(settings.getRetentionStartTime());
        case "{FIREBASE_INSTANCE_ID}": {
            String instanceId = settings.localPrefs.getString("firebase_app_instance_id", null);
            if(instanceId == null){
                return "";
            }

            return instanceId;
        }
        case "{EXP3_GROUP}":
            return AppConfig.getString("exp3_group");
        case "{USER_NOW_AT}":
            return this.userNowAt;
        case "{RESPONSE_HASH}":
            return this.responseHash;
        case "{INSTALLATION_ID}":
            return settings.getInstallationId();
        case "{ACTIVE_PACKAGE}":
            return this.activePackage;
        case "{REFERRER_STRING}": {
            Set<String> keys = ReferrerStore.UTM_PARAMETERS;
            ReferrerStore.SingletonHolder.getInstance().getClass();
            String referrer = ReferrerStore.getReferrerUrl();
            if(referrer == null){
                return "";
            }

            return referrer;
        }
        case "{EXP1_GROUP}":
            // The first experiment group reads config key "group", not "exp1_group", unlike the
            // other three groups.
            return AppConfig.getString("group");
        case "{APP_VERSION}":
            return "17.6.3";
        case "{META_ANON_ID}": {
            String anonId = settings.localPrefs.getString("meta_anon_id", null);
            if(anonId == null){
                return "";
            }

            return anonId;
        }
        case "{USER_UUID}":
            return settings.getUniqueId();
        case "{EXP4_GROUP}":
            return AppConfig.getString("exp4_group");
        case "{OS_VERSION_SDK}":
            return String.valueOf(Build.VERSION.SDK_INT);
        case "{LANGUAGE}":
            return "marathi";
        case "{DAY_FROM_FIRST_OPEN}": {
            long firstOpen = settings.getRetentionStartTime();
            // A retention start of -1 means none was recorded and yields "-1"; otherwise elapsed
            // time is counted in days of 86,400,000 ms, which is one day.
            return String.valueOf(firstOpen != -1L ? ElapsedDays.daysSince(firstOpen, 86400000L) : -1L);
        }
        default:
            break;
        }

        // Unknown placeholders fall back to the supplied replacements, keyed without braces.
        String key = StringsKt.removeSuffix(StringsKt.removePrefix(regexMatch.getValue(), "{"), "}");
        Map map = this.replacements;
        if(map != null && map.containsKey(key)){
            return String.valueOf(map.get(key));
        } else {
            return regexMatch.getValue();
        }
    }
}
