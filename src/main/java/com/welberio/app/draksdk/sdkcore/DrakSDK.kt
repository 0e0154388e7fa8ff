/*
 * Gives apps one static entry point to the SDK: `initialize` must run first, from the Application,
 * to store the context, open the shared preferences and create the db, url and analytics helpers.
 * Every other companion member checks that setup through `ensureInitialization` before doing
 * anything. Most methods only hand back a request builder bound to a login type, stream type or
 * id, and make no request themselves. The catchup URL methods instead build a playback link
 * directly: they work out a duration in minutes and a formatted start time, take credentials
 * either from the code-login server JSON or from the stored connection, and produce either a
 * `timeshift.php` query URL or a `/timeshift/` path URL. A top-level helper runs suspend code on
 * the Main dispatcher, and a Koin module supplies the database, an IO scope, shared auth data, the
 * Retrofit service and the repository.
 */
package com.welberio.app.draksdk.sdkcore

import analytics.CountlyRequest

import android.annotation.SuppressLint
import android.app.Application
import android.content.Context

import prefs.SdkPreferences

import url.UrlRequest

import com.welberio.app.draksdk.sdkmodels.CatchupShowModel
import com.welberio.app.draksdk.sdkmodels.ConfigModel
import com.welberio.app.draksdk.sdkmodels.entity_models.ConnectionInfoModel
import com.welberio.app.draksdk.sdkmodels.entity_models.EPGModelDescription
import com.welberio.app.draksdk.sdkmodels.entity_models.LiveChannelModelForSc
import com.welberio.app.draksdk.sdkmodels.mode_code.ModelServerInfo
import com.welberio.app.draksdk.sdknums.PSCodeModeConfigurations
import com.welberio.app.draksdk.sdknums.PSLoginType
import com.welberio.app.draksdk.sdknums.PSStreamType
import com.welberio.app.draksdk.sdkrequest.PSAuthRequest
import com.welberio.app.draksdk.sdkrequest.PSCodeModeConfigurationsRequest
import com.welberio.app.draksdk.sdkrequest.PSConfigRequest
import com.welberio.app.draksdk.sdkrequest.PSDbRequest
import com.welberio.app.draksdk.sdkrequest.PSFetchDataRequest
import com.welberio.app.draksdk.sdkrequest.PSLoginRequest
import com.welberio.app.draksdk.sdkrequest.PSNetworkRequest
import com.welberio.app.draksdk.sdkrequest.PSParseDataRequest
import com.welberio.app.draksdk.sdkrequest.PSSwitchProfileRequest
import com.welberio.app.utils.DeviceIdHelper
import com.google.gson.Gson

import util.DateUtils
import util.StringUtils
import com.welberio.app.draksdk.sdkdatabase.PSDatabase
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.SupervisorJob
import kotlinx.coroutines.withContext
import org.koin.android.ext.koin.androidContext
import org.koin.core.module.Module
import okhttp3.OkHttpClient
import org.koin.dsl.module
import retrofit2.Retrofit
import retrofit2.converter.gson.GsonConverterFactory
import retrofit2.converter.scalars.ScalarsConverterFactory
import sdk.parse.PsAuthData
import sdk.repository.ApiService
import sdk.repository.PSApiRepository

/**
 * The private constructor prevents instances, so all access goes through the companion members.
 */
class DrakSDK private constructor() {



