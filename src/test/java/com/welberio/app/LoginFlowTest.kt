/*
 * Drives the login flow end to end under Robolectric against a backend that AppRun.useBackend sets
 * up once for the class. Each test gives the device a MAC with deviceMac and optionally adds a
 * playlist for it with addPlaylist. It then builds each next activity by hand from the intent that
 * nextStarted returns, answers prompts by dialog title with press, and polls asynchronous results
 * with waitFor. Koin is stopped after each test so the next application start can begin it again.
 * Covered are app start, Xtream and M3U registration through refresh to the dashboard, a missing
 * playlist, the Xtream form and back handling.
 */
package com.welberio.app

import android.app.AlertDialog
import android.content.Intent
import android.view.KeyEvent
import android.os.Looper
import android.view.View
import android.widget.EditText
import androidx.lifecycle.ViewModelProvider
import android.widget.TextView
import app.viewmodel.ContentViewModel
import app.viewmodel.DashboardViewModel
import app.viewmodel.LiveTvSearchViewModel
import app.viewmodel.RefreshDataViewModel
import app.viewmodel.SessionViewModel
import com.drak8kpro.R
import com.welberio.app.activities.DashboardActivity
import com.welberio.app.activities.FetchDataActivity
import com.welberio.app.activities.LoginActivity
import com.welberio.app.draksdk.sdkcore.DrakSDK
import com.welberio.app.draksdk.sdknums.PSStreamType
import com.welberio.app.models.FetchDataModel
import com.welberio.app.utils.MyApplication
import org.junit.After
import org.junit.Assert.assertEquals
import org.junit.Assert.assertFalse
import org.junit.Assert.assertNotNull
import org.junit.Assert.assertTrue
import org.junit.BeforeClass
import org.junit.Test
import org.junit.runner.RunWith
import org.koin.core.context.GlobalContext
import org.koin.core.context.stopKoin
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.RuntimeEnvironment
import org.robolectric.Shadows.shadowOf
import org.robolectric.shadows.ShadowToast
import testsupport.AppRun
import testsupport.Backend
import testsupport.AppRun.addPlaylist
import testsupport.AppRun.deviceMac
import testsupport.AppRun.dialogTitle
import testsupport.AppRun.nextStarted
import testsupport.AppRun.press
import testsupport.AppRun.waitFor
import viewmodel.LoginViewModel
import java.io.File

/** App start and device registration, from the manifest's application and launcher. */
@RunWith(RobolectricTestRunner::class)
class LoginFlowTest {
    companion object {
        @JvmStatic
        @BeforeClass
        fun backend() {
            AppRun.useBackend()
        }
    }

    @After
    fun stopApp() = stopKoin()

    @Test
    fun appStartResolvesEveryViewModelAndStoresTheImages() {
        val app = RuntimeEnvironment.getApplication()
        assertTrue(app is MyApplication)
        val koin = GlobalContext.get()
        for (type in listOf(LoginViewModel::class, RefreshDataViewModel::class, DashboardViewModel::class,
                ContentViewModel::class, LiveTvSearchViewModel::class, SessionViewModel::class)) {
            // Resolving by class checks that each ViewModel has a definition in the started Koin
            // graph.
            assertNotNull(koin.get<Any>(type))
        }
        assertNotNull(DrakSDK.getDb())
        // The images are written after start, so the file sizes are polled rather than checked
        // once.
        waitFor("logo and background") { File(app.filesDir, "logo.png").length() > 0 && File(app.filesDir, "bg.png").length() > 0 }
    }

