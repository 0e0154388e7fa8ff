// Stand-in for the BluePlayer ads SDK set up by the application with its app key: it contacts no
// ads backend and does nothing.
package com.evlador.ads.vsdk;

import android.content.Context;

public class BluePlayer {
    public BluePlayer(Context context, String appKey) {
    }
}
