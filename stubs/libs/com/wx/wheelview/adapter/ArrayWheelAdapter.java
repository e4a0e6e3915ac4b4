// Stand-in for WheelView's ArrayWheelAdapter (com.wx.wheelview), which no registry serves: holds
// the wheel's items and gives the text shown for each.
package com.wx.wheelview.adapter;

import android.content.Context;

import java.util.ArrayList;
import java.util.List;

public class ArrayWheelAdapter<T> {

    private final List<T> mList = new ArrayList<T>();

    /** The wheel draws the text itself, so the context is not kept. */
    public ArrayWheelAdapter(Context context) {
    }

    /** Called by WheelView.setWheelData. */
    public void setData(List<T> list) {
        mList.clear();
        if (list != null) {
            mList.addAll(list);
        }
    }

    public int getCount() {
        return mList.size();
    }

    public T getItem(int position) {
        return mList.get(position);
    }

    /** The item's own toString, as an array of strings shows it. */
    public String getItemText(int position) {
        T item = mList.get(position);
        return item == null ? "" : item.toString();
    }
}
