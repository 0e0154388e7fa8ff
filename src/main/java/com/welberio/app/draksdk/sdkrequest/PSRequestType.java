package com.welberio.app.draksdk.sdkrequest;

/**
 * Declares four request kinds, with ordinals 0 to 3 in declaration order.
 */
public enum PSRequestType {
    LOGIN,
    FETCH_DATA,
    GET_DESCRIPTION,
    GET_TMDB_INFO;
}
