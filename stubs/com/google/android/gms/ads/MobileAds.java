package com.google.android.gms.ads;

import android.content.Context;

/**
 * Stand-in for AdMob's MobileAds, an ad service that is not rebuilt here: nothing to set up.
 */
public class MobileAds {

    public static void initialize(Context context, String appId) {
    }
}
