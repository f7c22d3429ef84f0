/*
 * Loads the signed-in user's products from the server and lists them. onCreateView reads the
 * stored login id, starts fetchData and shows a small ad. fetchData parses the POST response into
 * the static productModels list, which SearchFragment also reads, and setProductAdapter attaches a
 * fresh adapter only after the whole response parses. onDestroyView stops the queue that fetchData
 * created.
 */
package com.dallaria.checker.update.all.Fragments;

import android.content.Context;
import android.content.SharedPreferences;
import android.os.Bundle;
import android.util.Log;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.android.volley.Request;
import com.android.volley.RequestQueue;
import com.android.volley.RetryPolicy;
import com.android.volley.VolleyError;
import com.android.volley.toolbox.StringRequest;
import com.android.volley.toolbox.Volley;
import com.example.allnetworkads.admob.ENUMS;
import com.dallaria.checker.update.all.R;
import com.dallaria.checker.update.all.adapter.ProductAdapter;
import com.dallaria.checker.update.all.baseactivity.BaseFragment;
import com.dallaria.checker.update.all.model.ProductModel;
import com.dallaria.checker.update.all.network.Api;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.Map;

import org.json.JSONArray;
import org.json.JSONException;
import org.json.JSONObject;

public class HomeFragment extends BaseFragment {

    RecyclerView recyclerView;
    Context context = getContext();
    /**
     * Static, so it outlives this fragment and is shared with SearchFragment; each successful
     * response clears and refills it.
     */
    public static ArrayList<ProductModel> productModels = new ArrayList<>();

    String baseUrl = Api.baseUrl;
    SharedPreferences sp;
    RequestQueue requestQueue;
    public static String receiptImageDisplayFolder = "image/";
    public static String productImageDisplayFolder = "image2/";

    ProductAdapter productAdapter;

    public HomeFragment() {
        // Required empty public constructor
    }


    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        View view = inflater.inflate(R.layout.fragment_home, container, false);
        // The id comes from the USERS_LOGIN_ID preferences; if none was saved, login_user_id is
        // null.
        sp = getActivity().getSharedPreferences("USERS_LOGIN_ID", Context.MODE_PRIVATE);

        String login_user_id = sp.getString("user_login_id", null);

        recyclerView = view.findViewById(R.id.prod_recycler);
        fetchData(login_user_id);

        refreshAd(view, ENUMS.SMALL_ADS);
        return view;
    }

    @Override
    public void onDestroyView() {
        super.onDestroyView();
        // requestQueue is assigned inside fetchData, which onCreateView always calls, so it is set
        // by the time the view is destroyed; stopping it halts further dispatch.
        requestQueue.stop();
    }


    /**
     * Sends user_id as a POST form field to fetch.php and expects a JSON array of product objects,
     * each with all nine string keys read below.
     */
    private void fetchData(String user_id) {
        String url = Api.baseUrl + "fetch.php";
        StringRequest request = new StringRequest(Request.Method.POST, url, response -> {
            // The list is cleared before parsing. A missing key makes getString throw
            // JSONException, which leaves only the items parsed before it and skips
            // setProductAdapter.
            productModels.clear();
            try {
                JSONArray array = new JSONArray(response);
                for (int i = 0; i < array.length(); i++) {
                    JSONObject object = array.getJSONObject(i);
                    productModels.add(new ProductModel(object.getString("id"), object.getString("prod_name"), object.getString("purchase_date"), object.getString("exp_date"), object.getString("reminder_time"), object.getString("note"), object.getString("address"), object.getString("image_source"),object.getString("image")));

                }
                setProductAdapter();


            } catch (JSONException e) {
                e.printStackTrace();
            }
        }, volleyError -> {
            // A network or server error only writes a debug log, and the list keeps its previous
            // contents.
            Log.d("error", "ok");
        }) {
            @Override
            protected Map<String, String> getParams() {
                Map<String, String> params = new HashMap<>();
                params.put("user_id", user_id);
                return params;
            }
        };
        // Each call builds a new queue from the fragment's context and keeps it in the field for
        // onDestroyView.
        requestQueue = Volley.newRequestQueue(getContext());
        // Volley reads this as milliseconds, so 50000 gives 50 seconds for the one attempt.
        int socketTimeOut = 50000;
        RetryPolicy policy = new RetryPolicy() {
            @Override
            public int getCurrentTimeout() {
                return socketTimeOut;
            }

            @Override
            public int getCurrentRetryCount() {
                // Zero retries, plus a retry method that rethrows, make the first failure final.
                return 0;
            }

            @Override
            public void retry(VolleyError error) throws VolleyError {
                throw error;
            }
        };
        request.setRetryPolicy(policy);
        requestQueue.add(request);

    }
    private void setProductAdapter() {
        // reverseLayout is true, so item 0 is drawn at the bottom and later items stack upward;
        // stackFromEnd sets which edge the list fills from.
        final LinearLayoutManager manager = new LinearLayoutManager(getContext(), RecyclerView.VERTICAL, true);
        manager.setStackFromEnd(true);
        recyclerView.setLayoutManager(manager);

        // The list's own context stays valid if the response arrives after the fragment has detached.
        productAdapter = new ProductAdapter(productModels, recyclerView.getContext());
        recyclerView.setAdapter(productAdapter);

    }
}
