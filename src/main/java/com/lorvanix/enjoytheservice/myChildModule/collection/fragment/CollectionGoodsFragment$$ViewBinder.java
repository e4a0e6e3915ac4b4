/*
 * Wires the goods-favorites fragment to its layout for ButterKnife. bind looks up the list and the
 * empty-state layout by id in the given source and casts each onto the target's fields. A missing
 * id makes findRequiredView throw rather than leave a field null. unbind nulls both fields so the
 * fragment holds no views once its layout is gone.
 */
package com.lorvanix.enjoytheservice.myChildModule.collection.fragment;

import android.view.View;
import android.widget.LinearLayout;

import androidx.recyclerview.widget.RecyclerView;

import butterknife.ButterKnife;

import com.lorvanix.enjoytheservice.R;

public class CollectionGoodsFragment$$ViewBinder<T extends CollectionGoodsFragment> implements ButterKnife.ViewBinder<T> {
    @Override
    public void bind(final ButterKnife.Finder finder, final T target, Object source) {
        View view;
        view = finder.findRequiredView(source, R.id.mRecyclerView, "field 'mRecyclerView'");
        target.mRecyclerView = finder.castView(view, R.id.mRecyclerView, "field 'mRecyclerView'");
        view = finder.findRequiredView(source, R.id.mNoFindLayout, "field 'mNoFindLayout'");
        target.mNoFindLayout = finder.castView(view, R.id.mNoFindLayout, "field 'mNoFindLayout'");
    }

    @Override
    public void unbind(T target) {
        target.mRecyclerView = null;
        target.mNoFindLayout = null;
    }
}
