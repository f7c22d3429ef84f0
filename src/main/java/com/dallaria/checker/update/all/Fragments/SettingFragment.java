/*
 * Runs the settings screen: a switch stored under the key switch in SWITCH_PREFS, a sign-out
 * button, and cards that open the store listing or a share chooser. The switch is loaded from
 * preferences when the view is built and again in onResume, and each toggle writes the value back
 * with apply. Sign-out clears the Google client session first, then Firebase, and then moves to
 * SignInActivity.
 */
package com.dallaria.checker.update.all.Fragments;

import android.content.ActivityNotFoundException;
import android.content.Context;
import android.content.Intent;
import android.content.SharedPreferences;
import android.net.Uri;
import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.CompoundButton;
import android.widget.Toast;

import com.example.allnetworkads.admob.ENUMS;
import com.google.android.gms.auth.api.signin.GoogleSignIn;
import com.google.android.gms.auth.api.signin.GoogleSignInClient;
import com.google.android.gms.auth.api.signin.GoogleSignInOptions;
import com.google.android.material.card.MaterialCardView;
import com.google.android.material.switchmaterial.SwitchMaterial;
import com.google.firebase.auth.FirebaseAuth;
import com.dallaria.checker.update.all.R;
import com.dallaria.checker.update.all.activities.SignInActivity;
import com.dallaria.checker.update.all.baseactivity.BaseFragment;

public class SettingFragment extends BaseFragment {

    MaterialCardView rate, share;
    SwitchMaterial mySwitch;
    Button sign_out;
    FirebaseAuth mAuth;
    private GoogleSignInClient googleSignInClient;

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        SharedPreferences sharedPreferences = getActivity().getSharedPreferences("SWITCH_PREFS", Context.MODE_PRIVATE);
        // One editor is made per view and captured by the switch listener, which reuses it for
        // every write.
        SharedPreferences.Editor myEdit = sharedPreferences.edit();


        View view = inflater.inflate(R.layout.fragment_setting, container, false);

        mAuth = FirebaseAuth.getInstance();

        mySwitch = view.findViewById(R.id.switch1);
        sign_out = view.findViewById(R.id.sign_out);
        rate = view.findViewById(R.id.materialCardViewNote);
        share = view.findViewById(R.id.materialCardViewAbout);
        // Options ask for an ID token for default_web_client_id and the email; the client built
        // from them is used here only to sign out.
        GoogleSignInOptions googleSignInOptions = new GoogleSignInOptions.Builder(GoogleSignInOptions.DEFAULT_SIGN_IN)
                .requestIdToken(getString(R.string.default_web_client_id))
                .requestEmail()
                .build();

        boolean b = requireActivity().getSharedPreferences("SWITCH_PREFS", Context.MODE_PRIVATE).getBoolean("switch", false);
        // Set before the listener is attached, so restoring the saved state writes nothing and
        // shows no toast.
        mySwitch.setChecked(b);
        googleSignInClient = GoogleSignIn.getClient(getContext(), googleSignInOptions);

        mySwitch.setOnCheckedChangeListener(new CompoundButton.OnCheckedChangeListener() {
            @Override
            public void onCheckedChanged(CompoundButton compoundButton, boolean b) {
                // Both branches store b; only turning the switch on shows a toast, whose text is
                // the boolean as a string, "true".
                if (b) {
                    //do stuff when Switch is ON
                    myEdit.putBoolean("switch", b);
                    Toast.makeText(getContext(), b + "", Toast.LENGTH_SHORT).show();
                    myEdit.apply();

                } else {
                    //do stuff when Switch is OFF
                    myEdit.putBoolean("switch", b);
                    myEdit.apply();


                }
            }
        });

        sign_out.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                // The task returned by the Google signOut is not awaited, so the Firebase
                // sign-out, toast and redirect run without waiting for it.
                googleSignInClient.signOut();
                mAuth.signOut();
                Toast.makeText(getContext(), "you are logged out", Toast.LENGTH_LONG).show();
                Intent intent = new Intent(getContext(), SignInActivity.class);
                // Navigation goes through BaseFragment's redirectActivityWithAds rather than
                // startActivity.
                redirectActivityWithAds(intent, true);

            }
        });
        rate.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                launchMarket();
            }
        });
        share.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                try {
                    Intent shareIntent = new Intent(Intent.ACTION_SEND);
                    shareIntent.setType("text/plain");
                    shareIntent.putExtra(Intent.EXTRA_SUBJECT, "My application name");
                    String shareMessage = "\nLet me recommend you this application\n\n";
                    // The link is built from the package name at run time; in the release build it
                    // ends in details?id=com.dallaria.checker.update.all.
                    shareMessage = shareMessage + "https://play.google.com/store/apps/details?id=" + requireActivity().getPackageName() + "\n\n";
                    shareIntent.putExtra(Intent.EXTRA_TEXT, shareMessage);
                    startActivity(Intent.createChooser(shareIntent, "choose one"));
                } catch (Exception e) {
                }

            }
        });

        refreshAd(view, ENUMS.SMALL_ADS);
        return view;


    }

    private void launchMarket() {
        // The market scheme opens a store app directly; if no activity handles it,
        // ActivityNotFoundException is caught and a toast is shown.
        Uri uri = Uri.parse("market://details?id=" + requireActivity().getPackageName());
        Intent intent = new Intent(Intent.ACTION_VIEW, uri);
        try {
            startActivity(intent);
        } catch (ActivityNotFoundException e) {
            Toast.makeText(requireContext(), " unable to find market app", Toast.LENGTH_LONG).show();
        }
    }

    @Override
    public void onResume() {
        super.onResume();
        boolean b = requireActivity().getSharedPreferences("SWITCH_PREFS", Context.MODE_PRIVATE).getBoolean("switch", false);
        // Re-reads the saved value when the screen returns; the listener is attached by now, so a
        // differing value fires it and writes the value back.
        mySwitch.setChecked(b);
    }
}
