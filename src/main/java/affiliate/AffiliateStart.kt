package affiliate

import android.view.inputmethod.EditorInfo
import appconfig.settings.AppConfig
import com.google.gson.Gson

/*
 * The start of the affiliate links strip on a new field: the links of the remote config
 * ("app_suggestions_v2", a JSON list of AffiliateLinkItem) that name the field's app, or no app,
 * are kept for showMatchingLinks, which the typing runs against the text before the cursor.
 */

/** Called when the input starts on a field: loads the links for its app and lets the strip show again. */
fun AffiliateLinksController.onStartInput(info: EditorInfo?) {
  dismissed = false
  val all: List<AffiliateLinkItem>? = Gson().fromJson(AppConfig.getString("app_suggestions_v2"), AffiliateItemListToken().type)
  affiliateItems = all.orEmpty().filter { it.apps.isNullOrEmpty() || info?.packageName in it.apps }
}
