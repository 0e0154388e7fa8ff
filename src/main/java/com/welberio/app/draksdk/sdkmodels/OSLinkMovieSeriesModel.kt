package com.welberio.app.draksdk.sdkmodels

/** A playing link of a movie or an episode (MediaInfoModel.playingLinkList). */
class OSLinkMovieSeriesModel
