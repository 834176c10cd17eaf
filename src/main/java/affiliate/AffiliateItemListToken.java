/*
 * Gson type token for deserializing a list of AffiliateLinkItem values.
 */
package affiliate;

import java.util.List;

public final class AffiliateItemListToken extends com.google.gson.reflect.TypeToken<List<? extends AffiliateLinkItem>> {}
