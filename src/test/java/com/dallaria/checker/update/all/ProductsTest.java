/*
 * Runs the product screens against an HTTP server on the loopback. The server reads a fresh data
 * folder in each test, and the signed-in user is preset to 7, so only lines starting with 7 come
 * back. Helpers write products.tsv and build MainActivity, then idle the main looper until the
 * background reply is handled. They also bind single cards to read their texts. Some tests swap in
 * a raw server that fails or holds its reply back.
 */
package com.dallaria.checker.update.all;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertNull;
import static org.robolectric.Shadows.shadowOf;

import android.content.Context;
import android.content.Intent;
import android.os.Looper;
import android.widget.ImageView;
import android.widget.SearchView;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import com.dallaria.checker.update.all.Fragments.HomeFragment;
import com.dallaria.checker.update.all.activities.MainActivity;
import com.dallaria.checker.update.all.activities.ShowDetailActivity;
import com.dallaria.checker.update.all.network.Api;
import com.google.android.material.bottomnavigation.BottomNavigationView;
import com.squareup.picasso.PicassoProvider;

import org.junit.After;
import org.junit.Before;
import org.junit.Rule;
import org.junit.Test;
import org.junit.rules.TemporaryFolder;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.android.controller.ActivityController;
import org.robolectric.shadows.ShadowLog;

import com.sun.net.httpserver.HttpServer;

import java.net.InetSocketAddress;
import java.nio.file.Files;
import java.nio.file.Path;
import java.time.Instant;
import java.time.LocalDate;
import java.time.ZoneId;
import java.time.temporal.ChronoUnit;
import java.time.zone.ZoneOffsetTransition;
import java.util.TimeZone;
import java.util.concurrent.CountDownLatch;
import java.util.function.BooleanSupplier;

import backend.ProductServer;

/** The home list, detail and search screens against the backend stand-in. */
@RunWith(RobolectricTestRunner.class)
public class ProductsTest {

    @Rule
    public TemporaryFolder data = new TemporaryFolder();
    private ProductServer server;
    private HttpServer otherBackend;
    private final LocalDate today = LocalDate.now();

    @Before
    public void startBackend() throws Exception {
        // Only milk.png is served, under image2; tappingACardOpensItsDetail waits for Milk's
        // product image to be drawn.
        Files.createDirectories(data.getRoot().toPath().resolve("image2"));
        Files.copy(Path.of("stubs/backend/data/image2/milk.png"), data.getRoot().toPath().resolve("image2/milk.png"));
        // Port 0 lets the system pick a free port, which getPort then reports.
        server = new ProductServer(0, data.getRoot().toPath());
        // The base URL is static, so each test sets it anew, and otherBackend may override it
        // afterwards.
        Api.baseUrl = "http://localhost:" + server.getPort() + "/";
        Robolectric.setupContentProvider(PicassoProvider.class);
        // productModels is static and would otherwise still hold the previous test's products.
        HomeFragment.productModels.clear();
        // commit, unlike apply, has written the id before any activity is built to read it.
        RuntimeEnvironment.getApplication().getSharedPreferences("USERS_LOGIN_ID", Context.MODE_PRIVATE)
                .edit().putString("user_login_id", "7").commit();
    }

    @After
    public void stopBackend() {
        server.stop();
        if (otherBackend != null) otherBackend.stop(0);
    }

    /** Points the app at a backend that answers every request with status and "[]" once reply opens. */
    private void otherBackend(int status, CountDownLatch reply) throws Exception {
        otherBackend = HttpServer.create(new InetSocketAddress("localhost", 0), 0);
        otherBackend.createContext("/", exchange -> {
            try {
                // The handler thread waits here. With a latch of 1, no reply exists until the test
                // counts it down; a latch of 0 replies at once.
                reply.await();
            } catch (InterruptedException e) {
                Thread.currentThread().interrupt();
            }
            exchange.sendResponseHeaders(status, 2);
            exchange.getResponseBody().write("[]".getBytes());
            exchange.close();
        });
        otherBackend.start();
        // Replaces the URL of the ProductServer from startBackend, which keeps running unused
        // until stopBackend.
        Api.baseUrl = "http://localhost:" + otherBackend.getAddress().getPort() + "/";
    }

    private void products(String... lines) throws Exception {
        // Lines are joined without a trailing newline and replace any earlier file. ProductServer
        // reads the file on each fetch, so it must be written before the activity is built.
        Files.write(data.getRoot().toPath().resolve("products.tsv"), String.join("\n", lines).getBytes());
    }

