/*
 * Robolectric tests that drive the two video screens through their real views: the main screen
 * plays a typed URL, and the player screen plays as soon as it starts. Before each test, RxJava's
 * computation scheduler is swapped for a TestScheduler and its IO scheduler for trampoline. As a
 * result, periodic seek-bar updates fire only on tick(), and IO work runs inline. Playback time
 * follows the main looper's clock, which idle(ms) advances, so a test moves that clock first and
 * then calls tick() before it reads the seek bar. The After hook resets both schedulers and stops
 * Koin, so each test starts from a fresh global Koin context.
 */
package com.welberio.app

import android.content.Context
import android.media.AudioManager
import android.os.Looper
import android.os.SystemClock
import android.preference.PreferenceManager
import android.view.MotionEvent
import android.view.SurfaceView
import android.view.TextureView
import android.view.View
import android.widget.EditText
import android.widget.FrameLayout
import android.widget.ListView
import android.widget.SeekBar
import android.widget.TableLayout
import android.widget.TableRow
import android.widget.TextView
import com.drak8kpro.R
import com.welberio.app.media.MaxVideoView
import io.reactivex.plugins.RxJavaPlugins
import io.reactivex.schedulers.Schedulers
import io.reactivex.schedulers.TestScheduler
import java.util.concurrent.TimeUnit
import org.junit.After
import org.junit.Assert.assertEquals
import org.junit.Assert.assertFalse
import org.junit.Assert.assertTrue
import org.junit.Before
import org.junit.Test
import org.junit.runner.RunWith
import org.koin.core.context.stopKoin
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.RuntimeEnvironment
import org.robolectric.Shadows.shadowOf
import tv.danmaku.ijk.media.player.IjkTrackInfo

@RunWith(RobolectricTestRunner::class)
class PlayerScreensTest {
    /** Drives the seek bar's 500 ms Rx interval; the position clock is Robolectric's. */
    private val ticks = TestScheduler()

    @Before
    fun schedulers() {
        // Every lookup of the computation scheduler now returns ticks, so a 500 ms interval emits
        // only when tick() advances it.
        RxJavaPlugins.setComputationSchedulerHandler { ticks }
        // Trampoline runs IO-scheduled work on the calling thread at once, so that work finishes
        // inside the click or idle that started it.
        RxJavaPlugins.setIoSchedulerHandler { Schedulers.trampoline() }
    }

    @After
    fun resetSchedulers() = RxJavaPlugins.reset().also { stopKoin() }

    /**
     * Advances the main looper's clock by ms and runs every task that falls due up to then; with
     * the default 0 it runs only the tasks already due.
     */
    private fun idle(ms: Long = 0) = shadowOf(Looper.getMainLooper()).idleFor(ms, TimeUnit.MILLISECONDS)

    /** Robolectric's frames move the clock a few ms on each idle, so positions are compared to 0.1 s. */
    private fun assertNear(expected: Int, actual: Int) = assertEquals(expected.toFloat(), actual.toFloat(), 100f)

    /**
     * Moves the Rx interval by exactly one 500 ms period, so one update is emitted. It then drains
     * the main looper, so any work that update posted there has run before the caller asserts.
     */
    private fun tick() {
        ticks.advanceTimeBy(500, TimeUnit.MILLISECONDS)
        idle()
    }

    /**
     * Sends one gesture in which every event shares a single down time. The first point is
     * ACTION_DOWN, the last is ACTION_UP and any between are ACTION_MOVE, each 20 ms after the one
     * before in event time. Four points give DOWN, MOVE, MOVE, UP at +0, +20, +40 and +60 ms. A
     * single point gives only DOWN, since index 0 matches the first branch.
     */
    private fun touch(view: View, vararg points: Pair<Float, Float>) {
        val down = SystemClock.uptimeMillis()
        points.forEachIndexed { i, (x, y) ->
            val action = when (i) { 0 -> MotionEvent.ACTION_DOWN; points.lastIndex -> MotionEvent.ACTION_UP; else -> MotionEvent.ACTION_MOVE }
            view.dispatchTouchEvent(MotionEvent.obtain(down, down + i * 20L, action, x, y, 0))
        }
    }

    /**
     * A DOWN and an UP at the same point, followed by 400 ms of looper time, so any delayed
     * handling of the tap has come due before the caller checks the controls.
     */
    private fun tap(view: View) {
        touch(view, 10f to 10f, 10f to 10f)
        idle(400)
    }

    /**
     * setup() takes the activity through create, start and resume; the URL is then typed and
     * submitted as a user would, and the idle runs whatever the submit posted to the main looper.
     */
    private fun playMain(url: String = "https://videos.example/movie/sample.mp4"): MainActivity {
        val activity = Robolectric.buildActivity(MainActivity::class.java).setup().get()
        activity.requireViewById<EditText>(R.id.et_url).setText(url)
        activity.requireViewById<View>(R.id.btn_submit).performClick()
        idle()
        return activity
    }

