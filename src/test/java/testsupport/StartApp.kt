/*
 * Starts the app at `LoginActivity` against the local backend and follows each activity it
 * launches, printing the screen names. Unless -Dplaylist=none is given, it first registers the
 * demo playlist for the device's MAC. On each screen it waits up to 10 s, pressing the negative
 * button of any dialog shown, for the next activity start. When none comes, it prints the last
 * toast and the visible texts and stops. Each started intent is built into its activity with
 * Robolectric.
 */
package testsupport

import android.app.Activity
import android.app.AlertDialog
import android.view.View
import android.view.ViewGroup
import android.widget.TextView
import com.welberio.app.activities.LoginActivity
import com.welberio.app.utils.DeviceIdHelper
import org.junit.After
import org.junit.BeforeClass
import org.junit.Test
import org.junit.runner.RunWith
import org.koin.core.context.stopKoin
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.RuntimeEnvironment
import org.robolectric.Shadows.shadowOf
import org.robolectric.shadows.ShadowAlertDialog
import org.robolectric.shadows.ShadowToast

/**
 * Starts the app here (README): the backend stand-in, the demo playlist for this device's MAC
 * (unless -Dplaylist=none), then the launcher in Robolectric with the manifest's application;
 * follows the screens it opens, fetching what each prompt offers, and prints each one.
 */
@RunWith(RobolectricTestRunner::class)
class StartApp {
    companion object {
        @JvmStatic
        @BeforeClass
        fun backend() {
            // Must run before Robolectric creates the application, so the app reads the backend
            // address at startup.
            AppRun.useBackend()
        }
    }

    private fun printTexts(view: View) {
        // Prints only visible, non-empty texts, indenting their continuation lines to match.
        if (view is TextView && view.isShown && view.text.isNotEmpty()) println("  " + view.text.toString().replace("\n", "\n  "))
        if (view is ViewGroup) for (i in 0 until view.childCount) printTexts(view.getChildAt(i))
    }

    @After
    fun stopApp() = stopKoin()

    @Test
    fun start() {
        val mac = DeviceIdHelper.getDeviceMac()
        if (System.getProperty("playlist") != "none") {
            // The playlist and guide paths have no host; they are passed to the backend's
            // add_playlist action as they stand.
            AppRun.addPlaylist(mac, "/get.php?username=demo&password=demo123&type=m3u_plus&output=ts", "Demo Xtream",
                "/xmltv.php?username=demo&password=demo123")
        }
        var screen: Activity = Robolectric.buildActivity(LoginActivity::class.java).setup().get()
        println("application: ${RuntimeEnvironment.getApplication().javaClass.name}, device MAC $mac")
        while (true) {
            println("screen: ${screen.javaClass.simpleName}")
            val app = shadowOf(RuntimeEnvironment.getApplication())
            try {
                // `waitFor` reports a timeout through `fail`, which throws the `AssertionError`
                // caught below.
                AppRun.waitFor("the next screen", 10_000) {
                    ShadowAlertDialog.getLatestAlertDialog()?.takeIf { it.isShowing }?.let {
                        println("  prompt: ${shadowOf(it).title}: fetch")
                        // The negative button is the one taken to fetch what the prompt offers,
                        // and its action runs on the idled looper.
                        AppRun.press(AlertDialog.BUTTON_NEGATIVE)
                    }
                    app.peekNextStartedActivity() != null
                }
            } catch (e: AssertionError) {
                // No activity started within the wait, so the run ends on this screen.
                println("  stays here; last toast: ${ShadowToast.getTextOfLatestToast()}")
                printTexts(screen.window.decorView)
                return
            }
            val next = app.nextStartedActivity
            // The intent is passed to the new activity, so its extras reach it as they would on a
            // device.
            screen = Robolectric.buildActivity(Class.forName(next.component!!.className).asSubclass(Activity::class.java), next)
                .setup().get()
        }
    }
}
