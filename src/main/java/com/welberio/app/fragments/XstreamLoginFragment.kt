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
class XstreamLoginFragment : Fragment() {
    private val loginViewModel: LoginViewModel by activityViewModel()

    override fun onCreateView(inflater: LayoutInflater, container: ViewGroup?, savedInstanceState: Bundle?): View =
        inflater.inflate(R.layout.fragment_xstream_login, container, false)

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        view.findViewById<View>(R.id.btnXstreamLogin).setOnClickListener {
            val url = view.findViewById<EditText>(R.id.edtXstreamUrl).text.toString().trim()
            val username = view.findViewById<EditText>(R.id.edtXstreamUsername).text.toString().trim()
            val password = view.findViewById<EditText>(R.id.edtXstreamPassword).text.toString()
            Prefs.put(PrefKeys.KEY_BASE_URL, url)
            Prefs.put(PrefKeys.UserName, username)
            Prefs.put(PrefKeys.Password, password)
            DrakSDK.xstreamLogin(url)
                .setUsername(username).setPassword(password)
                .setPlaylistName(url)
                .setAsDefaultProfile()
                .onResponse { continueAfterLogin(this, loginViewModel) }
                .onError { loginFailed(this) }
                .execute()
        }
    }

    companion object {
        fun newInstance(): Fragment = XstreamLoginFragment()
    }
}

/** After a form's login, as after the device registration: the refresh screen opens. */
internal fun continueAfterLogin(fragment: Fragment, loginViewModel: LoginViewModel) {
    val activity = fragment.activity as? BaseActivity ?: return
    activity.runOnUiThread {
        activity.session.saveConnection(DrakSDK.getConnection()!!)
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
}

internal fun loginFailed(fragment: Fragment) {
    val activity = fragment.activity ?: return
    activity.runOnUiThread { Toast.makeText(activity, R.string.playlist_login_failed, Toast.LENGTH_LONG).show() }
}
