package m3u

import com.welberio.app.draksdk.sdkdatabase.PSDatabase
import com.welberio.app.draksdk.sdkmodels.entity_models.VodModel
import java.io.InputStream

/**
 * Imports the movies of an M3U playlist (entries whose URL has a /movie/ path) as a connection's
 * VOD. With carryOver set, a movie whose name was a favourite, parental-locked or
 * saved before the re-import keeps that flag.
 */
object M3uVodImporter {
    private val attribute = Regex("([\\w-]+)=\"([^\"]*)\"")

    /** One playlist entry: the attributes and name of its #EXTINF line, and the URL line after it. */
    class Entry(val attributes: Map<String, String>, val name: String, val url: String) {
        val group = attributes["group-title"].orEmpty()
        val file = url.substringBefore('?').substringAfterLast('/')
    }

    /** The playlist's entries in order; a URL line without an #EXTINF line before it is skipped. */
    fun entries(inputStream: InputStream): List<Entry> {
        val entries = ArrayList<Entry>()
        var extinf: String? = null
        inputStream.bufferedReader().forEachLine { line ->
            if (line.startsWith("#EXTINF")) {
                extinf = line
            } else if (line.isNotBlank() && !line.startsWith("#")) {
                val info = extinf
                if (info != null) {
                    val attributes = attribute.findAll(info).associate { it.groupValues[1] to it.groupValues[2] }
                    entries.add(Entry(attributes, info.substringAfterLast("\",", info.substringAfter(',')).trim(), line.trim()))
                }
                extinf = null
            }
        }
        return entries
    }

    fun importVod(
        database: PSDatabase,
        inputStream: InputStream,
        connectionId: Long,
        oldFavourites: List<String>,
        oldParents: List<String>,
        oldSaved: List<String>,
        carryOver: Boolean
    ): Int {
        val entries = entries(inputStream).filter { "/movie/" in it.url }
        val groups = entries.map { it.group }.distinct()
        val movies = entries.mapIndexed { index, entry ->
            VodModel(
                connectionId = connectionId,
                num = index + 1L,
                default_category_index = groups.indexOf(entry.group),
                category_id = entry.group,
                category_name = entry.group,
                stream_type = "movie",
                stream_id = entry.file.substringBeforeLast('.'),
                name = entry.name,
                stream_icon = entry.attributes["tvg-logo"],
                container_extension = entry.file.substringAfterLast('.', ""),
                direct_source = entry.url,
                favourite = carryOver && entry.name in oldFavourites,
                parental_control = carryOver && entry.name in oldParents,
                archive = carryOver && entry.name in oldSaved
            )
        }
        database.vodDao().insert(movies)
        return movies.size
    }
}
