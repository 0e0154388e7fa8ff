package testsupport

import android.content.Context
import android.content.Intent
import android.net.wifi.WifiInfo
import android.net.wifi.WifiManager
import android.os.Looper
import org.junit.Assert.fail
import org.robolectric.RuntimeEnvironment
import org.robolectric.Shadows.shadowOf
import org.robolectric.shadows.ShadowAlertDialog
import org.robolectric.shadows.ShadowWifiInfo
import java.net.URL
import java.net.URLEncoder

/** Runs the app against the backend stand-in: its address, the device MAC, playlists, waiting. */
object AppRun {
    /** Points the app's addresses at the stand-in; call before the application starts. */
    fun useBackend(): String = Backend.url().also { System.setProperty("drak.backend", it) }

    /** Gives this test's device its own MAC (the Wi-Fi address the app reads first). */
    fun deviceMac(mac: String): String {
        val wifi = RuntimeEnvironment.getApplication().getSystemService(Context.WIFI_SERVICE) as WifiManager
        val info: WifiInfo = ShadowWifiInfo.newInstance()
        shadowOf(info).setMacAddress(mac)
        shadowOf(wifi).setConnectionInfo(info)
        return mac
    }

    fun addPlaylist(mac: String, playlistUrl: String, name: String, epgUrl: String = "") {
        fun enc(value: String) = URLEncoder.encode(value, "UTF-8")
        URL(Backend.url() + "tv-api/api.php?action=add_playlist&mac=${enc(mac)}&playlist_url=${enc(playlistUrl)}" +
            "&name=${enc(name)}&epg_url=${enc(epgUrl)}").readText()
    }

    /** Runs the main looper until the condition holds (worker threads and the stand-in answer meanwhile). */
    fun waitFor(what: String, timeoutMs: Long = 30_000, condition: () -> Boolean) {
        val end = System.currentTimeMillis() + timeoutMs
        while (!condition()) {
            if (System.currentTimeMillis() > end) fail("timed out waiting for $what")
            shadowOf(Looper.getMainLooper()).idle()
            Thread.sleep(20)
        }
    }

    /** Title of the dialog on screen, if any. */
    fun dialogTitle(): CharSequence? =
        ShadowAlertDialog.getLatestAlertDialog()?.takeIf { it.isShowing }?.let { shadowOf(it).title }

    /** Presses a button of the latest dialog and lets its action run. */
    fun press(button: Int) {
        ShadowAlertDialog.getLatestAlertDialog().getButton(button).performClick()
        shadowOf(Looper.getMainLooper()).idle()
    }

    /** Waits for the next activity the app starts. */
    fun nextStarted(): Intent {
        var intent: Intent? = null
        waitFor("an activity to start") {
            intent = shadowOf(RuntimeEnvironment.getApplication()).nextStartedActivity
            intent != null
        }
        return intent!!
    }
}
