/*
 * Keeps the wanted play state separate from the player's readiness. start records targetPlaying
 * and reaches the IjkMediaPlayer only once it is prepared, and the prepared callback starts
 * playback if play was asked for in the meantime. Each openVideo builds a fresh player, so
 * listeners are kept in the view and forwarded from whichever player is current. The
 * MediaController drives playback through the MediaPlayerControl methods, which answer 0, false or
 * -1 while no player exists.
 */
package com.welberio.app.media

import android.content.Context
import android.text.format.DateUtils
import android.util.AttributeSet
import android.view.Gravity
import android.view.LayoutInflater
import android.view.MotionEvent
import android.view.SurfaceView
import android.view.TextureView
import android.view.View
import android.widget.FrameLayout
import android.widget.MediaController
import android.widget.RelativeLayout
import android.widget.TableLayout
import android.widget.TableRow
import android.widget.TextView
import com.drak8kpro.R
import com.welberio.app.application.Settings
import tv.danmaku.ijk.media.player.IMediaPlayer
import tv.danmaku.ijk.media.player.IjkMediaPlayer
import tv.danmaku.ijk.media.player.IjkTrackInfo

/**
 * The video view of the player screens: it opens a path in an [IjkMediaPlayer], draws it in a
 * surface or texture render view sized to the chosen aspect ratio, and lays the info overlay
 * [rl_info_drak_player] over it. A touch on the view toggles its controls (an
 * [AndroidMediaController] unless another controller is set).
 */
