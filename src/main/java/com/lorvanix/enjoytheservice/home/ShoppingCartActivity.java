/*
 * Hosts the shopping cart screen: a frame in the layout holds a ShoppingCartFragment, and a back
 * arrow closes the screen. startActivity launches it from another activity. onCreate binds the
 * views, reuses or adds the fragment, and then connects the back arrow.
 */
package com.lorvanix.enjoytheservice.home;

import android.app.Activity;
import android.content.Intent;
import android.os.Bundle;
import android.view.View;
import android.widget.FrameLayout;
import android.widget.ImageView;

import butterknife.ButterKnife;

import com.lorvanix.enjoytheservice.R;
import com.lorvanix.enjoytheservice.home.fragment.ShoppingCartFragment;
import com.lorvanix.enjoytheservice.parent.ParentActivity;

/**
 * 购物车
 */
public class ShoppingCartActivity extends ParentActivity {


    /**
     * Container whose id is also used to find and add the cart fragment.
     */
    FrameLayout myFrameLayout;

    /**
     * The cart fragment shown in myFrameLayout, either restored or newly created.
     */
    ShoppingCartFragment fragment;


    public static void startActivity(Activity context) {
        Intent intent = new Intent(context, ShoppingCartActivity.class);
        context.startActivity(intent);
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_shopping_cart);
        ButterKnife.bind(this);
        // A fragment restored on recreation is reused; a new one is built only when none is there.
        fragment = (ShoppingCartFragment) getSupportFragmentManager().findFragmentById(R.id.myFrameLayout);
        if (fragment == null) {
            fragment = ShoppingCartFragment.newInstance(false);
            // commit runs the add asynchronously; the fragment is attached after onCreate returns.
            getSupportFragmentManager().beginTransaction().add(R.id.myFrameLayout, fragment).commit();
        }
        // mReturnIV is filled by ButterKnife.bind, so this line must run after the bind call.
        mReturnIV.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                finish();
            }
        });
    }

    /**
     * Back arrow; tapping it only finishes this activity.
     */
    ImageView mReturnIV;

}
