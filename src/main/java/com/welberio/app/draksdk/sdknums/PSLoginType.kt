package com.welberio.app.draksdk.sdknums

/** How a connection was logged in; stored by name in ConnectionInfoModel.loginType. */
enum class PSLoginType {
    QR_CODE, QR_CODE_REGISTER, CODELOGIN, ACTIVATE_DEVICE, MAC_KEY, USER_ID_PIN, USER_ID_PIN_REGISTER,
    M3U, ONESTREAM, XSTREAM, LOGIN_WITH_CODE
}
