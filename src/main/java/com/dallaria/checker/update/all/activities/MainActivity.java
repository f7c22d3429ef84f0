/*
 * Sets up the main screen and binds its bottom navigation to the nav host's controller, so picking
 * an item navigates to the destination with the same id, and the selected item follows navigation
 * made elsewhere.
 */
package com.dallaria.checker.update.all.activities;

import android.os.Bundle;

import androidx.navigation.fragment.NavHostFragment;
import androidx.navigation.ui.NavigationUI;

import com.google.android.material.bottomnavigation.BottomNavigationView;
import com.dallaria.checker.update.all.R;
import com.dallaria.checker.update.all.baseactivity.BaseActvity;

/**
 * Hosts the navigation graph (Home, Category, Search, Setting) with a bottom navigation whose items
 * carry the destination ids.
 */
public class MainActivity extends BaseActvity {

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_main);

        // Inflating the layout has already added the nav host fragment, so it can be found here;
        // without it, getNavController would fail.
        NavHostFragment navHostFragment = (NavHostFragment) getSupportFragmentManager().findFragmentById(R.id.nav_host_fragment);
        BottomNavigationView bottomNavigationView = findViewById(R.id.bottom_navigation);
        NavigationUI.setupWithNavController(bottomNavigationView, navHostFragment.getNavController());
    }
}
