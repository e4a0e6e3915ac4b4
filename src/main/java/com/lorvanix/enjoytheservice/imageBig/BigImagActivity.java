/*
 * Full-screen viewer that pages through a list of image URLs, with one ImageFragment per URL.
 * Callers go through startActivity, which packs the list and a starting index into the Intent.
 * onCreate reads both back, builds the fragments, hands them to a ViewPaperAdapter and then moves
 * to the starting index.
 */
package com.lorvanix.enjoytheservice.imageBig;

import android.app.Activity;
import android.content.Intent;
import android.os.Bundle;
import android.util.Log;
import android.view.View;
import android.widget.ImageView;

import androidx.fragment.app.Fragment;
import androidx.fragment.app.FragmentManager;
import androidx.viewpager.widget.ViewPager;

import butterknife.ButterKnife;

import com.lorvanix.enjoytheservice.R;
import com.lorvanix.enjoytheservice.parent.ParentActivity;
import com.lorvanix.enjoytheservice.utils.ViewPaperAdapter;

import java.util.ArrayList;
import java.util.List;

public class BigImagActivity extends ParentActivity {


    private List<String> mImageList;
    ViewPager mPager;
    private int mPosition;

    private static String ARG_IMAGE_LIST = "ARG_IMAGE_LIST";
    private static String ARG_IMAGE_POSITION = "ARG_IMAGE_POSITION";

    /**
     * Opens on the first image.
     */
    public static void startActivity(Activity activity, ArrayList<String> imageList) {
        startActivity(activity, imageList, 0);
    }

    public static void startActivity(Activity activity, ArrayList<String> imageList, int position) {
        Intent intent = new Intent(activity, BigImagActivity.class);
        intent.putStringArrayListExtra(ARG_IMAGE_LIST, imageList);
        intent.putExtra(ARG_IMAGE_POSITION, position);
        activity.startActivity(intent);
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_big_imag);
        // Must run after setContentView so that mPager and mRefunt are filled before the code
        // below uses them.
        ButterKnife.bind(this);


        Intent intent = getIntent();

        mImageList = intent.getStringArrayListExtra(ARG_IMAGE_LIST);
        mPosition = intent.getIntExtra(ARG_IMAGE_POSITION, 0);

        List<Fragment> fragments = new ArrayList<>();

        // Each URL becomes one page in list order, so a start position of 2 opens the third URL.
        for (String url : mImageList) {

            Log.w("BigImagActivity", url);
            fragments.add(ImageFragment.newInstance(url));
        }

        FragmentManager fragmentManager = getSupportFragmentManager();

        ViewPaperAdapter adapter = new ViewPaperAdapter(fragmentManager, fragments);

        mPager.setAdapter(adapter);
        // Index 0 is already the pager's first page, so only other positions need to be set.
        if (mPosition != 0) {
            mPager.setCurrentItem(mPosition);
        }

        // The back button simply closes the viewer.
        mRefunt.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                finish();
            }
        });
    }


    ImageView mRefunt;

}