    /**
     * Holds the process-wide state that `initialize` fills in and every other call reads, so the
     * state is shared by all callers in the app.
     */
    companion object {

        /**
         * This is assigned the Application passed to `initialize`, so the static reference holds
         * the application context rather than an Activity.
         */
        @SuppressLint("StaticFieldLeak")
        internal var sdkContext: Context? = null


        /**
         * Reading a lateinit field before `initialize` assigns it would throw
         * `UninitializedPropertyAccessException`, which is why `ensureInitialization` tests
         * `isInitialized` first.
         */
        private lateinit var dbRequest: PSDbRequest
        private lateinit var urlRequest: UrlRequest
        private lateinit var countlyRequest: CountlyRequest
        /**
         * Created on first use and then shared by every fetch, details and TMDB method, so all of
         * those calls go through this one builder object.
         */
        private val fetchDataBuilder by lazy { PSFetchDataRequest().FetchRequestBuilder() }

        /**
         * Initialize the SDK. Always do this in Application class and not anywhere else.
         */
        @JvmStatic
        @JvmOverloads
        fun initialize(
            application: Application,
            debugBuild: Boolean,
            language: String,
            crashReport: Boolean = true
        ) {
            // Set first, and `ensureInitialization` also tests it, so any call made before this
            // line fails with `IllegalStateException`.
            sdkContext = application
            // The analytics helper is created here but only initialised at the end, after the
            // preferences and the other helpers exist.
            countlyRequest = CountlyRequest()


            // `MODE_PRIVATE` keeps the preferences file private to this app. The editor is taken
            // once below and stored, so every `SdkPreferences` write shares a single editor.
            SdkPreferences.pref =
                application.getSharedPreferences("HS_DrakSDK_Pref", Context.MODE_PRIVATE)

            SdkPreferences.editor = SdkPreferences.pref.edit()

            dbRequest = PSDbRequest()
            urlRequest = UrlRequest()

            // `crashReport` defaults to true through `@JvmOverloads`, so Java callers also get a
            // three-argument `initialize`.
            countlyRequest.init(
                application,
                debugBuild,
                language, crashReport
            )


        }


        /**
         * Get the current active db connection model
         */
        @JvmStatic
        fun getConnection(): ConnectionInfoModel? {
            // Throws if `initialize` has not run; otherwise returns whatever `PSDbRequest` reports
            // as the active connection, which may be null.
            ensureInitialization()
            return dbRequest.getCurrentConnectionModel();
        }

        /**
         * Get the DB request object
         */
        @JvmStatic
        fun getDb(): PSDbRequest {
            ensureInitialization()
            return dbRequest
        }

        /** The same two as properties, the form the Kotlin callers read. */
        val db: PSDbRequest @JvmName("db") get() = getDb()
        val connection: ConnectionInfoModel? @JvmName("connection") get() = getConnection()

        /**
         * Login request builder
         * @param username username
         * @param password password
         * */
        @JvmStatic
        fun dnsLogin(
            username: String,
            password: String
        ): PSLoginRequest.DnsLoginBuilder {
            // This only builds a request object; the login request runs when the caller completes
            // the returned builder.
            ensureInitialization()
            return PSLoginRequest.DnsLoginBuilder(username, password)
        }


        /**
         * Login request builder
         * @param qrcode qr code
         * */
        @JvmStatic
        fun qrCodeLogin(
            qrcode: String,
        ): PSLoginRequest.QrCodeLoginBuilder {
            ensureInitialization()
            // The QR-code login and registration methods share one builder class; only the
            // `PSLoginType` passed in tells them apart.
            return PSLoginRequest.QrCodeLoginBuilder(qrcode, PSLoginType.QR_CODE)
        }

        /**
         * Login request builder
         * @param loginCode login code
         * */
        @JvmStatic
        fun codeLogin(loginCode: String): PSLoginRequest.CodeLoginBuilder {
            ensureInitialization()
            return PSLoginRequest.CodeLoginBuilder(loginCode, PSLoginType.CODELOGIN)
        }

        /**
         * Register with Qr code request builder
         * */
        @JvmStatic
        fun qrCodeRegister(): PSLoginRequest.QrCodeLoginBuilder {
            ensureInitialization()
            // Registration passes no code, just the `QR_CODE_REGISTER` type, unlike `qrCodeLogin`.
            return PSLoginRequest.QrCodeLoginBuilder("", PSLoginType.QR_CODE_REGISTER)
        }

        /**
         *
         * Get the config from the given url
         * @param url config url
         */
        @JvmStatic
        fun getConfigFromAPI(url: String): PSConfigRequest.ConfigRequestBuilder {
            ensureInitialization()
            // A new `PSConfigRequest` is made on each call, unlike the fetch methods, which share
            // `fetchDataBuilder`.
            return PSConfigRequest().ConfigRequestBuilder(url)
        }


        /**
         * Login request builder
         * @param deviceCode device code
         * */
        @JvmStatic
        @JvmOverloads
        fun activateDeviceLogin(
            deviceCode: String,
            createFingerPrint: Boolean = false
        ): PSLoginRequest.ActivateDeviceLoginBuilder {
            ensureInitialization()
            // `createFingerPrint` defaults to false, and `@JvmOverloads` gives Java a one-argument
            // overload.
            return PSLoginRequest.ActivateDeviceLoginBuilder(
                deviceCode,
                PSLoginType.ACTIVATE_DEVICE,
                createFingerPrint
            )
        }

        /**
         *
         * Create an instance of [PSCodeModeConfigurations]
         *
         */
        @JvmStatic
        fun getCodeModeConfigurations(): PSCodeModeConfigurations {
            ensureInitialization()
            // Returns whatever `init` produces on a fresh `PSCodeModeConfigurationsRequest`, so
            // repeated calls do not share that request object.
            return PSCodeModeConfigurationsRequest().init();
        }


        /**
         * Login request builder
         * @param macKey mac key
         * */
        @JvmStatic
        @JvmOverloads
        fun macKeyLogin(
            macKey: String,
            createFingerPrint: Boolean = false
        ): PSLoginRequest.MacKeyLoginBuilder {
            ensureInitialization()
            return PSLoginRequest.MacKeyLoginBuilder(macKey, PSLoginType.MAC_KEY, createFingerPrint)
        }

        /**
         * Login request builder
         * @param userId user id
         * @param userPin pin number
         * */
        @JvmStatic
        fun userIdPinLogin(
            userId: String,
            userPin: String
        ): PSLoginRequest.UserIdPinBuilder {
            ensureInitialization()
            return PSLoginRequest.UserIdPinBuilder(userId, userPin, PSLoginType.USER_ID_PIN)
        }

        /**
         * Register user id and pin request builder
         * @param userId user id
         * @param userPin pin number
         * */
        @JvmStatic
        fun userIdPinRegister(
            userId: String,
            userPin: String
        ): PSLoginRequest.UserIdPinBuilder {
            ensureInitialization()
            // Registration reuses `UserIdPinBuilder`; only the login type differs from
            // `userIdPinLogin`.
            return PSLoginRequest.UserIdPinBuilder(userId, userPin, PSLoginType.USER_ID_PIN_REGISTER)
        }

        /**
         * login via m3u url
         * @param url url of the file
         * */
        @JvmStatic
        fun m3uLogin(url: String): PSLoginRequest.M3ULoginBuilder {
            ensureInitialization()
            return PSLoginRequest.M3ULoginBuilder(url, PSLoginType.M3U)
        }

        /**
         * login via one stream url
         * @param url url of the file
         * */
        @JvmStatic
        fun oneStreamLogin(url: String): PSLoginRequest.OneStreamLoginBuilder {
            ensureInitialization()
            return PSLoginRequest.OneStreamLoginBuilder(url, PSLoginType.ONESTREAM)
        }

        /**
         * login via xstream url
         * @param url url of the file
         * */
        @JvmStatic
        fun xstreamLogin(url: String): PSLoginRequest.XstreamLoginBuilder {
            ensureInitialization()
            return PSLoginRequest.XstreamLoginBuilder(url, PSLoginType.XSTREAM)
        }

        /**
         * login via login code
         * @param loginCode login code
         * */
        @JvmStatic
        fun loginWithCode(loginCode: String): PSLoginRequest.LoginWithCodeBuilder {
            ensureInitialization()
            return PSLoginRequest.LoginWithCodeBuilder(loginCode, PSLoginType.LOGIN_WITH_CODE)
        }

        /**
         * Get the network list
         * @param url url of the network list
         */
        @JvmStatic
        fun getNetworkList(url: String): PSNetworkRequest.NetworkBuilder {
            ensureInitialization()
            return PSNetworkRequest.NetworkBuilder(url)
        }

        /**
         *
         * Get list of live tv.
         *
         */
        @JvmStatic
        fun fetchLiveTv(): PSFetchDataRequest.FetchRequestBuilder {
            ensureInitialization()
            // The five fetch methods differ only in the `PSStreamType` they pass to the shared
            // builder.
            return fetchDataBuilder.fetchData(PSStreamType.LIVE);
        }


        /**
         *
         * Get list of movies.
         *
         */
        @JvmStatic
        fun fetchVod(): PSFetchDataRequest.FetchRequestBuilder {
            ensureInitialization()
            return fetchDataBuilder.fetchData(PSStreamType.VOD)
        }


        /**
         *
         * Get list of series.
         *
         */
        @JvmStatic
        fun fetchSeries(): PSFetchDataRequest.FetchRequestBuilder {
            ensureInitialization()
            return fetchDataBuilder.fetchData(PSStreamType.SERIES)
        }

        /**
         *
         * Get the M3U data.
         *
         */
        @JvmStatic
        fun fetchM3UData(): PSFetchDataRequest.FetchRequestBuilder {
            ensureInitialization()
            return fetchDataBuilder.fetchData(PSStreamType.M3U)
        }

        /**
         *
         * Get the EPG data.
         *
         */
        @JvmStatic
        fun fetchEpg(): PSFetchDataRequest.FetchRequestBuilder {
            ensureInitialization()
            return fetchDataBuilder.fetchData(PSStreamType.EPG)
        }


        /**
         *
         * Get catchup details for channel.
         *
         */
        @JvmStatic
        fun getCatchup(streamId: String): PSFetchDataRequest.FetchRequestBuilder {
            ensureInitialization()
            // Details requests pair a stream type with an id. Catchup lookups use `CATCHUP`, and
            // the series and VOD details methods use `SERIES` and `VOD`.
            return fetchDataBuilder.getDetails(PSStreamType.CATCHUP, streamId)
        }

        /**
         *
         * Get the series details.
         *
         */
        @JvmStatic
        fun getSeriesDetails(streamId: String): PSFetchDataRequest.FetchRequestBuilder {
            ensureInitialization()
            return fetchDataBuilder.getDetails(PSStreamType.SERIES, streamId)
        }

        /**
         *
         * Get the TMDB data for series.
         *
         */
        @JvmStatic
        fun getSeriesTMDBDetails(
            apiKey: String,
            tmdbId: String,
            seriesName: String
        ): PSFetchDataRequest.FetchRequestBuilder {
            ensureInitialization()
            // The series and VOD TMDB methods pass the same three strings; only the stream type
            // differs.
            return fetchDataBuilder.getTmdb(PSStreamType.SERIES, apiKey, tmdbId, seriesName)
        }


        /**
         *
         * Get the url to play seasons/episodes
         *
         */
        @JvmStatic
        fun getSeriesEpisodeUrl(seriesId: String?, episodeId: String?): String? {
            ensureInitialization()
            // Returns null when either id is empty according to `StringUtils.isEmpty`. The `!!`
            // assertions below depend on that check also rejecting null.
            if (StringUtils.isEmpty(seriesId) || StringUtils.isEmpty(episodeId)) return null
            return urlRequest.getStreamUrl(PSStreamType.SERIES, seriesId!!, episodeId!!)
        }

        /**
         *
         * Get the url to play live tv
         *
         */
        @JvmStatic
        fun getLiveTvUrl(streamId: String?, categoryId: String?): String? {
            ensureInitialization()
            if (StringUtils.isEmpty(streamId) || StringUtils.isEmpty(categoryId)) return null
            // Live and movie URLs pass stream id then category id in the same two slots that the
            // series method uses for series and episode ids.
            return urlRequest.getStreamUrl(PSStreamType.LIVE, streamId!!, categoryId!!)
        }

        /**
         *
         * Get the url to play movies
         *
         */
        @JvmStatic
        fun getMovieUrl(streamId: String?, categoryId: String?): String? {
            ensureInitialization()
            if (StringUtils.isEmpty(streamId) || StringUtils.isEmpty(categoryId)) return null
            return urlRequest.getStreamUrl(PSStreamType.VOD, streamId!!, categoryId!!)
        }

        /**
         * Get epg catchup link
         *
         * @param streaming check between timeshift.php and /timeshift url
         */
        @JvmStatic
        fun getEpgCatchupUrl(
            epgModel: EPGModelDescription?,
            streamId: String?,
            streaming: Boolean
        ): String? {
            ensureInitialization()
            // A missing model or an empty stream id yields null instead of a link.
            if (epgModel == null || StringUtils.isEmpty(streamId)) return null
            // The EPG times are treated as milliseconds here. For example, a show whose times are
            // 5,400,000 apart gives 5,400,000 / 60,000 = 90 minutes.
            val duration =
                (epgModel.end_time - epgModel.start_time) / (60 * 1000) //duration in minutes
            val startTime = DateUtils.formatCatchupTime(epgModel.start_time)
            // If `DateUtils` cannot format the start time, no URL is produced.
            if (startTime == null) return null

            // `streaming` picks the format: true builds the `timeshift.php` query form, false
            // builds the `/timeshift/` path form ending in `.ts`.
            return if (streaming) {
                // For a code login, the host and credentials come from the `livetv` block of the
                // `codeLoginData` JSON parsed into `ModelServerInfo`. Otherwise they come from the
                // connection's `domainUrl`, `username` and `password`.
                if (urlRequest.connectionHelper().isCodeLogin()) {
                    val serverInfo = Gson().fromJson(
                        urlRequest.connectionHelper().connectionInfo.codeLoginData,
                        ModelServerInfo::class.java
                    )

                    // The query form is: host, then
                    // `/streaming/timeshift.php?username=U&password=P&stream=S&start=T&duration=D`.
                    serverInfo.serverInfo.livetv.url + "/streaming/timeshift.php?username=" + serverInfo.serverInfo.livetv.username + "&password=" + serverInfo.serverInfo.livetv.password + "&stream=" + streamId + "&start=" + startTime + "&duration=" + duration
                } else {
                    urlRequest.connectionHelper().connectionInfo.domainUrl + "/streaming/timeshift.php?username=" + urlRequest.connectionHelper().connectionInfo.username + "&password=" + urlRequest.connectionHelper().connectionInfo.password + "&stream=" + streamId + "&start=" + startTime + "&duration=" + duration
                }
            } else {
                if (urlRequest.connectionHelper().isCodeLogin()) {
                    val serverInfo = Gson().fromJson(
                        urlRequest.connectionHelper().connectionInfo.codeLoginData,
                        ModelServerInfo::class.java
                    )

                    // The path form is: host, then `/timeshift/U/P/D/T/S.ts`. Duration comes
                    // before start time here, the reverse of the query form.
                    serverInfo.serverInfo.livetv.url + "/timeshift/" + serverInfo.serverInfo.livetv.username + "/" + serverInfo.serverInfo.livetv.password + "/" + duration + "/" + startTime + "/" + streamId + ".ts"
                } else {
                    urlRequest.connectionHelper().connectionInfo.domainUrl + "/timeshift/" + urlRequest.connectionHelper().connectionInfo.username + "/" + urlRequest.connectionHelper().connectionInfo.password + "/" + duration + "/" + startTime + "/" + streamId + ".ts"
                }
            }
        }

        /**
         * Get catchup link url
         *
         * @param catchupModel catchup model
         * @param streaming check between timeshift.php and /timeshift url
         */
        @JvmStatic
        fun getCatchupUrl(catchupModel: CatchupShowModel?, streaming: Boolean): String? {
            ensureInitialization()
            if (catchupModel == null) return null
            val duration =
                (catchupModel.stop_timestamp - catchupModel.start_timestamp) / 60 //duration in minutes
            // convert the show's start time into the catchup url format
            val startTime = if (!StringUtils.isEmpty(catchupModel.start)) {
                // The show's `start` string is parsed with `serverFormat` and rewritten with
                // `catchupFormat`; if the parse yields null, the start stays null.
                DateUtils.serverFormat.parse(catchupModel.start)?.let { DateUtils.catchupFormat.format(it) }
            } else {
                null
            }

            // A null start time returns null before either URL form is built; the remaining
            // branches mirror the EPG version but use the model's `stream_id`.
            return if (startTime == null) null else if (streaming) {
                if (urlRequest.connectionHelper().isCodeLogin()) {
                    val serverInfo = Gson().fromJson(
                        urlRequest.connectionHelper().connectionInfo.codeLoginData,
                        ModelServerInfo::class.java
                    )

                    serverInfo.serverInfo.livetv.url + "/streaming/timeshift.php?username=" + serverInfo.serverInfo.livetv.username + "&password=" + serverInfo.serverInfo.livetv.password + "&stream=" + catchupModel.stream_id + "&start=" + startTime + "&duration=" + duration
                } else {
                    urlRequest.connectionHelper().connectionInfo.domainUrl + "/streaming/timeshift.php?username=" + urlRequest.connectionHelper().connectionInfo.username + "&password=" + urlRequest.connectionHelper().connectionInfo.password + "&stream=" + catchupModel.stream_id + "&start=" + startTime + "&duration=" + duration
                }
            } else {
                if (urlRequest.connectionHelper().isCodeLogin()) {
                    val serverInfo = Gson().fromJson(
                        urlRequest.connectionHelper().connectionInfo.codeLoginData,
                        ModelServerInfo::class.java
                    )

                    serverInfo.serverInfo.livetv.url + "/timeshift/" + serverInfo.serverInfo.livetv.username + "/" + serverInfo.serverInfo.livetv.password + "/" + duration + "/" + startTime + "/" + catchupModel.stream_id + ".ts"
                } else {
                    urlRequest.connectionHelper().connectionInfo.domainUrl + "/timeshift/" + urlRequest.connectionHelper().connectionInfo.username + "/" + urlRequest.connectionHelper().connectionInfo.password + "/" + duration + "/" + startTime + "/" + catchupModel.stream_id + ".ts"
                }
            }
        }

        /**
         * Get epg catchup link
         *
         * @param model live channel model
         * @param streaming check between timeshift.php and /timeshift url
         */
        @JvmStatic
        fun getEpgCatchupUrl(model: LiveChannelModelForSc?, streaming: Boolean): String? {
            ensureInitialization()
            // The safe call covers both a null model and a null `stream_id` in one test, and lets
            // `model` be used without null checks afterwards.
            if (model?.stream_id == null) return null
            val duration =
                (model.end_time - model.start_time) / (60 * 1000) //duration in minutes
            val startTime = DateUtils.formatCatchupTime(model.start_time)
            if (startTime == null) return null

            // The four URL shapes match the other overload; only the source of the stream id
            // differs.
            return if (streaming) {
                if (urlRequest.connectionHelper().isCodeLogin()) {
                    val serverInfo = Gson().fromJson(
                        urlRequest.connectionHelper().connectionInfo.codeLoginData,
                        ModelServerInfo::class.java
                    )

                    serverInfo.serverInfo.livetv.url + "/streaming/timeshift.php?username=" + serverInfo.serverInfo.livetv.username + "&password=" + serverInfo.serverInfo.livetv.password + "&stream=" + model.stream_id + "&start=" + startTime + "&duration=" + duration
                } else {
                    urlRequest.connectionHelper().connectionInfo.domainUrl + "/streaming/timeshift.php?username=" + urlRequest.connectionHelper().connectionInfo.username + "&password=" + urlRequest.connectionHelper().connectionInfo.password + "&stream=" + model.stream_id + "&start=" + startTime + "&duration=" + duration
                }
            } else {
                if (urlRequest.connectionHelper().isCodeLogin()) {
                    val serverInfo = Gson().fromJson(
                        urlRequest.connectionHelper().connectionInfo.codeLoginData,
                        ModelServerInfo::class.java
                    )

                    serverInfo.serverInfo.livetv.url + "/timeshift/" + serverInfo.serverInfo.livetv.username + "/" + serverInfo.serverInfo.livetv.password + "/" + duration + "/" + startTime + "/" + model.stream_id + ".ts"
                } else {
                    urlRequest.connectionHelper().connectionInfo.domainUrl + "/timeshift/" + urlRequest.connectionHelper().connectionInfo.username + "/" + urlRequest.connectionHelper().connectionInfo.password + "/" + duration + "/" + startTime + "/" + model.stream_id + ".ts"
                }
            }
        }

        /**
         *
         * Get the VOD details.
         *
         */
        @JvmStatic
        fun getVodDetails(streamId: String): PSFetchDataRequest.FetchRequestBuilder {
            ensureInitialization()
            // VOD details go through the same shared builder as the series details, keyed by
            // stream id.
            return fetchDataBuilder.getDetails(PSStreamType.VOD, streamId)
        }

        /**
         * Auth login request builder
         */
        @JvmStatic
        fun authLogin(): PSAuthRequest.AuthBuilder {
            ensureInitialization()
            // A new `AuthBuilder` is returned on each call.
            return PSAuthRequest.AuthBuilder()
        }

        /**
         * cancels the pending api requests
         *
         */
        @JvmStatic
        fun cancelPendingAPICall() {
            ensureInitialization()
            // The cancel is called on a freshly created `PSFetchDataRequest`, not through the
            // shared `fetchDataBuilder`.
            PSFetchDataRequest().cancelPendingOperations()
        }


        /**
         * get the current config from local
         *
         */
        @JvmStatic
        fun getConfig(): ConfigModel? {
            ensureInitialization()
            // Returns null when no config is saved locally, rather than reading an absent value.
            return if (SdkPreferences.hasConfig()) {
                SdkPreferences.getConfig()
            } else {
                null
            }

        }


        /**
         *
         *Get the mac address of the device
         *
         */
        @JvmStatic
        fun getMacAddress(): String {
            ensureInitialization()
            // Delegates to `DeviceIdHelper`; the only SDK work here is the initialization check.
            return DeviceIdHelper.getDeviceMac()
        }

        /**
         *
         * Get the TMDB data for movies.
         *
         */
        @JvmStatic
        fun getVodTMDBDetails(
            apiKey: String,
            tmdbId: String,
            movieName: String
        ): PSFetchDataRequest.FetchRequestBuilder {
            ensureInitialization()
            return fetchDataBuilder.getTmdb(PSStreamType.VOD, apiKey, tmdbId, movieName)
        }

        /**
         *
         * Parse playlist data from the response
         *
         */
        @JvmStatic
        fun parseFisnikPlaylist(response: String): PSParseDataRequest.ParseDataBuilder {
            ensureInitialization()
            // The builder only wraps the raw response string; parsing happens when the caller
            // completes the builder.
            return PSParseDataRequest.ParseDataBuilder(response)
        }

        /**
         *
         * Switch the user profile
         *
         */
        @JvmStatic
        fun switchProfile(profileId: Long): PSSwitchProfileRequest.SwitchProfileBuilder {
            ensureInitialization()
            // The profile id is passed straight to the builder with no checks here.
            return PSSwitchProfileRequest.SwitchProfileBuilder(profileId)
        }

        /**
         * Shared guard for every public companion member apart from `initialize`.
         */
        private fun ensureInitialization() {
            // All four must be set. Because `initialize` assigns them all in one call, a missing
            // one means it never ran.
            if (sdkContext == null || !::dbRequest.isInitialized || !::urlRequest.isInitialized || !::countlyRequest.isInitialized) {
                throw IllegalStateException("Make sure to initialize DrakSDK in Application class")
            }
        }

        /**
         * Exposes the analytics helper behind the same guard, so reading it early throws
         * `IllegalStateException` instead of a lateinit error.
         */
        val countly: CountlyRequest
            get() {
                ensureInitialization()
                return countlyRequest
            }
    }
}

