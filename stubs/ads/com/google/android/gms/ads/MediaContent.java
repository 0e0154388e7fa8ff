// Stand-in for the Google Mobile Ads media of a native ad: no video, so its controller has none.
package com.google.android.gms.ads;

public class MediaContent {
    private final VideoController videoController = new VideoController();

    public VideoController getVideoController() {
        return videoController;
    }
}
