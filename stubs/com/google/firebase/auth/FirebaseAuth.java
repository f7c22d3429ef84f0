package com.google.firebase.auth;

/**
 * Stand-in for Firebase authentication (a sign-in service, not rebuilt here): it holds no session.
 */
public class FirebaseAuth {

    private static final FirebaseAuth INSTANCE = new FirebaseAuth();

    public static FirebaseAuth getInstance() {
        return INSTANCE;
    }

    /**
     * Does nothing; Firebase's clears the current user.
     */
    public void signOut() {
    }
}
