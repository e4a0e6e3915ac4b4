/*
 * Wires a CommentReplyActivity's views to its fields and its click handler. bind looks up each
 * required view by id in source, casts it to the field's type and assigns it. Clicks on the back
 * icon and the send button go through a debouncing listener to target.onClick. unbind nulls the
 * same eleven fields so the activity stops holding on to its views.
 */
package com.lorvanix.enjoytheservice.home.discover;

import android.view.View;

import butterknife.ButterKnife;
import butterknife.internal.DebouncingOnClickListener;

import com.lorvanix.enjoytheservice.R;

/**
 * Generic in T so the binder also serves subclasses of the activity; the fields it writes are
 * assigned directly from this class, so they cannot be private.
 */
public class CommentReplyActivity$$ViewBinder<T extends CommentReplyActivity>
	implements ButterKnife.ViewBinder<T>
{

	@Override
	public void bind(final ButterKnife.Finder finder, final T target, Object source)
	{
		View view;
		// The description string names the field and the method, and the library uses it in the
		// error it raises when the view is absent from the layout.
		view = finder.findRequiredView(source, R.id.mBackIV, "field 'mBackIV' and method 'onClick'");
		target.mBackIV = finder.castView(view, R.id.mBackIV, "field 'mBackIV'");
		// The debouncing listener drops a click that comes right after another one, so a quick
		// double tap on back or send reaches onClick only once.
		view.setOnClickListener(new DebouncingOnClickListener()
		{
			@Override
			public void doClick(View v)
			{
				target.onClick(v);
			}
		});
		// Views without a handler are found and cast in a single expression; castView checks that
		// the view fits the field's declared type.
		target.mCommentHeadIV = finder.castView(finder.findRequiredView(source, R.id.mCommentHeadIV, "field 'mCommentHeadIV'"), R.id.mCommentHeadIV, "field 'mCommentHeadIV'");
		target.mCommentNameTV = finder.castView(finder.findRequiredView(source, R.id.mCommentNameTV, "field 'mCommentNameTV'"), R.id.mCommentNameTV, "field 'mCommentNameTV'");
		target.mCommentDateTV = finder.castView(finder.findRequiredView(source, R.id.mCommentDateTV, "field 'mCommentDateTV'"), R.id.mCommentDateTV, "field 'mCommentDateTV'");
		target.mCommentContentTV = finder.castView(finder.findRequiredView(source, R.id.mCommentContentTV, "field 'mCommentContentTV'"), R.id.mCommentContentTV, "field 'mCommentContentTV'");
		target.mCommentRecyclerView = finder.castView(finder.findRequiredView(source, R.id.mCommentRecyclerView, "field 'mCommentRecyclerView'"), R.id.mCommentRecyclerView, "field 'mCommentRecyclerView'");
		target.mReplyNum = finder.castView(finder.findRequiredView(source, R.id.mReplyNum, "field 'mReplyNum'"), R.id.mReplyNum, "field 'mReplyNum'");
		target.mLikeNum = finder.castView(finder.findRequiredView(source, R.id.mLikeNum, "field 'mLikeNum'"), R.id.mLikeNum, "field 'mLikeNum'");
		target.mCommentET = finder.castView(finder.findRequiredView(source, R.id.mCommentET, "field 'mCommentET'"), R.id.mCommentET, "field 'mCommentET'");
		target.mLikeCheck = finder.castView(finder.findRequiredView(source, R.id.mLikeCheck, "field 'mLikeCheck'"), R.id.mLikeCheck, "field 'mLikeCheck'");
		// The send button gets the same handler, but CommentReplyActivity can later replace this
		// listener with its own once a reply is chosen in its dialog.
		view = finder.findRequiredView(source, R.id.mSearchBT, "field 'mSearchBT' and method 'onClick'");
		target.mSearchBT = finder.castView(view, R.id.mSearchBT, "field 'mSearchBT'");
		view.setOnClickListener(new DebouncingOnClickListener()
		{
			@Override
			public void doClick(View v)
			{
				target.onClick(v);
			}
		});
	}

	/**
	 * Clears every field set in bind; the click listeners stay attached to the views themselves.
	 */
	@Override
	public void unbind(T target)
	{
		target.mBackIV = null;
		target.mCommentHeadIV = null;
		target.mCommentNameTV = null;
		target.mCommentDateTV = null;
		target.mCommentContentTV = null;
		target.mCommentRecyclerView = null;
		target.mReplyNum = null;
		target.mLikeNum = null;
		target.mCommentET = null;
		target.mLikeCheck = null;
		target.mSearchBT = null;
	}

}