    private static void idleUntil(BooleanSupplier done) throws InterruptedException {
        // The reply is handled on other threads and posted to the main looper, which is idled
        // every 10 ms until done holds or 10 seconds pass. On a timeout, the caller's assertions
        // report the failure.
        for (long end = System.currentTimeMillis() + 10000; !done.getAsBoolean() && System.currentTimeMillis() < end; Thread.sleep(10)) {
            shadowOf(Looper.getMainLooper()).idle();
        }
    }

    private MainActivity homeWithList() throws Exception {
        // Four lines, but only three belong to user 7: one expiring in ten days, one expired
        // yesterday, and one whose dates do not parse.
        products("7\t1\tMilk\t" + today.minusDays(5) + "\t" + today.plusDays(10) + "\t08:00 AM\tFridge\tCorner shop\tmilk_receipt.png\tmilk.png",
                "7\t2\tOld coupon\t" + today.minusDays(30) + "\t" + today.minusDays(1) + "\t09:00 AM\tUsed\tMall\tc.png\tc.png",
                "7\t3\tMystery box\tsomeday\tsoon\t10:00 AM\tUnknown\tAttic\tm.png\tm.png",
                "8\t4\tOther user's car\t2026-01-01\t2027-01-01\t11:00 AM\tPolicy\tAgent\ti.png\ti.png");
        MainActivity activity = Robolectric.buildActivity(MainActivity.class).setup().get();
        RecyclerView list = activity.findViewById(R.id.prod_recycler);
        // The adapter is only set once the reply has been parsed, so its presence marks the list
        // as loaded.
        idleUntil(() -> list.getAdapter() != null);
        return activity;
    }

    private static RecyclerView.ViewHolder card(RecyclerView list, int position) {
        // A fresh holder is bound by hand instead of taking laid-out children, so any position can
        // be read. The raw-type cast lets it bind although the holder type is unknown here.
        RecyclerView.ViewHolder holder = list.getAdapter().createViewHolder(list, 0);
        ((RecyclerView.Adapter) list.getAdapter()).bindViewHolder(holder, position);
        return holder;
    }

    private static String card(RecyclerView list, int position, int id) {
        return ((TextView) card(list, position).itemView.findViewById(id)).getText().toString();
    }

    @Test
    public void homeListsTheStoredUsersProductsWithDayCounts() throws Exception {
        RecyclerView list = homeWithList().findViewById(R.id.prod_recycler);

        // Three, because the line for user 8 is never sent.
        assertEquals(3, list.getAdapter().getItemCount());
        assertEquals("Milk", card(list, 0, R.id.prodName));
        // Expiry on today plus 10, counted from today, gives 10.
        assertEquals("Days Left 10", card(list, 0, R.id.days_left));
        assertEquals("Expire on " + today.plusDays(10), card(list, 0, R.id.exp_date));
        assertEquals("08:00 AM", card(list, 0, R.id.exp_time));
        // A date that has passed counts below zero; one that does not parse counts 0.
        assertEquals("Days Left -1", card(list, 1, R.id.days_left));
        assertEquals("Days Left 0", card(list, 2, R.id.days_left));
    }

    @Test
    public void replyElementMissingAKeyEndsTheParseWithoutRebuildingTheList() throws Exception {
        // The second line ends after the receipt file, so its element lacks the image key, and Tea
        // after it is never reached.
        products("7\t1\tMilk\t2026-01-01\t2026-02-01\t08:00 AM\tFridge\tShop\tr.png\tmilk.png",
                "7\t2\tNo image\t2026-01-01\t2026-02-01\t08:00 AM\tFridge\tShop\tr.png",
                "7\t3\tTea\t2026-01-01\t2026-02-01\t08:00 AM\tCupboard\tShop\tr.png\ttea.png");
        MainActivity activity = Robolectric.buildActivity(MainActivity.class).setup().get();
        idleUntil(() -> HomeFragment.productModels.size() == 1);

        assertEquals("Milk", HomeFragment.productModels.get(0).getProd_name());
        // Milk alone in productModels with no adapter shows that the parse stopped at the bad
        // element and that the list was not rebuilt from the partial result.
        assertNull(((RecyclerView) activity.findViewById(R.id.prod_recycler)).getAdapter());
    }

    @Test
    public void aFailedFetchReachesTheErrorListenerInsteadOfRetryingForever() throws Exception {
        otherBackend(401, new CountDownLatch(0));
        Robolectric.buildActivity(MainActivity.class).setup();
        idleUntil(() -> !ShadowLog.getLogsForTag("error").isEmpty());

        // Exactly one log under the tag error means the failure was reported once and not
        // repeated.
        assertEquals(1, ShadowLog.getLogsForTag("error").size());
    }

