/*
 * Provides the Xtream login form and the base class shared by provider account forms. On each
 * button press the base reads the URL, username and password, stores them in Prefs and hands them
 * to the subclass's login. The subclass runs its SDK login and then calls continueAfterLogin on
 * success or loginFailed on error. continueAfterLogin saves the SDK's current connection into the
 * activity's session and opens the refresh screen. That screen is set to load live streams and the
 * EPG and then to jump to the dashboard.
 */
package com.welberio.app.fragments

import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.EditText
import android.widget.Toast
import androidx.fragment.app.Fragment
import base.BaseActivity
import com.drak8kpro.R
import com.welberio.app.Setting.Prefs
import com.welberio.app.draksdk.sdkcore.DrakSDK
import com.welberio.app.draksdk.sdknums.PSStreamType
import com.welberio.app.models.FetchDataModel
import constants.PrefKeys
import navigation.navigateWithModel
import org.koin.androidx.viewmodel.ext.android.activityViewModel
import viewmodel.LoginViewModel
import java.util.Calendar

/** Xtream login form: server URL, username and password. */
class XstreamLoginFragment : AccountLoginFragment() {
    override fun login(url: String, username: String, password: String) {
        DrakSDK.xstreamLogin(url).setUsername(username).setPassword(password).setPlaylistName(url)
            .setAsDefaultProfile()
            .onResponse { continueAfterLogin() }
            .onError { loginFailed() }
            .execute()
    }

    companion object {
        fun newInstance(): Fragment = XstreamLoginFragment()
    }
}

/**
 * A provider account form (server URL, username, password). After its login the app goes on as
 * after the device registration: connection and prefs saved, the refresh screen opened, the
 * login screen closed.
 */
abstract class AccountLoginFragment : Fragment() {
    private val loginViewModel: LoginViewModel by activityViewModel()

    abstract fun login(url: String, username: String, password: String)

    override fun onCreateView(inflater: LayoutInflater, container: ViewGroup?, savedInstanceState: Bundle?): View =
        inflater.inflate(R.layout.fragment_account_login, container, false)

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        view.findViewById<View>(R.id.btnLogin).setOnClickListener {
            val url = view.findViewById<EditText>(R.id.edtServerUrl).text.toString().trim()
            val username = view.findViewById<EditText>(R.id.edtUsername).text.toString().trim()
            // Unlike the URL and username, the password is not trimmed, so any spaces around it
            // are kept.
            val password = view.findViewById<EditText>(R.id.edtPassword).text.toString()
            // Prefs are written before login runs, so they hold the typed values even when the
            // login fails.
            Prefs.put(PrefKeys.KEY_BASE_URL, url)
            Prefs.put(PrefKeys.UserName, username)
            Prefs.put(PrefKeys.Password, password)
            login(url, username, password)
        }
    }

    protected fun continueAfterLogin() {
        // If the host is not a BaseActivity, for example once the fragment is detached, the
        // success path does nothing.
        val activity = activity as? BaseActivity ?: return
        // Needs DrakSDK to hold a current connection after a successful login; if it is null, the
        // !! throws.
        activity.session.saveConnection(DrakSDK.getConnection()!!)
        // Stores only the day of the year (1 to 366), not a full date.
        Prefs.put(PrefKeys.CurrentDate, Calendar.getInstance().get(Calendar.DAY_OF_YEAR))
        Prefs.put(PrefKeys.KEY_IS_LAUNCH_PLAYLIST, false)
        activity.resetLoginState()
        val model = FetchDataModel()
        model.fromMain = true
        model.jumpToDashboard = true
        model.refreshEpg = true
        model.mediaType = PSStreamType.LIVE.name
        activity.navigateWithModel(model, false)
        loginViewModel.loginSucceeded()
    }

    protected fun loginFailed() {
        val activity = activity ?: return
        // runOnUiThread lets loginFailed be called from any thread.
        activity.runOnUiThread { Toast.makeText(activity, R.string.playlist_login_failed, Toast.LENGTH_LONG).show() }
    }
}
