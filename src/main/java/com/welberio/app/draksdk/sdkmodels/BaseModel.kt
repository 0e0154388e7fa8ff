package com.welberio.app.draksdk.sdkmodels

/** Common supertype of the items the lists show (live channels, movies, series, media info). */
open class BaseModel
