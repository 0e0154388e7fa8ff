package com.welberio.app.playercontrol

/** What the [TouchController] calls for taps and drags on the player. */
interface IVideoTouchCallback : ITouchSystemExecute {
    fun onAfterDropSeek()

    fun onBeforeDropSeek()

    fun onSingleTap()

    /** [dropTrackTime]: the seek offset in ms the horizontal drag has reached so far. */
    fun onDroppingSeek(dropTrackTime: Long)

    fun onDoubleTap()
}
