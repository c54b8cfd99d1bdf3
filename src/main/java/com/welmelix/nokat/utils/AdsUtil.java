package com.welmelix.nokat.utils;

import android.app.Activity;
import android.content.Context;
import android.view.View;
import android.widget.LinearLayout;

import com.welmelix.nokat.R;
import com.facebook.ads.NativeAdLayout;
import com.google.android.gms.ads.AdListener;
import com.google.android.gms.ads.AdRequest;
import com.google.android.gms.ads.AdView;
import com.google.android.gms.ads.InterstitialAd;
import com.google.android.gms.ads.MobileAds;

/**
 * Banner and full-screen ads of the screens.
 */
public class AdsUtil {

    /**
     * Requests a banner into adView. The ad layouts stay hidden until a banner fills.
     */
    public static void BannerAds(Context context, AdView adView, LinearLayout adsLayout, NativeAdLayout nativeAdLayout) {
        adsLayout.setVisibility(View.GONE);
        nativeAdLayout.setVisibility(View.GONE);
        MobileAds.initialize(context, context.getString(R.string.AdMobAppID));
        adView.setAdListener(new AdListener() {
            @Override
            public void onAdLoaded() {
                adsLayout.setVisibility(View.VISIBLE);
            }
        });
        adView.loadAd(new AdRequest.Builder().build());
    }

    /**
     * Shows interstitial if it is loaded, else the manager's own if that one is; without a loaded
     * ad nothing is shown.
     */
    public static void showAdsFullScreen(InterstitialAd interstitial, Activity activity, InterstitialAdsManager manager) {
        if (interstitial != null && interstitial.isLoaded()) {
            interstitial.show();
        } else if (manager != null) {
            manager.showIfLoaded();
        }
    }
}
