/*
 * Runs Google sign-in. A button starts the client's sign-in intent for a result. The result
 * handler either shows a toast and stays, or stores the account id and moves on to the main
 * screen, closing this one.
 */
package com.dallaria.checker.update.all.activities;

import android.content.Context;
import android.content.Intent;
import android.os.Bundle;
import android.widget.Toast;

import com.google.android.gms.auth.api.signin.GoogleSignIn;
import com.google.android.gms.auth.api.signin.GoogleSignInAccount;
import com.google.android.gms.auth.api.signin.GoogleSignInClient;
import com.google.android.gms.auth.api.signin.GoogleSignInOptions;
import com.dallaria.checker.update.all.R;
import com.dallaria.checker.update.all.baseactivity.BaseActvity;

/**
 * Launcher. Google sign-in saves the account id under user_login_id in USERS_LOGIN_ID, where
 * HomeFragment reads it, then opens MainActivity.
 */
public class SignInActivity extends BaseActvity {

    private static final int RC_SIGN_IN = 1;
    private GoogleSignInClient googleSignInClient;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_sign_in);

        // Besides the default sign-in, it asks for an ID token for the web client id in resources
        // and for the e-mail address. The id stored below needs neither.
        GoogleSignInOptions googleSignInOptions = new GoogleSignInOptions.Builder(GoogleSignInOptions.DEFAULT_SIGN_IN)
                .requestIdToken(getString(R.string.default_web_client_id))
                .requestEmail()
                .build();
        googleSignInClient = GoogleSignIn.getClient(this, googleSignInOptions);

        findViewById(R.id.sign_in_button).setOnClickListener(view -> startActivityForResult(googleSignInClient.getSignInIntent(), RC_SIGN_IN));
    }

    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        // A cancel with no data, as in SignInTest, yields no account here. The toast is then the
        // only outcome, and the button can be pressed again.
        GoogleSignInAccount account = GoogleSignIn.getSignedInAccountFromIntent(data);
        if (account == null) {
            Toast.makeText(this, "sign in cancelled", Toast.LENGTH_SHORT).show();
            return;
        }
        // apply writes to disk later, but the in-memory value is set at once, so the screen opened
        // next already reads it.
        getSharedPreferences("USERS_LOGIN_ID", Context.MODE_PRIVATE).edit().putString("user_login_id", account.getId()).apply();
        // true finishes this activity after starting MainActivity, as SignInTest checks, so Back
        // does not lead back to sign-in.
        redirectActivityWithAds(new Intent(this, MainActivity.class), true);
    }
}
