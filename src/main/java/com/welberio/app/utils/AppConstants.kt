/*
 * Holds process-wide settings and fixed values in one singleton object. A few plain vars (an
 * enabled flag, the current URL, the stream type and the screen size) can be read and overwritten
 * by any caller at runtime. The rest are compile-time constants for timings, page sizes, sort and
 * quality codes, content types, filter labels and the settings menu. The settings menu is
 * described by two parallel resource arrays, and the *_INDEX and ICON_* constants name their
 * positions, so all three must keep the same order. A language enum maps display names to language
 * codes.
 */
package com.welberio.app.utils

import com.welberio.app.draksdk.sdknums.PSPlayerType
import com.welberio.app.draksdk.sdknums.PSStreamType
import com.drak8kpro.R

object AppConstants {
    var enabled: Boolean = true
    var currentUrl: String? = null
    var streamType: PSStreamType = PSStreamType.LIVE
    /**
     * Holds the enum constant's name as a String, not the enum value itself, and is fixed once the
     * object is initialised.
     */
    val playerType: String = PSPlayerType.EXO.name


    /**
     * String forms of the two booleans, matching what Boolean.toString() produces.
     */
    const val TRUE_STRING = "true"
    const val FALSE_STRING = "false"
    val valueOne = "1"
    val valueTwo = "2"
    val valueUnknown = "N/A"

    // UI Constants
    const val STAR_SEPARATOR = " ⭐ "
    const val SEPARATOR_DOT = "  •  "

    /**
     * These start at the full-HD size and can be overwritten at runtime; the forward reference to
     * the constants below compiles because const values are inlined.
     */
    var screenWidth: Int = FULL_HD_WIDTH
    var screenHeight: Int = FULL_HD_HEIGHT


    const val FULL_HD_WIDTH = 1920
    const val FULL_HD_HEIGHT = 1080

    // Language
    const val DEFAULT_LANGUAGE_CODE = "en"

    /**
     * Maps each display name to its two-letter code; MyApplication finds an entry by languageCode
     * and falls back to LANGUAGE_ENGLISH, so a code is only recognised at startup if it has an
     * entry here.
     */
    enum class LanguageOption(val languageName: String, val languageCode: String) {
        LANGUAGE_ENGLISH("English", "en"),
        LANGUAGE_HINDI("Hindi", "hi"),
        LANGUAGE_GUJARATI("Gujarati", "gu"),
        LANGUAGE_FRENCH("French", "fr"),
        LANGUAGE_SPANISH("Spanish", "es"),
        LANGUAGE_CHINESE("Chinese", "zh"),
        LANGUAGE_ARABIC("Arabic", "ar"),
        LANGUAGE_PORTUGUESE("Portuguese", "pt"),
        LANGUAGE_GERMAN("German", "de"),
        LANGUAGE_ROMANIAN("Romanian", "ro"),
        LANGUAGE_ITALIAN("Italian", "it"),
        LANGUAGE_DUTCH("Dutch", "nl"),
        LANGUAGE_CROATIAN("Croatian", "hr")
    }

    // Time constants (milliseconds unless noted)
    const val NO_VALUE = -1L
    const val SEEK_PERCENT_STEP = 50.0
    const val THRESHOLD_PERCENT = 50.0
    /**
     * This is an Int, unlike the Long millisecond values around it, so a caller that needs a Long
     * must convert it.
     */
    const val TIMEOUT_MS = 5000
    const val ANIMATION_SHORT_MS = 700L
    const val ANIMATION_MEDIUM_MS = 1500L
    const val DELAY_HALF_SECOND_MS = 500L     // Half-second delay
    const val LONG_TIMEOUT_MS = 10000L        // 10s timeout
    const val ONE_SECOND_MS = 1000L           // 1s delay
    const val TWO_SECOND_MS = 2000L           // 2s delay
    const val DEBOUNCE_MS = 500L
    const val RETRY_DELAY_MS = 500L
    const val POLL_INTERVAL_MS = 1000L
    const val RETRY_TIMEOUT_MS = 10000L       // 10s retry timeout
    const val CACHE_DURATION_MS = 5000L       // 5s cache duration
    /**
     * At this step, one second is 100 ticks.
     */
    const val TICK_MS = 10L

    // List/page sizes
    const val PAGE_SIZE_SMALL = 20            // Small page size
    const val GRID_COLUMNS = 30
    const val LIST_COLUMNS = 25
    const val PAGE_SIZE_LARGE = 30

    // Sort options
    const val SORT_DEFAULT = 0
    const val SORT_NAME = 1
    const val SORT_DATE = 2
    const val SORT_RATING = 3
    const val SORT_POPULAR = 4

    // Quality options for stream
    const val QUALITY_AUTO = 0
    const val QUALITY_LOW = 1
    const val QUALITY_MEDIUM = 2
    const val QUALITY_HIGH = 3
    const val QUALITY_FULL_HD = 4
    const val QUALITY_4K = 5
    /**
     * The codes continue one by one past QUALITY_4K up to 12 and are named only by their number.
     */
    const val QUALITY_SIX = 6
    const val QUALITY_SEVEN = 7
    const val QUALITY_EIGHT = 8
    const val QUALITY_NINE = 9
    const val QUALITY_TEN = 10
    const val QUALITY_ELEVEN = 11
    const val QUALITY_TWELVE = 12


