package url

import com.welberio.app.draksdk.sdkcore.DrakSDK
import com.welberio.app.draksdk.sdkdatabase.PSDatabase
import com.welberio.app.draksdk.sdkmodels.entity_models.ConnectionInfoModel
import com.welberio.app.draksdk.sdknums.PSStreamType
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.runBlocking
import org.koin.core.component.KoinComponent
import org.koin.core.component.get

/**
 * Stream URLs of the current connection in the Xtream form: live/<u>/<p>/<id>.ts and
 * movie/<u>/<p>/<id>.<ext> (each the channel's or movie's own source when it has one) and series/<u>/<p>/<episode>.mp4.
 */
class UrlRequest : KoinComponent {
    fun connectionHelper() = ConnectionHelper(checkNotNull(DrakSDK.getConnection()) { "No active connection" })

    /** LIVE and VOD take (streamId, categoryId), SERIES (seriesId, episodeId); null without a connection. */
    fun getStreamUrl(type: PSStreamType, id: String, otherId: String): String? {
        val connection = DrakSDK.getConnection() ?: return null
        val base = connection.domainUrl.orEmpty().trimEnd('/')
        val account = connection.username + "/" + connection.password
        return when (type) {
            PSStreamType.LIVE -> runBlocking(Dispatchers.IO) { get<PSDatabase>().liveTvDao().getLiveTvByStreamId(connection.uid, id) }
                ?.direct_source?.ifEmpty { null } ?: "$base/live/$account/$id.ts"
            PSStreamType.SERIES -> "$base/series/$account/$otherId.mp4"
            else -> {
                val movie = runBlocking(Dispatchers.IO) { get<PSDatabase>().vodDao().getMovieByStreamId(connection.uid, id) }
                movie?.direct_source?.ifEmpty { null } ?: "$base/movie/$account/$id.${movie?.container_extension ?: "mp4"}"
            }
        }
    }
}

class ConnectionHelper(val connectionInfo: ConnectionInfoModel) {
    /** A code-mode login keeps its servers in codeLoginData. */
    fun isCodeLogin() = !connectionInfo.codeLoginData.isNullOrEmpty()
}
