package com.welberio.app.draksdk.sdkmodels.entity_models

import androidx.room.Entity
import androidx.room.PrimaryKey
import com.welberio.app.draksdk.sdknums.PSLoginType

/**
 * One saved playlist login (profile). defaultProfile marks the current one; deletedAt holds the
 * time in ms (as text) of a soft delete, null while the connection is active.
 */
@Entity
data class ConnectionInfoModel(
    @PrimaryKey(autoGenerate = true) var uid: Long = 0,
    var name: String? = null,
    var loginType: PSLoginType? = null,
    var domainUrl: String? = null,
    var username: String? = null,
    var password: String? = null,
    var epgUrl: String? = null,
    var codeLoginData: String? = null,
    var defaultProfile: Boolean = false,
    var deletedAt: String? = null
)
