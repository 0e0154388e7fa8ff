/*
 * Re-imports the current user's VOD list from an M3U stream. It reads the old favourite, parent
 * and archive lists, deletes the connection's VOD rows, imports with those lists, records the
 * imported count and calls onComplete on the main thread.
 */
package sdk.parse

import com.welberio.app.draksdk.sdkcore.launchOnMain
import com.welberio.app.draksdk.sdkmodels.entity_models.RefreshDataModel
import com.welberio.app.draksdk.sdknums.PSStreamType
import java.io.InputStream
import m3u.M3uVodImporter

internal suspend fun PsAuthData.parseM3UVod(inputStream: InputStream, onComplete: () -> Unit) {
    val type = PSStreamType.VOD
    // The user's uid is used as the connection id for every query and for the refresh record.
    val connectionId = session.user.getUid()

    // Keep the user's previous lists so the import can carry them over
    val oldFavourites = streamRepository.getFavouriteList(connectionId, type, false)
    val oldParents = streamRepository.getParentList(connectionId, type)
    val oldSaved = streamRepository.getArchiveList(connectionId, type)

    database.vodDao().deleteByConnection(connectionId)

    val parsed = M3uVodImporter.importVod(
        database,
        inputStream,
        connectionId,
        oldFavourites,
        oldParents,
        oldSaved,
        true,
    )

    val refreshModel = RefreshDataModel()
    refreshModel.connectionId = connectionId
    refreshModel.streamType = type
    refreshModel.count = parsed
    database.refreshDataDao().insert(refreshModel)

    launchOnMain { onComplete() }
}
