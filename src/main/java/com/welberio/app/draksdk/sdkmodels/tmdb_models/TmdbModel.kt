package com.welberio.app.draksdk.sdkmodels.tmdb_models

/**
 * TMDB details of a movie (title) or a TV show (name).
 */
data class TmdbModel(
    var id: Long = 0,
    var title: String? = null,
    var name: String? = null,
    var overview: String? = null,
    var poster_path: String? = null,
    var backdrop_path: String? = null
)
