package parsing

import com.squareup.moshi.JsonAdapter

/**
 * Parses a JSON string with a Moshi adapter, as a config cache's parser (VellaBexConfigStore:
 * kind 1, the tiles campaign list). A string the adapter rejects throws.
 */
class AdapterParser(
  @JvmField val kind: Int,
  @JvmField val adapter: JsonAdapter<*>,
) : (String) -> Any? {
  override fun invoke(json: String): Any? = adapter.fromJson(json)
}
