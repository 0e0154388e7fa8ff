/*
 * Builds login info from a DNS login response, saves its login code in the session config and
 * hands the JSON, config and login info to JsonParser. The callback gets 1 on success and 0 for
 * empty JSON or any exception.
 */
package sdk.parse

import login.DnsLoginInfo
import login.DnsLoginResponse
import com.welberio.app.draksdk.sdkcore.launchOnMain
import util.JsonParser
import util.StringUtils
import org.json.JSONObject

suspend fun PsAuthData.parseDnsLogin(
    dnsLoginJson: String,
    dnsLoginResponse: DnsLoginResponse,
    onResult: (result: Int) -> Unit
) {
    try {
        if (!StringUtils.isEmpty(dnsLoginJson)) {
            val dnsLoginInfo = DnsLoginInfo(0)
            dnsLoginInfo.serverUrl = dnsLoginResponse.serverUrl

            dnsLoginInfo.username = dnsLoginResponse.username

            dnsLoginInfo.password = dnsLoginResponse.password
            // A null login code is stored as an empty string.
            session.config.setLoginCode(dnsLoginResponse.loginCode ?:"")
            val json = JSONObject(dnsLoginJson)
            JsonParser.parse(json, session.config, dnsLoginInfo)
            launchOnMain { onResult(1) }
        } else {
            launchOnMain { onResult(0) }
        }
    } catch (exception: Exception) {
        launchOnMain { onResult(0) }
    }
}
