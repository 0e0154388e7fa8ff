package com.welberio.app.media

import android.content.Context
import android.widget.MediaController

/** The player's control bar (play/pause, seek bar, times; rewind and fast forward when asked for). */
class AndroidMediaController(context: Context, useFastForward: Boolean) : MediaController(context, useFastForward)
