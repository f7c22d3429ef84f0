/*
 * Checks that Home is the start destination and that each bottom-navigation item shows its own
 * fragment with a view. Items are chosen in the order Category, Search, Setting, Home, so the last
 * step also proves that the start destination can be reached again after leaving it.
 */
package com.dallaria.checker.update.all;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotNull;
import static org.robolectric.Shadows.shadowOf;

import android.os.Looper;

import androidx.fragment.app.Fragment;
import androidx.navigation.NavController;
import androidx.navigation.fragment.NavHostFragment;

import com.dallaria.checker.update.all.Fragments.CategoryFragment;
import com.dallaria.checker.update.all.Fragments.HomeFragment;
import com.dallaria.checker.update.all.Fragments.SearchFragment;
import com.dallaria.checker.update.all.Fragments.SettingFragment;
import com.dallaria.checker.update.all.activities.MainActivity;
import com.google.android.material.bottomnavigation.BottomNavigationView;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;

@RunWith(RobolectricTestRunner.class)
public class NavigationTest {

    @Test
    public void bottomNavigationOpensEachScreenWithHomeFirst() {
        MainActivity activity = Robolectric.buildActivity(MainActivity.class).setup().get();
        NavHostFragment navHost = (NavHostFragment) activity.getSupportFragmentManager().findFragmentById(R.id.nav_host_fragment);
        NavController navController = navHost.getNavController();
        BottomNavigationView bottomNavigation = activity.findViewById(R.id.bottom_navigation);
        assertEquals(R.id.homeFragment, navController.getCurrentDestination().getId());

        int[] items = {R.id.categoryFragment, R.id.searchFragment, R.id.settingFragment, R.id.homeFragment};
        Class<?>[] screens = {CategoryFragment.class, SearchFragment.class, SettingFragment.class, HomeFragment.class};
        for (int i = 0; i < items.length; i++) {
            bottomNavigation.setSelectedItemId(items[i]);
            // Navigation commits its fragment transaction on the main looper; without idling, the
            // previous fragment would still be shown.
            shadowOf(Looper.getMainLooper()).idle();
            // The nav host marks the fragment it shows as primary navigation fragment of its child
            // manager, which is how the shown screen is found.
            Fragment shown = navHost.getChildFragmentManager().getPrimaryNavigationFragment();
            assertEquals(items[i], navController.getCurrentDestination().getId());
            assertEquals(screens[i], shown.getClass());
            // A non-null view proves the fragment got as far as creating its view, not just being
            // added.
            assertNotNull(shown.getView());
        }
    }
}
