package com.welberio.app.draksdk.sdkrequest

import com.welberio.app.draksdk.sdkmodels.CategoryModel
import com.welberio.app.draksdk.sdkmodels.NetworkModel
import java.io.InputStream
import java.net.URLEncoder
import okhttp3.MultipartBody
import sdk.repository.DnsInfoModel
import sdk.repository.PSApiRepository
import sdk.repository.SdkCallback

/** POSTs the form through the repository (the same query by GET when the POST fails). */
internal fun PSApiRepository.postForm(url: String, fields: Map<String, String>, onError: (Throwable) -> Unit, onBody: (String?) -> Unit) {
    val body = MultipartBody.Builder().setType(MultipartBody.FORM)
    fields.forEach { (name, value) -> body.addFormDataPart(name, value) }
    val query = fields.entries.joinToString("&") { URLEncoder.encode(it.key, "UTF-8") + "=" + URLEncoder.encode(it.value, "UTF-8") }
    callDnsAPI(url, body.build(), "$url?$query", ResponseCallback(onError, onBody))
}

/** A repository answer (on the main thread): its text (null when refused) to onBody; a failure, also of onBody, to onError. */
internal class ResponseCallback(private val onError: (Throwable) -> Unit, private val onBody: (String?) -> Unit) : SdkCallback {
    override fun onSdkResponse(response: Any?) = try {
        onBody(response as String?)
    } catch (e: Exception) {
        onError(e)
    }

    override fun onSdkError(t: Throwable) = onError(t)
    override fun onSdkResponseWithDns(response: Any?, dnsInfoModel: DnsInfoModel) {}
    override fun onSdkResponseInInputStream(inputStream: InputStream) {}
    override fun onSdkNetworkResponse(network: NetworkModel) {}
    override fun onSdkCategory(categories: ArrayList<CategoryModel>) {}
    override fun onSdkToken(token: String) {}
}
