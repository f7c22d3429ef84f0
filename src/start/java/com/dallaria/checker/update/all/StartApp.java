/*
 * Drives the app end to end without asserting anything. A product server is started on the port of
 * the current base URL, and sign-in is driven through its button and a faked picker result. The
 * main screen is built from the intent that sign-in launched, and its products are printed. The
 * server is stopped whatever fails.
 */
package com.dallaria.checker.update.all;

import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.content.Intent;
import android.os.Looper;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import com.dallaria.checker.update.all.activities.MainActivity;
import com.dallaria.checker.update.all.adapter.ProductAdapter;
import com.dallaria.checker.update.all.activities.SignInActivity;
import com.dallaria.checker.update.all.network.Api;
import com.google.android.gms.auth.api.signin.GoogleSignIn;
import com.squareup.picasso.PicassoProvider;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;

import java.net.URI;
import java.nio.file.Paths;

import backend.ProductServer;

/**
 * Starts the app as a user would, with Robolectric as its Android host: the backend stand-in
 * serves its sample data at Api.baseUrl, the launcher's sign-in button is pressed, the account
 * picker is answered with -Daccount, and the home screen's cards are printed.
 */
@RunWith(RobolectricTestRunner.class)
public class StartApp {

    @Test
    public void start() throws Exception {
        // The port is taken from the base URL, 8077 unless changed, so the app's requests reach
        // this server.
        ProductServer server = new ProductServer(URI.create(Api.baseUrl).getPort(), Paths.get("stubs/backend/data"));
        // Android creates the manifest's providers at start; Robolectric does not.
        Robolectric.setupContentProvider(PicassoProvider.class);
        try {
            SignInActivity signIn = Robolectric.buildActivity(SignInActivity.class).setup().get();
            signIn.findViewById(R.id.sign_in_button).performClick();
            // Clicking only records the sign-in intent with Robolectric; it is taken here so that
            // a result can be delivered against it.
            Intent picker = shadowOf(signIn).getNextStartedActivity();
            shadowOf(signIn).receiveResult(picker, Activity.RESULT_OK,
                    new Intent().putExtra(GoogleSignIn.EXTRA_ACCOUNT_ID, System.getProperty("account", "1001")));

            // MainActivity is built from the intent sign-in started, as the system would build it.
            MainActivity main = Robolectric.buildActivity(MainActivity.class, shadowOf(signIn).getNextStartedActivity()).setup().get();
            RecyclerView list = main.findViewById(R.id.prod_recycler);
            // The reply comes from another thread, so the main looper is idled every 20 ms until
            // the list has an adapter or 10 seconds pass.
            for (long end = System.currentTimeMillis() + 10000; list.getAdapter() == null && System.currentTimeMillis() < end; Thread.sleep(20)) {
                shadowOf(Looper.getMainLooper()).idle();
            }
            ProductAdapter adapter = (ProductAdapter) list.getAdapter();
            // A missing adapter is reported instead of thrown, and the loop below then starts at
            // -1 and runs zero times.
            System.out.println("Home: " + (adapter == null ? "no reply from " + Api.baseUrl : adapter.getItemCount() + " products"));
            // The list is laid out in reverse: the last product is the top card.
            for (int i = adapter == null ? -1 : adapter.getItemCount() - 1; i >= 0; i--) {
                // Cards are created and bound by hand rather than read from the laid-out list, so
                // products that would be off screen print too.
                ProductAdapter.ViewHolder card = adapter.createViewHolder(list, 0);
                adapter.bindViewHolder(card, i);
                System.out.println("  " + text(card, R.id.prodName) + " | " + text(card, R.id.days_left) + " | "
                        + text(card, R.id.exp_date) + " | " + text(card, R.id.exp_time));
            }
        } finally {
            // Stopping in finally frees the port even when a step throws.
            server.stop();
        }
    }

    private static CharSequence text(ProductAdapter.ViewHolder card, int id) {
        return ((TextView) card.itemView.findViewById(id)).getText();
    }
}
