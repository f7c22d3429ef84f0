/*
 * Filters the product list loaded by HomeFragment as the user types. The adapter wraps
 * HomeFragment's static productModels, so results reflect the last successful home fetch. The
 * adapter is attached only on the first query change, so the list stays empty until then.
 */
package com.dallaria.checker.update.all.Fragments;

import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.view.WindowManager;
import android.widget.SearchView;

import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.example.allnetworkads.admob.ENUMS;
import com.dallaria.checker.update.all.R;
import com.dallaria.checker.update.all.adapter.ProductAdapter;
import com.dallaria.checker.update.all.baseactivity.BaseFragment;

public class SearchFragment extends BaseFragment {

    SearchView searchView;
    View root;
    RecyclerView recyclerView;

    @Override
    public void onCreate(Bundle savedInstanceState) {
        // Set before super.onCreate so the window pans instead of resizing when the keyboard opens
        // over the search bar.
        requireActivity().getWindow().setSoftInputMode(WindowManager.LayoutParams.SOFT_INPUT_ADJUST_PAN);
        super.onCreate(savedInstanceState);
    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {

        root = inflater.inflate(R.layout.fragment_search, container, false);
        searchView = root.findViewById(R.id.search_bar);
        recyclerView = root.findViewById(R.id.search_recycler);
        LinearLayoutManager manager = new LinearLayoutManager(requireContext());
        recyclerView.setLayoutManager(manager);

        ProductAdapter productAdapter = new ProductAdapter(HomeFragment.productModels, requireContext());

        searchView.setOnQueryTextListener(new SearchView.OnQueryTextListener() {
            @Override
            public boolean onQueryTextSubmit(String query) {
                // Returning false leaves submit handling to the SearchView's default behaviour.
                return false;
            }

            @Override
            public boolean onQueryTextChange(String newText) {
                productAdapter.filter(newText);
                // The first text change is what attaches the adapter; later changes reattach the
                // same instance.
                recyclerView.setAdapter(productAdapter);
                return true;
            }
        });

        refreshAd(root, ENUMS.SMALL_ADS);
        return root;
    }

}
