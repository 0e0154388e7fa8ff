// Stand-in for the BluePlayer ads SDK's player view (com.google.android.exoplayer2.ui.BluePlayerView),
// which the player layouts hold for its video ads: a plain empty view that shows no ad.
package com.google.android.exoplayer2.ui;

import android.content.Context;
import android.util.AttributeSet;
import android.widget.FrameLayout;

public class BluePlayerView extends FrameLayout {
    public BluePlayerView(Context context, AttributeSet attrs) {
        super(context, attrs);
    }
}