    private fun hudText(activity: MainActivity) = activity.requireViewById<TableLayout>(R.id.hud_view).let { hud ->
        (0 until hud.childCount).joinToString(" ") { row ->
            (hud.getChildAt(row) as TableRow).let { "${(it.getChildAt(0) as TextView).text}=${(it.getChildAt(1) as TextView).text}" }
        }
    }

    @Test
    fun mainPlaysTheEnteredUrlWithSeekBarTimesJumpsAndPause() {
        val activity = playMain("http://tv.example/live/7.ts")
        val video = activity.requireViewById<MaxVideoView>(R.id.video_view)
        val seekBar = activity.requireViewById<SeekBar>(R.id.seek_bar)
        // Here the seek_duration view shows the elapsed time and seek_position shows the total
        // length, as the asserts below read them.
        val position = activity.requireViewById<TextView>(R.id.seek_duration)
        val length = activity.requireViewById<TextView>(R.id.seek_position)
        assertTrue(video.isPlaying)
        // The seek bar's max is the media length in ms: 600 000 ms, shown as 10:00 in minutes and
        // seconds.
        assertEquals(600_000, seekBar.max)
        assertEquals("10:00", length.text.toString())
        // The info button shows the HUD, whose rows hudText then reads for the source URL.
        activity.requireViewById<View>(R.id.btn_info).performClick()
        assertTrue(hudText(activity).contains("Source=http://tv.example/live/7.ts"))

        // 61 s of looper time moves playback on, and the tick then copies the position into the
        // bar: about 61 000 ms, shown as 01:01.
        idle(61_000)
        tick()
        assertNear(61_000, seekBar.progress)
        assertEquals("01:01", position.text.toString())
        idle(1_000)
        tick()
        assertNear(62_000, seekBar.progress)

        // Each jump is 30 s, so +30 followed by two −30 jumps nets before − 30 000; the position
        // is read straight from the player, so no tick is needed.
        val before = video.currentPosition
        activity.requireViewById<View>(R.id.btn_fwd).performClick()
        assertEquals(before + 30_000, video.currentPosition)
        activity.requireViewById<View>(R.id.btn_bwd).performClick()
        activity.requireViewById<View>(R.id.btn_bwd).performClick()
        assertEquals(before - 30_000, video.currentPosition)

        // While paused, 5 s of looper time leaves the position unchanged; after resuming, 1 s more
        // gives about before − 29 000 on the bar.
        activity.requireViewById<View>(R.id.btn_play_pause).performClick()
        idle(5_000)
        assertFalse(video.isPlaying)
        assertEquals(before - 30_000, video.currentPosition)
        activity.requireViewById<View>(R.id.btn_play_pause).performClick()
        idle(1_000)
        tick()
        assertNear(before - 29_000, seekBar.progress)

        // A URL without a scheme is not played; a fresh activity is built to check this.
        assertFalse(playMain("no scheme").requireViewById<MaxVideoView>(R.id.video_view).isPlaying)
    }

    @Test
    fun mainAspectRenderInfoAndAudioTracksAct() {
        val activity = playMain()
        val video = activity.requireViewById<MaxVideoView>(R.id.video_view)
        fun renderWidth(): Int {
            // Measures with exact 1600×900 specs and reads the render view's width. 1600 means it
            // fills the box; the 1200 after the aspect button equals 900 × 4/3.
            video.measure(View.MeasureSpec.makeMeasureSpec(1600, View.MeasureSpec.EXACTLY), View.MeasureSpec.makeMeasureSpec(900, View.MeasureSpec.EXACTLY))
            return video.getChildAt(0).measuredWidth
        }
        assertEquals(1600, renderWidth())
        activity.requireViewById<View>(R.id.btn_aspect).performClick()
        assertEquals(1200, renderWidth())

        // The render button swaps the view at child 0 of MaxVideoView from a SurfaceView to a
        // TextureView.
        assertTrue(video.getChildAt(0) is SurfaceView)
        activity.requireViewById<View>(R.id.btn_render).performClick()
        assertTrue(video.getChildAt(0) is TextureView)

        // The audio button fills tracks_container with a ListView labelled "#n language", with the
        // first entry checked. Clicking list position 1 selects track number 2, which the HUD then
        // names as fra.
        activity.requireViewById<View>(R.id.btn_audio).performClick()
        idle()
        val list = activity.requireViewById<FrameLayout>(R.id.tracks_container).getChildAt(0) as ListView
        assertEquals(listOf("#1 eng", "#2 fra"), (0 until list.count).map { list.adapter.getItem(it) })
        assertEquals(0, list.checkedItemPosition)
        list.performItemClick(null, 1, 1)
        assertEquals(2, video.getSelectedTrack(IjkTrackInfo.MEDIA_TRACK_TYPE_AUDIO))
        activity.requireViewById<View>(R.id.btn_info).performClick()
        assertTrue(activity.requireViewById<View>(R.id.hud_view).visibility == View.VISIBLE)
        assertTrue(hudText(activity).contains("Audio=fra"))
    }

