/*
 * Checks the ad-gated navigation helpers that activities and fragments inherit. Whichever path an
 * ad takes, the given intent is started, and the activity finishes only when the boolean argument
 * is true. Another test checks that a fragment can navigate to a graph destination with arguments.
 * Robolectric's record of started activities is read with getNextStartedActivity, which consumes
 * one intent per call.
 */
package com.dallaria.checker.update.all.baseactivity;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.content.Intent;
import android.os.Bundle;
import android.os.Looper;

import androidx.navigation.NavController;
import androidx.navigation.fragment.NavHostFragment;

import com.dallaria.checker.update.all.R;
import com.dallaria.checker.update.all.activities.MainActivity;
import com.dallaria.checker.update.all.activities.ShowDetailActivity;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;

@RunWith(RobolectricTestRunner.class)
public class AdNavigationTest {

    /**
     * The primary navigation fragment is the destination on screen, Home right after setup. The
     * cast relies on it extending BaseFragment.
     */
    private static BaseFragment homeOf(MainActivity activity) {
        NavHostFragment navHost = (NavHostFragment) activity.getSupportFragmentManager().findFragmentById(R.id.nav_host_fragment);
        return (BaseFragment) navHost.getChildFragmentManager().getPrimaryNavigationFragment();
    }

    @Test
    public void activityStartsIntentAfterAdAndFinishesOnlyWhenAsked() {
        MainActivity activity = Robolectric.buildActivity(MainActivity.class).setup().get();
        Intent intent = new Intent(activity, ShowDetailActivity.class);

        // false leaves the activity running, so the showBrainAd calls below can still use it.
        activity.redirectActivityWithAds(intent, false);
        assertEquals(intent, shadowOf(activity).getNextStartedActivity());
        // First without a loaded builder, then through the builder's done callback.
        activity.showBrainAd(intent, false);
        assertEquals(intent, shadowOf(activity).getNextStartedActivity());
        assertFalse(activity.isFinishing());
        // Finishing cannot be undone, so this true call comes last, and the next checks use fresh
        // activities.
        activity.showBrainAd(intent, true);
        assertEquals(intent, shadowOf(activity).getNextStartedActivity());
        assertTrue(activity.isFinishing());

        MainActivity other = Robolectric.buildActivity(MainActivity.class).setup().get();
        other.redirectActivityWithAds(intent, true);
        assertEquals(intent, shadowOf(other).getNextStartedActivity());
        assertTrue(other.isFinishing());
        MainActivity back = Robolectric.buildActivity(MainActivity.class).setup().get();
        // Back goes through the ad path as well and ends by finishing the activity.
        back.adOnBack();
        assertTrue(back.isFinishing());
    }

    @Test
    public void fragmentStartsIntentAfterAdAndFinishesItsActivity() {
        MainActivity activity = Robolectric.buildActivity(MainActivity.class).setup().get();
        Intent intent = new Intent(activity, ShowDetailActivity.class);
        // Called on the fragment, true finishes the host activity.
        homeOf(activity).redirectActivityWithAds(intent, true);
        assertEquals(intent, shadowOf(activity).getNextStartedActivity());
        assertTrue(activity.isFinishing());
    }

    @Test
    public void openActvityWithArgsNavigatesToDestinationWithBundle() {
        MainActivity activity = Robolectric.buildActivity(MainActivity.class).setup().get();
        BaseFragment home = homeOf(activity);
        Bundle bundle = new Bundle();
        bundle.putString("query", "milk");

        home.openActvityWithArgs(R.id.searchFragment, home.requireView(), bundle, false);
        // Navigation completes on the main looper, so the looper is idled before the back stack is
        // read.
        shadowOf(Looper.getMainLooper()).idle();

        NavController navController = NavHostFragment.findNavController(home);
        assertEquals(R.id.searchFragment, navController.getCurrentDestination().getId());
        // The bundle reaches the new back-stack entry as its arguments.
        assertEquals("milk", navController.getCurrentBackStackEntry().getArguments().getString("query"));
        assertFalse(activity.isFinishing());
    }
}
