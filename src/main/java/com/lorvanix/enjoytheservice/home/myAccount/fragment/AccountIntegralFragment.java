/*
 * Shows the points screen by inflating fragment_account_integral, declaring the five view fields
 * that AccountIntegralFragment$$ViewBinder fills and clears, and offering onClick as the single
 * target that binder forwards all taps to.
 */
package com.lorvanix.enjoytheservice.home.myAccount.fragment;

import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.fragment.app.Fragment;

import com.lorvanix.enjoytheservice.R;

public class AccountIntegralFragment extends Fragment {
    TextView mIntegralNumTV;
    TextView mExchangeTV;
    ConstraintLayout mIntegralShopLayout;
    ConstraintLayout mGetIntegralLayout;
    ConstraintLayout mIntegralDetailsLayout;

    public AccountIntegralFragment() {
        // Required empty public constructor
    }

    /**
     * Sets an empty argument bundle, so getArguments() returns a non-null Bundle for instances
     * made through this factory.
     */
    public static AccountIntegralFragment newInstance() {
        AccountIntegralFragment fragment = new AccountIntegralFragment();
        Bundle args = new Bundle();
        fragment.setArguments(args);
        return fragment;
    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        getArguments();
    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container,
            Bundle savedInstanceState) {
        // Passing false leaves attaching the view to the fragment manager; container only supplies
        // the layout parameters.
        return inflater.inflate(R.layout.fragment_account_integral, container, false);
    }

    public void onClick(View view) {
        view.getId();
    }
}
