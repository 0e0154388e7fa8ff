package login

/** The provider a code-mode login answered with; codeLoginData is its serverInfo JSON. */
class DnsLoginInfo(val index: Int) {
    var serverUrl: String? = null
    var username: String? = null
    var password: String? = null
    var codeLoginData: String? = null
}
