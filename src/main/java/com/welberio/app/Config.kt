package com.welberio.app

/** The app's server settings. */
object Config {
    @JvmField
    val mConfig = ServerConfig()

    /**
     * The addresses the code names (https://backend.example/..., https://api.example/...) keep
     * their values. When the system property drak.backend holds a base URL such as
     * http://127.0.0.1:8080/, [local] points each of them at that server, path and query kept.
     */
    class ServerConfig {
        /** Base of the app's API; ends in "/" because paths are appended to it. */
        val mApiUrl: String
            get() = local("https://backend.example/app/api/")

        fun local(url: String): String {
            val base = System.getProperty("drak.backend") ?: return url
            return base.removeSuffix("/") + "/" + url.substringAfter("://").substringAfter('/', "")
        }
    }
}