    // Scale factors for UI animations
    const val SCALE_FOCUSED = 1.1f
    const val SCALE_HOVER = 1.2f
    const val SCALE_LARGE = 1.4f
    const val SCALE_NORMAL = 1.0f

    /**
     * Settings icons in display order, 18 entries; position i pairs with SETTING_TITLES[i] and
     * with the index constants below, so inserting or reordering in one place without the others
     * mismatches icon, title and index.
     */
    val SETTING_ICONS = arrayOf(
        R.drawable.ic_setting_account_info, R.drawable.ic_setting_stream_format,
        R.drawable.ic_setting_parental_control, R.drawable.ic_setting_player_selection,
        R.drawable.ic_setting_external_player, R.drawable.ic_setting_time_format,
        R.drawable.ic_setting_clear_cache, R.drawable.ic_setting_change_language,
        R.drawable.ic_setting_privacy_policy, R.drawable.ic_setting_check_update,
        R.drawable.ic_setting_speed_test, R.drawable.ic_setting_general_setting,
        R.drawable.ic_setting_refresh_data,R.drawable.ic_setting_system_setting,
        R.drawable.ic_setting_device_type, R.drawable.ic_setting_remove_ads,
        R.drawable.ic_setting_user_consent, R.drawable.ic_setting_user_feedback
    )
    /**
     * Same length and order as SETTING_ICONS, giving the string resource for each position.
     */
    val SETTING_TITLES = arrayOf(
             R.string.account_info, R.string.stream_format,
             R.string.parental_control, R.string.player_selection,
             R.string.external_player, R.string.time_format,
             R.string.clear_cache, R.string.change_language, R.string.privacy_policy,
             R.string.check_update, R.string.speed_test, R.string.general_settings,
             R.string.refresh_data, R.string.system_setting, R.string.device_type,
            R.string.remove_ads, R.string.user_consent,
            R.string.user_feedback
        )


    // --- Settings item index ---
    const val ACCOUNT_INFO_INDEX = 0
    const val STREAM_FORMAT_INDEX = 1
    const val PARENTAL_CONTROL_INDEX = 2
    const val PLAYER_SELECTION_INDEX = 3
    const val EXTERNAL_PLAYER_INDEX = 4
    const val TIME_FORMAT_INDEX = 5
    const val CLEAR_CACHE_INDEX = 6
    const val CHANGE_LANGUAGE_INDEX = 7
    const val PRIVACY_POLICY_INDEX = 8
    const val CHECK_UPDATE_INDEX = 9
    const val SPEED_TEST_INDEX = 10
    const val GENERAL_SETTINGS_INDEX = 11
    const val REFRESH_DATA_INDEX = 12
    /**
     * From 13 on the prefix changes to ICON_, but these still index the same two arrays, ending at
     * 17, the last position of each 18-entry array.
     */
    const val ICON_SYSTEM_SETTING = 13
    const val ICON_DEVICE_TYPE = 14
    const val ICON_REMOVE_ADS = 15
    const val ICON_USER_CONSENT = 16
    const val ICON_USER_FEEDBACK = 17


    // --- Category filters ---
    const val FILTER_ALL = "All"
    const val FILTER_FAVORITES = "Favorites"
    const val RECENTLY_ADDED = "Recently Added"

    const val CATEGORY_TV = "TV"
    const val CATEGORY_MOBILE = "Mobile"
    const val CATEGORY_UNCATEGORIZED = "Uncategorized"

    const val ADD_PLAYLIST_LABEL = "Add Playlist"

    // MXPlayer / Record plugin package names
    const val RECORD_PLUGIN_PACKAGE   = "com.drak.video.record.plugin"
    const val MXPLAYER_PLUGIN_PACKAGE = "com.drak.mxplayer.plugin"


    // 0 = Home 1 = Live, 2 = Movies, 3 = Series
    const val TYPE_HOME = 0
    const val TYPE_LIVE = 1
    const val TYPE_MOVIES = 2
    const val TYPE_SERIES = 3
    /**
     * Values 4 to 10 continue the numbering above one by one, so every type code is a distinct
     * Int.
     */
    const val TYPE_FAVORITES = 4
    const val TYPE_RECENT = 5
    const val TYPE_SEARCH = 6
    const val TYPE_SETTINGS = 7
    const val TYPE_PLAYLIST = 8
    const val TYPE_CATEGORY = 9
    const val TYPE_OTHER = 10


    // Youtube package Name
    val YOUTUBE_PACKAGES = arrayOf(
        "com.google.android.youtube.tv",
        "com.google.android.youtube",
        "com.amazon.firetv.youtube"
    )


    // Subscription plan product IDs
    const val SUBSCRIPTION_SIX_MONTH = "sixmonth"
    const val SUBSCRIPTION_YEARLY    = "yearly"
    const val SUBSCRIPTION_LIFETIME  = "lifetime"

}
