/*
 * Shows the collection screen. onCreate inflates the layout, fills the view fields through
 * ButterKnife, hides the text radio button and gives the pager a single goods fragment page.
 * Clicks on the bound radio buttons and return image arrive at onViewClicked, where only the
 * return image acts, closing the screen.
 */
package com.lorvanix.enjoytheservice.myChildModule.collection;

import android.app.Activity;
import android.content.Intent;
import android.os.Bundle;
import android.view.View;
import android.widget.ImageView;
import android.widget.RadioButton;
import android.widget.RadioGroup;

import androidx.fragment.app.Fragment;
import androidx.viewpager.widget.ViewPager;

import butterknife.ButterKnife;

import com.lorvanix.enjoytheservice.R;
import com.lorvanix.enjoytheservice.myChildModule.collection.fragment.CollectionGoodsFragment;
import com.lorvanix.enjoytheservice.myChildModule.collection.fragment.CollectionTextFragment;
import com.lorvanix.enjoytheservice.parent.ParentActivity;
import com.lorvanix.enjoytheservice.utils.ViewPaperAdapter;

import java.util.ArrayList;
import java.util.List;

/**
 * 收藏
 */

public class CollectionActivity extends ParentActivity {


    /**
     * Package-private so the generated ViewBinder can assign them; they stay null until
     * ButterKnife.bind runs.
     */
    RadioButton mGoodsRB;
    RadioButton mTextRB;
    RadioGroup radioGroup2;
    ImageView mReturnIV;
    ViewPager mView;

    private CollectionGoodsFragment goodsFragment;
    private CollectionTextFragment textFragment;

    public static void startAction(Activity activity) {
        activity.startActivity(new Intent(activity, CollectionActivity.class));
    }


    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_collection);
        // Must come after setContentView, because binding looks the views up in the inflated
        // layout, and the lines below read the bound fields.
        ButterKnife.bind(this);

        mTextRB.setVisibility(View.GONE);
        goodsFragment = CollectionGoodsFragment.newInstance();
        List<Fragment> fragmentList = new ArrayList<>();
        fragmentList.add(goodsFragment);
        // The adapter receives a one-element list, so the pager holds one page.
        ViewPaperAdapter paperAdapter = new ViewPaperAdapter(getSupportFragmentManager(), fragmentList);
        mView.setAdapter(paperAdapter);
    }


    /**
     * Called by the binder's click listeners; a click on mGoodsRB, or on the hidden mTextRB,
     * changes nothing.
     */
    public void onViewClicked(View view) {
        switch (view.getId()) {
            case R.id.mGoodsRB:
                break;
            case R.id.mReturnIV:
                finish();
                break;
            default:
                break;
        }
    }
}
