/*
 * Calls the SDK's login, config, profile-switch, URL and playlist-parse requests against the test
 * backend and checks their result codes and what they store. Each request is a builder whose
 * onResponse and onError callbacks outcome() folds into one Int, polling the main looper until one
 * of them has run. The current connection and config are read through DrakSDK, and rows through
 * the PSDatabase that Koin holds. Tests that switch profiles or build URLs log in first, because
 * those calls use the current connection. Koin is stopped after each test.
 */
package com.welberio.app.draksdk.sdkcore

import com.welberio.app.draksdk.sdkdatabase.PSDatabase
import com.welberio.app.draksdk.sdkmodels.CatchupShowModel
import com.welberio.app.draksdk.sdkmodels.PSError
import com.welberio.app.draksdk.sdkmodels.entity_models.ConnectionInfoModel
import com.welberio.app.draksdk.sdkmodels.entity_models.EPGModelDescription
import com.welberio.app.draksdk.sdkmodels.entity_models.LiveChannelModelForSc
import com.welberio.app.draksdk.sdkmodels.entity_models.VodModel
import com.welberio.app.draksdk.sdknums.PSCodeModeConfigurations
import com.welberio.app.draksdk.sdknums.PSLoginType
import java.net.URL
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.runBlocking
import org.junit.After
import org.junit.Assert.assertEquals
import org.junit.Assert.assertNull
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.koin.core.context.GlobalContext
import org.koin.core.context.stopKoin
import org.robolectric.RobolectricTestRunner
import org.robolectric.shadows.ShadowLooper
import testsupport.Backend

/** DrakSDK's login, config, profile, URL and parse calls against the backend stand-in. */
@RunWith(RobolectricTestRunner::class)
class DrakSdkCoreTest {
    /**
     * Trailing slashes are trimmed, so "$host/path" has exactly one slash between the parts.
     */
    private val host = Backend.url().trimEnd('/')

    @After
    fun tearDown() = stopKoin()

    /** Runs a request and returns 1 (or the answer) on success, the error code on failure. */
    private fun outcome(run: ((Int) -> Unit, (PSError) -> Unit) -> Unit): Int {
        // Success stores the Int the callback passes, and failure stores the error's code; null
        // means neither callback has run yet.
        var result: Int? = null
        run({ result = it }, { result = it.code })
        // Waits at most 20 s. Each pass idles the main looper so callbacks posted there run, then
        // sleeps 5 ms so background work can go on. On timeout, check throws IllegalStateException
        // with "no answer".
        val end = System.currentTimeMillis() + 20_000
        while (result == null) {
            check(System.currentTimeMillis() < end) { "no answer" }
            ShadowLooper.idleMainLooper()
            Thread.sleep(5)
        }
        return result!!
    }

    /**
     * Runs the block against Koin's PSDatabase on the IO dispatcher and blocks until it returns,
     * so the test reads rows synchronously.
     */
    private fun <T> database(block: PSDatabase.() -> T): T = runBlocking(Dispatchers.IO) { GlobalContext.get().get<PSDatabase>().block() }

    /**
     * By default, logs in to the backend as demo with the right password and makes this profile
     * the default one.
     */
    private fun xstream(url: String = host, password: String = "demo123") = outcome { ok, error ->
        DrakSDK.xstreamLogin(url).setUsername("demo").setPassword(password).setPlaylistName("Demo")
            .setAsDefaultProfile().onResponse(ok).onError(error).execute()
    }

    /**
     * The response carries a config rather than an Int, so success is mapped to 1.
     */
    private fun loadConfig() = outcome { ok, error ->
        DrakSDK.getConfigFromAPI("$host/api/main.php").setAppCode("YOUR_APP_CODE").setFirebaseAppName("app")
            .setApplicationId("com.drak8kpro").setIsDebug(false).onResponse { ok(1) }.onError(error).execute()
    }

