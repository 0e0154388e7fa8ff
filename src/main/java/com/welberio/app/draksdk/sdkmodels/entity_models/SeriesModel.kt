package com.welberio.app.draksdk.sdkmodels.entity_models

import androidx.room.Entity
import androidx.room.PrimaryKey
import com.welberio.app.draksdk.sdkmodels.BaseModel

/** A series of a connection; the constructor order is the one SeriesListQuery calls. */
@Entity
data class SeriesModel(
    @PrimaryKey(autoGenerate = true) var uid: Long = 0,
    var connectionId: Long = 0,
    var num: Long = 0,
    var channel_count_per_group: Int = 0,
    var default_category_index: Int = 0,
    var category_id: String? = null,
    var category_name: String? = null,
    var name: String? = null,
    var series_id: String? = null,
    var stream_type: String? = null,
    var plot: String? = null,
    var cast: String? = null,
    var director: String? = null,
    var genre: String? = null,
    var releaseDate: String? = null,
    var last_modified: String? = null,
    var year: String? = null,
    var rating: String? = null,
    var rating_5based: String? = null,
    var backdrop: String? = null,
    var youtube_trailer: String? = null,
    var episode_run_time: String? = null,
    var cover: String? = null,
    var userAgent: String? = null,
    var parental_control: Boolean = false,
    var favourite: Boolean = false,
    var hidden: Boolean = false,
    var archive: Boolean = false,
    var tmdb_id: String? = null,
    var tmdb_logo: String? = null,
    var tmdb_backdrop: String? = null
) : BaseModel()
