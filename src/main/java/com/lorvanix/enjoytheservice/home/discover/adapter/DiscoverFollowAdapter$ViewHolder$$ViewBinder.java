/*
 * Binds the eight fields of a followed-blog row holder to views looked up by resource id, and
 * unbinds them. Each findRequiredView call fails if the id is absent from source, and castView
 * fails if the view is not of the field's type; mRecyclerView, for instance, must be a
 * RecyclerView. The quoted field name only labels that error. unbind clears the same eight fields,
 * so the holder stops referencing the row's views. DiscoverFollowAdapter's holder relies on
 * mRecyclerView being set here before it configures that list.
 */
package com.lorvanix.enjoytheservice.home.discover.adapter;

import android.view.View;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import butterknife.ButterKnife;

import com.lorvanix.enjoytheservice.R;
import com.lorvanix.enjoytheservice.utils.CircleImageView;

public class DiscoverFollowAdapter$ViewHolder$$ViewBinder<T extends DiscoverFollowAdapter.ViewHolder> implements ButterKnife.ViewBinder<T> {

  public void bind(final ButterKnife.Finder finder, final T target, Object source) {
    target.mDiscoverLayout = (LinearLayout) finder.castView((View) finder.findRequiredView(source, R.id.mDiscoverLayout, "field 'mDiscoverLayout'"), R.id.mDiscoverLayout, "field 'mDiscoverLayout'");
    target.mImageView = (CircleImageView) finder.castView((View) finder.findRequiredView(source, R.id.mImageView, "field 'mImageView'"), R.id.mImageView, "field 'mImageView'");
    target.mBlogNameTV = (TextView) finder.castView((View) finder.findRequiredView(source, R.id.mBlogNameTV, "field 'mBlogNameTV'"), R.id.mBlogNameTV, "field 'mBlogNameTV'");
    target.mBlogContentTV = (TextView) finder.castView((View) finder.findRequiredView(source, R.id.mBlogContentTV, "field 'mBlogContentTV'"), R.id.mBlogContentTV, "field 'mBlogContentTV'");
    target.mNumberOfReadingsTV = (TextView) finder.castView((View) finder.findRequiredView(source, R.id.mNumberOfReadingsTV, "field 'mNumberOfReadingsTV'"), R.id.mNumberOfReadingsTV, "field 'mNumberOfReadingsTV'");
    target.mCommentTV = (TextView) finder.castView((View) finder.findRequiredView(source, R.id.mCommentTV, "field 'mCommentTV'"), R.id.mCommentTV, "field 'mCommentTV'");
    target.mDateTV = (TextView) finder.castView((View) finder.findRequiredView(source, R.id.mDateTV, "field 'mDateTV'"), R.id.mDateTV, "field 'mDateTV'");
    target.mRecyclerView = (RecyclerView) finder.castView((View) finder.findRequiredView(source, R.id.mRecyclerView, "field 'mRecyclerView'"), R.id.mRecyclerView, "field 'mRecyclerView'");
  }

  /**
   * Keep this list matched with bind: a field bound above but not cleared here stays pointing at
   * its view.
   */
  public void unbind(T target) {
    target.mDiscoverLayout = null;
    target.mImageView = null;
    target.mBlogNameTV = null;
    target.mBlogContentTV = null;
    target.mNumberOfReadingsTV = null;
    target.mCommentTV = null;
    target.mDateTV = null;
    target.mRecyclerView = null;
  }
}
