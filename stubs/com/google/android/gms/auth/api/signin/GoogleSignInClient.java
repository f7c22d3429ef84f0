package com.google.android.gms.auth.api.signin;

import android.content.Intent;

/**
 * Stand-in for Google sign-in's client (a sign-in service, not rebuilt here). Nothing here answers
 * the sign-in intent: the host plays the account picker and answers it with a result whose extra
 * GoogleSignIn.EXTRA_ACCOUNT_ID names the chosen account.
 */
public class GoogleSignInClient {

    public Intent getSignInIntent() {
        return new Intent("com.google.android.gms.auth.GOOGLE_SIGN_IN");
    }

    /**
     * Does nothing and returns no Task, unlike Google's, which signs out.
     */
    public void signOut() {
    }
}
