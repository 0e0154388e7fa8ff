/*
 * Reads the video view's tracks once, when the view is created, so later track changes do not
 * update the list.
 */
package com.welberio.app.application

import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.ArrayAdapter
import android.widget.ListView
import androidx.core.app.ActivityCompat
import androidx.fragment.app.Fragment
import com.drak8kpro.R
import com.welberio.app.media.MaxVideoView
import tv.danmaku.ijk.media.player.IjkTrackInfo

/** Lists the audio tracks of the activity's video view (`video_view`); a tap selects one. */
class TracksFragment : Fragment() {
    override fun onCreateView(inflater: LayoutInflater, container: ViewGroup?, savedInstanceState: Bundle?): View {
        // Throws IllegalArgumentException when the activity has no video_view.
        val videoView = ActivityCompat.requireViewById<MaxVideoView>(requireActivity(), R.id.video_view)
        // withIndex comes before filter so each entry keeps its index in the full track list,
        // which is the index getSelectedTrack and selectTrack use. With tracks video, audio,
        // audio, rows 0 and 1 hold indexes 1 and 2, and tapping row 1 selects track 2.
        val audioTracks = videoView.trackInfo.withIndex()
            .filter { it.value.trackType == IjkTrackInfo.MEDIA_TRACK_TYPE_AUDIO }
        val selected = videoView.getSelectedTrack(IjkTrackInfo.MEDIA_TRACK_TYPE_AUDIO)
        return ListView(requireContext()).apply {
            choiceMode = ListView.CHOICE_MODE_SINGLE
            adapter = ArrayAdapter(context, android.R.layout.simple_list_item_single_choice,
                audioTracks.map { "#${it.index} ${it.value.language}" })
            setItemChecked(audioTracks.indexOfFirst { it.index == selected }, true)
            setOnItemClickListener { _, _, position, _ -> videoView.selectTrack(audioTracks[position].index) }
        }
    }

    companion object {
        @JvmStatic
        fun newInstance() = TracksFragment()
    }
}
