// Stand-in for the Google Mobile Ads listener of ad events: only a failed load is reported.
package com.google.android.gms.ads;

public abstract class AdListener {
    public void onAdFailedToLoad(LoadAdError loadAdError) {
    }
}
