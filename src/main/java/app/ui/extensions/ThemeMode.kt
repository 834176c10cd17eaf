package app.ui.extensions

import com.squareup.moshi.Json

/**
 * How the tiles strip picks light or dark colours: from the system, from the keyboard theme, or
 * always light or dark. value is the string stored per app and sent by the tiles server.
 */
enum class ThemeMode(val value: String) {
  @Json(name = "follow_system") FOLLOW_SYSTEM("follow_system"),
  @Json(name = "follow_keyboard") FOLLOW_KEYBOARD("follow_keyboard"),
  @Json(name = "light") LIGHT("light"),
  @Json(name = "dark") DARK("dark"),
}
