package m3u

import com.welberio.app.draksdk.sdkdatabase.PSDatabase
import com.welberio.app.draksdk.sdkmodels.entity_models.LiveChannelModel
import java.io.InputStream

/**
 * Imports the live channels of an M3U playlist (entries whose URL is neither a /movie/ nor a
 * /series/ path) as a connection's live TV. A channel whose name was a favourite,
 * parental-locked or hidden before the re-import keeps that flag.
 */
object M3uLiveImporter {
    fun importLive(
        database: PSDatabase,
        inputStream: InputStream,
        connectionId: Long,
        oldFavourites: List<String>,
        oldParents: List<String>,
        oldHidden: List<String>
    ): Int {
        val entries = M3uVodImporter.entries(inputStream).filter { "/movie/" !in it.url && "/series/" !in it.url }
        val groups = entries.map { it.group }.distinct()
        val channels = entries.mapIndexed { index, entry ->
            LiveChannelModel(
                connectionId = connectionId,
                num = index + 1L,
                default_category_index = groups.indexOf(entry.group),
                category_id = entry.group,
                category_name = entry.group,
                name = entry.name,
                stream_type = "live",
                stream_id = entry.file.substringBeforeLast('.'),
                stream_icon = entry.attributes["tvg-logo"],
                epg_channel_id = entry.attributes["tvg-id"],
                direct_source = entry.url,
                favourite = entry.name in oldFavourites,
                parental_control = entry.name in oldParents,
                hidden = entry.name in oldHidden
            )
        }
        database.liveTvDao().insert(channels)
        return channels.size
    }
}
