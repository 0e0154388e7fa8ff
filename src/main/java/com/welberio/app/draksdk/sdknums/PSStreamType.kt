package com.welberio.app.draksdk.sdknums

/**
 * A kind of content. osName is the OneStream type name; category, stream and info are the Xtream
 * player_api actions that list its categories, list its streams and describe one stream (empty
 * where the provider has no such action). toString() is the constant's name.
 */
enum class PSStreamType(val osName: String, val category: String, val stream: String, val info: String) {
    LIVE("live", "get_live_categories", "get_live_streams", "get_short_epg"),
    VOD("movie", "get_vod_categories", "get_vod_streams", "get_vod_info"),
    SERIES("series", "get_series_categories", "get_series", "get_series_info"),
    M3U("m3u", "", "", ""),
    EPG("epg", "", "", "get_short_epg"),
    CATCHUP("catchup", "get_live_categories", "get_live_streams", "get_simple_data_table")
}
