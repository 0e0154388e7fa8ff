/*
 * Holds the names under which the app's settings sit in Prefs, among them those Session uses for
 * its active flag, text size and saved connection. Changing a value orphans whatever was stored
 * under the old name.
 */
package constants

/** Keys of the values the app keeps in [com.welberio.app.Setting.Prefs]. */
object PrefKeys {
    const val KEY_BASE_URL = "base_url"
    const val UserName = "user_name"
    const val Password = "password"
    const val PlaylistName = "playlist_name"
    const val CurrentDate = "current_date"
    const val KEY_IS_LAUNCH_PLAYLIST = "is_launch_playlist"
    const val KEY_IS_M3U_LOGIN = "is_m3u_login"
    const val KEY_CURRENT_LANGUAGE_CODE = "current_language_code"
    const val KEY_USER_CONSENT = "user_consent"
    const val KEY_IS_ACTIVE = "is_active"
    const val KEY_TEXT_SIZE_SMALL = "text_size_small"
    const val KEY_CONNECTION = "connection"
}
