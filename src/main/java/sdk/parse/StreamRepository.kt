/*
 * Reads, from the raw stream tables, the names of a connection's entries that carry a given flag,
 * so importers can restore those flags by name after replacing the rows. Every public getter feeds
 * one SQL condition into names.
 */
package sdk.parse

import androidx.sqlite.db.SimpleSQLiteQuery
import com.welberio.app.draksdk.sdkdatabase.PSDatabase
import com.welberio.app.draksdk.sdknums.PSStreamType

/** The names of a connection's streams the user marked, read before a re-import replaces them. */
class StreamRepository(private val database: PSDatabase) {
    /** With catchupOnly, live favourites are limited to channels with an archive. */
    fun getFavouriteList(connectionId: Long, type: PSStreamType, catchupOnly: Boolean): List<String> =
        names(connectionId, type, if (catchupOnly && type == PSStreamType.LIVE) "favourite = 1 AND tv_archive = '1'" else "favourite = 1")

    fun getParentList(connectionId: Long, type: PSStreamType) = names(connectionId, type, "parental_control = 1")

    fun getArchiveList(connectionId: Long, type: PSStreamType) = names(connectionId, type, "archive = 1")

    fun getHiddenList(connectionId: Long, type: PSStreamType) = names(connectionId, type, "hidden = 1")

    private fun names(connectionId: Long, type: PSStreamType, condition: String): List<String> {
        // LIVE and CATCHUP share the live table, SERIES has its own, and every other type, VOD
        // included, reads VodModel.
        val table = when (type) {
            PSStreamType.LIVE, PSStreamType.CATCHUP -> "LiveChannelModel"
            PSStreamType.SERIES -> "SeriesModel"
            else -> "VodModel"
        }
        // Only the connection id is bound; table and condition are fixed strings from this class.
        // For example, getHiddenList(7, LIVE) runs SELECT name FROM LiveChannelModel WHERE
        // connectionId = ? AND hidden = 1 with 7 bound.
        val query = SimpleSQLiteQuery("SELECT name FROM $table WHERE connectionId = ? AND $condition", arrayOf<Any>(connectionId))
        return database.query(query).use { cursor ->
            val names = ArrayList<String>()
            // Null names are skipped, and use closes the cursor even if reading fails.
            while (cursor.moveToNext()) cursor.getString(0)?.let { names.add(it) }
            names
        }
    }
}
