/*
 * Plays one video in a layout view, starting it on creation and passing each later lifecycle step
 * (pause, resume, stop, destroy) on to the player.
 */
package com.welberio.app

import android.os.Bundle

import androidx.appcompat.app.AppCompatActivity

import com.welberio.app.media.MaxVideoView

import com.drak8kpro.R

class PlayerActivity : AppCompatActivity() {
    var mContext: PlayerActivity? = null
    /**
     * Nullable and always called with ?., so lifecycle calls are skipped if the view lookup in
     * onCreate found nothing.
     */
    private var drakPlayer: MaxVideoView? = null
    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        mContext = this
        setContentView(R.layout.activity_player)
        drakPlayer = findViewById(R.id.video_player)
        // Playback starts right here in onCreate rather than waiting for onResume.
        drakPlayer?.also {
            it.setVideoPath("https://media.example/movie/jum/quin/497422.mp4")
            it.start()
        }
    }

    override fun onPause() {
        super.onPause()
        drakPlayer?.pause()
    }

    override fun onResume() {
        super.onResume()
        drakPlayer?.resume()
    }

    override fun onStop() {
        super.onStop()
        drakPlayer?.stopPlayback()
    }

    override fun onDestroy() {
        super.onDestroy()
        drakPlayer?.release(true)
    }

    override fun onBackPressed() {
        // Back first hides the player controls if they are visible
        drakPlayer?.also {
            if (it.isControllerShown) {
                it.hideControl()
                // Returning skips super, so the activity stays open; only a press made while the
                // controls are hidden reaches the default handling.
                return
            }
        }
        super.onBackPressed()
    }
}
