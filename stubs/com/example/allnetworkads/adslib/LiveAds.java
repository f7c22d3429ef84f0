package com.example.allnetworkads.adslib;

import android.app.Activity;

/**
 * Stand-in for the ad library's remote ad settings: there is no ad server here, so nothing is
 * fetched.
 */
public class LiveAds {

    public static void getLiveAds(Activity activity, String packageName) {
    }
}
