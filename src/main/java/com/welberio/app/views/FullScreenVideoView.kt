package com.welberio.app.views

import android.content.Context
import android.util.AttributeSet
import android.widget.VideoView

/**
 * A [VideoView] that fills the whole space its parent gives it, stretching the video rather than
 * keeping the video's own aspect ratio (the splash screen's background video).
 */
class FullScreenVideoView @JvmOverloads constructor(context: Context, attrs: AttributeSet? = null) :
    VideoView(context, attrs) {

    override fun onMeasure(widthMeasureSpec: Int, heightMeasureSpec: Int) {
        setMeasuredDimension(getDefaultSize(0, widthMeasureSpec), getDefaultSize(0, heightMeasureSpec))
    }
}
