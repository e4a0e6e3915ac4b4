/*
 * Finds the fragment's only bound view, mShareServiceRV, by id in the inflated layout and casts it
 * to RecyclerView; unbind clears it again, and the lookup throws if the layout lacks that id.
 */
package com.lorvanix.enjoytheservice.home.evaluationShare;

import android.view.View;

import androidx.recyclerview.widget.RecyclerView;

import butterknife.ButterKnife;

import com.lorvanix.enjoytheservice.R;

public class ShareServiceTypeFragment$$ViewBinder<T extends com.lorvanix.enjoytheservice.home.evaluationShare.ShareServiceTypeFragment>
        implements ButterKnife.ViewBinder<T> {
    @Override
    public void bind(ButterKnife.Finder finder, T target, Object source) {
        View view;
        view = finder.findRequiredView(source, R.id.mShareServiceRV, "field 'mShareServiceRV'");
        target.mShareServiceRV = finder.castView(view, R.id.mShareServiceRV, "field 'mShareServiceRV'");
    }

    @Override
    public void unbind(T target) {
        target.mShareServiceRV = null;
    }
}
