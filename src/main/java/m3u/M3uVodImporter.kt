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

    fun importVod(
        database: PSDatabase,
        inputStream: InputStream,
        connectionId: Long,
        oldFavourites: List<String>,
        oldParents: List<String>,
        oldSaved: List<String>,
        carryOver: Boolean
    ): Int {
        val movies = ArrayList<VodModel>()
        val groups = ArrayList<String>()
        var extinf: String? = null
        inputStream.bufferedReader().forEachLine { line ->
            if (line.startsWith("#EXTINF")) {
                extinf = line
            } else if (line.isNotBlank() && !line.startsWith("#")) {
                val info = extinf
                val url = line.trim()
                val file = url.substringBefore('?').substringAfterLast('/')
                if (info != null && "/movie/" in url) {
                    val attributes = attribute.findAll(info).associate { it.groupValues[1] to it.groupValues[2] }
                    val name = info.substringAfterLast("\",", info.substringAfter(',')).trim()
                    val group = attributes["group-title"].orEmpty()
                    if (group !in groups) groups.add(group)
                    movies.add(
                        VodModel(
                            connectionId = connectionId,
                            num = movies.size + 1L,
                            default_category_index = groups.indexOf(group),
                            category_id = group,
                            category_name = group,
                            stream_type = "movie",
                            stream_id = file.substringBeforeLast('.'),
                            name = name,
                            stream_icon = attributes["tvg-logo"],
                            container_extension = file.substringAfterLast('.', ""),
                            direct_source = url,
                            favourite = carryOver && name in oldFavourites,
                            parental_control = carryOver && name in oldParents,
                            archive = carryOver && name in oldSaved
                        )
                    )
                }
                extinf = null
            }
        }
        database.vodDao().insert(movies)
        return movies.size
    }
}
