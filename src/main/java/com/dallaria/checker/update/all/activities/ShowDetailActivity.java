/*
 * Fills a detail screen only from the launching intent. Each text extra goes into its own view,
 * several of them after a fixed label. Two image file names become URLs that Picasso loads in the
 * background.
 */
package com.dallaria.checker.update.all.activities;

import android.content.Intent;
import android.os.Bundle;
import android.widget.ImageView;
import android.widget.TextView;

import com.squareup.picasso.Picasso;
import com.dallaria.checker.update.all.Fragments.HomeFragment;
import com.dallaria.checker.update.all.R;
import com.dallaria.checker.update.all.baseactivity.BaseActvity;
import com.dallaria.checker.update.all.network.Api;

/**
 * Shows the extras ProductAdapter sends for one product, with its product and receipt images.
 */
public class ShowDetailActivity extends BaseActvity {

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_show_detail);

        // Every value arrives as a string, counts included. For a product bought five days ago
        // that expires in ten, the screen reads "Days Left 10" and "Total Days 15".
        Intent intent = getIntent();
        ((TextView) findViewById(R.id.detail_name)).setText(intent.getStringExtra("prod_name"));
        ((TextView) findViewById(R.id.detail_purchase_date)).setText("Purchased on " + intent.getStringExtra("purchase_date"));
        ((TextView) findViewById(R.id.detail_reminder_date)).setText("Expire on " + intent.getStringExtra("reminder_date"));
        ((TextView) findViewById(R.id.detail_reminder_time)).setText(intent.getStringExtra("reminder_time"));
        ((TextView) findViewById(R.id.detail_days_left)).setText("Days Left " + intent.getStringExtra("days_left"));
        ((TextView) findViewById(R.id.detail_total_days)).setText("Total Days " + intent.getStringExtra("total_days"));
        ((TextView) findViewById(R.id.detail_address)).setText(intent.getStringExtra("address"));
        ((TextView) findViewById(R.id.detail_notes)).setText(intent.getStringExtra("notes"));

        ImageView productImage = findViewById(R.id.detail_product_image);
        ImageView receiptImage = findViewById(R.id.detail_receipt_image);
        // Each URL is the base URL, the folder and the file name joined as they are, so each part
        // must carry its own separators. Picasso.get() relies on PicassoProvider having been
        // created, which the tests do by hand.
        Picasso.get().load(Api.baseUrl + HomeFragment.productImageDisplayFolder + intent.getStringExtra("image")).into(productImage);
        Picasso.get().load(Api.baseUrl + HomeFragment.receiptImageDisplayFolder + intent.getStringExtra("rec_img")).into(receiptImage);
    }
}
