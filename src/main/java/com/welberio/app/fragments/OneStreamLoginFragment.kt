/*
 * Supplies the OneStream variant of the account form: it builds the SDK login from the base
 * class's fields, saves the connection as the default, and uses the server URL as the playlist
 * name.
 */
package com.welberio.app.fragments

import androidx.fragment.app.Fragment
import com.welberio.app.draksdk.sdkcore.DrakSDK

/** OneStream login form: server URL, username and password. */
class OneStreamLoginFragment : AccountLoginFragment() {
    override fun login(url: String, username: String, password: String) {
        DrakSDK.oneStreamLogin(url).setUsername(username).setPassword(password).setPlaylistName(url)
            .setAsDefaultProfile()
            .onResponse { continueAfterLogin() }
            .onError { loginFailed() }
            .execute()
    }

    companion object {
        fun newInstance(): Fragment = OneStreamLoginFragment()
    }
}
