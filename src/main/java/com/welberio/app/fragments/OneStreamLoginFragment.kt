package com.welberio.app.fragments

import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.EditText
import androidx.fragment.app.Fragment
import com.drak8kpro.R
import com.welberio.app.Setting.Prefs
import com.welberio.app.draksdk.sdkcore.DrakSDK
import constants.PrefKeys
import org.koin.androidx.viewmodel.ext.android.activityViewModel
import viewmodel.LoginViewModel

/** OneStream login form: the server URL. */
class OneStreamLoginFragment : Fragment() {
    private val loginViewModel: LoginViewModel by activityViewModel()

    override fun onCreateView(inflater: LayoutInflater, container: ViewGroup?, savedInstanceState: Bundle?): View =
        inflater.inflate(R.layout.fragment_onestream_login, container, false)

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        view.findViewById<View>(R.id.btnOneStreamLogin).setOnClickListener {
            val url = view.findViewById<EditText>(R.id.edtOneStreamUrl).text.toString().trim()
            Prefs.put(PrefKeys.KEY_BASE_URL, url)
            DrakSDK.oneStreamLogin(url)
                .setAsDefaultProfile()
                .onResponse { continueAfterLogin(this, loginViewModel) }
                .onError { loginFailed(this) }
                .execute()
        }
    }

    companion object {
        fun newInstance(): Fragment = OneStreamLoginFragment()
    }
}
