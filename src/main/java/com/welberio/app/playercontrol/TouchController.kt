package com.welberio.app.playercontrol

import android.view.GestureDetector
import android.view.MotionEvent
import android.view.View
import android.widget.ProgressBar
import com.drak8kpro.R
import kotlin.math.abs

/**
 * Turns touches on [view] into [callback] calls: a tap, a double tap, a horizontal drag seeks, a
 * vertical drag on the left half sets the brightness and on the right half the volume (a drag over
 * the whole height spans the whole range). While a vertical drag runs, the view's
 * `seek_bar_control` shows the level.
 */
class TouchController(private val callback: IVideoTouchCallback, private val view: View) :
    GestureDetector.SimpleOnGestureListener() {
    private enum class Gesture { NONE, SEEK, BRIGHTNESS, VOLUME }

    private val detector = GestureDetector(view.context, this)
    private val levelBar: ProgressBar? = view.findViewById(R.id.seek_bar_control)
    private var gesture = Gesture.NONE
    private var startInfo: AdjustInfo? = null

    init {
        view.setOnTouchListener { _, event ->
            detector.onTouchEvent(event)
            if (event.actionMasked == MotionEvent.ACTION_UP || event.actionMasked == MotionEvent.ACTION_CANCEL) endDrag()
            true
        }
    }

    override fun onDown(e: MotionEvent): Boolean = true

    override fun onSingleTapConfirmed(e: MotionEvent): Boolean {
        callback.onSingleTap()
        return true
    }

    override fun onDoubleTap(e: MotionEvent): Boolean {
        callback.onDoubleTap()
        return true
    }

    override fun onScroll(e1: MotionEvent?, e2: MotionEvent, distanceX: Float, distanceY: Float): Boolean {
        val start = e1 ?: return false
        val dx = e2.x - start.x
        val dy = start.y - e2.y
        if (gesture == Gesture.NONE) {
            gesture = when {
                abs(dx) > abs(dy) -> Gesture.SEEK
                start.x < view.width / 2f -> Gesture.BRIGHTNESS
                else -> Gesture.VOLUME
            }
            startInfo = when (gesture) {
                Gesture.BRIGHTNESS -> callback.brightnessInfo
                Gesture.VOLUME -> callback.volumeInfo
                else -> null
            }
            if (gesture == Gesture.SEEK) callback.onBeforeDropSeek() else levelBar?.visibility = View.VISIBLE
        }
        val info = startInfo
        if (info == null) {
            callback.onDroppingSeek((dx / view.width * SEEK_RANGE_MS).toLong())
            return true
        }
        val value = (info.current + dy / view.height * (info.max - info.min)).coerceIn(info.min, info.max)
        if (gesture == Gesture.BRIGHTNESS) callback.changeBrightnessImpl(value) else callback.changeSystemVolumeImpl(value)
        levelBar?.progress = ((value - info.min) / (info.max - info.min) * 100).toInt()
        return true
    }

    private fun endDrag() {
        if (gesture == Gesture.SEEK) callback.onAfterDropSeek()
        gesture = Gesture.NONE
        startInfo = null
        levelBar?.visibility = View.GONE
    }

    companion object {
        /** A horizontal drag over the whole width seeks this far (ms). */
        private const val SEEK_RANGE_MS = 100_000f
    }
}
