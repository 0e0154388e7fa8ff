// Stands in for ijkplayer's tv.danmaku.ijk.media.player.IjkMediaPlayer (the FFmpeg-based native
// player). Nothing is loaded or decoded: any source with a scheme "plays" as a media of DURATION_MS
// with one video and two audio tracks, on a position clock (SystemClock.uptimeMillis) that runs
// while started. Listeners are called on the main looper.
package tv.danmaku.ijk.media.player;

import android.net.Uri;
import android.os.Handler;
import android.os.Looper;
import android.os.SystemClock;

public class IjkMediaPlayer implements IMediaPlayer {
    public static final long DURATION_MS = 10 * 60 * 1000L;

    private final Handler handler = new Handler(Looper.getMainLooper());
    private final IjkTrackInfo[] trackInfo = {
        new IjkTrackInfo(IjkTrackInfo.MEDIA_TRACK_TYPE_VIDEO, "und"),
        new IjkTrackInfo(IjkTrackInfo.MEDIA_TRACK_TYPE_AUDIO, "eng"),
        new IjkTrackInfo(IjkTrackInfo.MEDIA_TRACK_TYPE_AUDIO, "fra"),
    };
    private String dataSource;
    private boolean prepared;
    private boolean started;
    private boolean renderingStarted;
    private long position;
    private long startedAt;
    private int selectedAudioTrack = 1;
    private OnPreparedListener onPreparedListener;
    private OnErrorListener onErrorListener;
    private OnInfoListener onInfoListener;

    /** The native libraries: there are none to load. */
    public static void loadLibrariesOnce(Object libLoader) {
    }

    /** Native profiling: nothing native runs, so there is nothing to profile. */
    public static void native_profileBegin(String libName) {
    }

    public static void native_profileEnd() {
    }

    public void setDataSource(String path) {
        dataSource = path;
    }

    /** Opens the source later on the main looper: prepared if it has a scheme, else an error. */
    public void prepareAsync() {
        handler.post(() -> {
            if (dataSource == null || Uri.parse(dataSource).getScheme() == null) {
                if (onErrorListener != null) onErrorListener.onError(this, MEDIA_ERROR_UNKNOWN, 0);
                return;
            }
            prepared = true;
            if (onPreparedListener != null) onPreparedListener.onPrepared(this);
        });
    }

    public void start() {
        if (!prepared || started) return;
        startedAt = SystemClock.uptimeMillis();
        started = true;
        if (!renderingStarted && onInfoListener != null) {
            renderingStarted = true;
            onInfoListener.onInfo(this, MEDIA_INFO_VIDEO_RENDERING_START, 0);
        }
    }

    public void pause() {
        position = getCurrentPosition();
        started = false;
    }

    public void stop() {
        pause();
        prepared = false;
    }

    public void release() {
        stop();
        handler.removeCallbacksAndMessages(null);
        onPreparedListener = null;
        onErrorListener = null;
        onInfoListener = null;
    }

    public void seekTo(long msec) {
        position = Math.max(0, Math.min(msec, getDuration()));
        startedAt = SystemClock.uptimeMillis();
    }

    public long getCurrentPosition() {
        if (!started) return position;
        return Math.min(position + SystemClock.uptimeMillis() - startedAt, DURATION_MS);
    }

    public long getDuration() {
        return prepared ? DURATION_MS : 0;
    }

    public boolean isPlaying() {
        return started && getCurrentPosition() < DURATION_MS;
    }

    public IjkTrackInfo[] getTrackInfo() {
        return prepared ? trackInfo : new IjkTrackInfo[0];
    }

    public void selectTrack(int track) {
        if (trackInfo[track].getTrackType() == IjkTrackInfo.MEDIA_TRACK_TYPE_AUDIO) selectedAudioTrack = track;
    }

    public int getSelectedTrack(int trackType) {
        if (!prepared) return -1;
        return trackType == IjkTrackInfo.MEDIA_TRACK_TYPE_AUDIO ? selectedAudioTrack : 0;
    }

    public void setOnPreparedListener(OnPreparedListener listener) {
        onPreparedListener = listener;
    }

    public void setOnErrorListener(OnErrorListener listener) {
        onErrorListener = listener;
    }

    public void setOnInfoListener(OnInfoListener listener) {
        onInfoListener = listener;
    }

    /** Kept for the caller's sake: with nothing decoded there is never a timed text to hand on. */
    public void setOnTimedTextListener(OnTimedTextListener listener) {
    }
}
