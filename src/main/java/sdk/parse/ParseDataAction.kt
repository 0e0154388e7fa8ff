package sdk.parse

import com.welberio.app.draksdk.sdkcore.launchOnMain
import com.welberio.app.draksdk.sdknums.PSStreamType
import kotlin.coroutines.Continuation
import kotlinx.coroutines.CoroutineScope
import m3u.M3uVodImporter

/**
 * The launch block that imports a playlist text (M3U) as the current connection's movies,
 * carrying over the user's marks, and hands the number imported to onCallback on the main thread
 * (0, and nothing replaced, without a connection or an #EXTM3U text).
 */
class ParseDataAction(
    private val psAuthData: PsAuthData,
    private val response: String?,
    @Suppress("UNUSED_PARAMETER") completion: Continuation<*>?,
    private val onCallback: (Int) -> Unit
) : suspend (CoroutineScope) -> Unit {
    override suspend fun invoke(scope: CoroutineScope) {
        val count = try {
            val connectionId = psAuthData.session.user.getUid()
            if (connectionId == 0L || response?.trimStart()?.startsWith("#EXTM3U") != true) 0 else {
                val type = PSStreamType.VOD
                val repository = psAuthData.streamRepository
                val oldFavourites = repository.getFavouriteList(connectionId, type, false)
                val oldParents = repository.getParentList(connectionId, type)
                val oldSaved = repository.getArchiveList(connectionId, type)
                psAuthData.database.vodDao().deleteByConnection(connectionId)
                M3uVodImporter.importVod(psAuthData.database, response.byteInputStream(), connectionId, oldFavourites, oldParents, oldSaved, true)
            }
        } catch (e: Exception) {
            0
        }
        launchOnMain { onCallback(count) }
    }
}