    @Test
    fun xstreamPlaylistRefreshesLiveTvAndGuideThenTheDashboardShowsIt() {
        val mac = deviceMac("06:11:22:33:44:01")
        addPlaylist(mac, "/get.php?username=demo&password=demo123&type=m3u_plus&output=ts", "Demo Xtream",
            "/xmltv.php?username=demo&password=demo123")
        val login = Robolectric.buildActivity(LoginActivity::class.java).setup().get()
        // The login screen shows the MAC the test set, which confirms deviceMac took effect before
        // registration.
        assertEquals(mac, login.findViewById<TextView>(R.id.txtDeviceId).text.toString())

        // Registration against the added playlist starts the refresh screen on its own, with no
        // input.
        val fetch = nextStarted()
        assertEquals(FetchDataActivity::class.java.name, fetch.component!!.className)
        val model = fetch.getParcelableExtra<FetchDataModel>("FETCH_DATA_MODEL")!!
        // This first login refreshes only live TV and the guide, then jumps to the dashboard.
        assertTrue(model.fromMain && model.isJumpToDashboard && model.isRefreshEpg && !model.isRefreshAll)
        assertEquals("LIVE", model.mediaType)
        assertTrue(login.isFinishing)
        assertEquals("demo", DrakSDK.getConnection()!!.username)

        val refresh = Robolectric.buildActivity(FetchDataActivity::class.java, fetch).setup().get()
        // Live TV is refreshed by the time the guide prompt appears, so its done icon is already
        // visible.
        waitFor("the guide prompt") { dialogTitle() == "TV Guide" }
        assertEquals(View.VISIBLE, refresh.findViewById<View>(R.id.imgLiveTvDone).visibility)
        // Answering the TV Guide prompt with the negative button leads on to the dashboard.
        press(AlertDialog.BUTTON_NEGATIVE)
        val dashboard = nextStarted()
        assertEquals(DashboardActivity::class.java.name, dashboard.component!!.className)
        assertTrue(refresh.isFinishing)

        val home = Robolectric.buildActivity(DashboardActivity::class.java, dashboard).setup().get()
        fun text(id: Int) = home.findViewById<TextView>(id).text.toString()
        // Four content lines, two picks lines and a refresh line mentioning EPG mark the dashboard
        // as fully loaded.
        waitFor("the dashboard's data") {
            text(R.id.txtDashboardContent).lines().size == 4 && text(R.id.txtDashboardPicks).lines().size == 2 &&
                text(R.id.txtDashboardRefresh).contains("EPG")
        }
        assertTrue(text(R.id.txtDashboardContent), text(R.id.txtDashboardContent).contains("LIVE: Has content"))
        assertTrue(text(R.id.txtDashboardContent).contains("VOD: No content"))
        assertTrue(text(R.id.txtDashboardRefresh).contains("LIVE"))
    }

    @Test
    fun m3uPlaylistRefreshesItsChannelsAndGuideThenAFullRefreshListsItsMovies() {
        val mac = deviceMac("06:11:22:33:44:02")
        addPlaylist(mac, "/playlist/family/family456.m3u", "Family M3U", "/xmltv.php?username=family&password=family456")
        Robolectric.buildActivity(LoginActivity::class.java).setup()

        val fetch = nextStarted()
        val model = fetch.getParcelableExtra<FetchDataModel>("FETCH_DATA_MODEL")!!
        assertEquals("LIVE", model.mediaType)
        val connection = DrakSDK.getConnection()!!
        // For an M3U playlist, the guide path passed to addPlaylist becomes the connection's
        // epgUrl.
        assertTrue(connection.toString(), connection.epgUrl!!.endsWith("/xmltv.php?username=family&password=family456"))

        Robolectric.buildActivity(FetchDataActivity::class.java, fetch).setup()
        waitFor("the guide prompt") { dialogTitle() == "TV Guide" }
        press(AlertDialog.BUTTON_NEGATIVE)
        val home = Robolectric.buildActivity(DashboardActivity::class.java, nextStarted()).setup().get()
        fun text(id: Int) = home.findViewById<TextView>(id).text.toString()
        waitFor("the dashboard's data") {
            text(R.id.txtDashboardContent).lines().size == 4 && text(R.id.txtDashboardPicks).lines().size == 2 &&
                text(R.id.txtDashboardRefresh).contains("EPG")
        }
        assertTrue(text(R.id.txtDashboardContent), text(R.id.txtDashboardContent).contains("LIVE: Has content"))

        // A model with only fromMain and fromDashboard set starts the full refresh, which prompts
        // for each content type in turn.
        val full = FetchDataModel()
        full.fromMain = true
        full.fromDashboard = true
        val intent = Intent(home, FetchDataActivity::class.java).putExtra("FETCH_DATA_MODEL", full)
        Robolectric.buildActivity(FetchDataActivity::class.java, intent).setup()
        // The prompts arrive in order: TV Guide is answered with the positive button and Movies
        // with the negative one.
        for ((title, button) in listOf("TV Guide" to AlertDialog.BUTTON_POSITIVE, "Movies" to AlertDialog.BUTTON_NEGATIVE)) {
            waitFor("the $title prompt") { dialogTitle() == title }
            press(button)
        }
        // The Series prompt appearing means the earlier steps are done, so the movies can be read.
        waitFor("the series prompt") { dialogTitle() == "Series" }
        val content = GlobalContext.get().get<ContentViewModel>()
        content.loadAll(PSStreamType.VOD)
        // The playlist's four movies are expected once loadAll posts its result.
        waitFor("the playlist's movies") { content.allItems.value?.size == 4 }
    }

