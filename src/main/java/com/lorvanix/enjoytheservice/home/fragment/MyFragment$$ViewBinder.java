/*
 * Binds the profile screen's views to the fields of a MyFragment and sends their taps to its
 * onClick. bind looks up each view by id in source and stores the typed view on the target where a
 * field exists. It then attaches a debouncing listener that passes the tapped view to
 * target.onClick, so a single handler switches on the view id. Some ids get only a listener and no
 * field, and the Group's member views are wired to click the Group itself. unbind clears the
 * stored fields, while the click listeners stay attached to the views.
 */
package com.lorvanix.enjoytheservice.home.fragment;

import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.constraintlayout.widget.Group;

import butterknife.ButterKnife;
import butterknife.internal.DebouncingOnClickListener;

import com.lorvanix.enjoytheservice.R;
import com.lorvanix.enjoytheservice.utils.CircleImageView;

/**
 * The binder is generic over the fragment type, so it also serves subclasses of MyFragment. It
 * writes the fragment's package-private fields directly, so it has to live in the same package.
 */
public class MyFragment$$ViewBinder<T extends com.lorvanix.enjoytheservice.home.fragment.MyFragment> implements ButterKnife.ViewBinder<T> {

    /**
     * bind must run before any code reads the fields, which are null until then. Each lookup uses
     * findRequiredView, which throws when the id is missing from source and puts the quoted
     * description (field and/or method) in the message. A layout that lacks any of these ids
     * therefore fails here rather than at first use.
     */
    @Override
    public void bind(final ButterKnife.Finder finder, final T target, Object source) {
        View view;
        view = finder.findRequiredView(source, R.id.my_setting, "field 'my_setting' and method 'onClick'");
        target.my_setting = finder.<ConstraintLayout>castView(view, R.id.my_setting, "field 'my_setting'");
        // A DebouncingOnClickListener ignores a second click that arrives while the first is still
        // being handled, so a quick double tap opens one screen rather than two.
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.onClick(p0);
            }
        });
        view = finder.findRequiredView(source, R.id.mInfoLayout, "field 'mInfoLayout' and method 'onClick'");
        target.mInfoLayout = finder.<LinearLayout>castView(view, R.id.mInfoLayout, "field 'mInfoLayout'");
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.onClick(p0);
            }
        });
        // The views from here through mMemberUserIV are only displayed and filled by the fragment.
        // They get a field but no listener, so nothing here reacts to taps on them.
        view = finder.findRequiredView(source, R.id.mHeadPic, "field 'mHeadPic'");
        target.mHeadPic = finder.<CircleImageView>castView(view, R.id.mHeadPic, "field 'mHeadPic'");
        view = finder.findRequiredView(source, R.id.mNameTV, "field 'mNameTV'");
        target.mNameTV = finder.<TextView>castView(view, R.id.mNameTV, "field 'mNameTV'");
        view = finder.findRequiredView(source, R.id.mFollowNumTV, "field 'mFollowNumTV'");
        target.mFollowNumTV = finder.<TextView>castView(view, R.id.mFollowNumTV, "field 'mFollowNumTV'");
        view = finder.findRequiredView(source, R.id.mLikeNumTV, "field 'mLikeNumTV'");
        target.mLikeNumTV = finder.<TextView>castView(view, R.id.mLikeNumTV, "field 'mLikeNumTV'");
        view = finder.findRequiredView(source, R.id.mMemberUserTV, "field 'mMemberUserTV'");
        target.mMemberUserTV = finder.<TextView>castView(view, R.id.mMemberUserTV, "field 'mMemberUserTV'");
        view = finder.findRequiredView(source, R.id.mMemberUserIV, "field 'mMemberUserIV'");
        target.mMemberUserIV = finder.<ImageView>castView(view, R.id.mMemberUserIV, "field 'mMemberUserIV'");
        view = finder.findRequiredView(source, R.id.mMemberLayout, "field 'mMemberLayout' and method 'onClick'");
        target.mMemberLayout = finder.<LinearLayout>castView(view, R.id.mMemberLayout, "field 'mMemberLayout'");
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.onClick(p0);
            }
        });
        view = finder.findRequiredView(source, R.id.my_coupons, "field 'my_coupons' and method 'onClick'");
        target.my_coupons = finder.<ConstraintLayout>castView(view, R.id.my_coupons, "field 'my_coupons'");
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.onClick(p0);
            }
        });
        view = finder.findRequiredView(source, R.id.mMessageDianDianTV, "field 'mMessageDianDianTV'");
        target.mMessageDianDianTV = finder.<TextView>castView(view, R.id.mMessageDianDianTV, "field 'mMessageDianDianTV'");
        view = finder.findRequiredView(source, R.id.mCollectionGroup, "field 'mCollectionGroup' and method 'onClick'");
        target.mCollectionGroup = finder.<Group>castView(view, R.id.mCollectionGroup, "field 'mCollectionGroup'");
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.onClick(p0);
            }
        });
        // Taps on every view the Group references are passed on: each member's listener calls
        // performClick on the Group. That runs the debounced listener above with the Group as its
        // argument, so onClick sees R.id.mCollectionGroup whichever member was tapped. For
        // example, a Group that references an icon and a label makes both open the same screen.
        // source must be a View here or the cast throws; MyFragment passes the inflated root.
        for (int id : target.mCollectionGroup.getReferencedIds()) ((View) source).findViewById(id).setOnClickListener(v -> target.mCollectionGroup.performClick());
        // myActivity gets a field but no listener; the fragment only changes its visibility.
        view = finder.findRequiredView(source, R.id.my_activity, "field 'myActivity'");
        target.myActivity = finder.<ConstraintLayout>castView(view, R.id.my_activity, "field 'myActivity'");
        // From here on each id gets only a click listener and the fragment keeps no field for it,
        // so unbind has nothing to clear for these views.
        view = finder.findRequiredView(source, R.id.my_disputes, "method 'onClick'");

        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.onClick(p0);
            }
        });
        view = finder.findRequiredView(source, R.id.mTuiHuanTv, "method 'onClick'");

        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.onClick(p0);
            }
        });
        view = finder.findRequiredView(source, R.id.my_account, "method 'onClick'");

        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.onClick(p0);
            }
        });
        view = finder.findRequiredView(source, R.id.my_about, "method 'onClick'");

        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.onClick(p0);
            }
        });
        view = finder.findRequiredView(source, R.id.mAllOrderLL, "method 'onClick'");

        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.onClick(p0);
            }
        });
        view = finder.findRequiredView(source, R.id.mDaifukuanTv, "method 'onClick'");

        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.onClick(p0);
            }
        });
        view = finder.findRequiredView(source, R.id.mDaifahuoTv, "method 'onClick'");

        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.onClick(p0);
            }
        });
        view = finder.findRequiredView(source, R.id.mDaishouhuoTv, "method 'onClick'");

        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.onClick(p0);
            }
        });
        view = finder.findRequiredView(source, R.id.mDaipingjiaTv, "method 'onClick'");

        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.onClick(p0);
            }
        });
        view = finder.findRequiredView(source, R.id.mtoNews, "method 'onClick'");

        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.onClick(p0);
            }
        });
        view = finder.findRequiredView(source, R.id.mServiceTicklingLayout, "method 'onClick'");

        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.onClick(p0);
            }
        });
        view = finder.findRequiredView(source, R.id.my_exit, "method 'onClick'");

        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.onClick(p0);
            }
        });
        // mCollectionGroupLeft has its own listener, separate from the Group forwarding above, so
        // onClick receives this view's own id and can tell the two collection entries apart.
        view = finder.findRequiredView(source, R.id.mCollectionGroupLeft, "method 'onClick'");

        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.onClick(p0);
            }
        });
    }

    /**
     * unbind nulls exactly the thirteen fields assigned in bind, so the fragment stops holding
     * views once its hierarchy is released. Code that reads these fields after unbind and before
     * the next bind gets null.
     */
    @Override
    public void unbind(T target) {
        target.my_setting = null;
        target.mInfoLayout = null;
        target.mHeadPic = null;
        target.mNameTV = null;
        target.mFollowNumTV = null;
        target.mLikeNumTV = null;
        target.mMemberUserTV = null;
        target.mMemberUserIV = null;
        target.mMemberLayout = null;
        target.my_coupons = null;
        target.mMessageDianDianTV = null;
        target.mCollectionGroup = null;
        target.myActivity = null;
    }

}
