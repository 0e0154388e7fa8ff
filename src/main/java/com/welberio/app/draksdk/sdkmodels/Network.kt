/*
 * Gson-mapped network entry holding a location, a file reference and login credentials.
 */
package com.welberio.app.draksdk.sdkmodels

import com.google.gson.annotations.Expose
import com.google.gson.annotations.SerializedName

/**
 * Every parameter has a default, so keys missing from the JSON stay empty strings; the JSON key
 * "file" fills url.
 */
data class Network(
    @Expose
    @SerializedName("country")
    val country: String = "",

    @Expose
    @SerializedName("city")
    val city: String = "",

    @Expose
    @SerializedName("file")
    val url: String = "",

    @Expose
    @SerializedName("username")
    val username: String = "",

    @Expose
    @SerializedName("password")
    val password: String = ""
)
