package com.welberio.app.draksdk.sdkrequest

import com.google.gson.Gson
import com.google.gson.JsonParser
import com.welberio.app.draksdk.sdkcore.launchOnMain
import com.welberio.app.draksdk.sdkdatabase.PSDatabase
import com.welberio.app.draksdk.sdkmodels.CatchupShowModel
import com.welberio.app.draksdk.sdkmodels.CategoryModel
import com.welberio.app.draksdk.sdkmodels.NetworkModel
import com.welberio.app.draksdk.sdkmodels.PSError
import com.welberio.app.draksdk.sdkmodels.entity_models.ConnectionInfoModel
import com.welberio.app.draksdk.sdkmodels.entity_models.LiveChannelModel
import com.welberio.app.draksdk.sdkmodels.entity_models.RefreshDataModel
import com.welberio.app.draksdk.sdkmodels.entity_models.SeriesModel
import com.welberio.app.draksdk.sdkmodels.entity_models.VodModel
import com.welberio.app.draksdk.sdknums.PSLoginType
import com.welberio.app.draksdk.sdknums.PSStreamType
import java.io.InputStream
import java.net.URL
import kotlinx.coroutines.CancellationException
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.cancelChildren
import kotlinx.coroutines.launch
import m3u.M3uLiveImporter
import org.koin.core.component.KoinComponent
import org.koin.core.component.get
import org.json.JSONObject
import params.RequestParams
import sdk.parse.EpgDownloaderParser
import sdk.parse.PsAuthData
import sdk.parse.downloadAndParse
import sdk.parse.parseM3UVod
import sdk.repository.DnsInfoModel
import sdk.repository.PSApiRepository
import sdk.repository.SdkCallback
import urls.ApiUrls

/**
 * Fetches the current connection's content from its provider into the database (categories, then
 * streams; one refresh record each; an M3U connection's live TV and movies from its playlist), and
 * the details of single items. Listeners run on the main thread; errors carry code -1 when the
 * connection has no URL, 1 when a request or parse fails.
 */
class PSFetchDataRequest : KoinComponent {
    // Looked up on each use: DrakSDK keeps one builder for the life of the process.
    private val apiRepository: PSApiRepository get() = get()
    private val database: PSDatabase get() = get()

    /**
     * Each fetchData / getDetails / getTmdb call describes a new request and clears the listeners;
     * execute() runs it with the listeners set since, so one builder serves every call in turn.
     */
    inner class FetchRequestBuilder {
        private var request: (Listeners) -> Unit = {}
        private var hSuccessListener: ((Any) -> Unit)? = null
        private var hErrorListener: ((PSError) -> Unit)? = null
        private var hCatchupListener: ((HashMap<String, ArrayList<CatchupShowModel>>) -> Unit)? = null

        /** LIVE, VOD, SERIES, EPG or M3U of the current connection; responds with the type. */
        fun fetchData(streamType: PSStreamType) = describe { fetch(streamType, it) }

        /** VOD or SERIES info text to onResponse; CATCHUP shows by day to onCatchupResponse. */
        fun getDetails(streamType: PSStreamType, streamId: String) = describe { details(streamType, streamId, it) }

        fun getTmdb(streamType: PSStreamType, apiKey: String, tmdbId: String, name: String) = describe { listeners ->
            apiRepository.callTmdbAPI(apiKey, tmdbId, streamType, { listeners.error(it, 1) }, { listeners.onResponse?.invoke(it) })
        }

        fun onResponse(listener: (Any) -> Unit) = apply { hSuccessListener = listener }

        fun onError(listener: (PSError) -> Unit) = apply { hErrorListener = listener }

        fun onCatchupResponse(listener: (HashMap<String, ArrayList<CatchupShowModel>>) -> Unit) =
            apply { hCatchupListener = listener }

        fun execute() = request(Listeners(hSuccessListener, hErrorListener, hCatchupListener))

        private fun describe(request: (Listeners) -> Unit): FetchRequestBuilder {
            this.request = request
            hSuccessListener = null
            hErrorListener = null
            hCatchupListener = null
            return this
        }
    }

