package com.welberio.app.draksdk.sdkmodels

/** Series details attached to MediaInfoModel. */
class SeriesInfoModel
