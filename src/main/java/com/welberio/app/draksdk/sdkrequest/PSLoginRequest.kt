/*
 * Builders collect LoginRequestParams and listeners, and execute() copies both into a fresh
 * PSLoginRequest and calls init, which branches on the login type. Provider logins go through
 * verify and then save. ACTIVATE_DEVICE first asks the SDK API for the IP through
 * IpLookupCallback, and the other types post params.fields through checkLogin. Every post goes
 * through postForm, so failures become code 1, while database work runs on psAuthData.scope and
 * reports back through launchOnMain. Apart from the injected parts, a request keeps only its two
 * listeners.
 */
package com.welberio.app.draksdk.sdkrequest

import analytics.CountlyRequest
import android.net.Uri
import android.os.Build
import com.google.gson.Gson
import com.welberio.app.draksdk.sdkcore.DrakSDK
import com.welberio.app.draksdk.sdkcore.launchOnMain
import com.welberio.app.draksdk.sdkmodels.PSError
import com.welberio.app.draksdk.sdkmodels.entity_models.ConnectionInfoModel
import com.welberio.app.draksdk.sdkmodels.entity_models.XstreamUserInfoModel
import com.welberio.app.draksdk.sdknums.PSLoginType
import java.net.URL
import kotlinx.coroutines.launch
import login.DnsLoginResponse
import login.LoginRequestParams
import org.json.JSONObject
import org.koin.core.component.KoinComponent
import org.koin.core.component.inject
import prefs.SdkPreferences
import sdk.parse.PsAuthData
import sdk.parse.PsSession
import sdk.parse.parseDnsLogin
import sdk.repository.PSApiRepository
import urls.ApiUrls

/**
 * One login run by a builder's execute(). Xtream, M3U and OneStream logins check the provider and
 * save the connection (with the Xtream user info) through the database; the other types first ask
 * the SDK login API (beside the config API) whether the login is accepted, then go on through
 * LoginTypeCallback or MacKeyCallback. Listeners run on the main thread. Error codes: 0 invalid
 * IP, 1 request failed, 7 login refused or config missing/expired, 8 not a playlist.
 */
class PSLoginRequest : KoinComponent {
    /**
     * These are JvmFields so Java callbacks can read them; IpLookupCallback reads hErrorListener
     * directly, and Builder.execute sets both before init runs.
     */
    @JvmField
    var hSuccessListener: ((Int) -> Unit)? = null
    @JvmField
    var hErrorListener: ((PSError) -> Unit)? = null
    /**
     * Injected lazily; save and callDNSCodeModeApi use its scope and database, and
     * IpLookupCallback reads it through getPsAuthData.
     */
    val psAuthData: PsAuthData by inject()
    private val repository: PSApiRepository by inject()

    fun getPsData(): PsSession = psAuthData.session

    fun getPsCountlyEvent(): CountlyRequest = DrakSDK.countly

    /**
     * Shared by every builder's execute and reached again from fetchMacKeyPlaylist with the
     * playlist's own params.
     */
    private fun init(params: LoginRequestParams) {
        // DnsLoginBuilder passes no login type, so it is sent as DNS.
        params.fields["login_type"] = params.loginType?.name ?: "DNS"
        when (params.loginType) {
            PSLoginType.XSTREAM, PSLoginType.M3U, PSLoginType.ONESTREAM -> {
                // Provider logins never reach the SDK API, so the provider's own answer decides.
                // For Xtream the user_info object is saved with the connection; M3U and OneStream
                // pass null.
                val connection = connectionOf(params, params.url)
                verify(connection) { save(connection, params.setAsDefault, it) }
            }
            // Without a config, apiUrl reports 7 and returns null, so no lookup is made; otherwise
            // IpLookupCallback receives the answer.
            PSLoginType.ACTIVATE_DEVICE -> apiUrl("/ip")?.let {
                // Without an SDK context the app name is empty.
                val appName = DrakSDK.sdkContext?.packageName.orEmpty()
                repository.callGetAPI(IpLookupCallback(this, params, params.fields["device_code"].orEmpty(), appName), it)
            }
            PSLoginType.MAC_KEY -> checkLogin(params, MacKeyCallback(this, params))
            else -> checkLogin(params, LoginTypeCallback(this, params))
        }
    }

