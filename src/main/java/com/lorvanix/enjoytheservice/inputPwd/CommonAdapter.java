/*
 * BaseAdapter for ListView or GridView rows built from one layout. getView inflates a row only
 * when no recycled view is offered and stores a ViewHolders in its tag. It then hands the holder,
 * item and position to the subclass's convert. ViewHolders caches findViewById results per id in a
 * SparseArray, so each lookup runs once per row view.
 */
package com.lorvanix.enjoytheservice.inputPwd;

import android.content.Context;
import android.util.SparseArray;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseAdapter;
import android.widget.TextView;

import java.util.List;

/**
 * List/grid adapter over one item layout. Subclasses fill a row in convert through the row's
 * ViewHolders, which looks each view up once.
 */
public abstract class CommonAdapter<T> extends BaseAdapter {

    protected Context mContext;
    /**
     * Held by reference, not copied, so changes to the caller's list show after
     * notifyDataSetChanged. May be null, which counts as empty.
     */
    protected List<T> mDatas;
    protected final int mItemLayoutId;

    public CommonAdapter(Context context, List<T> mDatas, int itemLayoutId) {
        this.mContext = context;
        this.mDatas = mDatas;
        this.mItemLayoutId = itemLayoutId;
    }

    @Override
    public int getCount() {
        return mDatas == null ? 0 : mDatas.size();
    }

    @Override
    public T getItem(int position) {
        // getView asks only for positions below getCount, so a null list never reaches here
        // through it.
        return mDatas.get(position);
    }

    @Override
    public long getItemId(int position) {
        // The position doubles as the id, so ids do not follow items when the list changes.
        return position;
    }

    @Override
    public View getView(int position, View convertView, ViewGroup parent) {
        ViewHolders holder;
        // A recycled view already carries its holder in the tag, so the inflate and the lookups
        // are not repeated.
        if (convertView == null) {
            convertView = LayoutInflater.from(mContext).inflate(mItemLayoutId, parent, false);
            holder = new ViewHolders(convertView);
            convertView.setTag(holder);
        } else {
            holder = (ViewHolders) convertView.getTag();
        }
        convert(holder, getItem(position), position);
        return convertView;
    }

    public abstract void convert(ViewHolders holder, T t, int position);

    public static class ViewHolders {
        private final SparseArray<View> mViews = new SparseArray<>();
        private final View mConvertView;

        ViewHolders(View convertView) {
            this.mConvertView = convertView;
        }

        @SuppressWarnings("unchecked")
        public <V extends View> V getView(int viewId) {
            // An id missing from the row gives null from findViewById. That null is cached, but
            // get returns null for it, so the lookup runs again next time.
            View view = mViews.get(viewId);
            if (view == null) {
                view = mConvertView.findViewById(viewId);
                mViews.put(viewId, view);
            }
            // The cast is unchecked: asking for the wrong view type fails with a
            // ClassCastException where the result is assigned.
            return (V) view;
        }

        /**
         * Returns the holder so that calls can be chained.
         */
        public ViewHolders setText(int viewId, String text) {
            TextView tv = getView(viewId);
            tv.setText(text);
            return this;
        }
    }
}
