package com.lorvanix.enjoytheservice.myChildModule.collection.fragment;

import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.fragment.app.Fragment;

import com.lorvanix.enjoytheservice.R;

/**
 * The "text" tab of CollectionActivity (favourite articles). The activity hides that tab and
 * never adds this page, so it only shows that nothing is collected.
 */
public class CollectionTextFragment extends Fragment {

    @Nullable
    @Override
    public View onCreateView(@NonNull LayoutInflater inflater, @Nullable ViewGroup container, @Nullable Bundle savedInstanceState) {
        return inflater.inflate(R.layout.fragment_collection_text, container, false);
    }
}
