/*
 * Binds one activity list row. bind finds each required view of the row by id in source, casts it
 * to the type of the holder field and stores it, and unbind sets the same eight fields back to
 * null. The ViewHolder constructor triggers this binding, so the fields are filled before
 * onBindViewHolder writes into them.
 */
package com.lorvanix.enjoytheservice.activity.adapter;

import butterknife.ButterKnife;

import com.lorvanix.enjoytheservice.R;

public class ActivityAdapter$ViewHolder$$ViewBinder<T extends com.lorvanix.enjoytheservice.activity.adapter.ActivityAdapter.ViewHolder>
		implements ButterKnife.ViewBinder<T> {
	@Override
	public void bind(final ButterKnife.Finder finder, final T target, Object source) {
		// Each lookup is required. A row layout that lacks one of these ids, or has a view of
		// another type under it, fails during bind with the quoted field name in the error
		// message.
		target.mItemLayout = (android.widget.LinearLayout) finder.castView((android.view.View) finder.findRequiredView(
				source, R.id.mItemLayout, "field 'mItemLayout'"), R.id.mItemLayout, "field 'mItemLayout'");
		// The head picture is cast to the app's NiceImageView, which the adapter passes to Glide
		// as the image target.
		target.HActivityHeadPicNV = (com.lorvanix.enjoytheservice.utils.NiceImageView) finder.castView((android.view.View) finder
				.findRequiredView(source, R.id.HActivityHeadPicNV, "field 'HActivityHeadPicNV'"), R.id.HActivityHeadPicNV,
				"field 'HActivityHeadPicNV'");
		target.mActivityTypeTV = (android.widget.TextView) finder.castView((android.view.View) finder.findRequiredView(
				source, R.id.mActivityTypeTV, "field 'mActivityTypeTV'"), R.id.mActivityTypeTV, "field 'mActivityTypeTV'");
		target.mActivityEndDateTV = (android.widget.TextView) finder.castView((android.view.View) finder.findRequiredView(
				source, R.id.mActivityEndDateTV, "field 'mActivityEndDateTV'"), R.id.mActivityEndDateTV,
				"field 'mActivityEndDateTV'");
		target.mActivityDetatisTV = (android.widget.TextView) finder.castView((android.view.View) finder.findRequiredView(
				source, R.id.mActivityDetatisTV, "field 'mActivityDetatisTV'"), R.id.mActivityDetatisTV,
				"field 'mActivityDetatisTV'");
		target.mActivityOrganizeTV = (android.widget.TextView) finder.castView((android.view.View) finder.findRequiredView(
				source, R.id.mActivityOrganizeTV, "field 'mActivityOrganizeTV'"), R.id.mActivityOrganizeTV,
				"field 'mActivityOrganizeTV'");
		target.mActivityEntryFeeTV = (android.widget.TextView) finder.castView((android.view.View) finder.findRequiredView(
				source, R.id.mActivityEntryFeeTV, "field 'mActivityEntryFeeTV'"), R.id.mActivityEntryFeeTV,
				"field 'mActivityEntryFeeTV'");
		target.mActivityNumTV = (android.widget.TextView) finder.castView((android.view.View) finder.findRequiredView(
				source, R.id.mActivityNumTV, "field 'mActivityNumTV'"), R.id.mActivityNumTV, "field 'mActivityNumTV'");
	}

	@Override
	public void unbind(T target) {
		// Clearing the fields drops the holder's references to the row's views.
		target.mItemLayout = null;
		target.HActivityHeadPicNV = null;
		target.mActivityTypeTV = null;
		target.mActivityEndDateTV = null;
		target.mActivityDetatisTV = null;
		target.mActivityOrganizeTV = null;
		target.mActivityEntryFeeTV = null;
		target.mActivityNumTV = null;
	}
}
