/*
 * Fragment that shows one image. Its URL travels in the argument Bundle, is read back in
 * onCreateView, and is loaded through the app's generated Glide API with a placeholder.
 */
package com.lorvanix.enjoytheservice.imageBig;

import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.fragment.app.Fragment;

import com.lorvanix.enjoytheservice.GlideApp;
import com.lorvanix.enjoytheservice.R;

/**
 * One page of BigImagActivity: one image, loaded with Glide from its URL and fitted to the
 * screen.
 */
public class ImageFragment extends Fragment {

    private static final String ARG_URL = "ARG_URL";

    /**
     * The URL goes in the arguments so it survives the fragment being recreated, which a
     * constructor field would not.
     */
    public static ImageFragment newInstance(String url) {
        ImageFragment fragment = new ImageFragment();
        Bundle args = new Bundle();
        args.putString(ARG_URL, url);
        fragment.setArguments(args);
        return fragment;
    }

    @Nullable
    @Override
    public View onCreateView(@NonNull LayoutInflater inflater, @Nullable ViewGroup container, @Nullable Bundle savedInstanceState) {
        View view = inflater.inflate(R.layout.fragment_image, container, false);
        ImageView imageView = view.findViewById(R.id.mImageIV);
        // Missing arguments give a null URL, and the request is still made with it.
        String url = getArguments() == null ? null : getArguments().getString(ARG_URL);
        // with(this) ties the load to the fragment's lifecycle, so it stops when the fragment
        // does.
        GlideApp.with(this).load(url).placeholder(R.mipmap.placeholder).into(imageView);
        return view;
    }
}
