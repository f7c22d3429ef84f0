package com.google.android.gms.auth.api.signin;

/**
 * Stand-in for a signed-in Google account (a sign-in service, not rebuilt here).
 */
public class GoogleSignInAccount {

    /**
     * Keeps only an id; Google's account also has email and token.
     */
    private final String id;

    GoogleSignInAccount(String id) {
        this.id = id;
    }

    public String getId() {
        return id;
    }
}
