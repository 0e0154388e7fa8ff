/*
 * Shows a device-identifier login screen and, at start or on a confirm key or button press, posts
 * the device MAC to a registration endpoint on a background thread. It then turns the first
 * returned playlist into either an Xtream login or an M3U login through the SDK. A successful SDK
 * response saves the connection into the session, records the day of year and hands off to the
 * data-fetch screen before finishing. The failure paths show the same toast and clear the
 * registering flag so the user can try again. Separate LiveData observers on the view model drive
 * the exit dialog, dashboard navigation and which login fragment fills the frame.
 */
package com.welberio.app.activities

import android.os.Bundle
import android.view.KeyEvent
import android.view.View
import android.view.ViewGroup

import androidx.fragment.app.Fragment

import app.databinding.ActivityLoginBinding
import viewmodel.LoginViewModel

import com.welberio.app.fragments.OneStreamLoginFragment
import com.welberio.app.fragments.XstreamLoginFragment
import com.welberio.app.models.FetchDataModel
import com.drak8kpro.R

import dialogs.ConfirmDialog
import constants.PrefKeys as PrefKey
import navigation.navigateToDashboard
import navigation.navigateWithModel
import com.welberio.app.Setting.Prefs
import base.BaseActivity

import java.util.Calendar

import org.koin.androidx.viewmodel.ext.android.viewModel

/**
 * The activity is its own click listener, so the overlay's retry and skip buttons share the single
 * onClick dispatch below.
 */
class LoginActivity: BaseActivity(),View.OnClickListener {
    private lateinit var binding: ActivityLoginBinding
    private var isLoaded = false

    private var fromDashboard =false

    private var currentFragment: Fragment? = null
    private var streamType = 0

    private val viewModel: LoginViewModel by viewModel()

    /**
     * Back is not passed to super; the view model decides what happens, and any exit or navigation
     * that follows comes through its observed LiveData.
     */
    override fun onBackPressed() {
        viewModel.handleBack(this)
    }


    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        binding = ActivityLoginBinding.inflate(layoutInflater)
        setRootView(binding.root)
        binding.root.viewTreeObserver.addOnGlobalFocusChangeListener { oldFocus, newFocus ->
            onGlobalFocusChanged(oldFocus, newFocus)
        }
        binding.fragmentLoginFrame.visibility = View.VISIBLE

        loadSettings()


        if (getSession().isLoggedIn) {
            autoLogin()
        }

