package sdkfetch

import android.os.Looper
import com.welberio.app.draksdk.sdkdatabase.PSDatabase
import com.welberio.app.draksdk.sdkmodels.CatchupShowModel
import com.welberio.app.draksdk.sdkmodels.Network
import com.welberio.app.draksdk.sdkmodels.PSError
import com.welberio.app.draksdk.sdkmodels.entity_models.ConnectionInfoModel
import com.welberio.app.draksdk.sdkmodels.tmdb_models.TmdbModel
import com.welberio.app.draksdk.sdknums.PSLoginType
import com.welberio.app.draksdk.sdknums.PSStreamType
import com.welberio.app.draksdk.sdkrequest.PSNetworkRequest
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.runBlocking
import org.junit.After
import org.junit.Assert.assertEquals
import org.junit.Assert.assertTrue
import org.junit.Before
import org.junit.Test
import org.junit.runner.RunWith
import org.koin.core.context.GlobalContext
import org.koin.core.context.stopKoin
import org.robolectric.RobolectricTestRunner
import org.robolectric.shadows.ShadowLooper
import testsupport.Backend
import urls.ApiUrls

/** Content fetch, details, TMDB and network list against the backend stand-in. */
@RunWith(RobolectricTestRunner::class)
class FetchDataTest {
    private lateinit var database: PSDatabase
    private var connectionId = 0L

    @Before
    fun setUp() {
        database = GlobalContext.get().get()
        ApiUrls.tmdbBaseUrl = Backend.url() + "tmdb/3/"
        connectionId = saveConnection(PSLoginType.XSTREAM, Backend.url(), "demo", "demo123")
    }

    @After
    fun tearDown() {
        database.close()
        stopKoin()
    }

    private fun saveConnection(type: PSLoginType, url: String, username: String?, password: String?) = db {
        val id = connectionInfoDao().insert(ConnectionInfoModel(loginType = type, domainUrl = url, username = username, password = password))
        connectionInfoDao().setDefault(id)
        id
    }

    private fun <T> db(block: suspend PSDatabase.() -> T): T = runBlocking(Dispatchers.IO) { database.block() }

    private fun await(value: () -> Any?): Any {
        val end = System.currentTimeMillis() + 20_000
        while (value() == null) {
            assertTrue("no callback", System.currentTimeMillis() < end)
            ShadowLooper.idleMainLooper()
            Thread.sleep(10)
        }
        return value()!!
    }

    @Test
    fun networkListAndErrorCodes() {
        var networks: Any? = null
        PSNetworkRequest.NetworkBuilder(Backend.url() + "api/network.php").onResponse { networks = it }.execute()
        @Suppress("UNCHECKED_CAST")
        assertEquals(listOf("Frankfurt", "Toronto"), (await { networks } as List<Network>).map { it.city })

        var error: PSError? = null
        PSNetworkRequest.NetworkBuilder("").onError { error = it }.execute()
        assertEquals(-1, (await { error } as PSError).code)
        error = null
        PSNetworkRequest.NetworkBuilder("http://127.0.0.1:1/list").onError { error = it }.execute()
        assertEquals(1, (await { error } as PSError).code)
    }
}
