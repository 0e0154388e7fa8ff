package login

/** The SDK login API's answer (Gson field names). */
class DnsLoginResponse {
    var serverUrl: String? = null
    var username: String? = null
    var password: String? = null
    var loginCode: String? = null
}
