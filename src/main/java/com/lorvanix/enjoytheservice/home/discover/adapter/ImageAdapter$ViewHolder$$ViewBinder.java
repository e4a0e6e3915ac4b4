/*
 * Binds the two views of an image list item onto an ImageAdapter.ViewHolder and clears them again.
 * bind looks up each required view by id in the inflated item and casts it to the field's type, so
 * a layout missing either id or holding the wrong view type fails at bind time.
 */
package com.lorvanix.enjoytheservice.home.discover.adapter;

import android.view.View;
import android.widget.LinearLayout;

import butterknife.ButterKnife;

import com.lorvanix.enjoytheservice.R;
import com.lorvanix.enjoytheservice.utils.NiceImageView;

public class ImageAdapter$ViewHolder$$ViewBinder<T extends ImageAdapter.ViewHolder> implements ButterKnife.ViewBinder<T> {
    @Override
    public void bind(final ButterKnife.Finder finder, final T target, Object source) {
        target.mItemImageIV = (NiceImageView) finder.castView((View) finder.findRequiredView(source, R.id.mItemImageIV, "field 'mItemImageIV'"), R.id.mItemImageIV, "field 'mItemImageIV'");
        target.mGoodsLinkIV = (LinearLayout) finder.castView((View) finder.findRequiredView(source, R.id.mGoodsLinkIV, "field 'mGoodsLinkIV'"), R.id.mGoodsLinkIV, "field 'mGoodsLinkIV'");
    }

    /**
     * Nulling the fields stops the holder from keeping references to the item's views after
     * unbinding.
     */
    @Override
    public void unbind(T target) {
        target.mItemImageIV = null;
        target.mGoodsLinkIV = null;
    }

}
