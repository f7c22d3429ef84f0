/*
 * Drives the Setting screen of a freshly built MainActivity: its switch, sign-out, rate and share
 * entries. Each test checks only what the screen hands to the system, as Robolectric records it:
 * toasts, started intents, stored preferences or finishing.
 */
package com.dallaria.checker.update.all;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.content.Context;
import android.content.Intent;
import android.net.Uri;
import android.os.Looper;

import com.dallaria.checker.update.all.activities.MainActivity;
import com.dallaria.checker.update.all.activities.SignInActivity;
import com.google.android.material.bottomnavigation.BottomNavigationView;
import com.google.android.material.switchmaterial.SwitchMaterial;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowToast;

@RunWith(RobolectricTestRunner.class)
public class SettingTest {

    /**
     * Selecting the item navigates on the main looper. Idling makes the Setting fragment's views
     * findable through the activity.
     */
    private static MainActivity openSettings() {
        MainActivity activity = Robolectric.buildActivity(MainActivity.class).setup().get();
        ((BottomNavigationView) activity.findViewById(R.id.bottom_navigation)).setSelectedItemId(R.id.settingFragment);
        shadowOf(Looper.getMainLooper()).idle();
        return activity;
    }

    @Test
    public void switchStateIsKeptAndTurningItOnSaysTrue() {
        MainActivity activity = openSettings();
        SwitchMaterial mySwitch = activity.findViewById(R.id.switch1);
        // Robolectric starts each test with empty preferences, so the switch begins off.
        assertFalse(mySwitch.isChecked());

        // One click turns it on. The screen shows the new state as text and stores it under switch
        // in SWITCH_PREFS.
        mySwitch.performClick();
        assertEquals("true", ShadowToast.getTextOfLatestToast());
        assertTrue(activity.getSharedPreferences("SWITCH_PREFS", Context.MODE_PRIVATE).getBoolean("switch", false));
        // A second activity shows the switch on, so the state comes from the stored value rather
        // than the old view.
        assertTrue(((SwitchMaterial) openSettings().findViewById(R.id.switch1)).isChecked());
    }

    @Test
    public void signOutReturnsToSignIn() {
        MainActivity activity = openSettings();
        activity.findViewById(R.id.sign_out).performClick();

        assertEquals("you are logged out", ShadowToast.getTextOfLatestToast());
        // Sign-out starts SignInActivity and finishes this activity, so Back cannot return to the
        // signed-in screens.
        assertEquals(SignInActivity.class.getName(), shadowOf(activity).getNextStartedActivity().getComponent().getClassName());
        assertTrue(activity.isFinishing());
    }

    @Test
    public void rateOpensTheStoreOrSaysThereIsNone() {
        MainActivity activity = openSettings();
        activity.findViewById(R.id.materialCardViewNote).performClick();
        Intent market = shadowOf(activity).getNextStartedActivity();
        assertEquals(Intent.ACTION_VIEW, market.getAction());
        assertEquals(Uri.parse("market://details?id=com.dallaria.checker.update.all"), market.getData());

        // Robolectric starts any intent by default. With checkActivities(true), an intent that no
        // activity resolves throws, as here with nothing for market:, and the screen answers with
        // a toast instead.
        shadowOf(activity.getApplication()).checkActivities(true);
        activity.findViewById(R.id.materialCardViewNote).performClick();
        // The expected text keeps its leading space to match the toast exactly.
        assertEquals(" unable to find market app", ShadowToast.getTextOfLatestToast());
    }

    @Test
    public void shareOffersTheStoreLink() {
        MainActivity activity = openSettings();
        activity.findViewById(R.id.materialCardViewAbout).performClick();

        // The send intent is wrapped in a chooser, so it is read back from EXTRA_INTENT.
        Intent chooser = shadowOf(activity).getNextStartedActivity();
        assertEquals(Intent.ACTION_CHOOSER, chooser.getAction());
        Intent send = chooser.getParcelableExtra(Intent.EXTRA_INTENT);
        assertEquals("text/plain", send.getType());
        assertTrue(send.getStringExtra(Intent.EXTRA_TEXT).contains("https://play.google.com/store/apps/details?id=com.dallaria.checker.update.all"));
    }
}
