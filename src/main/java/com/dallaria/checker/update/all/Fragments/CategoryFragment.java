/*
 * Shows a fixed category screen: the fragment only inflates its layout without attaching it to the
 * container, and it keeps no state or listeners.
 */
package com.dallaria.checker.update.all.Fragments;

import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.fragment.app.Fragment;

import com.dallaria.checker.update.all.R;

public class CategoryFragment extends Fragment {

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        return inflater.inflate(R.layout.fragment_category, container, false);
    }
}