/**
 * General function to run code on the Main (UI) thread
 */
suspend fun launchOnMain(block: suspend CoroutineScope.() -> Unit) {
    // `withContext` suspends the caller until `block` finishes on Main, then resumes on the
    // caller's own dispatcher.
    withContext(Dispatchers.Main, block)
}

/**
 * The SDK's Koin singletons: its database, the IO scope its database and network work runs in,
 * and the data its login and parse flows share.
 */
fun getDrakSdkKoinModule(): Module = module {
    // `androidContext()` needs Koin to have been started with an Android context; otherwise
    // resolving this singleton fails.
    single { PSDatabase.build(androidContext()) }
    // With `SupervisorJob`, a failing child coroutine does not cancel its siblings or the scope.
    // `Dispatchers.IO` runs the work off the main thread.
    single { CoroutineScope(SupervisorJob() + Dispatchers.IO) }
    // Both `get()` calls are resolved by type from the singletons Koin holds.
    single { PsAuthData(get(), get()) }
    single {
        // Retrofit tries converters in the order they are added, so the scalars converter handles
        // plain string and primitive bodies before Gson takes the rest. Retrofit also requires the
        // base URL to end with a slash.
        Retrofit.Builder().baseUrl("https://api.example/").client(OkHttpClient())
            .addConverterFactory(ScalarsConverterFactory.create()).addConverterFactory(GsonConverterFactory.create())
            .build().create(ApiService::class.java)
    }
    // The repository receives the single `ApiService` instance defined above.
    single { PSApiRepository(get()) }
}
