/*
 * Runs the `DrakSDK` fetch, detail, TMDB and network-list requests against the local HTTP backend
 * that `Backend` starts, then reads what the fetches wrote into `PSDatabase`. The class setup
 * points the app at that backend before any test's application exists. Each test takes the
 * database from Koin, saves a default Xtream connection, and closes the database and stops Koin
 * when it ends. `run` attaches one listener as the response, error and catchup callback, then
 * polls while idling the main looper so that callbacks posted there are delivered. The refresh
 * records written per stream type let the tests see which fetches were stored and how many rows
 * each one counted.
 */
package com.welberio.app.draksdk.sdkrequest

import android.os.Looper
import com.welberio.app.draksdk.sdkcore.DrakSDK
import com.welberio.app.draksdk.sdkdatabase.PSDatabase
import com.welberio.app.draksdk.sdkmodels.CatchupShowModel
import com.welberio.app.draksdk.sdkmodels.CategoryModel
import com.welberio.app.draksdk.sdkmodels.Network
import com.welberio.app.draksdk.sdkmodels.NetworkModel
import com.welberio.app.draksdk.sdkmodels.PSError
import com.welberio.app.draksdk.sdkmodels.entity_models.ConnectionInfoModel
import com.welberio.app.draksdk.sdkmodels.tmdb_models.TmdbModel
import com.welberio.app.draksdk.sdknums.PSLoginType
import com.welberio.app.draksdk.sdknums.PSStreamType
import java.io.InputStream
import kotlinx.coroutines.Dispatchers
import okhttp3.MultipartBody
import kotlinx.coroutines.runBlocking
import org.junit.After
import org.junit.Assert.assertEquals
import org.junit.Assert.assertTrue
import org.junit.Before
import org.junit.BeforeClass
import org.junit.Test
import org.junit.runner.RunWith
import org.koin.core.context.GlobalContext
import org.koin.core.context.stopKoin
import org.robolectric.RobolectricTestRunner
import org.robolectric.shadows.ShadowLooper
import sdk.repository.DnsInfoModel
import sdk.repository.PSApiRepository
import sdk.repository.SdkCallback
import testsupport.AppRun
import testsupport.Backend

/** Content fetch, details, TMDB and network list against the backend stand-in. */
@RunWith(RobolectricTestRunner::class)
class FetchDataTest {
    /**
     * Resolved from Koin in `setUp` and closed in `tearDown`, so each test works on the database
     * of its own application instance.
     */
    private lateinit var database: PSDatabase
    /**
     * Id of the connection the current test treats as default; tests that save another connection
     * reassign it so that `refreshes` and the DAO queries follow the newer connection.
     */
    private var connectionId = 0L

    companion object {
        @JvmStatic
        @BeforeClass
        fun backend() {
            // Sets the "drak.backend" system property to the backend's base URL; this happens once
            // per class, before Robolectric creates the application for the first test.
            AppRun.useBackend()
        }
    }

    @Before
    fun setUp() {
        // `GlobalContext.get()` requires Koin to be started already, which here is left to the
        // application Robolectric creates before `@Before` runs.
        database = GlobalContext.get().get()
        // Every test starts from an Xtream connection with valid demo credentials as the default.
        connectionId = saveConnection(PSLoginType.XSTREAM, Backend.url(), "demo", "demo123")
    }

    @After
    fun tearDown() {
        database.close()
        // Koin's global context allows only one started instance, so it is stopped before the next
        // test's application starts it again.
        stopKoin()
    }

    /**
     * Inserts the connection, then marks it as default through `setDefault`, so the SDK requests
     * that follow act on it; returns the new row id.
     */
    private fun saveConnection(type: PSLoginType, url: String, username: String?, password: String?) = db {
        val id = connectionInfoDao().insert(ConnectionInfoModel(loginType = type, domainUrl = url, username = username, password = password))
        connectionInfoDao().setDefault(id)
        id
    }

    /**
     * Blocks the calling test thread until the block, run on the IO dispatcher against `database`,
     * returns its value.
     */
    private fun <T> db(block: suspend PSDatabase.() -> T): T = runBlocking(Dispatchers.IO) { database.block() }

    /** Runs the request and waits for its first callback, which must come on the main thread. */
    private fun run(builder: PSFetchDataRequest.FetchRequestBuilder): Any {
        var result: Any? = null
        // A callback off the main thread is recorded as a string rather than its value, so the
        // caller's equality check fails instead of passing silently.
        val main = { value: Any -> result = if (Looper.myLooper() == Looper.getMainLooper()) value else "off the main thread" }
        builder.onResponse(main).onError(main).onCatchupResponse(main).execute()
        // `await` returns as soon as any of the three callbacks has set `result`; later callbacks
        // no longer affect the returned value.
        return await { result }
    }