    @Test
    fun withoutPlaylistTheToastAsksForOneAndOkRegistersOnceAdded() {
        val mac = deviceMac("06:11:22:33:44:03")
        val login = Robolectric.buildActivity(LoginActivity::class.java).setup().get()
        // With no playlist for this MAC, registration ends in a toast and the login screen stays
        // open.
        waitFor("the toast") { ShadowToast.getTextOfLatestToast() != null }
        assertEquals("Playlist not found. Add it, then press OK again.", ShadowToast.getTextOfLatestToast())
        assertFalse(login.isFinishing)

        addPlaylist(mac, "/get.php?username=demo&password=demo123&type=m3u_plus&output=ts", "Demo Xtream")
        // DPAD_CENTER is the OK key the toast mentions; it retries registration, now with the
        // playlist in place.
        login.onKeyDown(KeyEvent.KEYCODE_DPAD_CENTER, KeyEvent(KeyEvent.ACTION_DOWN, KeyEvent.KEYCODE_DPAD_CENTER))
        assertEquals(FetchDataActivity::class.java.name, nextStarted().component!!.className)
    }

    @Test
    fun theXstreamFormLogsInAndContinuesAsTheRegistrationDoes() {
        deviceMac("06:11:22:33:44:06")
        val login = Robolectric.buildActivity(LoginActivity::class.java).setup().get()
        waitFor("the registration to fail") { ShadowToast.getTextOfLatestToast() != null }
        // Type 0 opens the Xtream form through the shared view model; idling lets the form appear
        // before its fields are filled.
        ViewModelProvider(login)[LoginViewModel::class.java].showLoginForm(0)
        shadowOf(Looper.getMainLooper()).idle()
        // Backend.url() points the form at the test backend.
        login.findViewById<EditText>(R.id.edtServerUrl).setText(Backend.url())
        login.findViewById<EditText>(R.id.edtUsername).setText("demo")
        login.findViewById<EditText>(R.id.edtPassword).setText("demo123")
        login.findViewById<View>(R.id.btnLogin).performClick()

        val model = nextStarted().getParcelableExtra<FetchDataModel>("FETCH_DATA_MODEL")!!
        assertTrue(model.isJumpToDashboard && model.isRefreshEpg)
        // Closing the login screen is polled rather than checked once.
        waitFor("the login screen to close") { login.isFinishing }
        assertEquals("demo", login.session.connection.username)
    }

    @Test
    fun backOnTheLoginAndRefreshScreensAsksToExit() {
        deviceMac("06:11:22:33:44:04")
        val login = Robolectric.buildActivity(LoginActivity::class.java).setup().get()
        // With no form open and no saved connection, back leads to the exit prompt, and the
        // positive button finishes the screen.
        login.onBackPressed()
        waitFor("the exit prompt") { dialogTitle() == "Exit" }
        press(AlertDialog.BUTTON_POSITIVE)
        assertTrue(login.isFinishing)

        val refresh = Robolectric.buildActivity(FetchDataActivity::class.java).setup().get()
        refresh.onBackPressed()
        // The refresh screen's exit prompt is checked at once, without polling; the negative
        // button keeps the screen open.
        assertEquals("Exit", dialogTitle())
        press(AlertDialog.BUTTON_NEGATIVE)
        assertFalse(refresh.isFinishing)
    }
}
