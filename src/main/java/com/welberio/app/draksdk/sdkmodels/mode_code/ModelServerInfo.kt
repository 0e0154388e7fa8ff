package com.welberio.app.draksdk.sdkmodels.mode_code

/** A code login's servers (ConnectionInfoModel.codeLoginData, Gson): serverInfo.livetv is the live provider. */
class ModelServerInfo {
    var serverInfo = ServerInfo()

    class ServerInfo {
        var livetv = Server()
    }

    class Server {
        var url: String? = null
        var username: String? = null
        var password: String? = null
    }
}