    fun activateDeviceLogin(params: LoginRequestParams, ip: String, deviceCode: String, appName: String) {
        // The IP and app name join the same fields the builder filled, so the SDK API receives
        // device_code, the fingerprint when one was made, ip and app_name in one form.
        params.fields["ip"] = ip
        params.fields["app_name"] = appName
        checkLogin(params, LoginTypeCallback(this, params))
    }

    /** Universal mode: the login itself, at the config's universal API; the provider it answers is saved. */
    fun callDNSCodeModeApi(url: String, params: LoginRequestParams) = post(url, params.fields) { body ->
        val response = Gson().fromJson(body.orEmpty(), DnsLoginResponse::class.java) ?: DnsLoginResponse()
        psAuthData.scope.launch {
            psAuthData.parseDnsLogin(body.orEmpty(), response) { result ->
                val info = getPsData().config.dnsLoginInfo
                if (result != 1 || info == null) {
                    notifyError(null, 7)
                } else {
                    val connection = connectionOf(params, info.serverUrl)
                    // Without a login type the connection is stored as XSTREAM.
                    connection.loginType = params.loginType ?: PSLoginType.XSTREAM
                    connection.username = info.username
                    connection.password = info.password
                    connection.codeLoginData = info.codeLoginData
                    // The connection is saved without asking the provider, and no user info is
                    // stored.
                    save(connection, params.setAsDefault, null)
                }
            }
        }
    }

    /** The MAC's first playlist from the SDK API, logged in as Xtream (URL with credentials) or M3U. */
    fun fetchMacKeyPlaylist(params: LoginRequestParams) {
        // Without a config, apiUrl has already reported 7, so nothing is posted.
        val url = apiUrl("mac_key.php") ?: return
        post(url, mapOf("mac_key" to params.fields["mac_key"].orEmpty())) { body ->
            val playlist = body?.let { JSONObject(it).optJSONArray("playlists")?.optJSONObject(0) }
            // A null body, or a missing or empty playlists array, reports 7; a body that is not
            // JSON throws, and ResponseCallback reports it as 1.
            if (playlist == null) return@post notifyError(null, 7)
            val uri = Uri.parse(playlist.optString("playlist_url"))
            val username = uri.getQueryParameter("username")
            val password = uri.getQueryParameter("password")
            // When the playlist_url query has both username and password, it becomes an Xtream
            // login at just the scheme and authority (host and port), with its path and query
            // dropped. If either is missing or empty, the whole URL is used as an M3U playlist.
            val playlistParams = LoginRequestParams(if (username.isNullOrEmpty() || password.isNullOrEmpty()) PSLoginType.M3U else PSLoginType.XSTREAM)
            playlistParams.url = if (playlistParams.loginType == PSLoginType.M3U) uri.toString() else uri.scheme + "://" + uri.authority
            playlistParams.username = username
            playlistParams.password = password
            playlistParams.epgUrl = playlist.optString("epg_url").ifEmpty { null }
            // The caller's name wins; otherwise the playlist's name is used, which optString gives
            // as empty text when absent.
            playlistParams.playlistName = params.playlistName ?: playlist.optString("name")
            playlistParams.setAsDefault = params.setAsDefault
            // Going back through init verifies and saves the playlist like a manual Xtream or M3U
            // login, with this request's listeners.
            init(playlistParams)
        }
    }

    /**
     * Checks that the connection's provider accepts it: an Xtream account with auth 1 (its
     * user_info goes to onValid), an #EXTM3U playlist, a OneStream login with status 1.
     */
    fun verify(connection: ConnectionInfoModel, onValid: (JSONObject?) -> Unit) {
        val url = connection.domainUrl
        if (url.isNullOrEmpty()) return notifyError(null, -1)
        val account = mapOf("username" to connection.username.orEmpty(), "password" to connection.password.orEmpty())
        when (connection.loginType) {
            // An M3U URL is fetched with GET and only its start is checked; leading whitespace is
            // skipped, so a body that begins with blank lines and then #EXTM3U passes.
            PSLoginType.M3U -> repository.callGetAPI(ResponseCallback({ notifyError(it, 1) }) { body ->
                if (body?.trimStart()?.startsWith("#EXTM3U") == true) onValid(null) else notifyError(null, 8)
            }, url)
            // A trailing slash is trimmed so the path is not doubled; a body that is not JSON
            // throws, and ResponseCallback reports it as 1.
            PSLoginType.ONESTREAM -> post(url.trimEnd('/') + "/api/login", account) { body ->
                if (body != null && JSONObject(body).optInt("status") == 1) onValid(null) else notifyError(null, 7)
            }
            else -> post(ApiUrls.playerApiUrl(url), account) { body ->
                val userInfo = body?.let { JSONObject(it).optJSONObject("user_info") }
                // A null body, a missing user_info or any auth other than 1 reports 7; the whole
                // user_info object goes on to save.
                if (userInfo?.optInt("auth") == 1) onValid(userInfo) else notifyError(null, 7)
            }
        }
    }

