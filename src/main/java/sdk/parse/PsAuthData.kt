package sdk.parse

import com.welberio.app.draksdk.sdkdatabase.PSDatabase
import com.welberio.app.draksdk.sdkmodels.ConfigModel
import kotlinx.coroutines.CoroutineScope
import prefs.SdkPreferences

/**
 * What the SDK's login and parse flows share (one instance, a Koin single): the (IO) scope their work
 * runs on, the database, the session and the stream repository.
 */
class PsAuthData(@JvmField val scope: CoroutineScope, val database: PSDatabase) {
    val session = PsSession(database)
    val streamRepository = StreamRepository(database)
}

/** The stored config (an empty, expired one until the config API answers) and the current user. */
class PsSession(database: PSDatabase) {
    @JvmField
    var config: ConfigModel = SdkPreferences.getConfig() ?: ConfigModel()
    @JvmField
    val user = SessionUser(database)
}

/** The user of the current (default) connection. */
class SessionUser(private val database: PSDatabase) {
    /** The current connection's uid, 0 when there is none. */
    fun getUid(): Long = database.connectionInfoDao().getDefault()?.uid ?: 0
}
