/*
 * Keeps its activity and, once startLoadingAds has run, one interstitial requested with that
 * activity's ad unit. showIfLoaded shows it only after it has loaded and does nothing before
 * startLoadingAds.
 */
package com.welmelix.nokat.utils;

import android.app.Activity;

import com.welmelix.nokat.R;
import com.google.android.gms.ads.AdRequest;
import com.google.android.gms.ads.InterstitialAd;
import com.google.android.gms.ads.MobileAds;

/**
 * Loads a screen's own interstitial (unit Interstitial_admob) for AdsUtil.showAdsFullScreen.
 */
public class InterstitialAdsManager {
    private final Activity activity;
    private InterstitialAd interstitialAd;

    public InterstitialAdsManager(Activity activity) {
        this.activity = activity;
    }

    public void startLoadingAds() {
        MobileAds.initialize(activity, activity.getString(R.string.AdMobAppID));
        interstitialAd = new InterstitialAd(activity);
        interstitialAd.setAdUnitId(activity.getString(R.string.Interstitial_admob));
        interstitialAd.loadAd(new AdRequest.Builder().build());
    }

    /**
     * Package-private; AdsUtil.showAdsFullScreen calls it when the caller's own interstitial is
     * not ready.
     */
    void showIfLoaded() {
        if (interstitialAd != null && interstitialAd.isLoaded()) {
            interstitialAd.show();
        }
    }
}