    @Test
    fun mainTapTogglesControlsAndVerticalDragsSetBrightnessAndVolume() {
        val activity = playMain()
        val video = activity.requireViewById<MaxVideoView>(R.id.video_view)
        val overlay = video.rl_info_drak_player
        // The first tap on the overlay shows the controller, and a second tap hides it again.
        tap(overlay)
        assertTrue(video.isControllerShown)
        tap(overlay)
        assertFalse(video.isControllerShown)

        val w = overlay.width.toFloat()
        val h = overlay.height.toFloat()
        // seek_bar_control is the level bar, which is visible only while a drag is in progress.
        val level = overlay.requireViewById<View>(R.id.seek_bar_control)
        val down = SystemClock.uptimeMillis()
        // A drag in the left quarter from 20% down to 80% of the height shows the level bar until
        // ACTION_UP, and it leaves the window brightness at 0.4.
        overlay.dispatchTouchEvent(MotionEvent.obtain(down, down, MotionEvent.ACTION_DOWN, w / 4, h * 0.2f, 0))
        overlay.dispatchTouchEvent(MotionEvent.obtain(down, down + 20, MotionEvent.ACTION_MOVE, w / 4, h * 0.8f, 0))
        assertEquals(View.VISIBLE, level.visibility)
        overlay.dispatchTouchEvent(MotionEvent.obtain(down, down + 40, MotionEvent.ACTION_UP, w / 4, h * 0.8f, 0))
        assertEquals(View.GONE, level.visibility)
        assertEquals(0.4f, activity.window.attributes.screenBrightness, 0.01f)

        // Volume starts at 0. A drag in the right quarter from 75% up to 25% of the height, half
        // the height, ends at half the maximum volume and does not open the controller. The last
        // point is repeated so that ACTION_UP lands where the last MOVE was.
        val audio = activity.getSystemService(Context.AUDIO_SERVICE) as AudioManager
        val max = audio.getStreamMaxVolume(AudioManager.STREAM_MUSIC)
        audio.setStreamVolume(AudioManager.STREAM_MUSIC, 0, 0)
        touch(overlay, w * 0.75f to h * 0.75f, w * 0.75f to h * 0.5f, w * 0.75f to h * 0.25f, w * 0.75f to h * 0.25f)
        assertEquals(max / 2, audio.getStreamVolume(AudioManager.STREAM_MUSIC))
        assertFalse(video.isControllerShown)
    }

    /**
     * The suppression covers the deprecated PreferenceManager call further down.
     */
    @Suppress("DEPRECATION")
    @Test
    fun mainStopReleasesThePlayerUnlessBackgroundPlayIsOn() {
        // Submits whatever URL the field holds when the screen opens, without typing one.
        val controller = Robolectric.buildActivity(MainActivity::class.java).setup()
        controller.get().requireViewById<View>(R.id.btn_submit).performClick()
        idle(2_000)
        val video = controller.get().requireViewById<MaxVideoView>(R.id.video_view)
        // Without background play, pause() and then stop() release the player: it stops, and its
        // position returns to 0.
        controller.pause().stop()
        assertFalse(video.isPlaying)
        assertEquals(0, video.currentPosition)

        // commit() writes synchronously, so the activity built next already reads background play
        // as on.
        PreferenceManager.getDefaultSharedPreferences(RuntimeEnvironment.getApplication()).edit()
            .putBoolean("enable_background_play", true).commit()
        val background = Robolectric.buildActivity(MainActivity::class.java).setup()
        background.get().requireViewById<View>(R.id.btn_submit).performClick()
        idle(2_000)
        // With background play on, playback goes on through stop: 2 s before it and 2 s after it
        // give about 4 000 ms.
        background.pause().stop()
        idle(2_000)
        assertNear(4_000, background.get().requireViewById<MaxVideoView>(R.id.video_view).currentPosition)
    }

    @Test
    fun playerPlaysItsUrlFollowsTheLifecycleAndBackHidesControlsFirst() {
        // PlayerActivity is started with no extras and plays on its own; the idle runs the start
        // of playback.
        val controller = Robolectric.buildActivity(PlayerActivity::class.java).setup()
        idle()
        val video = controller.get().requireViewById<MaxVideoView>(R.id.video_player)
        assertTrue(video.isPlaying)
        // Pause and resume stop and restart playback, and stop resets the position to 0; restart,
        // start and resume then play again.
        controller.pause()
        assertFalse(video.isPlaying)
        controller.resume()
        assertTrue(video.isPlaying)
        controller.pause().stop()
        assertEquals(0, video.currentPosition)
        controller.restart().start().resume()
        idle()
        assertTrue(video.isPlaying)

        // The first back press only hides the shown controller and leaves the activity running;
        // the second press finishes it.
        tap(video)
        assertTrue(video.isControllerShown)
        controller.get().onBackPressed()
        assertFalse(video.isControllerShown)
        assertFalse(controller.get().isFinishing)
        controller.get().onBackPressed()
        assertTrue(controller.get().isFinishing)
    }
}