    /**
     * Polls every 10 ms for up to 20 s and idles the main looper each round, because the SDK
     * delivers its callbacks through that looper; it fails with "no callback" on timeout.
     */
    private fun await(value: () -> Any?): Any {
        val end = System.currentTimeMillis() + 20_000
        while (value() == null) {
            assertTrue("no callback", System.currentTimeMillis() < end)
            ShadowLooper.idleMainLooper()
            Thread.sleep(10)
        }
        return value()!!
    }

    /**
     * Lists the refresh records of the current connection as (stream type, row count) pairs, in
     * the order the DAO returns them.
     */
    private fun refreshes() = db { refreshDataDao().getByConnection(connectionId).map { it.streamType to it.count } }

    @Test
    fun fetchesLiveTvGuideMoviesAndSeriesIntoTheDatabase() {
        // A successful fetch answers with the stream type it refreshed.
        assertEquals(PSStreamType.LIVE, run(DrakSDK.fetchLiveTv()))
        assertEquals(PSStreamType.EPG, run(DrakSDK.fetchEpg()))
        assertEquals(PSStreamType.VOD, run(DrakSDK.fetchVod()))
        assertEquals(PSStreamType.SERIES, run(DrakSDK.fetchSeries()))

        // The flag `true` lists adult channels as well, so all five channels of the feed are
        // counted.
        val channels = db { liveTvDao().searchAndSortCategory(connectionId, "", true) }
        assertEquals(5, channels.size)
        assertEquals("News", channels[0].category_name)
        val guide = db { epgDescDao().getEPGById("citynews.local") }
        assertTrue(guide.isNotEmpty() && guide.all { it.connectionId == connectionId && it.end_time > it.start_time })
        assertEquals(guide.size, db { epgDao().getAllEPG().count { it.epg_channel_id == "citynews.local" } })
        val movies = db { vodDao().searchAndSortCategory(connectionId) }
        assertTrue(movies.isNotEmpty() && movies.all { it.category_name != null })
        val series = db { seriesDao().searchAndSortCategory(connectionId) }
        assertTrue(series.isNotEmpty())
        // One refresh record per fetch, in fetch order, each holding the number of rows that fetch
        // stored.
        assertEquals(
            listOf(PSStreamType.LIVE to 5, PSStreamType.EPG to db { epgDescDao().getAllEPGS().size },
                PSStreamType.VOD to movies.size, PSStreamType.SERIES to series.size),
            refreshes()
        )

        // A second refresh replaces the rows instead of adding to them.
        run(DrakSDK.fetchLiveTv())
        // Still 5 after the second live fetch.
        assertEquals(5L, db { liveTvDao().searchAndSortCount(connectionId, "", true) })
    }

    @Test
    fun oneStreamFetchAsksWithTheTokenOfItsLogin() {
        // A OneStream login on the backend's "onestream" path also stores the five channels, and
        // its catchup reply comes back as a map.
        connectionId = saveConnection(PSLoginType.ONESTREAM, Backend.url() + "onestream", "demo", "demo123")
        assertEquals(PSStreamType.LIVE, run(DrakSDK.fetchLiveTv()))
        assertEquals(5L, db { liveTvDao().searchAndSortCount(connectionId, "", true) })
        assertTrue(run(DrakSDK.getCatchup("101")) is HashMap<*, *>)
    }

    @Test
    fun m3uFetchImportsTheChannelsAndMoviesAndKeepsTheirFlags() {
        connectionId = saveConnection(PSLoginType.M3U, Backend.url() + "playlist/family/family456.m3u", null, null)
        assertEquals(PSStreamType.LIVE, run(DrakSDK.fetchLiveTv()))
        val channels = db { liveTvDao().searchAndSortCategory(connectionId, "", true) }
        // M3U entries are split by their stream URL: "/live/" ones become channels and "/movie/"
        // ones movies.
        assertTrue(channels.isNotEmpty() && channels.all { it.direct_source!!.contains("/live/") })
        assertEquals("News", channels[0].category_name)
        assertEquals("citynews.local", channels[0].epg_channel_id)
        // For an M3U channel, the play URL is the `direct_source` stored for it.
        assertEquals(channels[0].direct_source, DrakSDK.getLiveTvUrl(channels[0].stream_id, channels[0].category_id))
        // Favourite and hidden flags are set before the refetches below, which must keep them.
        db { liveTvDao().updateFavourite(connectionId, channels[0].stream_id!!, true) }
        db { liveTvDao().updateHidden(connectionId, channels[1].stream_id!!, true) }

        assertEquals(PSStreamType.VOD, run(DrakSDK.fetchVod()))
        // The combined M3U fetch answers with `PSStreamType.M3U`.
        assertEquals(PSStreamType.M3U, run(DrakSDK.fetchM3UData()))
        val movies = db { vodDao().searchAndSortCategory(connectionId) }
        assertTrue(movies.isNotEmpty() && movies.all { it.direct_source!!.contains("/movie/") })
        db { vodDao().updateFavourite(connectionId, movies[0].stream_id!!, true) }

        run(DrakSDK.fetchM3UData())
        run(DrakSDK.fetchLiveTv())
        assertEquals(listOf(movies[0].name), db { vodDao().searchAndSortByFavorite(connectionId) }.map { it.name })
        assertEquals(listOf(channels[0].name), db { liveTvDao().searchAndSortByFavorite(connectionId, "", true) }.map { it.name })
        // The hidden channel is left out of the total, so one less than the fetched count is
        // expected.
        assertEquals(channels.size - 1L, db { liveTvDao().getTotalLiveTvCount(connectionId) })
        // Expected records: the first live fetch, then a VOD record for `fetchVod` and for each of
        // the two `fetchM3UData` calls, then the second live fetch, so the combined fetch records
        // its refresh under VOD.
        assertEquals(listOf(PSStreamType.LIVE to channels.size) + List(3) { PSStreamType.VOD to movies.size } +
            listOf(PSStreamType.LIVE to channels.size), refreshes())
    }

