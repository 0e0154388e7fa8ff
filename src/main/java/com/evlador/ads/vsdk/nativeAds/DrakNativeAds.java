/*
 * Loads a native ad with the Google Mobile Ads SDK and shows it inside a FrameLayout supplied by
 * the caller. The constructor initializes the SDK and starts a load at once. When an ad arrives,
 * refreshAds inflates native_ad_view, populateNativeAdView fills its asset views, and the new view
 * replaces whatever the container held. A previously held ad is destroyed when a new one arrives,
 * and isAdsLoaded lets callers poll whether an ad is currently shown.
 */
package com.evlador.ads.vsdk.nativeAds;

import android.app.Activity;
import android.view.View;
import android.widget.Button;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.RatingBar;
import android.widget.TextView;

import androidx.annotation.Keep;

import com.google.android.gms.ads.AdListener;
import com.google.android.gms.ads.AdLoader;
import com.google.android.gms.ads.AdRequest;
import com.google.android.gms.ads.LoadAdError;
import com.google.android.gms.ads.MobileAds;
import com.google.android.gms.ads.VideoController;
import com.google.android.gms.ads.VideoOptions;
import com.google.android.gms.ads.nativead.NativeAd;
import com.google.android.gms.ads.nativead.NativeAdOptions;
import com.google.android.gms.ads.nativead.NativeAdView;

import com.drak8kpro.R;

@Keep
public class DrakNativeAds {
    private static final String TAG = "DrakNativeAds";
    /**
     * The ad currently on screen, kept so it can be destroyed when a replacement arrives.
     */
    private NativeAd nativeAd;
    private FrameLayout view;
    private Activity context;
    private String ADMOB_AD_UNIT_ID;
    /**
     * Set true once an ad is received and shown, and false when a load fails or the activity is
     * closing.
     */
    private boolean isAdsLoaded = false;

    public DrakNativeAds(Activity context, FrameLayout view, String admobId) {
        this.context = context;
        this.view = view;
        this.ADMOB_AD_UNIT_ID = admobId;
        // Any exception from initializing or starting the load is printed and swallowed, so the
        // container is simply left as it was.
        try {
            MobileAds.initialize(context, initializationStatus -> {

            });
            // The load starts right after initialize is called, without waiting for its completion
            // callback.
            refreshAds();
        } catch (Exception e) {
            e.printStackTrace();
        }

    }

