package com.google.android.gms.auth.api.signin;

import android.content.Context;
import android.content.Intent;

/**
 * Stand-in for Google sign-in (a sign-in service, not rebuilt here). The account comes from the
 * result that the host gave the sign-in intent; there is none when it named no account.
 */
public class GoogleSignIn {

    public static final String EXTRA_ACCOUNT_ID = "account_id";

    public static GoogleSignInClient getClient(Context context, GoogleSignInOptions options) {
        return new GoogleSignInClient();
    }

    /**
     * Gives the account or null directly, where Google's returns a Task that may fail.
     */
    public static GoogleSignInAccount getSignedInAccountFromIntent(Intent data) {
        String id = data == null ? null : data.getStringExtra(EXTRA_ACCOUNT_ID);
        return id == null ? null : new GoogleSignInAccount(id);
    }
}