    @Test
    fun detailsCatchupAndTmdb() {
        @Suppress("UNCHECKED_CAST")
        val catchup = run(DrakSDK.getCatchup("101")) as HashMap<String, ArrayList<CatchupShowModel>>
        val shows = catchup.values.flatten()
        assertTrue(shows.isNotEmpty() && shows.all { it.stream_id == "101" && it.stop_timestamp > it.start_timestamp })
        // Each show's `start` text begins with the day key it is filed under.
        assertTrue(catchup.all { (day, list) -> list.all { it.start!!.startsWith(day) } })

        // The detail requests answer with the raw reply text.
        assertTrue((run(DrakSDK.getVodDetails("1001")) as String).contains("Desert Run"))
        assertTrue((run(DrakSDK.getSeriesDetails("2001")) as String).contains("episodes"))

        val movie = run(DrakSDK.getVodTMDBDetails("key", "5001", "Desert Run")) as TmdbModel
        assertEquals("Desert Run", movie.title)
        // This series lookup is expected to fail with `PSError` code 1.
        assertEquals(1, (run(DrakSDK.getSeriesTMDBDetails("", "5001", "x")) as PSError).code)
    }

    @Test
    fun networkListErrorCodesAndPostFallback() {
        var networks: Any? = null
        // The cities come from the "files" array of the reply, in reply order.
        DrakSDK.getNetworkList(Backend.url() + "api/network.php").onResponse { networks = it }.execute()
        @Suppress("UNCHECKED_CAST")
        assertEquals(listOf("Frankfurt", "Toronto"), (await { networks } as List<Network>).map { it.city })
        // A reply without the "files" array still reaches the listener, as an empty list.
        networks = null
        DrakSDK.getNetworkList(Backend.url() + "player_api.php?username=demo&password=demo123").onResponse { networks = it }.execute()
        assertEquals(emptyList<Network>(), await { networks })

        var error: PSError? = null
        // Code -1 marks a request refused before sending, while the unreachable loopback port
        // below gives code 1, a request that failed.
        DrakSDK.getNetworkList("").onError { error = it }.execute()
        assertEquals(-1, (await { error } as PSError).code)
        error = null
        DrakSDK.getNetworkList("http://127.0.0.1:1/list").onError { error = it }.execute()
        assertEquals(1, (await { error } as PSError).code)

        // A refused POST form is sent again as its GET form.
        var categories: Any? = null
        // Posts the form to a path the backend lacks; `callDnsAPI` is expected to retry with the
        // GET URL passed as its third argument.
        val form = MultipartBody.Builder().setType(MultipartBody.FORM).addFormDataPart("action", "get_live_categories").build()
        GlobalContext.get().get<PSApiRepository>().callDnsAPI(Backend.url() + "missing.php", form,
            Backend.url() + "player_api.php?username=demo&password=demo123&action=get_live_categories", object : SdkCallback {
                // Only the plain response and error callbacks record anything; the remaining
                // callbacks are not expected here.
                override fun onSdkResponse(response: Any?) { categories = response }
                override fun onSdkError(t: Throwable) { categories = t }
                override fun onSdkResponseWithDns(response: Any?, dnsInfoModel: DnsInfoModel) {}
                override fun onSdkResponseInInputStream(inputStream: InputStream) {}
                override fun onSdkNetworkResponse(network: NetworkModel) {}
                override fun onSdkCategory(categories: ArrayList<CategoryModel>) {}
                override fun onSdkToken(token: String) {}
            })
        assertTrue(await { categories }.toString().contains("\"News\""))

        // Bad credentials: the provider refuses, the fetch reports a failure and stores nothing.
        connectionId = saveConnection(PSLoginType.XSTREAM, Backend.url(), "demo", "wrong")
        assertEquals(1, (run(DrakSDK.fetchLiveTv()) as PSError).code)
        // A refused fetch writes no refresh record.
        assertEquals(emptyList<Any>(), refreshes())
        // A connection without a provider URL is refused before any request.
        connectionId = saveConnection(PSLoginType.XSTREAM, "", "demo", "demo123")
        // Only the provider URL is missing here; the credentials are valid.
        assertEquals(-1, (run(DrakSDK.fetchVod()) as PSError).code)
    }
}