    @Test
    fun loginsSaveConnectionsThatAuthAndSwitchProfileUse() {
        assertNull(DrakSDK.connection)
        // Before any login, the auth call answers -1.
        assertEquals(-1, outcome { ok, error -> DrakSDK.authLogin().onResponse(ok).onError(error).execute() })

        assertEquals(1, xstream())
        val xstream = DrakSDK.connection!!
        assertEquals(listOf(host, "demo", "Demo", PSLoginType.XSTREAM), listOf(xstream.domainUrl, xstream.username, xstream.name, xstream.loginType))
        // The xstream login also saves an account row under the connection's uid, whose status is
        // read here with a raw query.
        assertEquals("Active", database {
            query("SELECT status FROM XstreamUserInfoModel WHERE connectionId = ?", arrayOf(xstream.uid)).use { it.moveToFirst(); it.getString(0) }
        })
        assertEquals(1, outcome { ok, error -> DrakSDK.authLogin().onResponse(ok).onError(error).execute() })

        // An m3u login with setAsDefaultProfile becomes the current connection, with the playlist
        // URL as its domainUrl and the given EPG URL as its epgUrl.
        val playlist = "$host/playlist/family/family456.m3u"
        assertEquals(1, outcome { ok, error ->
            DrakSDK.m3uLogin(playlist).setPlaylistName("Family").setEpgUrl("$host/xmltv.php").setAsDefaultProfile()
                .onResponse(ok).onError(error).execute()
        })
        val m3u = DrakSDK.getConnection()!!
        assertEquals(listOf(playlist, "$host/xmltv.php", PSLoginType.M3U), listOf(m3u.domainUrl, m3u.epgUrl, m3u.loginType))

        // Switching back by uid restores the xstream connection; uid 999 was never saved in this
        // test, and that switch answers 8.
        assertEquals(1, outcome { ok, error -> DrakSDK.switchProfile(xstream.uid).onResponse(ok).onError(error).execute() })
        assertEquals(xstream.uid, DrakSDK.connection!!.uid)
        assertEquals(8, outcome { ok, error -> DrakSDK.switchProfile(999).onResponse(ok).onError(error).execute() })
    }

    @Test
    fun refusedLoginsReportTheirCodeAndSaveNothing() {
        // A wrong password answers 7; the final assert shows that none of these calls left a
        // current connection.
        assertEquals(7, xstream(password = "wrong"))
        assertEquals(1, xstream(url = "http://127.0.0.1:1"))
        // player_api.php does not serve a playlist, and the m3u login on it answers 8.
        assertEquals(8, outcome { ok, error -> DrakSDK.m3uLogin("$host/player_api.php").onResponse(ok).onError(error).execute() })
        // Without a config the SDK knows no login API.
        assertEquals(7, outcome { ok, error -> DrakSDK.codeLogin("246810").onResponse(ok).onError(error).execute() })
        assertNull(DrakSDK.connection)
    }

    @Test
    fun configIsRefusedButKeptAndGatesTheCodeLogins() {
        // loadConfig reports 7, yet getConfig afterwards returns the config it received, already
        // expired, and the code mode is UNIVERSAL.
        assertNull(DrakSDK.getConfig())
        assertEquals(7, loadConfig())
        val config = DrakSDK.getConfig()!!
        assertTrue(config.isExpired())
        assertEquals(PSCodeModeConfigurations.UNIVERSAL, DrakSDK.getCodeModeConfigurations())

        // All eight code-based logins answer 7 while the stored config is expired.
        val codeLogins = listOf<((Int) -> Unit, (PSError) -> Unit) -> Unit>(
            { ok, error -> DrakSDK.codeLogin("246810").onResponse(ok).onError(error).execute() },
            { ok, error -> DrakSDK.qrCodeLogin("246810").onResponse(ok).onError(error).execute() },
            { ok, error -> DrakSDK.qrCodeRegister().onResponse(ok).onError(error).execute() },
            { ok, error -> DrakSDK.loginWithCode("135790").onResponse(ok).onError(error).execute() },
            { ok, error -> DrakSDK.dnsLogin("demo", "demo123").onResponse(ok).onError(error).execute() },
            { ok, error -> DrakSDK.userIdPinLogin("1001", "4321").onResponse(ok).onError(error).execute() },
            { ok, error -> DrakSDK.userIdPinRegister("2002", "1111").onResponse(ok).onError(error).execute() },
            { ok, error -> DrakSDK.macKeyLogin("00:00:00:00:00:09").onResponse(ok).onError(error).execute() }
        )
        for (login in codeLogins) assertEquals(7, outcome(login))
        // The stand-in sees the device at a loopback address, not a public one.
        assertEquals(0, outcome { ok, error -> DrakSDK.activateDeviceLogin("DEVICE1").onResponse(ok).onError(error).execute() })
        // None of the calls above set a connection.
        assertNull(DrakSDK.connection)

        // A MAC key with a playlist logs in to that playlist; OneStream checks its account.
        assertEquals(1, outcome { ok, error ->
            DrakSDK.macKeyLogin("00:1a:79:00:00:01").setAsDefaultProfile().onResponse(ok).onError(error).execute()
        })
        // Checks the connection's domainUrl and password against the backend host and demo123.
        assertEquals(listOf(host, "demo123"), listOf(DrakSDK.connection!!.domainUrl, DrakSDK.connection!!.password))
        // oneStreamLogin answers 1 with the right password and 7 with a wrong one.
        assertEquals(1, outcome { ok, error ->
            DrakSDK.oneStreamLogin("$host/onestream").setUsername("demo").setPassword("demo123").onResponse(ok).onError(error).execute()
        })
        assertEquals(7, outcome { ok, error ->
            DrakSDK.oneStreamLogin("$host/onestream").setUsername("demo").setPassword("x").onResponse(ok).onError(error).execute()
        })
    }