class MaxVideoView @JvmOverloads constructor(context: Context, attrs: AttributeSet? = null) :
    FrameLayout(context, attrs), MediaController.MediaPlayerControl {
    /**
     * Read only for the background-play flag.
     */
    private val settings = Settings(context)
    private var renderView: View = SurfaceView(context)
    /**
     * Index into ASPECT_RATIOS; 0 means the picture fills the view.
     */
    private var aspectRatioIndex = 0
    private var mediaPlayer: IjkMediaPlayer? = null
    private var isPrepared = false
    /**
     * Whether playback is wanted. It survives release(false), so a reopened player starts playing;
     * an error or release(true) clears it.
     */
    private var targetPlaying = false
    private var videoPath: String? = null
    private var mediaController: MediaController? = null
    private var hudView: TableLayout? = null
    private var onPreparedListener: IMediaPlayer.OnPreparedListener? = null
    private var onErrorListener: IMediaPlayer.OnErrorListener? = null
    private var onInfoListener: IMediaPlayer.OnInfoListener? = null
    private var onTimedTextListener: IMediaPlayer.OnTimedTextListener? = null
    val rl_info_drak_player = LayoutInflater.from(context).inflate(R.layout.max_video_view_info, this, false) as RelativeLayout

    init {
        // The render view sits at index 0 so the overlay added next is drawn above it.
        addView(renderView, LayoutParams(LayoutParams.MATCH_PARENT, LayoutParams.MATCH_PARENT, Gravity.CENTER))
        addView(rl_info_drak_player)
        setMediaController(AndroidMediaController(context, true))
    }

    fun setMediaController(controller: MediaController?) {
        // The old controller is hidden before it is replaced, so it does not stay on screen
        // unattached.
        mediaController?.hide()
        mediaController = controller?.also {
            it.setMediaPlayer(this)
            it.setAnchorView(this)
        }
    }

    fun setHudView(hudView: TableLayout?) {
        this.hudView = hudView
    }

    fun setOnPreparedListener(listener: IMediaPlayer.OnPreparedListener?) {
        onPreparedListener = listener
    }

    fun setOnErrorListener(listener: IMediaPlayer.OnErrorListener?) {
        onErrorListener = listener
    }

    fun setOnInfoListener(listener: IMediaPlayer.OnInfoListener?) {
        onInfoListener = listener
    }

    fun setOnTimedTextListener(listener: IMediaPlayer.OnTimedTextListener?) {
        onTimedTextListener = listener
    }

    fun setVideoPath(path: String) {
        videoPath = path
        openVideo()
    }

    private fun openVideo() {
        // Nothing happens until a path has been set.
        val path = videoPath ?: return
        // release(false) drops any previous player but keeps targetPlaying, so a pending start
        // carries over to the new one.
        release(false)
        mediaPlayer = IjkMediaPlayer().also {
            it.setOnPreparedListener { mp ->
                isPrepared = true
                onPreparedListener?.onPrepared(mp)
                // A start requested before preparation finished takes effect here.
                if (targetPlaying) start()
            }
            it.setOnErrorListener { mp, what, extra ->
                targetPlaying = false
                // With no listener set, the error counts as unhandled (false).
                onErrorListener?.onError(mp, what, extra) ?: false
            }
            it.setOnInfoListener { mp, what, extra -> onInfoListener?.onInfo(mp, what, extra) ?: false }
            it.setOnTimedTextListener { mp, text -> onTimedTextListener?.onTimedText(mp, text) }
            it.setDataSource(path)
            // prepareAsync returns at once; readiness arrives through the prepared listener above.
            it.prepareAsync()
        }
    }

    override fun start() {
        targetPlaying = true
        // Before preparation, only the wish to play is recorded.
        if (isPrepared) mediaPlayer?.start()
    }

    override fun pause() {
        targetPlaying = false
        mediaPlayer?.pause()
    }

    override fun seekTo(pos: Int) {
        mediaPlayer?.seekTo(pos.toLong())
    }

    /**
     * Milliseconds are narrowed to Int; the result is 0 with no player.
     */
    override fun getCurrentPosition(): Int = mediaPlayer?.currentPosition?.toInt() ?: 0

    override fun getDuration(): Int = mediaPlayer?.duration?.toInt() ?: 0

    override fun isPlaying(): Boolean = mediaPlayer?.isPlaying == true

    /**
     * No buffering level is tracked: the controller sees 0 until the player is prepared, then 100.
     */
    override fun getBufferPercentage(): Int = if (isPrepared) 100 else 0

    override fun canPause(): Boolean = true

    override fun canSeekBackward(): Boolean = true

    override fun canSeekForward(): Boolean = true

    override fun getAudioSessionId(): Int = 0

    /** Opens the path again if the player was let go (after [stopPlayback]), and plays. */
    fun resume() {
        // After stopPlayback the player is null, so the stored path is opened again; after pause
        // the existing player just continues.
        if (mediaPlayer == null) openVideo()
        start()
    }

    fun stopPlayback() = release(true)

    fun release(clearTargetState: Boolean) {
        mediaPlayer?.release()
        mediaPlayer = null
        isPrepared = false
        if (clearTargetState) targetPlaying = false
    }

    val isBackgroundPlayEnabled: Boolean
        get() = settings.enableBackgroundPlay

    /** Background play: the player plays on while the screen is away; only the controls close. */
    fun enterBackground() = hideControl()

    /** Ends background play: a player still held is let go. */
    fun stopBackgroundPlay() = release(true)

    val isControllerShown: Boolean
        get() = mediaController?.isShowing == true

    fun hideControl() {
        mediaController?.hide()
    }

    fun toggleControls() {
        if (isControllerShown) hideControl() else mediaController?.show()
    }

    override fun onTouchEvent(event: MotionEvent): Boolean {
        // Only ACTION_DOWN toggles the controls. Returning false leaves the event unconsumed, so
        // this view gets no further events of that gesture.
        if (event.actionMasked == MotionEvent.ACTION_DOWN) toggleControls()
        return false
    }

    /** Cycles the picture between filling the view, 4:3 and 16:9 (the largest such box, centred). */
    fun toggleAspectRatio() {
        // Cycles the index 0 → 1 → 2 → 0.
        aspectRatioIndex = (aspectRatioIndex + 1) % ASPECT_RATIOS.size
        requestLayout()
    }

    override fun onMeasure(widthMeasureSpec: Int, heightMeasureSpec: Int) {
        super.onMeasure(widthMeasureSpec, heightMeasureSpec)
        val ratio = ASPECT_RATIOS[aspectRatioIndex]
        // A ratio of 0 keeps the full-size measure that super gave the render view.
        if (ratio == 0f) return
        var width = measuredWidth
        var height = measuredHeight
        // The dimension that is too long is shrunk. For example, 1920x1080 at 4:3: 1920 >
        // 1080*1.333 = 1440, so the width becomes 1440. A 1000x1000 view at 16:9 keeps width 1000,
        // and the height becomes 1000/1.778 = 562.
        if (width > height * ratio) width = (height * ratio).toInt() else height = (width / ratio).toInt()
        // Re-measures the render view exactly; its CENTER gravity then centres the smaller box at
        // layout.
        renderView.measure(MeasureSpec.makeMeasureSpec(width, MeasureSpec.EXACTLY), MeasureSpec.makeMeasureSpec(height, MeasureSpec.EXACTLY))
    }

    /** Switches the render view between a SurfaceView and a TextureView. */
    fun toggleRender() {
        // Reuses the old layout params, so the new view keeps MATCH_PARENT and CENTER gravity.
        val params = renderView.layoutParams
        removeView(renderView)
        renderView = if (renderView is SurfaceView) TextureView(context) else SurfaceView(context)
        // Index 0 keeps the new view beneath the info overlay.
        addView(renderView, 0, params)
    }

    /** Fills the HUD table with what is playing: player, source, position, length, audio track. */
    fun showMediaInfo() {
        val hud = hudView ?: return
        val player = mediaPlayer
        // An unselected track (-1) or an out-of-range index gives null through getOrNull, which is
        // then shown as "-".
        val audioTrack = player?.trackInfo?.getOrNull(player.getSelectedTrack(IjkTrackInfo.MEDIA_TRACK_TYPE_AUDIO))
        hud.removeAllViews()
        listOf(
            "Player" to if (player == null) "-" else player.javaClass.simpleName,
            "Source" to (videoPath ?: "-"),
            "Position" to DateUtils.formatElapsedTime(currentPosition / 1000L),
            "Length" to DateUtils.formatElapsedTime(duration / 1000L),
            "Audio" to (audioTrack?.language ?: "-"),
        ).forEach { (name, value) ->
            hud.addView(TableRow(context).apply {
                addView(TextView(context).apply { text = name; setPadding(0, 0, 16, 0) })
                addView(TextView(context).apply { text = value })
            })
        }
        hud.visibility = View.VISIBLE
    }

    val trackInfo: Array<IjkTrackInfo>
        get() = mediaPlayer?.trackInfo ?: emptyArray()

    fun selectTrack(track: Int) {
        mediaPlayer?.selectTrack(track)
    }

    /**
     * Returns -1 while no player exists.
     */
    fun getSelectedTrack(trackType: Int): Int = mediaPlayer?.getSelectedTrack(trackType) ?: -1

    companion object {
        private val ASPECT_RATIOS = floatArrayOf(0f, 4f / 3f, 16f / 9f)
    }
}
