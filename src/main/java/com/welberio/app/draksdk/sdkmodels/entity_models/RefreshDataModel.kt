package com.welberio.app.draksdk.sdkmodels.entity_models

import androidx.room.Entity
import androidx.room.PrimaryKey
import com.welberio.app.draksdk.sdknums.PSStreamType

/** One content refresh of a connection: what was fetched, how many items, when (ms). */
@Entity
class RefreshDataModel {
    @PrimaryKey(autoGenerate = true) var uid: Long = 0
    var connectionId: Long = 0
    var streamType: PSStreamType? = null
    var count: Int = 0
    var updated_at: Long = System.currentTimeMillis()
}
