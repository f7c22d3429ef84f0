/*
 * Shows product records as cards in a RecyclerView and opens a detail screen when a card is
 * tapped. Each card shows the name, the expiry date and time, the days left, and an image that
 * Picasso loads from Api.baseUrl plus a folder plus the stored file name. The adapter keeps two
 * lists: userProductList is the list object the caller passed in, and filter rebuilds it in place;
 * itemList is a full copy taken at construction that filter reads from. Day counts come from
 * differenceDate and daysBetween, which read yyyy-MM-dd strings as UTC midnights.
 */
package com.dallaria.checker.update.all.adapter;

import android.content.Context;
import android.content.Intent;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.recyclerview.widget.RecyclerView;

import com.google.android.material.card.MaterialCardView;
import com.squareup.picasso.Picasso;
import com.dallaria.checker.update.all.R;
import com.dallaria.checker.update.all.activities.ShowDetailActivity;
import com.dallaria.checker.update.all.model.ProductModel;
import com.dallaria.checker.update.all.network.Api;

import java.text.ParseException;
import java.text.SimpleDateFormat;
import java.util.ArrayList;
import java.util.Date;
import java.util.List;
import java.util.Locale;
import java.util.TimeZone;
import java.util.concurrent.TimeUnit;

public class ProductAdapter extends RecyclerView.Adapter<ProductAdapter.ViewHolder> {
    /**
     * userProductList is both displayed and cleared by filter, so the caller's own list changes
     * too; itemList is copied once, so items later added to the caller's list never come back
     * through filter.
     */
    List<ProductModel> userProductList, itemList;
    Context context;
    /**
     * A path segment placed between Api.baseUrl and the image file name; being static, it is
     * shared by every adapter instance.
     */
    public static String productImageDisplayFolder = "image2/";

    public ProductAdapter(List<ProductModel> userProductList, Context context) {
        this.userProductList = userProductList;
        this.context = context;

        // Copy the records before filter can clear userProductList, so that an empty query can
        // restore the full set.
        this.itemList = new ArrayList<>();
        this.itemList.addAll(userProductList);
    }

    @NonNull
    @Override
    public ProductAdapter.ViewHolder onCreateViewHolder(@NonNull ViewGroup parent, int viewType) {
        View view = LayoutInflater.from(parent.getContext()).inflate(R.layout.custome_card_home, parent, false);
        return new ViewHolder(view);
    }

