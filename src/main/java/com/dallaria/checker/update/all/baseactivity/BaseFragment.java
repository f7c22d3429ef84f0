/*
 * Fragment version of the ad helpers, which forwards calls to the ad library with the host
 * activity and context. Each call sits in try/catch, so the IllegalStateException from
 * requireContext or requireActivity on a detached fragment is also only logged. onCreate forces
 * light mode.
 */
package com.dallaria.checker.update.all.baseactivity;

import android.annotation.SuppressLint;
import android.content.Intent;
import android.os.Bundle;
import android.view.View;

import androidx.appcompat.app.AppCompatDelegate;
import androidx.fragment.app.Fragment;

import com.example.allnetworkads.Ads;
import com.example.allnetworkads.admob.ENUMS;
import com.dallaria.checker.update.all.R;

@SuppressLint("Registered")
public class BaseFragment extends Fragment {


    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // setDefaultNightMode affects the whole app, not just this fragment.
        AppCompatDelegate.setDefaultNightMode(AppCompatDelegate.MODE_NIGHT_NO);
    }


    public void loadAdmobInters() {
        try {
            Ads.loadInter(requireContext(), requireActivity());
        } catch (Exception e) {
            e.printStackTrace();
        }
    }


    public void redirectActivityWithAds(Intent gotIntent, boolean isFinishAfterAdClosed) {

        try {
            Ads.showInter(requireContext(), requireActivity(), gotIntent, isFinishAfterAdClosed);
        } catch (Exception e) {
            // Navigate without the ad if the ad call fails; a finish request closes the host
            // activity.
            startActivity(gotIntent);
            e.printStackTrace();
            if (isFinishAfterAdClosed) {
                requireActivity().finish();
            }
        }


    }


    /**
     * Unlike the activity version, this one fills the given view with the requested layout type.
     */
    public void refreshAd(View adNativeView, int adLayoutType) {

        try {
            Ads.loadNative(requireContext(), requireActivity(), adNativeView, getString(R.string.app_name), requireContext().getPackageName(), adLayoutType, ENUMS.BLACK, true);
        } catch (Exception e) {
            e.printStackTrace();
        }


    }


    /**
     * Navigates by destination id through a navigation controller, and on failure only logs, so
     * the user stays put, unlike redirectActivityWithAds.
     */
    public void openActvityWithArgs(int TYPE_DESTINATION_ID, View view, Bundle destinationBundle, boolean isFinishAfterAdClosed) {

        try {
            Ads.showFragmentInterWithNavController(requireContext(), requireActivity(), TYPE_DESTINATION_ID, view, destinationBundle, isFinishAfterAdClosed);
        } catch (Exception e) {
            e.printStackTrace();
        }
    }


}
