/*
 * Runs a whole dashboard refresh against the test backend, then reads the stored data back through
 * the view models that Koin provides. The backend is set up once for the class. The test registers
 * a device MAC and a playlist, logs in, answers the refresh's three prompts and waits for the
 * refresh screen to finish. Every later call reads what that login and refresh stored, so the
 * order of the steps matters. The After hook turns AppConstants.enabled back on, since the test
 * switches it off midway, and stops Koin.
 */
package com.welberio.app

import android.app.AlertDialog
import android.content.Intent
import android.view.View
import app.viewmodel.ContentViewModel
import app.viewmodel.LiveTvSearchViewModel
import app.viewmodel.SessionViewModel
import com.drak8kpro.R
import com.welberio.app.activities.FetchDataActivity
import com.welberio.app.activities.LoginActivity
import com.welberio.app.draksdk.sdknums.PSStreamType
import com.welberio.app.models.FetchDataModel
import com.welberio.app.utils.AppConstants
import com.welberio.app.utils.Session
import org.junit.After
import org.junit.Assert.assertEquals
import org.junit.Assert.assertNull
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
import testsupport.AppRun
import testsupport.AppRun.addPlaylist
import testsupport.AppRun.deviceMac
import testsupport.AppRun.dialogTitle
import testsupport.AppRun.nextStarted
import testsupport.AppRun.press
import testsupport.AppRun.waitFor

/** A full refresh from the dashboard, then the view models on the stored data. */
@RunWith(RobolectricTestRunner::class)
class RefreshTest {
    companion object {
        @JvmStatic
        @BeforeClass
        fun backend() {
            AppRun.useBackend()
        }
    }

    @After
    fun stopApp() {
        AppConstants.enabled = true
        stopKoin()
    }

    /**
     * Waits until the shown dialog carries this title and then presses the given AlertDialog
     * button, so the prompts are answered one at a time in the order they appear.
     */
    private fun answerPrompt(title: String, button: Int) {
        waitFor("the $title prompt") { dialogTitle() == title }
        press(button)
    }

    @Test
    fun fullRefreshWithItsPromptsThenTheViewModelsReadTheStoredData() {
        // addPlaylist ties the playlist URL and its name to this MAC before the login screen is
        // built.
        val mac = deviceMac("06:11:22:33:44:05")
        addPlaylist(mac, "/get.php?username=demo&password=demo123&type=m3u_plus&output=ts", "Demo Xtream")
        Robolectric.buildActivity(LoginActivity::class.java).setup()
        nextStarted()

        val refreshed = mutableListOf<String>()
        // Collects every value the session's refresh subject emits, so the test can check which
        // refreshes were announced: only LIVE, after one yes and two noes.
        Session().refreshSubject.subscribe { refreshed.add(it) }
        val model = FetchDataModel()
        model.fromMain = true
        model.fromDashboard = true
        // The model travels to FetchDataActivity as the FETCH_DATA_MODEL extra, with both of its
        // from-flags set.
        val intent = Intent(RuntimeEnvironment.getApplication(), FetchDataActivity::class.java).putExtra("FETCH_DATA_MODEL", model)
        val refresh = Robolectric.buildActivity(FetchDataActivity::class.java, intent).setup().get()
        answerPrompt("TV Guide", AlertDialog.BUTTON_POSITIVE)
        answerPrompt("Movies", AlertDialog.BUTTON_NEGATIVE)
        answerPrompt("Series", AlertDialog.BUTTON_NEGATIVE)
        waitFor("the end of the refresh") { refresh.isFinishing }
        assertEquals(listOf("LIVE"), refreshed)
        // The movie and series done icons show even though both of those prompts were declined.
        assertEquals(View.VISIBLE, refresh.findViewById<View>(R.id.imgMovieDone).visibility)
        assertEquals(View.VISIBLE, refresh.findViewById<View>(R.id.imgSeriesDone).visibility)

        val koin = GlobalContext.get()
        val content = koin.get<ContentViewModel>()
        content.loadAll(PSStreamType.VOD)
        waitFor("all movies") { content.allItems.value?.size == 4 }
        // Category "10" holds the Action movies, 2 of the 4 loaded above.
        content.loadFiltered("10", PSStreamType.VOD, 1)
        waitFor("the Action movies") { content.categoryItems.value?.size == 2 }
        // AppConstants.enabled stays off for the rest of the test; the After hook turns it back
        // on.
        AppConstants.enabled = false
        content.loadFiltered("All", PSStreamType.SERIES, 1)
        waitFor("the first page of series") { content.categoryItems.value?.size == 2 }
        content.loadCount("All", PSStreamType.SERIES)
        waitFor("the series count") { content.count.value == 2L }

        val live = koin.get<LiveTvSearchViewModel>()
        live.updateCount("1")
        waitFor("the News count") { live.count.value == 2L }
        live.loadChannels("All", 1)
        waitFor("the first page of channels") { live.recent.value?.size == 5 }
        live.searchChannels("Goal")
        waitFor("the search result") { live.channels.value?.size == 1 }
        live.loadCatchupShows("101")
        waitFor("the catch-up shows") { !live.catchupShows.value.isNullOrEmpty() }

        val session = koin.get<SessionViewModel>()
        session.login()
        waitFor("the session check") { session.loginResult.value == 1 }
        session.loadConnections(refresh)
        waitFor("the saved connection") { session.connections.value?.size == 1 }
        var configAnswered = false
        // The config ends as null, so its value alone can't tell an answer from no answer yet; the
        // observer flag records that a value was set at all.
        session.config.observeForever { configAnswered = true }
        session.loadConfig()
        waitFor("the licence answer") { configAnswered }
        assertNull("the licence stand-in never grants a licence", session.config.value)
    }
}
