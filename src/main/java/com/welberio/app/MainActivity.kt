/*
 * Runs a video player screen: the URL field and buttons drive a MaxVideoView, and the activity
 * registers itself as the player's error, prepared, info and timed-text listener. When the player
 * is prepared, the seek bar and time labels are filled and a one-second handler starts. That
 * handler starts a 500 ms Rx interval, which moves the seek bar and keeps rescheduling the handler
 * while playback runs. Touch gestures go through TouchController to touchCallback, which hands
 * brightness and music-stream volume to touchImpl. onStop either moves the player to the
 * background or stops and releases it, depending on mBackPressed.
 */
package com.welberio.app

import android.content.Context
import android.media.AudioManager
import android.os.Build
import android.os.Bundle
import android.os.Handler
import android.os.Looper
import android.view.View
import android.widget.Button
import android.widget.EditText
import android.widget.SeekBar
import android.widget.TableLayout
import android.widget.TextView
import androidx.appcompat.app.AppCompatActivity
import androidx.appcompat.widget.AppCompatSeekBar
import com.welberio.app.application.Settings
import com.welberio.app.application.TracksFragment
import com.welberio.app.media.AndroidMediaController
import com.welberio.app.media.MaxVideoView
import com.welberio.app.playercontrol.AdjustInfo
import com.welberio.app.playercontrol.ITouchSystemExecute
import com.welberio.app.playercontrol.IVideoTouchCallback
import com.welberio.app.playercontrol.MediaLightUtils
import com.welberio.app.playercontrol.TouchController
import com.welberio.app.utils.AppConstants
import io.reactivex.Observable
import io.reactivex.android.schedulers.AndroidSchedulers
import java.util.Formatter
import java.util.Locale
import java.util.concurrent.TimeUnit
import io.reactivex.disposables.Disposable
import com.drak8kpro.R
import tv.danmaku.ijk.media.player.IMediaPlayer
import tv.danmaku.ijk.media.player.IjkMediaPlayer
import tv.danmaku.ijk.media.player.IjkTimedText

