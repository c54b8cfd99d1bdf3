package com.google.android.gms.ads;

/**
 * Stand-in for AdMob's AdListener (see MobileAds). The stand-in AdView never fills, so
 * onAdLoaded is never called.
 */
public abstract class AdListener {

    public void onAdLoaded() {
    }
}
