package util

import com.welberio.app.draksdk.sdkmodels.ConfigModel
import login.DnsLoginInfo
import org.json.JSONObject

object JsonParser {
    /**
     * Reads a login answer: a refused one (result not 1) throws; else its serverInfo becomes
     * info's codeLoginData, and info becomes the config's current login.
     */
    @JvmStatic
    fun parse(json: JSONObject, config: ConfigModel, info: DnsLoginInfo) {
        check(json.optInt("result") == 1) { json.optString("message", "login refused") }
        json.optJSONObject("serverInfo")?.let { info.codeLoginData = JSONObject().put("serverInfo", it).toString() }
        config.dnsLoginInfo = info
    }
}