    /** Drops every request still running (the repository's scope is shared). */
    fun cancelPendingOperations() = apiRepository.scope.coroutineContext.cancelChildren()

    private fun fetch(streamType: PSStreamType, listeners: Listeners) = runRequest(listeners) {
        val connection = currentConnection(listeners) ?: return@runRequest
        val m3u = connection.loginType == PSLoginType.M3U
        when {
            streamType == PSStreamType.EPG -> {
                val parser = EpgDownloaderParser(database, connection.uid)
                parser.downloadAndParse(connection.epgUrl.takeUnless { it.isNullOrEmpty() }
                    ?: ApiUrls.xmltvUrl(connection.domainUrl!!, connection.username.orEmpty(), connection.password.orEmpty()))
                launchOnMain { if (parser.isDownloading) listeners.error(null, 1) else listeners.onResponse?.invoke(streamType) }
            }
            streamType == PSStreamType.M3U || m3u && streamType == PSStreamType.VOD -> URL(connection.domainUrl).openStream().use { input ->
                get<PsAuthData>().parseM3UVod(input) { listeners.onResponse?.invoke(streamType) }
            }
            m3u && streamType == PSStreamType.LIVE -> {
                importLive(connection.uid, URL(connection.domainUrl).readText())
                launchOnMain { listeners.onResponse?.invoke(streamType) }
            }
            else -> {
                var categoryList: List<CategoryModel> = emptyList()
                withToken(connection, requestParams(connection, streamType), listeners) { params -> apiRepository.callCategoryAPI(params, object : FetchCallback(listeners) {
                    override fun onSdkCategory(categories: ArrayList<CategoryModel>) {
                        categoryList = categories
                    }

                    override fun onSdkResponse(response: Any?) {
                        runRequest(listeners) {
                            saveStreams(connection.uid, streamType, categoryList, response as String)
                            launchOnMain { listeners.onResponse?.invoke(streamType) }
                        }
                    }
                }) }
            }
        }
    }

    private fun details(streamType: PSStreamType, streamId: String, listeners: Listeners) = runRequest(listeners) {
        val connection = currentConnection(listeners) ?: return@runRequest
        val params = requestParams(connection, streamType)
        params.streamId = streamId
        withToken(connection, params, listeners) { apiRepository.callDescriptionApi(params, object : FetchCallback(listeners) {
            override fun onSdkResponse(response: Any?) {
                try {
                    if (streamType != PSStreamType.CATCHUP) {
                        listeners.onResponse?.invoke(response as String)
                        return
                    }
                    val listings = JsonParser.parseString(response as String).asJsonObject.get("epg_listings")
                    val shows = HashMap<String, ArrayList<CatchupShowModel>>()
                    for (show in Gson().fromJson(listings, Array<CatchupShowModel>::class.java)) {
                        shows.getOrPut(show.start.orEmpty().substringBefore(' ')) { ArrayList() }.add(show)
                    }
                    listeners.onCatchup?.invoke(shows)
                } catch (e: RuntimeException) {
                    listeners.error(e, 1)
                }
            }
        }) }
    }

    /** A OneStream provider is asked with the token of a fresh login instead of the account. */
    private fun withToken(connection: ConnectionInfoModel, params: RequestParams, listeners: Listeners, request: (RequestParams) -> Unit) {
        if (connection.loginType != PSLoginType.ONESTREAM) return request(params)
        val account = mapOf("username" to connection.username.orEmpty(), "password" to connection.password.orEmpty())
        apiRepository.postForm(connection.domainUrl!!.trimEnd('/') + "/api/login", account, { listeners.error(it, 1) }) { body ->
            params.token = body?.let { JSONObject(it).optString("token").ifEmpty { null } }
            request(params)
        }
    }

