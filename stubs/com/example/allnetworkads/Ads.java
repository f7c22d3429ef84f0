package com.example.allnetworkads;

import android.app.Activity;
import android.content.Context;
import android.content.Intent;
import android.os.Bundle;
import android.view.View;

import androidx.navigation.Navigation;

/**
 * Stand-in for the app's ad library, an ad service that is not rebuilt here. It shows no ad and
 * does at once what the caller asked for after the ad.
 */
public class Ads {

    public static void loadInter(Context context, Activity activity) {
    }

    public static void loadNative(Context context, Activity activity, View adNativeView, String appName, String packageName, int adLayoutType, int adColor, boolean isFragment) {
    }

    public static void showInterEmpty(Context context, Activity activity) {
    }

    public static void showInter(Context context, Activity activity, Intent intent, boolean isFinishAfterAdClosed) {
        activity.startActivity(intent);
        if (isFinishAfterAdClosed) {
            activity.finish();
        }
    }

    public static void showFragmentInterWithNavController(Context context, Activity activity, int destinationId, View view, Bundle destinationBundle, boolean isFinishAfterAdClosed) {
        Navigation.findNavController(view).navigate(destinationId, destinationBundle);
        if (isFinishAfterAdClosed) {
            activity.finish();
        }
    }

    public static void adOnBack(Context context, Activity activity) {
        activity.finish();
    }
}
