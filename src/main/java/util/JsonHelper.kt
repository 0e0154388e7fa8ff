package util

import org.json.JSONObject

object JsonHelper {
    /** The value of key as text; "" when it is missing or null. */
    @JvmStatic
    fun getString(json: JSONObject, key: String): String = if (json.isNull(key)) "" else json.optString(key, "")
}
