package com.welberio.app.draksdk.sdkdatabase.dao_builder

/** Ends a toString() builder: appends the last value and the closing character. */
object ToStringAppender {
    @JvmStatic
    fun appendLast(builder: StringBuilder, value: String, end: Char): String = builder.append(value).append(end).toString()
}
