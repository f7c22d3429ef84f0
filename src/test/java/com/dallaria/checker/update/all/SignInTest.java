/*
 * Covers both outcomes of the sign-in result. A chosen account is stored and leads on to the main
 * screen; a cancel keeps the user on sign-in with a toast. The picker's answer is injected with
 * Robolectric's receiveResult against the intent the button started.
 */
package com.dallaria.checker.update.all;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.content.Context;
import android.content.Intent;

import com.dallaria.checker.update.all.activities.MainActivity;
import com.dallaria.checker.update.all.activities.SignInActivity;
import com.google.android.gms.auth.api.signin.GoogleSignIn;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowToast;

@RunWith(RobolectricTestRunner.class)
public class SignInTest {

    /** Presses the sign-in button and answers the account picker with the given result. */
    private static SignInActivity signIn(int resultCode, Intent result) {
        SignInActivity activity = Robolectric.buildActivity(SignInActivity.class).setup().get();
        activity.findViewById(R.id.sign_in_button).performClick();
        shadowOf(activity).receiveResult(shadowOf(activity).getNextStartedActivity(), resultCode, result);
        return activity;
    }

    @Test
    public void chosenAccountIsSavedAndMainOpens() {
        // EXTRA_ACCOUNT_ID carries the id the sign-in result reports, here 42.
        SignInActivity activity = signIn(Activity.RESULT_OK, new Intent().putExtra(GoogleSignIn.EXTRA_ACCOUNT_ID, "42"));

        assertEquals("42", activity.getSharedPreferences("USERS_LOGIN_ID", Context.MODE_PRIVATE).getString("user_login_id", null));
        assertEquals(MainActivity.class.getName(), shadowOf(activity).getNextStartedActivity().getComponent().getClassName());
        // The sign-in screen finishes, so it is not left underneath MainActivity.
        assertTrue(activity.isFinishing());
    }

    @Test
    public void cancelledSignInStaysWithAToast() {
        // A cancel brings no data at all, yet it must still yield no account rather than throw.
        SignInActivity activity = signIn(Activity.RESULT_CANCELED, null);

        assertEquals("sign in cancelled", ShadowToast.getTextOfLatestToast());
        // Null means nothing was started after the picker intent the helper already consumed.
        assertNull(shadowOf(activity).getNextStartedActivity());
        assertFalse(activity.isFinishing());
    }
}
