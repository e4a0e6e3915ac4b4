/*
 * Connects each field of a comment row holder to its view in the inflated row, and clears those
 * fields again. bind looks up ten views by resource id through the ButterKnife finder and casts
 * each to the type its field declares. unbind sets the same ten fields back to null, so the holder
 * stops referencing the row's views. The two methods must stay in step: a field added to one needs
 * the same field in the other.
 */
package com.lorvanix.enjoytheservice.home.discover.adapter;

import android.view.View;
import android.widget.CheckBox;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.ButterKnife;

import com.lorvanix.enjoytheservice.R;
import com.lorvanix.enjoytheservice.utils.CircleImageView;

public class CommentAdapter$ViewHolder$$ViewBinder<T extends CommentAdapter.ViewHolder> implements ButterKnife.ViewBinder<T> {

  /**
   * Every lookup is required. findRequiredView fails if the id is missing from source, and
   * castView fails if the view is not of the field's type; the quoted field name only labels that
   * error. mLinearLayout is cast to TextView here, so the layout must supply a TextView under that
   * id.
   */
  public void bind(final ButterKnife.Finder finder, final T target, Object source) {
    target.mCommentHeadIV = (CircleImageView) finder.castView((View) finder.findRequiredView(source, R.id.mCommentHeadIV, "field 'mCommentHeadIV'"), R.id.mCommentHeadIV, "field 'mCommentHeadIV'");
    target.mCommentNameTV = (TextView) finder.castView((View) finder.findRequiredView(source, R.id.mCommentNameTV, "field 'mCommentNameTV'"), R.id.mCommentNameTV, "field 'mCommentNameTV'");
    target.mCommentDateTV = (TextView) finder.castView((View) finder.findRequiredView(source, R.id.mCommentDateTV, "field 'mCommentDateTV'"), R.id.mCommentDateTV, "field 'mCommentDateTV'");
    target.mReplyTV = (LinearLayout) finder.castView((View) finder.findRequiredView(source, R.id.mReplyTV, "field 'mReplyTV'"), R.id.mReplyTV, "field 'mReplyTV'");
    target.mlikeTV = (LinearLayout) finder.castView((View) finder.findRequiredView(source, R.id.mlikeTV, "field 'mlikeTV'"), R.id.mlikeTV, "field 'mlikeTV'");
    target.mReplyNum = (TextView) finder.castView((View) finder.findRequiredView(source, R.id.mReplyNum, "field 'mReplyNum'"), R.id.mReplyNum, "field 'mReplyNum'");
    target.mLikeNum = (TextView) finder.castView((View) finder.findRequiredView(source, R.id.mLikeNum, "field 'mLikeNum'"), R.id.mLikeNum, "field 'mLikeNum'");
    target.mCommentContentTV = (TextView) finder.castView((View) finder.findRequiredView(source, R.id.mCommentContentTV, "field 'mCommentContentTV'"), R.id.mCommentContentTV, "field 'mCommentContentTV'");
    target.mLinearLayout = (TextView) finder.castView((View) finder.findRequiredView(source, R.id.mLinearLayout, "field 'mLinearLayout'"), R.id.mLinearLayout, "field 'mLinearLayout'");
    target.mLikeCheck = (CheckBox) finder.castView((View) finder.findRequiredView(source, R.id.mLikeCheck, "field 'mLikeCheck'"), R.id.mLikeCheck, "field 'mLikeCheck'");
  }

  public void unbind(T target) {
    target.mCommentHeadIV = null;
    target.mCommentNameTV = null;
    target.mCommentDateTV = null;
    target.mReplyTV = null;
    target.mlikeTV = null;
    target.mReplyNum = null;
    target.mLikeNum = null;
    target.mCommentContentTV = null;
    target.mLinearLayout = null;
    target.mLikeCheck = null;
  }
}