    /** Saves the connection, its Xtream user info and (when asked) makes it the default profile. */
    private fun save(connection: ConnectionInfoModel, setAsDefault: Boolean, userInfo: JSONObject?) = psAuthData.scope.launch {
        try {
            val database = psAuthData.database
            // The insert must come first, because its generated row id becomes the user info's
            // connectionId and the id made default.
            val uid = database.connectionInfoDao().insert(connection)
            if (userInfo != null) {
                val info = Gson().fromJson(userInfo.toString(), XstreamUserInfoModel::class.java)
                info.connectionId = uid
                database.xstreamUserInfoDao().insertAll(info)
            }
            if (setAsDefault) database.connectionInfoDao().setDefault(uid)
            launchOnMain { hSuccessListener?.invoke(1) }
        } catch (e: Exception) {
            // A failure in any step, including mapping user_info with Gson, reports 1 on the main
            // thread, and the success listener is not called.
            launchOnMain { notifyError(e, 1) }
        }
    }

    /**
     * The URL is a parameter rather than params.url, so callDNSCodeModeApi can use the server the
     * universal API named.
     */
    private fun connectionOf(params: LoginRequestParams, url: String?) = ConnectionInfoModel(
        name = params.playlistName, loginType = params.loginType, domainUrl = url, username = params.username,
        password = params.password, epgUrl = params.epgUrl
    )

    /** Asks the SDK login API whether this login is accepted; its result (1 = yes) goes to callback. */
    private fun checkLogin(params: LoginRequestParams, callback: (Any?) -> Any?) {
        val url = apiUrl(params.apiPath) ?: return
        // A null body is passed on as 0, and optInt gives 0 when result is missing or not a
        // number, so the callback sees 1 only when the API answers result 1.
        post(url, params.fields) { body -> callback(body?.let { JSONObject(it).optInt("result") } ?: 0) }
    }

    /** A path of the SDK API, which lives beside the config API; without a config, 7 and null. */
    private fun apiUrl(path: String): String? {
        val configUrl = SdkPreferences.getConfigUrl()
        // The error is reported here, so callers only need to stop on null.
        if (configUrl == null) notifyError(null, 7)
        // The path is resolved like a relative link. With a config URL ending in /api/config.php,
        // "mac_key.php" gives /api/mac_key.php on the same host, while "/ip" replaces the whole
        // path and gives /ip.
        return configUrl?.let { URL(URL(it), path).toString() }
    }

    private fun notifyError(t: Throwable?, code: Int) {
        hErrorListener?.let { ErrorNotifier.notify(t, code, it) }
    }

    /**
     * Because this uses postForm, a failed POST is retried as GET with the same fields, and a
     * failure of both reports 1.
     */
    private fun post(url: String, fields: Map<String, String>, onBody: (String?) -> Unit) =
        repository.postForm(url, fields, { notifyError(it, 1) }, onBody)

    /** What every login builder shares; each setter returns the builder itself for chaining. */
    @Suppress("UNCHECKED_CAST")
    abstract class Builder<B : Builder<B>>(loginType: PSLoginType?) : PSLoginRequestBuilder {
        // Each execute() makes a new PSLoginRequest but hands it this same params object, to which
        // init and activateDeviceLogin add fields.
        protected val params = LoginRequestParams(loginType)
        private var hSuccessListener: ((Int) -> Unit)? = null
        private var hErrorListener: ((PSError) -> Unit)? = null

        // The unchecked cast holds because each builder here names itself as B.
        override fun onError(listener: (PSError) -> Unit): B = apply { hErrorListener = listener } as B