        setLegalMessage(binding.txtLegalMsg)
        // Runs after the frame was made visible and hides it again, so the MAC overlay is what the
        // user sees. The fragmentType observer can still load a fragment into the hidden frame.
        showMacKeyLogin()
        initViews()
        observeViewModel()
        // Registration starts at once on create without waiting for a press. Later presses only
        // start it again after a failure path has reset the registering flag.
        registerDevice()
    }

    private fun showMacKeyLogin() {
        binding.fragmentLoginFrame.visibility = View.GONE
        val container = binding.root as ViewGroup
        // Inflating with attachToRoot false leaves the view without a parent, so the check below
        // adds it to the root exactly once for this call.
        val overlay = layoutInflater.inflate(R.layout.fragment_mac_key_login, container, false)
        if (overlay.parent == null) container.addView(overlay)
        overlay.findViewById<android.widget.TextView>(R.id.txtDeviceId).text =
            com.welberio.app.utils.DeviceIdHelper.getDeviceMac()
        overlay.findViewById<android.widget.TextView>(R.id.txtDeviceKey).text = ""
        setLegalMessage(overlay.findViewById(R.id.txtLegalMsg))
        overlay.findViewById<android.view.View>(R.id.btnMacKeyRetry).setOnClickListener(this)
        val skip = overlay.findViewById<android.view.View>(R.id.btnMacKeySkip)
        skip.setOnClickListener(this)
        // Initial focus on skip lets a D-pad user start registration without first moving focus.
        skip.requestFocus()
    }

    private fun initViews() {

    }

    private fun observeViewModel() {
        // A count of zero or less asks for exit confirmation; any positive count goes straight to
        // the dashboard and closes this screen.
        viewModel.exitCountdown().observe(this) { count ->
            if(count<=0) {
            ConfirmDialog.Builder()
                .title(getString(R.string.exit))
                .message(getString(R.string.exit_msg))
                .positive(getString(R.string.yes)) {
                    // finishAffinity closes the activities in this task below this one, and finish
                    // ends this one as well.
                    finishAffinity()
                    finish()
                }
                .negative(getString(R.string.no)) {
                }
                .show(this)
        }else{
                navigateToDashboard(false, fromDashboard)
                finish()
            }
        }

        viewModel.finishRequested().observe(this) { finish ->
            if (finish == true){
                navigateToDashboard(false, fromDashboard)
                finish()
            }
        }

        viewModel.finishOnSuccess().observe(this) { success ->
            if (success == true) {
                finish()
            }
        }

        // A null type is ignored. A type of 0 loads the Xtream login fragment, and any other value
        // loads the OneStream fragment into the same frame.
        viewModel.fragmentType().observe(this) { type ->
            if (type != null) {
                if (type == 0) {
                    currentFragment = XstreamLoginFragment.newInstance()
                    switchFragment(currentFragment!!, R.id.fragmentLoginFrame);
                } else {
                    currentFragment = OneStreamLoginFragment.newInstance()
                    switchFragment(currentFragment!!, R.id.fragmentLoginFrame);
                }
            }
        }
    }

    private fun onGlobalFocusChanged(oldFocus: View?, newFocus: View?) {

    }

    private fun autoLogin() {

    }


    var loginStarted = false
    var registering = false

    /**
     * Guarded by registering, so only one request runs at a time. The network work runs off the
     * main thread, and every UI or preference step is posted back with runOnUiThread.
     */
    private fun registerDevice() {
        if (registering) return
        registering = true
        Thread {
            try {
                val mac = com.welberio.app.utils.DeviceIdHelper.getDeviceMac()
                val url = java.net.URL(com.welberio.app.Config.mConfig.local("https://backend.example/tv-api/api.php?action=register"))
                val connection = url.openConnection() as java.net.HttpURLConnection
                connection.connectTimeout = 15000
                connection.readTimeout = 15000
                connection.requestMethod = "POST"
                connection.setRequestProperty("Content-Type", "application/x-www-form-urlencoded")
                connection.setRequestProperty("Accept", "application/json")
                connection.doOutput = true
                // Both values are form-encoded, so a MAC such as 00:11:22:33:44:55 is sent as
                // 00%3A11%3A22%3A33%3A44%3A55.
                val body = "mac=" + java.net.URLEncoder.encode(mac, "UTF-8") + "&user_agent=" +
                    java.net.URLEncoder.encode("DRAK 8K PRO Android", "UTF-8")
                connection.outputStream.use { it.write(body.toByteArray()) }
                // For status 400 or higher the error stream is read, so the server's JSON body is
                // still parsed. A null stream skips straight to the failure toast.
                val stream = if (connection.responseCode >= 400) connection.errorStream else connection.inputStream
                if (stream != null) {
                    // The \A delimiter makes the whole response a single token. An empty body
                    // yields "", which JSONObject rejects, and that lands in the catch block.
                    val scanner = java.util.Scanner(stream, "UTF-8").useDelimiter("\\A")
                    val resp = if (scanner.hasNext()) scanner.next() else ""
                    scanner.close()
                    connection.disconnect()

                    val json = org.json.JSONObject(resp)
                    // A missing or false ok field counts as failure and falls through to the toast
                    // after these checks.
                    if (json.optBoolean("ok", false)) {
                        val playlists = json.optJSONArray("playlists")
                        if (playlists != null && playlists.length() > 0) {
                            // Only the first playlist is used. An empty playlist_url also falls
                            // through to the failure toast.
                            val playlist = playlists.getJSONObject(0)
                            val playlistUrl = playlist.optString("playlist_url", "")
                            if (playlistUrl.isNotEmpty()) {
                                val label = playlist.optString("name", "DRAK 8K PRO")
                                val epgUrl = playlist.optString("epg_url", "")
                                runOnUiThread {
                                    val uri = android.net.Uri.parse(playlistUrl)
                                    val user = uri.getQueryParameter("username")
                                    val pass = uri.getQueryParameter("password")
                                    val scheme = uri.scheme
                                    val authority = uri.authority
                                    if (!user.isNullOrEmpty() && !pass.isNullOrEmpty() && scheme != null && authority != null) {
                                        val serverUrl = "$scheme://$authority"
                                        // The preferences are written before the SDK call, so they
                                        // stay stored even if the login then fails.
                                        Prefs.put(PrefKey.KEY_BASE_URL, serverUrl)
                                        Prefs.put(PrefKey.UserName, user)
                                        Prefs.put(PrefKey.Password, pass)
                                        Prefs.put(PrefKey.PlaylistName, label)
                                        com.welberio.app.draksdk.sdkcore.DrakSDK.xstreamLogin(serverUrl)
                                            .setUsername(user).setPassword(pass)
                                            .setPlaylistName(label)
                                            .setAsDefaultProfile()
                                            .onResponse {
                                                // Only the first response starts the login flow.
                                                if (loginStarted) return@onResponse
                                                // Sets the flag before any navigation, so a repeated
                                                // callback returns early instead of opening the next
                                                // screen twice.
                                                loginStarted = true
                                                getSession().saveConnection(com.welberio.app.draksdk.sdkcore.DrakSDK.connection!!)
                                                val cal = Calendar.getInstance()
                                                // DAY_OF_YEAR runs from 1 to 366; only the day
                                                // number is stored, not the year.
                                                Prefs.put(PrefKey.CurrentDate, cal.get(Calendar.DAY_OF_YEAR))
                                                Prefs.put(PrefKey.KEY_IS_LAUNCH_PLAYLIST, false)
                                                resetLoginState()
                                                // Refreshes the EPG but not everything, opens on
                                                // live streams, and asks the fetch screen to
                                                // continue to the dashboard.
                                                val model = FetchDataModel()
                                                model.fromMain = true
                                                model.jumpToDashboard = true
                                                model.refreshAll = false
                                                model.refreshEpg = true
                                                model.mediaType = com.welberio.app.draksdk.sdknums.PSStreamType.LIVE.name
                                                navigateWithModel(model, false)
                                                finish()
                                            }
                                            .onError {
                                                runOnUiThread {
                                                    registering = false
                                                    android.widget.Toast.makeText(this, "Playlist not found. Add it, then press OK again.", android.widget.Toast.LENGTH_LONG).show()
                                                }
                                            }
                                            .execute()
                                        // Returns from the posted block so the M3U fallback below
                                        // runs only when the URL lacks Xtream credentials.
                                        return@runOnUiThread
                                    }
                                    // Fallback: the whole playlist URL goes to M3U login, and the
                                    // EPG URL is attached only when the server sent a non-empty
                                    // one.
                                    val builder = com.welberio.app.draksdk.sdkcore.DrakSDK.m3uLogin(playlistUrl)
                                        .setPlaylistName(label)
                                    (if (epgUrl.isNotEmpty()) builder.setEpgUrl(epgUrl) else builder)
                                        .setAsDefaultProfile()
                                        .onResponse {
                                            if (loginStarted) return@onResponse
                                            loginStarted = true
                                            getSession().saveConnection(com.welberio.app.draksdk.sdkcore.DrakSDK.connection!!)
                                            val cal = Calendar.getInstance()
                                            Prefs.put(PrefKey.CurrentDate, cal.get(Calendar.DAY_OF_YEAR))
                                            Prefs.put(PrefKey.KEY_IS_LAUNCH_PLAYLIST, false)
                                            resetLoginState()
                                            val model = FetchDataModel()
                                            model.fromMain = true
                                            model.jumpToDashboard = true
                                            model.refreshAll = false
                                            model.refreshEpg = true
                                            model.mediaType = com.welberio.app.draksdk.sdknums.PSStreamType.LIVE.name
                                            navigateWithModel(model, false)
                                            finish()
                                        }
                                        .onError {
                                            runOnUiThread {
                                                registering = false
                                                android.widget.Toast.makeText(this, "Playlist not found. Add it, then press OK again.", android.widget.Toast.LENGTH_LONG).show()
                                            }
                                        }
                                        .execute()
                                }
                                // Leaves the thread without the failure toast, because the SDK
                                // callbacks now report the outcome.
                                return@Thread
                            }
                        }
                    }
                }
                // Reached when the stream is null, ok is false, the playlists array is missing or
                // empty, or the URL is empty.
                runOnUiThread {
                    registering = false
                    android.widget.Toast.makeText(this, "Playlist not found. Add it, then press OK again.", android.widget.Toast.LENGTH_LONG).show()
                }
            } catch (e: Exception) {
                // Network, IO and JSON errors on the background thread all end in the same toast
                // and reset.
                runOnUiThread {
                    registering = false
                    android.widget.Toast.makeText(this, "Playlist not found. Add it, then press OK again.", android.widget.Toast.LENGTH_LONG).show()
                }
            }
        }.start()
    }

    override fun onClick(v: View?) {
        when (v?.id) {
            R.id.btnMacKeyRetry -> {
                // Looked up from the activity because the overlay was added to the root view. The
                // safe call leaves nothing changed if the id is absent.
                val tvId = findViewById<android.widget.TextView>(R.id.txtDeviceId)
                tvId?.text = com.welberio.app.utils.DeviceIdHelper.getDeviceMac()
            }
            R.id.btnMacKeySkip -> registerDevice()
        }
    }

    override fun onKeyDown(keyCode: Int, event: KeyEvent?): Boolean {
        // Only the first ACTION_DOWN counts. Holding the key sends repeats with repeatCount above
        // 0, which fall through instead of firing registration again.
        if (event != null && event.action == KeyEvent.ACTION_DOWN && event.repeatCount == 0) {
            when (keyCode) {
                KeyEvent.KEYCODE_DPAD_CENTER, KeyEvent.KEYCODE_ENTER -> {
                    registerDevice()
                    return true
                }
            }
        }
        // Every other key, and every repeated press, goes to the default handling.
        return super.onKeyDown(keyCode, event)
    }

}
