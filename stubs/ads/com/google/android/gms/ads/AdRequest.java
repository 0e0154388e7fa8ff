// Stand-in for a Google Mobile Ads request: the stand-in loader needs no targeting.
package com.google.android.gms.ads;

public class AdRequest {
    public static class Builder {
        public AdRequest build() {
            return new AdRequest();
        }
    }
}
