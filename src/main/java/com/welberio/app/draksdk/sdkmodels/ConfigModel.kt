package com.welberio.app.draksdk.sdkmodels

import java.text.SimpleDateFormat
import java.util.Date
import java.util.Locale
import login.DnsLoginInfo

/**
 * The app's config and licence as the config API answers it (Gson field names), kept by
 * SdkPreferences. loginCode is the code of the last code-mode login.
 */
class ConfigModel {
    var app_code: String? = null
    var firebase_app_name: String? = null
    var application_id: String? = null
    var is_debug: String? = null
    var status: String? = null
    var is_expired: Boolean = true
    var expiry_date: String? = null
    var message: String? = null
    var app_mode: String? = null
    var app_mode_universal: String? = null
    private var loginCode: String? = null
    /** The provider of the last code-mode login (not stored). */
    @Transient
    var dnsLoginInfo: DnsLoginInfo? = null

    fun getLoginCode(): String? = loginCode

    fun setLoginCode(code: String) {
        loginCode = code
    }

    /** The licence is valid only when the server says so and its expiry day has not passed. */
    fun isExpired(): Boolean {
        if (is_expired) return true
        val expiry = try {
            expiry_date?.let { SimpleDateFormat("yyyy-MM-dd", Locale.US).parse(it) }
        } catch (e: java.text.ParseException) {
            null
        }
        return expiry == null || expiry.time + 24 * 60 * 60 * 1000L <= Date().time
    }
}