    /**
     * Registers each asset view from the inflated layout with the ad, then fills them. Any
     * optional asset that is null has its view hidden.
     */
    private void populateNativeAdView(NativeAd nativeAd, NativeAdView adView) {
        isAdsLoaded = true;
        try {
            adView.setHeadlineView(adView.findViewById(R.id.headline));
            adView.setBodyView(adView.findViewById(R.id.body));
            adView.setCallToActionView(adView.findViewById(R.id.call_to_action));
            adView.setIconView(adView.findViewById(R.id.icon));
            adView.setPriceView(adView.findViewById(R.id.price));
            adView.setStarRatingView(adView.findViewById(R.id.star_rating));
            adView.setStoreView(adView.findViewById(R.id.store));
            adView.setAdvertiserView(adView.findViewById(R.id.advertiser));

            ((TextView) adView.getHeadlineView()).setText(nativeAd.getHeadline());

            // INVISIBLE keeps the view's space in the layout. GONE, used for the icon and store,
            // lets the neighbouring views close the gap.
            if (nativeAd.getBody() == null) {
                adView.getBodyView().setVisibility(View.INVISIBLE);
            } else {
                adView.getBodyView().setVisibility(View.VISIBLE);
                ((TextView) adView.getBodyView()).setText(nativeAd.getBody());
            }

            if (nativeAd.getCallToAction() == null) {
                adView.getCallToActionView().setVisibility(View.INVISIBLE);
            } else {
                adView.getCallToActionView().setVisibility(View.VISIBLE);
                ((Button) adView.getCallToActionView()).setText(nativeAd.getCallToAction());

            }

            if (nativeAd.getIcon() == null) {
                adView.getIconView().setVisibility(View.GONE);
            } else {
                ((ImageView) adView.getIconView()).setImageDrawable(nativeAd.getIcon().getDrawable());
                adView.getIconView().setVisibility(View.VISIBLE);
            }

            if (nativeAd.getPrice() == null) {
                adView.getPriceView().setVisibility(View.INVISIBLE);
            } else {
                adView.getPriceView().setVisibility(View.VISIBLE);
                ((TextView) adView.getPriceView()).setText(nativeAd.getPrice());
            }

            if (nativeAd.getStore() == null) {
                adView.getStoreView().setVisibility(View.GONE);
            } else {
                adView.getStoreView().setVisibility(View.VISIBLE);
                ((TextView) adView.getStoreView()).setText(nativeAd.getStore());
            }

            if (nativeAd.getStarRating() == null) {
                adView.getStarRatingView().setVisibility(View.INVISIBLE);
            } else {
                ((RatingBar) adView.getStarRatingView()).setRating(nativeAd.getStarRating().floatValue());
                adView.getStarRatingView().setVisibility(View.VISIBLE);
            }

            if (nativeAd.getAdvertiser() == null) {
                adView.getAdvertiserView().setVisibility(View.INVISIBLE);
            } else {
                ((TextView) adView.getAdvertiserView()).setText(nativeAd.getAdvertiser());
                adView.getAdvertiserView().setVisibility(View.VISIBLE);
            }

            // This call comes after the asset views are registered, so the SDK can attach click
            // and impression tracking to them.
            adView.setNativeAd(nativeAd);

            VideoController videoController = nativeAd.getMediaContent().getVideoController();

            // Video lifecycle callbacks are attached only when the media has video content.
            if (videoController.hasVideoContent()) {
                videoController.setVideoLifecycleCallbacks(new VideoController.VideoLifecycleCallbacks() {
                    @Override
                    public void onVideoEnd() {
                        super.onVideoEnd();
                    }
                });
            }
        } catch (Exception e) {
            e.printStackTrace();
        }
    }

    /**
     * Builds an AdLoader for the stored unit id and sends one request. The result arrives either
     * in the forNativeAd callback or in onAdFailedToLoad.
     */
    private void refreshAds() {
        AdLoader.Builder builder = new AdLoader.Builder(context, ADMOB_AD_UNIT_ID);

        builder.forNativeAd(ad -> {
            isAdsLoaded = true;

            // An ad that arrives after the activity has begun finishing, has been destroyed, or is
            // recreating for a configuration change is destroyed at once instead of being
            // inflated.
            if (context.isDestroyed() || context.isFinishing() || context.isChangingConfigurations()) {
                isAdsLoaded = false;
                ad.destroy();
                return;
            }
            // The earlier ad is destroyed before its reference is replaced, so only one ad is held
            // at a time.
            if (nativeAd != null) {
                isAdsLoaded = false;
                nativeAd.destroy();
            }
            nativeAd = ad;
            // Inflating with a null parent returns the NativeAdView root itself. It is attached to
            // the container only after it has been filled.
            NativeAdView adView = (NativeAdView) context.getLayoutInflater().inflate(R.layout.native_ad_view, null);

            populateNativeAdView(ad, adView);
            // Clears any earlier ad view so the container shows only the new one.
            view.removeAllViews();
            isAdsLoaded = true;
            view.addView(adView);

        });


        // Video ads start muted.
        VideoOptions videoOptions = new VideoOptions.Builder().setStartMuted(true).build();

        NativeAdOptions adOptions = new NativeAdOptions.Builder().setVideoOptions(videoOptions).build();

        builder.withNativeAdOptions(adOptions);

        AdLoader adLoader = builder.withAdListener(new AdListener() {
            @Override
            public void onAdFailedToLoad(LoadAdError loadAdError) {
                isAdsLoaded = false;
            }
        }).build();
        adLoader.loadAd(new AdRequest.Builder().build());
    }

    /**
     * Returns the flag kept by the load callbacks. It stays false until an ad has been received
     * and shown.
     */
    public boolean isAdsLoaded() {
        return isAdsLoaded;
    }
}
