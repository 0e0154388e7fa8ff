/*
 * Reads a downloaded XMLTV file with a pull parser and turns each programme element, with its
 * channel, start, stop, title and description, into an EPGModelDescription. It then swaps the
 * connection's guide in one database transaction: both EPG tables lose their old rows for the
 * connection and get the new programmes, and a refresh record stores how many there were.
 */
package sdk.parse

import android.util.Xml
import com.welberio.app.draksdk.sdkdatabase.PSDatabase
import com.welberio.app.draksdk.sdkmodels.entity_models.EPGModel
import com.welberio.app.draksdk.sdkmodels.entity_models.EPGModelDescription
import com.welberio.app.draksdk.sdkmodels.entity_models.RefreshDataModel
import com.welberio.app.draksdk.sdknums.PSStreamType
import java.io.File
import java.text.SimpleDateFormat
import java.util.Locale
import org.xmlpull.v1.XmlPullParser

/**
 * Downloads a connection's XMLTV guide (downloadAndParse) and stores its programmes in the EPG
 * tables in place of the connection's old ones, with one refresh record. isDownloading stays true
 * until a downloaded file has been parsed.
 */
class EpgDownloaderParser(private val database: PSDatabase, private val connectionId: Long) {
    var isDownloading = false
    var fileName: String? = null

    fun parseDownloadedFile(file: File, dirPath: String, name: String?) {
        // Built on each call rather than shared, since SimpleDateFormat keeps parsing state; the
        // pattern expects fourteen digits of time, a space and a numeric offset such as +0000.
        val xmltvTime = SimpleDateFormat("yyyyMMddHHmmss Z", Locale.US)
        val programmes = ArrayList<EPGModelDescription>()
        file.inputStream().use { input ->
            val parser = Xml.newPullParser()
            parser.setInput(input, null)
            var programme: EPGModelDescription? = null
            while (parser.next() != XmlPullParser.END_DOCUMENT) {
                if (parser.eventType == XmlPullParser.START_TAG) {
                    // title and desc only fill a programme that is open, and outside one they are
                    // ignored. nextText leaves the parser on that child's closing tag, so the loop
                    // still sees the programme end tag.
                    when (parser.name) {
                        "programme" -> programme = EPGModelDescription(
                            connectionId = connectionId,
                            epg_channel_id = parser.getAttributeValue(null, "channel"),
                            start_time = xmltvTime.parse(parser.getAttributeValue(null, "start"))!!.time,
                            end_time = xmltvTime.parse(parser.getAttributeValue(null, "stop"))!!.time
                        )
                        "title" -> programme?.programme_title = parser.nextText()
                        "desc" -> programme?.description = parser.nextText()
                    }
                } else if (parser.eventType == XmlPullParser.END_TAG && parser.name == "programme") {
                    // A programme is kept only once its end tag is reached; setting it back to
                    // null stops later titles from landing on a closed programme.
                    programme?.let { programmes.add(it) }
                    programme = null
                }
            }
        }
        val refresh = RefreshDataModel()
        refresh.connectionId = connectionId
        refresh.streamType = PSStreamType.EPG
        refresh.count = programmes.size
        // Deletes and inserts share one transaction, so a failure partway rolls everything back
        // and the old guide stays whole.
        database.runInTransaction {
            database.epgDao().deleteAllEPGByConnectionId(connectionId)
            database.epgDescDao().deleteAllEPGByConnectionId(connectionId)
            database.epgDao().insert(programmes.map { EPGModel(0, connectionId, it.epg_channel_id, it.programme_title, it.start_time, it.end_time) })
            database.epgDescDao().insert(programmes)
            database.refreshDataDao().insert(refresh)
        }
        isDownloading = false
    }
}
