package com.appbrain;

import android.content.Context;

/**
 * Stand-in for AppBrain's interstitial (an ad service, not rebuilt here): show() shows no ad and
 * runs the done callback at once.
 */
public class InterstitialBuilder {

    private Runnable onDoneCallback;

    public static InterstitialBuilder create() {
        return new InterstitialBuilder();
    }

    public InterstitialBuilder setAdId(AdId adId) {
        return this;
    }

    public InterstitialBuilder setOnDoneCallback(Runnable onDoneCallback) {
        this.onDoneCallback = onDoneCallback;
        return this;
    }

    public InterstitialBuilder preload(Context context) {
        return this;
    }

    /**
     * Unlike AppBrain, which displays a loaded interstitial, this shows nothing and runs the
     * callback at once.
     */
    public boolean show(Context context) {
        if (onDoneCallback != null) {
            onDoneCallback.run();
        }
        return false;
    }
}