    @Override
    public void onBindViewHolder(@NonNull ProductAdapter.ViewHolder holder, int position) {
        holder.prodName.setText(userProductList.get(position).getProd_name());
        // Computed once per bind and captured by the click listener, so the detail screen gets the
        // same figure the card shows; a reminder date three days after today gives "Days Left 3".
        String days = String.valueOf(differenceDate(userProductList.get(position).getReminder_date()));
        holder.remaining_days.setText("Days Left " + days);

        holder.expiry_date.setText("Expire on " + userProductList.get(position).getReminder_date());
        holder.expiry_time.setText((userProductList.get(position).getReminder_time()));

        // Days from purchase to reminder, passed only to the detail screen; a purchase ten days
        // before the reminder gives "10".
        String total_days = String.valueOf(daysBetween(userProductList.get(position).getPurchase_date(), userProductList.get(position).getReminder_date()));

        // trim() is called on prod_img, so the record must have an image name set before it is
        // bound.
        String imagePath = Api.baseUrl + productImageDisplayFolder + userProductList.get(position).getProd_img().trim();

        Picasso.get().load(imagePath).into(holder.productImage);

        // The listener reads the row through the captured position, so the extras match the record
        // that was at that position at bind time.
        holder.click_item.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                Intent goingdetail = new Intent(context, ShowDetailActivity.class);
                goingdetail.putExtra("id", userProductList.get(position).getProd_id());
                goingdetail.putExtra("prod_name", userProductList.get(position).getProd_name());
                goingdetail.putExtra("purchase_date", userProductList.get(position).getPurchase_date());
                goingdetail.putExtra("reminder_date", userProductList.get(position).getReminder_date());
                goingdetail.putExtra("reminder_time", userProductList.get(position).getReminder_time());
                goingdetail.putExtra("address", userProductList.get(position).getAddress());
                goingdetail.putExtra("notes", userProductList.get(position).getProd_note());
                goingdetail.putExtra("image", userProductList.get(position).getProd_img());
                goingdetail.putExtra("rec_img", userProductList.get(position).getRec_img());
                goingdetail.putExtra("days_left", days);
                goingdetail.putExtra("total_days", total_days);
                context.startActivity(goingdetail);
            }
        });
    }

    @Override
    public int getItemCount() {
        return userProductList.size();
    }

    public static class ViewHolder extends RecyclerView.ViewHolder {
        MaterialCardView click_item;
        TextView remaining_days, expiry_date, expiry_time, prodName;
        ImageView productImage;

        public ViewHolder(@NonNull View itemView) {
            super(itemView);
            remaining_days = itemView.findViewById(R.id.days_left);
            expiry_date = itemView.findViewById(R.id.exp_date);
            prodName = itemView.findViewById(R.id.prodName);
            expiry_time = itemView.findViewById(R.id.exp_time);
            productImage = itemView.findViewById(R.id.product_image);

            click_item = itemView.findViewById(R.id.materialCardView_home);
        }
    }

    /**
     * A case-insensitive substring match on the product name against the full copy; an empty query
     * restores every item, and a null query throws on toLowerCase.
     */
    public void filter(String charText) {
        charText = charText.toLowerCase(Locale.getDefault());
        userProductList.clear();

        if (charText.length() == 0) {
            userProductList.addAll(itemList);
        } else {
            for (ProductModel pl : itemList) {
                if (pl.getProd_name().toLowerCase(Locale.getDefault()).contains(charText)) {

                    userProductList.add(pl);
                }
            }
        }
        // The whole list may have changed, so every row is rebound rather than notifying single
        // changes.
        notifyDataSetChanged();
    }

    /**
     * Whole days from today's local date until expire_date, both taken at UTC midnight. The result is
     * negative once the date has passed and 0 if expire_date does not parse as yyyy-MM-dd.
     */
    public long differenceDate(String expire_date) {

        SimpleDateFormat sdformat = new SimpleDateFormat("yyyy-MM-dd");
        // Dates are parsed as UTC midnights, so no daylight-saving shift makes a day short.
        sdformat.setTimeZone(TimeZone.getTimeZone("UTC"));
        long days = 0;
        // Today is formatted in the device's time zone and then parsed back as UTC, so both ends
        // are UTC midnights and their difference is a whole multiple of 86,400,000 ms.
        SimpleDateFormat ft = new SimpleDateFormat("yyyy-MM-dd", Locale.getDefault());
        Date currentTime = new Date();
        String ctime = ft.format(currentTime);
        System.out.println(" time: " + ctime);

        try {

            Date d1 = sdformat.parse(ctime);
            Date d2 = sdformat.parse(expire_date);

            long differnce = d2.getTime() - d1.getTime();
            // Three days apart is 259,200,000 ms, which converts to 3; the conversion truncates
            // toward zero, but whole-day differences leave no remainder.
            days = TimeUnit.DAYS.convert(differnce, TimeUnit.MILLISECONDS);
            System.out.println("Days: " + TimeUnit.DAYS.convert(differnce, TimeUnit.MILLISECONDS));


        } catch (ParseException e) {
            e.printStackTrace();
        }
        return days;
    }

    /**
     * Whole days from start_date to end_date, both read as yyyy-MM-dd at UTC midnight; the result
     * is negative if end_date is earlier, and 0 if either string fails to parse.
     */
    public long daysBetween(String start_date, String end_date) {
        SimpleDateFormat sdformat = new SimpleDateFormat("yyyy-MM-dd");
        // Dates are parsed as UTC midnights, so no daylight-saving shift makes a day short.
        sdformat.setTimeZone(TimeZone.getTimeZone("UTC"));
        long days = 0;

        try {
            Date d1 = sdformat.parse(start_date);
            Date d2 = sdformat.parse(end_date);

            long difference = d2.getTime() - d1.getTime();
            days = TimeUnit.DAYS.convert(difference, TimeUnit.MILLISECONDS);
            System.out.println("Days: " + TimeUnit.DAYS.convert(difference, TimeUnit.MILLISECONDS));
        } catch (ParseException e) {
            e.printStackTrace();
        }
        return days;
    }
}