class MainActivity : AppCompatActivity(), IMediaPlayer.OnErrorListener, IMediaPlayer.OnPreparedListener,
        IMediaPlayer.OnTimedTextListener, IMediaPlayer.OnInfoListener {
    private var mMediaController: AndroidMediaController? = null
    private var mVideoView: MaxVideoView? = null
    private var mHudView: TableLayout? = null
    private var mSettings: Settings? = null
    /**
     * Set only in onBackPressed and read in onStop: true means the player is always stopped and
     * released rather than kept for background play.
     */
    private var mBackPressed = false
    private var btnSubmit: Button? = null
    private var btnAspect: Button? = null
    private var btnRender: Button? = null
    private var btnFwd: Button? = null
    private var btnBwd: Button? = null
    private var btnPlayPause: Button? = null
    private var btnInfo: Button? = null

    private var etUrl: EditText? = null
    private var seekerPlayerExtra: AppCompatSeekBar? = null
    private var seekPositionPlayerExtra: TextView? = null
    private var seekDurationPlayerExtra: TextView? = null
    private var btnAudio: Button? = null
    var videoTouchController: TouchController? = null
    /**
     * Assigned in onCreate before any touch controller exists; touchImpl reaches the window and
     * audio service through it, so it is null before onCreate.
     */
    var mContext: MainActivity? = null
    /**
     * Main-looper handler that delays the time-label refresh after a user drag on the seek bar.
     */
    private var seekHandler: Handler? = Handler(Looper.getMainLooper())
    /** 未設定の時間を表す値。 */
    val TIME_UNSET = -9223372036854775807L
    /** msec時間を`00:00:00'や`00:00'の形式にフォーマットします。 */
    fun getFormattedTime(msec: Long): String {
        // Adding 500 before dividing rounds to the nearest second, and TIME_UNSET counts as 0,
        // which gives "00:00". Example: 61500 becomes 62 s, shown as "01:02". 3725000 becomes 3725
        // s, or 1 h 2 min 5 s, shown as "1:02:05". The hours field appears only when hours is
        // above zero.
        val totalSeconds = ((if (msec == TIME_UNSET) 0L else msec) + 500) / 1000
        val seconds = totalSeconds % 60
        val minutes = totalSeconds / 60 % 60
        val hours = totalSeconds / 3600
        val formatter = Formatter(StringBuilder(), Locale.getDefault())
        return if (hours > 0) {
            formatter.format("%d:%02d:%02d", hours, minutes, seconds).toString()
        } else {
            formatter.format("%02d:%02d", minutes, seconds).toString()
        }
    }
    /**
     * Writes the current position into seekDurationPlayerExtra; in this class that label shows
     * elapsed time and seekPositionPlayerExtra shows the total duration.
     */
    private val runnableSeek =
        Runnable {
            mVideoView?.let {
                seekDurationPlayerExtra?.text = getFormattedTime(it.currentPosition.toLong())
            }
        }
    /**
     * Handed to TouchController at the end of onCreate. The brightness and volume calls pass
     * straight through to touchImpl, and the seek and double-tap hooks do nothing.
     */
    var touchCallback: IVideoTouchCallback = object : IVideoTouchCallback {
        override fun onAfterDropSeek() {
        }

        override fun onBeforeDropSeek() {
        }

        override fun onSingleTap() {
            val seekBarControl = mVideoView?.rl_info_drak_player?.findViewById<View>(R.id.seek_bar_control)!!
            // A tap is ignored while the seek control inside rl_info_drak_player is visible, so
            // controls toggle only when that control is hidden.
            if (seekBarControl != null && seekBarControl.visibility == View.VISIBLE){
                return
            }
            togglecontrol()
        }

        override fun onDroppingSeek(dropTrackTime: Long) {
        }

        override fun onDoubleTap() {
        }

        override fun getBrightnessInfo(): AdjustInfo {
            return touchImpl.brightnessInfo
        }

        override fun changeBrightnessImpl(percentage: Float) {
            touchImpl.changeBrightnessImpl(percentage)
        }

        override fun getVolumeInfo(): AdjustInfo {
            return touchImpl.volumeInfo
        }

        override fun changeSystemVolumeImpl(percentage: Float) {
            touchImpl.changeSystemVolumeImpl(percentage)
        }
    }
    /**
     * Brightness is reported on a 0 to 1 scale from the activity window. Volume is reported and
     * set as STREAM_MUSIC index values from AudioManager.
     */
    var touchImpl: ITouchSystemExecute = object : ITouchSystemExecute {
        override fun getBrightnessInfo(): AdjustInfo {
            var currentBrightness = mContext?.let { MediaLightUtils.getActivityBrightness(it) }
            return AdjustInfo(0f, 1f, currentBrightness!!)
        }

        override fun changeBrightnessImpl(percentage: Float) {
            mContext?.let { MediaLightUtils.setAppBrightness(percentage, it) }
        }

        override fun getVolumeInfo(): AdjustInfo {
            val audioManager = mContext?.getSystemService(Context.AUDIO_SERVICE) as AudioManager
            var minVolume = 0
            // getStreamMinVolume exists only from API 28 (P); on older devices the minimum is
            // taken as 0.
            if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.P) {
                minVolume = audioManager.getStreamMinVolume(AudioManager.STREAM_MUSIC)
            }
            val curVolume = audioManager.getStreamVolume(AudioManager.STREAM_MUSIC)
            val maxVolume = audioManager.getStreamMaxVolume(AudioManager.STREAM_MUSIC)
            return AdjustInfo(minVolume.toFloat(), maxVolume.toFloat(), curVolume.toFloat())
        }

        override fun changeSystemVolumeImpl(percentage: Float) {
            val audioManager = mContext?.getSystemService(Context.AUDIO_SERVICE) as AudioManager
            // The value is truncated to an Int and used as an absolute stream index, not a
            // fraction; for example 7.9 sets index 7.
            audioManager.setStreamVolume(AudioManager.STREAM_MUSIC, percentage.toInt(), AudioManager.FLAG_VIBRATE)
        }
    }
        /**
         * Holds at most one live interval subscription, because progressUpdate disposes the
         * previous one before it subscribes again.
         */
        private var playbackObservable: Disposable? = null
        var bb = true
        var cnt = 0
        /**
         * Registers the timed text listener again and creates a new TracksFragment on each call.
         */
        private fun showTracksFragment() {
            mVideoView?.setOnTimedTextListener(this)

            // replace swaps out any fragment already in tracks_container, so repeated taps leave
            // exactly one TracksFragment there.
            val trackFragment = TracksFragment.newInstance()
            supportFragmentManager.beginTransaction()
                    .replace(R.id.tracks_container, trackFragment)
                    .commit()
        }

        private fun setupAudioTracks() {
            showTracksFragment()
        }

        var handler = Handler(Looper.getMainLooper())
        var runnable = Runnable { progressUpdate() }
        /**
         * Removing the pending runnable first means repeated calls collapse into a single
         * progressUpdate, run ONE_SECOND_MS after the latest call.
         */
        fun startHandler() {
            handler.removeCallbacks(runnable)
            handler.postDelayed(runnable, AppConstants.ONE_SECOND_MS)
        }

        /**
         * Called from onPrepared. The seek bar max is set to the duration in milliseconds, so
         * progress values are positions that seekTo can take directly.
         */
        private fun startTimerHandler() {
            mVideoView?.let {
                seekPositionPlayerExtra?.text = getFormattedTime(it.duration.toLong())
                seekDurationPlayerExtra?.text = getFormattedTime(it.currentPosition.toLong())
                seekerPlayerExtra?.max = it.duration
            }
            startHandler()
        }

        private fun togglecontrol() {
            mVideoView?.toggleControls()
        }

        /**
         * While the interval ticks every 500 ms, each tick calls startHandler again, so the
         * one-second runnable keeps being pushed back and never fires. Once playback pauses, ticks
         * stop calling startHandler, the runnable fires about a second later, the interval is
         * disposed, and no new one starts until something calls startHandler again.
         */
        private fun progressUpdate() {
            if (playbackObservable != null) {
                playbackObservable!!.dispose()
                playbackObservable = null
            }
            mVideoView?.let { videoView ->
                if (videoView.isPlaying) {
                    // 500ミリ秒ごとにシークバーと時間表示を更新する
                    playbackObservable = Observable.interval(500L, TimeUnit.MILLISECONDS)
                            .subscribeOn(io.reactivex.schedulers.Schedulers.io())
                            .observeOn(AndroidSchedulers.mainThread())
                            .subscribe{
                                try {
                                    if (videoView.isPlaying) {
                                        seekerPlayerExtra?.setProgress(videoView.currentPosition)
                                        seekDurationPlayerExtra?.text = getFormattedTime(videoView.currentPosition.toLong())
                                        seekPositionPlayerExtra?.text = getFormattedTime(videoView.duration.toLong())
                                        val current = getFormattedTime(videoView.currentPosition.toLong())
                                        val total = getFormattedTime(videoView.duration.toLong())
                                        // 再生が最後まで到達したら更新を止める
                                        if (total?.equals("00:00", ignoreCase = true) == false &&
                                                total.equals(current, ignoreCase = true)
                                        ) {
                                            playbackObservable?.dispose()
                                        }
                                        // Still runs after the dispose above, so about a second
                                        // later progressUpdate checks again and starts a fresh
                                        // interval if playback is still going.
                                        startHandler()
                                    }
                                } catch (e: Exception) {
                                    // A failing player call is only printed; the subscription
                                    // stays active for the next tick.
                                    e.printStackTrace()
                                }
                            }
                }
            }
        }

        override fun onBackPressed() {
            mBackPressed = true
            super.onBackPressed()
        }

        public override fun onCreate(savedInstanceState: Bundle?) {
            super.onCreate(savedInstanceState)
            mContext = this
            setContentView(R.layout.activity_main)
            mMediaController = AndroidMediaController(this, false)
            mSettings = Settings(this)

            // init player
            IjkMediaPlayer.loadLibrariesOnce(null)
            // Paired with native_profileEnd in onStop. Libraries are loaded once before the video
            // view is looked up and used.
            IjkMediaPlayer.native_profileBegin("libijkplayer.so")
            mVideoView = findViewById(R.id.video_view)
            mHudView = findViewById(R.id.hud_view)
            btnSubmit = findViewById(R.id.btn_submit)
            btnAspect = findViewById(R.id.btn_aspect)
            btnRender = findViewById(R.id.btn_render)
            btnFwd = findViewById(R.id.btn_fwd)
            btnBwd = findViewById(R.id.btn_bwd)
            btnPlayPause = findViewById(R.id.btn_play_pause)
            btnAudio = findViewById(R.id.btn_audio)
            btnInfo = findViewById(R.id.btn_info)
            seekPositionPlayerExtra = findViewById(R.id.seek_position)
            seekDurationPlayerExtra = findViewById(R.id.seek_duration)
            seekerPlayerExtra = findViewById(R.id.seek_bar)

            etUrl = findViewById(R.id.et_url)
            // The activity becomes the player's listener here; onPrepared is what first fills the
            // seek bar and labels.
            if (mVideoView != null) {
                mVideoView!!.setMediaController(mMediaController)
                mVideoView!!.setHudView(mHudView)
                mVideoView!!.setOnErrorListener(this)
                mVideoView!!.setOnPreparedListener(this)
                mVideoView!!.setOnTimedTextListener(this)
                mVideoView!!.setOnInfoListener(this)
            }
            if (etUrl != null) {
                etUrl!!.setText(
                        "http://commondatastorage.googleapis.com/gtv-videos-bucket/sample/BigBuckBunny.mp4")
                etUrl!!.setText("https://videos.example/movie/sample.mp4")
            }
            if (btnSubmit != null) {
                btnSubmit!!.setOnClickListener {
                    if (mVideoView != null) {
                        // Only sets the path and starts. The labels and seek bar stay empty until
                        // onPrepared calls startTimerHandler.
                        mVideoView!!.setVideoPath(etUrl?.text.toString())
                        mVideoView!!.start()
                    }
                }
            }
            if (btnAspect != null) {
                btnAspect!!.setOnClickListener {
                    if (mVideoView != null) {
                        mVideoView!!.toggleAspectRatio()
                    }
                }
            }
            if (btnRender != null) {
                btnRender!!.setOnClickListener {
                    if (mVideoView != null) {
                        mVideoView!!.toggleRender()
                    }
                }
            }
            if (btnInfo != null) {
                btnInfo!!.setOnClickListener {
                    if (mVideoView != null) {
                        mVideoView!!.showMediaInfo()
                    }
                }
            }
            if (btnFwd != null) {
                btnFwd!!.setOnClickListener {
                    if (mVideoView != null) {
                        // Jumps 30000 ms (30 s) forward from the current position; the button
                        // below jumps the same amount back.
                        mVideoView!!.seekTo(mVideoView!!.currentPosition + 30000)
                    }
                }
            }
            if (btnBwd != null) {
                btnBwd!!.setOnClickListener {
                    if (mVideoView != null) {
                        mVideoView!!.seekTo(mVideoView!!.currentPosition - 30000)
                    }
                }
            }

            if (btnPlayPause != null) {
                btnPlayPause!!.setOnClickListener {
                    if (mVideoView != null) {
                        if (mVideoView!!.isPlaying) {
                            mVideoView!!.pause()
                        } else {
                            mVideoView!!.start()
                        }
                        // Reschedules the progress loop in both cases: after a resume a new
                        // interval starts, and after a pause progressUpdate finds playback stopped
                        // and starts none.
                        startHandler()
                    }
                }
            }
            if (seekerPlayerExtra != null) {
                seekerPlayerExtra!!.setOnSeekBarChangeListener(object : SeekBar.OnSeekBarChangeListener {
                    override fun onProgressChanged(seekBar: SeekBar, progress: Int, fromUser: Boolean) {
                        // setProgress calls from the interval arrive with fromUser false, so only
                        // drags seek and the updater does not loop back into seekTo.
                        if (fromUser) {
                            //do the seeking here
                            if (mVideoView != null) {
                                mVideoView!!.seekTo(progress)
                                seekHandler?.removeCallbacks(runnableSeek)
                                // Each drag step cancels the pending refresh, so the label updates
                                // once, 200 ms after the last step.
                                seekHandler?.postDelayed(runnableSeek, 200)
                            }
                        }
                    }

                    override fun onStartTrackingTouch(seekBar: SeekBar) {
                    }

                    override fun onStopTrackingTouch(seekBar: SeekBar) {
                    }
                })
            }
            if (btnAudio != null) {
                btnAudio!!.setOnClickListener {
                    if (mVideoView != null) {
                        setupAudioTracks()
                    }
                }
            }
            // Built only when rl_info_drak_player exists; otherwise no gesture handling is
            // installed.
            videoTouchController = mVideoView?.rl_info_drak_player?.let { TouchController(touchCallback, it) }
        }

        override fun onInfo(player: IMediaPlayer?, what: Int, extra: Int): Boolean {
            // Every info event is reported as handled and otherwise ignored.
            return true
        }

        override fun onError(mp: IMediaPlayer?, what: Int, extra: Int): Boolean {
            // No error code is acted on here; false is returned for all of them.
            return false
        }
        override fun onPrepared(mp: IMediaPlayer?) {
            startTimerHandler()
        }

        public override fun onStop() {
            super.onStop()
            // Background play is chosen only when the user did not press back and the view allows
            // it. Otherwise playback is stopped, released and background play is ended. Profiling
            // ends in both cases.
            if (!mBackPressed && mVideoView!!.isBackgroundPlayEnabled) {
                mVideoView!!.enterBackground()
            } else {
                mVideoView!!.stopPlayback()
                mVideoView!!.release(true)
                mVideoView!!.stopBackgroundPlay()
            }
            IjkMediaPlayer.native_profileEnd()
        }

        override fun onTimedText(mp: IMediaPlayer?, text: IjkTimedText?) {}

        companion object {
            const val TAG = "MainActivity"
        }
    }