    /** Replaces the connection's streams of one type and records the refresh. */
    private fun saveStreams(connectionId: Long, streamType: PSStreamType, categories: List<CategoryModel>, json: String) {
        val index = categories.withIndex().associate { it.value.category_id to it.index }
        val names = categories.associate { it.category_id to it.category_name }
        saveRefresh(connectionId, streamType) {
            when (streamType) {
                PSStreamType.LIVE -> Gson().fromJson(json, Array<LiveChannelModel>::class.java).map {
                    it.copy(connectionId = connectionId, category_name = names[it.category_id], default_category_index = index[it.category_id] ?: 0)
                }.also { database.liveTvDao().deleteByConnection(connectionId); database.liveTvDao().insert(it) }.size
                PSStreamType.VOD -> Gson().fromJson(json, Array<VodModel>::class.java).map {
                    it.copy(connectionId = connectionId, category_name = names[it.category_id], default_category_index = index[it.category_id] ?: 0)
                }.also { database.vodDao().deleteByConnection(connectionId); database.vodDao().insert(it) }.size
                else -> Gson().fromJson(json, Array<SeriesModel>::class.java).map {
                    it.copy(connectionId = connectionId, category_name = names[it.category_id], default_category_index = index[it.category_id] ?: 0)
                }.also { database.seriesDao().deleteByConnection(connectionId); database.seriesDao().insert(it) }.size
            }
        }
    }

    /** Replaces an M3U connection's live channels with the playlist's; marked names keep their marks. */
    private fun importLive(connectionId: Long, playlist: String) = saveRefresh(connectionId, PSStreamType.LIVE) {
        val repository = get<PsAuthData>().streamRepository
        val favourites = repository.getFavouriteList(connectionId, PSStreamType.LIVE, false)
        val parents = repository.getParentList(connectionId, PSStreamType.LIVE)
        val hidden = repository.getHiddenList(connectionId, PSStreamType.LIVE)
        database.liveTvDao().deleteByConnection(connectionId)
        M3uLiveImporter.importLive(database, playlist.byteInputStream(), connectionId, favourites, parents, hidden)
    }

    /** In one transaction, stores the streams of one type with replace, which gives their count, and records the refresh. */
    private fun saveRefresh(connectionId: Long, streamType: PSStreamType, replace: () -> Int) {
        val refresh = RefreshDataModel()
        refresh.connectionId = connectionId
        refresh.streamType = streamType
        database.runInTransaction {
            refresh.count = replace()
            database.refreshDataDao().insert(refresh)
        }
    }

    /** The current connection, or null once -1 is reported when it has no provider URL. */
    private suspend fun currentConnection(listeners: Listeners): ConnectionInfoModel? {
        val connection = PSDbRequest().getCurrentConnectionModel()
        if (connection != null && !connection.domainUrl.isNullOrEmpty()) return connection
        launchOnMain { listeners.error(null, -1) }
        return null
    }

    private fun requestParams(connection: ConnectionInfoModel, streamType: PSStreamType) = RequestParams().apply {
        loginType = connection.loginType
        baseUrl = connection.domainUrl
        this.streamType = streamType
        username = connection.username
        password = connection.password
    }

    /** Runs block on the repository's scope; a failure reaches onError (code 1) on the main thread. */
    private fun runRequest(listeners: Listeners, block: suspend CoroutineScope.() -> Unit) = apiRepository.scope.launch {
        try {
            block()
        } catch (e: CancellationException) {
            throw e
        } catch (e: Exception) {
            launchOnMain { listeners.error(e, 1) }
        }
    }

    private class Listeners(
        val onResponse: ((Any) -> Unit)?,
        val onError: ((PSError) -> Unit)?,
        val onCatchup: ((HashMap<String, ArrayList<CatchupShowModel>>) -> Unit)?
    ) {
        fun error(t: Throwable?, code: Int) {
            onError?.let { ErrorNotifier.notify(t, code, it) }
        }
    }

    /** Provider callback of one request: errors go to onError with code 1, other events are dropped. */
    private abstract class FetchCallback(private val listeners: Listeners) : SdkCallback {
        override fun onSdkError(t: Throwable) = listeners.error(t, 1)
        override fun onSdkResponseWithDns(response: Any?, dnsInfoModel: DnsInfoModel) {}
        override fun onSdkResponseInInputStream(inputStream: InputStream) {}
        override fun onSdkNetworkResponse(network: NetworkModel) {}
        override fun onSdkCategory(categories: ArrayList<CategoryModel>) {}
        override fun onSdkToken(token: String) {}
    }
}