        override fun onResponse(listener: (Int) -> Unit): B = apply { hSuccessListener = listener } as B

        override fun setAsDefaultProfile(): B = apply { params.setAsDefault = true } as B

        fun setPlaylistName(name: String): B = apply { params.playlistName = name } as B

        // The listeners are copied at this moment, so setting them after execute does not affect
        // the running login.
        fun execute() {
            val request = PSLoginRequest()
            request.hSuccessListener = hSuccessListener
            request.hErrorListener = hErrorListener
            request.init(params)
        }

        // Null or empty values are left out of the form instead of being sent blank.
        protected fun field(name: String, value: String?) {
            if (!value.isNullOrEmpty()) params.fields[name] = value
        }

        protected fun fingerPrint(create: Boolean) {
            // The Android build fingerprint is added only when the caller asks for it.
            if (create) field("fingerprint", Build.FINGERPRINT)
        }
    }

    /** A provider login by URL with username and password. */
    abstract class AccountBuilder<B : AccountBuilder<B>>(url: String, loginType: PSLoginType) : Builder<B>(loginType) {
        /**
         * The URL goes into params.url rather than the form, and verify uses it as the provider's
         * base.
         */
        init {
            params.url = url
        }

        @Suppress("UNCHECKED_CAST")
        fun setUsername(username: String): B = apply { params.username = username } as B

        @Suppress("UNCHECKED_CAST")
        fun setPassword(password: String): B = apply { params.password = password } as B
    }

    /**
     * With no login type, init goes on to checkLogin with LoginTypeCallback.
     */
    class DnsLoginBuilder(username: String, password: String) : Builder<DnsLoginBuilder>(null) {
        init {
            field("username", username)
            field("password", password)
        }
    }

    /**
     * The QR, code and login-with-code builders all send one code field; only the login type they
     * are given sets them apart.
     */
    class QrCodeLoginBuilder(code: String, loginType: PSLoginType) : Builder<QrCodeLoginBuilder>(loginType) {
        init {
            field("code", code)
        }
    }

    class CodeLoginBuilder(code: String, loginType: PSLoginType) : Builder<CodeLoginBuilder>(loginType) {
        init {
            field("code", code)
        }
    }

    class LoginWithCodeBuilder(code: String, loginType: PSLoginType) : Builder<LoginWithCodeBuilder>(loginType) {
        init {
            field("code", code)
        }
    }

    /**
     * With ACTIVATE_DEVICE as its type the IP is looked up before checkLogin; any other type goes
     * straight to checkLogin.
     */
    class ActivateDeviceLoginBuilder(deviceCode: String, loginType: PSLoginType, createFingerPrint: Boolean) :
        Builder<ActivateDeviceLoginBuilder>(loginType) {
        init {
            field("device_code", deviceCode)
            fingerPrint(createFingerPrint)
        }
    }

    /**
     * With MAC_KEY the answer goes to MacKeyCallback; any other type goes to LoginTypeCallback.
     */
    class MacKeyLoginBuilder(macKey: String, loginType: PSLoginType, createFingerPrint: Boolean) :
        Builder<MacKeyLoginBuilder>(loginType) {
        init {
            field("mac_key", macKey)
            fingerPrint(createFingerPrint)
        }
    }

    class UserIdPinBuilder(userId: String, userPin: String, loginType: PSLoginType) : Builder<UserIdPinBuilder>(loginType) {
        init {
            field("user_id", userId)
            field("user_pin", userPin)
        }
    }

    /**
     * An M3U connection is checked with a plain GET of this URL, so no credentials are set.
     */
    class M3ULoginBuilder(url: String, loginType: PSLoginType) : Builder<M3ULoginBuilder>(loginType) {
        init {
            params.url = url
        }

        fun setEpgUrl(epgUrl: String) = apply { params.epgUrl = epgUrl }
    }

    /**
     * The login type passed in, not the builder class, decides which branch of verify runs.
     */
    class OneStreamLoginBuilder(url: String, loginType: PSLoginType) : AccountBuilder<OneStreamLoginBuilder>(url, loginType)

    class XstreamLoginBuilder(url: String, loginType: PSLoginType) : AccountBuilder<XstreamLoginBuilder>(url, loginType)
}
