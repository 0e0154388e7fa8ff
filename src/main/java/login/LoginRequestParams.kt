package login

import com.welberio.app.draksdk.sdknums.PSLoginType

/**
 * One login request: its type (null for a DNS login), the SDK API path it posts to, the form
 * fields it sends and what is needed to save the connection it yields.
 */
class LoginRequestParams(@JvmField val loginType: PSLoginType?) {
    @JvmField
    var apiPath = "login.php"
    val fields = LinkedHashMap<String, String>()
    var url: String? = null
    var username: String? = null
    var password: String? = null
    var epgUrl: String? = null
    var playlistName: String? = null
    var setAsDefault = false
}
