/*
 * Drives DrakNativeAds under Robolectric, idling the main looper so its load result is delivered
 * before the checks. One test checks that a loaded ad adds exactly one NativeAdView to the
 * container and hides the views of assets the ad lacks. The other checks that an empty ad unit or
 * a finishing activity leaves the container empty and isAdsLoaded false.
 */
package com.evlador.ads.vsdk.nativeAds;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;

import android.view.View;
import android.widget.FrameLayout;
import android.widget.TextView;

import androidx.appcompat.app.AppCompatActivity;

import com.drak8kpro.R;
import com.google.android.gms.ads.nativead.NativeAdView;

import org.junit.After;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowLooper;

@RunWith(RobolectricTestRunner.class)
public class DrakNativeAdsTest {
    /**
     * Field initializers run for each test method, so every test gets a fresh activity and
     * container.
     */
    private final AppCompatActivity activity = Robolectric.buildActivity(AppCompatActivity.class).setup().get();
    private final FrameLayout container = new FrameLayout(activity);

    @After
    public void stopApp() {
        org.koin.core.context.DefaultContextExtKt.stopKoin();
    }

    @Test
    public void loadedAdFillsTheContainerAndHidesMissingAssets() {
        DrakNativeAds ads = new DrakNativeAds(activity, container, "ad-unit");
        // The ad loads asynchronously; idling delivers the result before the assertions.
        ShadowLooper.idleMainLooper();

        assertTrue(ads.isAdsLoaded());
        assertEquals(1, container.getChildCount());
        NativeAdView adView = (NativeAdView) container.getChildAt(0);
        assertFalse(((TextView) adView.findViewById(R.id.headline)).getText().toString().isEmpty());
        assertFalse(((TextView) adView.findViewById(R.id.body)).getText().toString().isEmpty());
        assertEquals(View.VISIBLE, adView.findViewById(R.id.body).getVisibility());
        assertEquals(View.VISIBLE, adView.findViewById(R.id.call_to_action).getVisibility());
        // The icon and store are GONE while price, rating and advertiser are INVISIBLE, so the
        // test pins both ways of hiding an absent asset.
        assertEquals(View.GONE, adView.findViewById(R.id.icon).getVisibility());
        assertEquals(View.GONE, adView.findViewById(R.id.store).getVisibility());
        assertEquals(View.INVISIBLE, adView.findViewById(R.id.price).getVisibility());
        assertEquals(View.INVISIBLE, adView.findViewById(R.id.star_rating).getVisibility());
        assertEquals(View.INVISIBLE, adView.findViewById(R.id.advertiser).getVisibility());
    }

    @Test
    public void failedLoadOrFinishingActivityAddsNoAd() {
        // With an empty ad unit id, nothing is loaded and nothing is added.
        DrakNativeAds failed = new DrakNativeAds(activity, container, "");
        ShadowLooper.idleMainLooper();
        assertFalse(failed.isAdsLoaded());
        assertEquals(0, container.getChildCount());

        DrakNativeAds discarded = new DrakNativeAds(activity, container, "ad-unit");
        // Finishing before the looper runs means the result arrives for a finishing activity, and
        // it must be dropped rather than added.
        activity.finish();
        ShadowLooper.idleMainLooper();
        assertFalse(discarded.isAdsLoaded());
        assertEquals(0, container.getChildCount());
    }
}
