/*
 * Base activity that routes ad work through an ad library, with each call wrapped so that an
 * exception is logged instead of crashing the screen. redirectActivityWithAds shows an
 * interstitial before going to the given intent, and if that call throws it starts the intent
 * directly. A separate AppBrain flow uses shared fields: loadBrainAds builds and preloads an
 * interstitial, and showBrainAd stores the pending intent and finish flag and then shows it. The
 * ad's done callback later reads those fields to navigate, so showBrainAd only shows an ad if
 * loadBrainAds ran earlier.
 */
package com.dallaria.checker.update.all.baseactivity;

import android.annotation.SuppressLint;
import android.content.Intent;
import android.os.Bundle;

import androidx.appcompat.app.AppCompatActivity;

import com.appbrain.AdId;
import com.appbrain.InterstitialBuilder;
import com.example.allnetworkads.Ads;
import com.example.allnetworkads.admob.ENUMS;
import com.example.allnetworkads.adslib.LiveAds;
import com.dallaria.checker.update.all.R;

@SuppressLint("Registered")
public abstract class BaseActvity extends AppCompatActivity {

    /**
     * myIntent and isFinish hold the navigation still to happen; showBrainAd writes them, and the
     * AppBrain done callback reads them after the ad.
     */
    Intent myIntent;
    boolean isFinish;
    /**
     * Stays null until loadBrainAds runs; showBrainAd then navigates without an ad.
     */
    private InterstitialBuilder interstitialBuilder = null;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        try {
            // A failure here is only logged, so the activity still finishes creating.
            LiveAds.getLiveAds(BaseActvity.this, getPackageName());
        } catch (Exception e) {
            e.printStackTrace();
        }

    }

    protected void adOnBack() {
        try {
            Ads.adOnBack(BaseActvity.this, BaseActvity.this);
        } catch (Exception e) {
            e.printStackTrace();
        }

    }

    public void loadAdmobInters() {
        try {
            Ads.loadInter(this, BaseActvity.this);

        } catch (Exception e) {
            e.printStackTrace();
        }
    }

    public void redirectActivityWithAds(Intent gotIntent, boolean isFinishAfterAdClosed) {

        try {
            Ads.showInter(this, BaseActvity.this, gotIntent, isFinishAfterAdClosed);
        } catch (Exception e) {
            // If the ad call throws, the user is still sent on, and the activity finishes when
            // asked, as it would after the ad.
            startActivity(gotIntent);
            e.printStackTrace();
            if (isFinishAfterAdClosed) {
                finish();
            }
        }


    }


    public void refreshAd() {

        try {
            Ads.loadNative(BaseActvity.this, BaseActvity.this, null, getString(R.string.app_name), getPackageName(), ENUMS.SMALL_ADS, ENUMS.BLACK, false);
        } catch (Exception e) {
            e.printStackTrace();
        }


    }

    public void showEmptyADs() {
        try {
            Ads.showInterEmpty(this, BaseActvity.this);
        } catch (Exception e) {
            e.printStackTrace();
        }

    }


    protected void loadBrainAds() {
        interstitialBuilder =
                InterstitialBuilder.create() // Create a builder instance.
                        .setAdId(AdId.DEFAULT) // Set ad unit id to show ads.
                        // Optional callback that is called when the ad was shown or when the ad could not be shown.
                        .setOnDoneCallback(() -> {
                            // Preload again for the next show, then carry out the navigation that
                            // showBrainAd stored.
                            interstitialBuilder.preload(this);
                            startActivity(myIntent);
                            if (isFinish) {
                                finish();
                            }
                        })
                        // Preload the ad so that the ad is ready to be shown immediately. Needs to have the activity as parameter.
                        .preload(this);

    }

    public void showBrainAd(Intent gotIntent, Boolean isFinishAfterAdClosed) {
        isFinish = isFinishAfterAdClosed;
        myIntent = gotIntent;
        if (interstitialBuilder != null) {
            interstitialBuilder.show(BaseActvity.this);
        } else {
            startActivity(gotIntent);
            if (isFinish) {
                finish();
            }
        }

        // A new builder is built and preloaded after every call, whether or not an ad was shown.
        loadBrainAds();


    }

}
