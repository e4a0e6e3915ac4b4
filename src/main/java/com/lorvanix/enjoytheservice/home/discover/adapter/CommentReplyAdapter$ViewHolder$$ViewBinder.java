/*
 * Links the six fields of a reply row holder to views found by resource id, and releases them
 * again. bind requires each view to exist in source and to match the field's type; the quoted
 * field name only labels the error. unbind nulls the same six fields, so the holder drops its
 * views. mLinearLayout is cast to TextView, so the layout must supply a TextView under that id.
 */
package com.lorvanix.enjoytheservice.home.discover.adapter;

import android.view.View;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.ButterKnife;

import com.lorvanix.enjoytheservice.R;
import com.lorvanix.enjoytheservice.utils.CircleImageView;

public class CommentReplyAdapter$ViewHolder$$ViewBinder<T extends CommentReplyAdapter.ViewHolder> implements ButterKnife.ViewBinder<T> {

  public void bind(final ButterKnife.Finder finder, final T target, Object source) {
    target.mCommentHeadIV = (CircleImageView) finder.castView((View) finder.findRequiredView(source, R.id.mCommentHeadIV, "field 'mCommentHeadIV'"), R.id.mCommentHeadIV, "field 'mCommentHeadIV'");
    target.mCommentNameTV = (TextView) finder.castView((View) finder.findRequiredView(source, R.id.mCommentNameTV, "field 'mCommentNameTV'"), R.id.mCommentNameTV, "field 'mCommentNameTV'");
    target.mCommentDateTV = (TextView) finder.castView((View) finder.findRequiredView(source, R.id.mCommentDateTV, "field 'mCommentDateTV'"), R.id.mCommentDateTV, "field 'mCommentDateTV'");
    target.mCommentContentTV = (TextView) finder.castView((View) finder.findRequiredView(source, R.id.mCommentContentTV, "field 'mCommentContentTV'"), R.id.mCommentContentTV, "field 'mCommentContentTV'");
    target.mLinearLayout = (TextView) finder.castView((View) finder.findRequiredView(source, R.id.mLinearLayout, "field 'mLinearLayout'"), R.id.mLinearLayout, "field 'mLinearLayout'");
    target.mCommentItemLayout = (LinearLayout) finder.castView((View) finder.findRequiredView(source, R.id.mCommentItemLayout, "field 'mCommentItemLayout'"), R.id.mCommentItemLayout, "field 'mCommentItemLayout'");
  }

  /**
   * Any field bound above must be nulled here too, or the holder keeps that view after unbinding.
   */
  public void unbind(T target) {
    target.mCommentHeadIV = null;
    target.mCommentNameTV = null;
    target.mCommentDateTV = null;
    target.mCommentContentTV = null;
    target.mLinearLayout = null;
    target.mCommentItemLayout = null;
  }
}