    @Test
    fun streamAndCatchupUrlsFollowTheCurrentConnection() {
        assertEquals(1, xstream())
        val uid = DrakSDK.connection!!.uid
        // The movie row saved with mkv makes the movie URL end in .mkv. The live URL ends in .ts,
        // and the episode URL, with no row saved, ends in .mp4.
        database { vodDao().insert(listOf(VodModel(connectionId = uid, stream_id = "1002", container_extension = "mkv"))) }
        assertEquals("$host/live/demo/demo123/101.ts", DrakSDK.getLiveTvUrl("101", "1"))
        assertEquals("$host/movie/demo/demo123/1002.mkv", DrakSDK.getMovieUrl("1002", "10"))
        assertEquals("$host/series/demo/demo123/200101.mp4", DrakSDK.getSeriesEpisodeUrl("2001", "200101"))
        // A null stream id gives no URL at all.
        assertNull(DrakSDK.getMovieUrl(null, "10"))

        // start is in epoch seconds. The show runs 3600 s, so duration=60 minutes, and the start
        // is written as day:HH-mm.
        val start = 1704103200L // 2024-01-01 10:00:00 UTC
        val show = CatchupShowModel("101", "2024-01-01 10:00:00", start, start + 3600)
        // true gives the timeshift.php query form, and false gives the
        // /timeshift/user/password/minutes/start/stream.ts path.
        assertEquals("$host/streaming/timeshift.php?username=demo&password=demo123&stream=101&start=2024-01-01:10-00&duration=60",
            DrakSDK.getCatchupUrl(show, true))
        assertEquals("$host/timeshift/demo/demo123/60/2024-01-01:10-00/101.ts", DrakSDK.getCatchupUrl(show, false))
        // EPG times are in ms; an end 1800 s after the start gives duration 30.
        val epg = EPGModelDescription(start_time = start * 1000, end_time = (start + 1800) * 1000)
        assertEquals("$host/timeshift/demo/demo123/30/2024-01-01:10-00/101.ts", DrakSDK.getEpgCatchupUrl(epg, "101", false))

        // A code login plays catch-up from the live server its login answered with.
        val codeLogin = ConnectionInfoModel(name = "Code", loginType = PSLoginType.CODELOGIN, domainUrl = host, username = "demo",
            password = "demo123", codeLoginData = "{\"serverInfo\":{\"livetv\":{\"url\":\"$host/live\",\"username\":\"u\",\"password\":\"p\"}}}")
        // The connection is inserted straight into the database and then switched to, so no code
        // login request is made.
        val codeUid = database { connectionInfoDao().insert(codeLogin) }
        assertEquals(1, outcome { ok, error -> DrakSDK.switchProfile(codeUid).onResponse(ok).onError(error).execute() })
        // An end 5400 s after the start gives duration 90. The URL uses the livetv url and the u/p
        // credentials from codeLoginData rather than the connection's demo/demo123.
        val reminder = LiveChannelModelForSc(stream_id = "101", start_time = start * 1000, end_time = (start + 5400) * 1000)
        assertEquals("$host/live/streaming/timeshift.php?username=u&password=p&stream=101&start=2024-01-01:10-00&duration=90",
            DrakSDK.getEpgCatchupUrl(reminder, true))
    }

    @Test
    fun parseFisnikPlaylistImportsTheMoviesOfThePlaylist() {
        // With no connection yet, the parse call answers 8.
        assertEquals(8, outcome { ok, error -> DrakSDK.parseFisnikPlaylist("#EXTM3U").onResponse(ok).onError(error).execute() })
        assertEquals(1, xstream())
        // The playlist text is fetched straight from the backend and then parsed for the xstream
        // connection.
        val playlist = URL("$host/get.php?username=demo&password=demo123&type=m3u_plus&output=ts").readText()
        assertEquals(1, outcome { ok, error -> DrakSDK.parseFisnikPlaylist(playlist).onResponse(ok).onError(error).execute() })
        val uid = DrakSDK.connection!!.uid
        // Each non-comment line that contains /movie/ should become one movie row for this
        // connection. movies > 0 keeps the check from passing on an empty playlist.
        val movies = playlist.lines().count { !it.startsWith("#") && "/movie/" in it }
        assertEquals(movies.toLong(), database { vodDao().searchAndSortCount(uid, "") })
        assertTrue(movies > 0)
        // Text that is not a playlist answers 8.
        assertEquals(8, outcome { ok, error -> DrakSDK.parseFisnikPlaylist("no playlist").onResponse(ok).onError(error).execute() })
    }
}
