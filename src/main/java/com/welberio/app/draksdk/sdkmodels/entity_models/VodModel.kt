package com.welberio.app.draksdk.sdkmodels.entity_models

import androidx.room.Entity
import androidx.room.PrimaryKey
import com.welberio.app.draksdk.sdkmodels.BaseModel

/** A movie of a connection; columns in VodInsertAdapter's order. */
@Entity
data class VodModel(
    @PrimaryKey(autoGenerate = true) var uid: Long = 0,
    var connectionId: Long = 0,
    var num: Long = 0,
    var channel_count_per_group: Int = 0,
    var default_category_index: Int = 0,
    var category_id: String? = null,
    var category_name: String? = null,
    var stream_type: String? = null,
    var stream_id: String? = null,
    var name: String? = null,
    var stream_icon: String? = null,
    var year: String? = null,
    var rating: String? = null,
    var rating_5based: String? = null,
    var added: String? = null,
    var custom_sid: String? = null,
    var container_extension: String? = null,
    var direct_source: String? = null,
    var userAgent: String? = null,
    var is_adult: Boolean = false,
    var parental_control: Boolean = false,
    var favourite: Boolean = false,
    var hidden: Boolean = false,
    var archive: Boolean = false,
    var tmdb_id: String? = null,
    var tmdb_logo: String? = null,
    var tmdb_backdrop: String? = null
) : BaseModel()
