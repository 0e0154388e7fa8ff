package com.welberio.app.draksdk.sdkmodels.entity_models

import androidx.room.Entity
import androidx.room.PrimaryKey

/** The user_info the Xtream provider returns for a connection's account. */
@Entity
data class XstreamUserInfoModel(
    @PrimaryKey(autoGenerate = true) var uid: Long = 0,
    var connectionId: Long = 0,
    var username: String? = null,
    var status: String? = null,
    var exp_date: String? = null,
    var is_trial: String? = null,
    var active_cons: String? = null,
    var max_connections: String? = null
)
