package com.welberio.app.draksdk.sdkmodels

/**
 * Error payload handed to every onError listener: the SDK error code (-1 empty URL, 0 invalid IP,
 * 1 request failed, 7 login refused or config expired, 8 nothing parsed), a readable message and
 * the cause when there is one.
 */
class PSError(val code: Int, val message: String?, val throwable: Throwable? = null) {
    override fun toString() = "PSError(code=$code, message=$message)"
}