    @Test
    public void aReplyArrivingAfterTheScreenIsGoneDoesNotCrash() throws Exception {
        // The latch holds the reply until the activity has been destroyed.
        CountDownLatch reply = new CountDownLatch(1);
        otherBackend(200, reply);
        ActivityController<MainActivity> controller = Robolectric.buildActivity(MainActivity.class).setup();
        RecyclerView list = controller.get().findViewById(R.id.prod_recycler);
        controller.pause().stop().destroy();
        reply.countDown();
        // The list was kept beforehand. Its adapter appearing shows that the late reply was still
        // handled without a crash, with no items for "[]".
        idleUntil(() -> list.getAdapter() != null);

        assertEquals(0, list.getAdapter().getItemCount());
    }

    @Test
    public void dayCountsStayWholeAcrossADaylightSavingJump() throws Exception {
        TimeZone machineZone = TimeZone.getDefault();
        ZoneId zone = ZoneId.of("America/New_York");
        // The JVM default zone is global, so it is restored in finally for later tests.
        TimeZone.setDefault(TimeZone.getTimeZone(zone));
        try {
            ZoneOffsetTransition jump = zone.getRules().nextTransition(Instant.now());
            // An overlap lengthens a day. If the next transition is not a gap, the one after it is
            // taken, so the range crosses a 23-hour day.
            if (!jump.isGap()) jump = zone.getRules().nextTransition(jump.getInstant());
            // Over ten days that include the short day, elapsed time is 239 hours, and 239 divided
            // by 24 truncates to 9, while calendar days give 10.
            LocalDate now = LocalDate.now(zone), afterJump = jump.getDateTimeAfter().toLocalDate().plusDays(1);
            products("7\t1\tMilk\t" + now + "\t" + afterJump + "\t08:00 AM\tFridge\tShop\tr.png\tmilk.png");
            MainActivity activity = Robolectric.buildActivity(MainActivity.class).setup().get();
            RecyclerView list = activity.findViewById(R.id.prod_recycler);
            idleUntil(() -> list.getAdapter() != null);
            String days = String.valueOf(now.until(afterJump, ChronoUnit.DAYS));

            assertEquals("Days Left " + days, card(list, 0, R.id.days_left));
            card(list, 0).itemView.performClick();
            // Purchase is today, so total days must equal days left and stay whole too.
            assertEquals(days, shadowOf(activity).getNextStartedActivity().getStringExtra("total_days"));
        } finally {
            TimeZone.setDefault(machineZone);
        }
    }

    @Test
    public void tappingACardOpensItsDetail() throws Exception {
        MainActivity activity = homeWithList();
        card(activity.findViewById(R.id.prod_recycler), 0).itemView.performClick();

        Intent detail = shadowOf(activity).getNextStartedActivity();
        assertEquals(ShowDetailActivity.class.getName(), detail.getComponent().getClassName());
        ShowDetailActivity screen = Robolectric.buildActivity(ShowDetailActivity.class, detail).setup().get();
        int[] views = {R.id.detail_name, R.id.detail_purchase_date, R.id.detail_reminder_date, R.id.detail_reminder_time,
                R.id.detail_days_left, R.id.detail_total_days, R.id.detail_address, R.id.detail_notes};
        // Total Days 15 runs from purchase five days ago to expiry in ten. Milk's note column,
        // Fridge, fills the notes view, and its address column fills the address view.
        String[] texts = {"Milk", "Purchased on " + today.minusDays(5), "Expire on " + today.plusDays(10), "08:00 AM",
                "Days Left 10", "Total Days 15", "Corner shop", "Fridge"};
        for (int i = 0; i < views.length; i++) {
            assertEquals(texts[i], ((TextView) screen.findViewById(views[i])).getText().toString());
        }
        ImageView productImage = screen.findViewById(R.id.detail_product_image);
        // Picasso loads the product image in the background, so the drawable only appears after
        // idling.
        idleUntil(() -> productImage.getDrawable() != null);
        assertNotNull(productImage.getDrawable());
    }

    @Test
    public void searchFiltersByNameIgnoringCase() throws Exception {
        MainActivity activity = homeWithList();
        ((BottomNavigationView) activity.findViewById(R.id.bottom_navigation)).setSelectedItemId(R.id.searchFragment);
        shadowOf(Looper.getMainLooper()).idle();
        SearchView searchView = activity.findViewById(R.id.search_bar);
        RecyclerView results = activity.findViewById(R.id.search_recycler);

        // false filters without submitting, and upper-case MYSTERY still matches Mystery box.
        searchView.setQuery("MYSTERY", false);
        assertEquals(1, results.getAdapter().getItemCount());
        assertEquals("Mystery box", card(results, 0, R.id.prodName));
        // An empty query brings back all three products.
        searchView.setQuery("", false);
        assertEquals(3, results.getAdapter().getItemCount());
    }
}
